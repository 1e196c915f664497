/*
 * Stand-in for the GDT (Tencent) ad SDK, com.qq.e, which no public Maven registry serves.
 * Only the members the project calls. It serves no ads: it answers each request through the listener given.
 */
package com.qq.e.ads.nativ;

import com.qq.e.comm.pi.StandInAd;

/** A self-render ad for a placement; the stand-in has no material and no app behind it. */
public class NativeUnifiedADData extends StandInAd {

    NativeUnifiedADData(String posId) {
        super(posId);
    }

    /** The compliance data of the advertised app: none. */
    public AppMiitInfo getAppMiitInfo() {
        return null;
    }

    public void resume() {
    }

    public void destroy() {
    }

    public interface AppMiitInfo {
        String getAuthorName();

        String getPermissionsUrl();

        String getPrivacyAgreement();

        String getVersionName();
    }
}
