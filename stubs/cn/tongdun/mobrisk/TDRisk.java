/*
 * Stand-in for the Tongdun device-risk SDK (cn.tongdun.mobrisk, not served by any registry). The
 * real SDK builds an encrypted device fingerprint ("black box") with its own service keys; there is
 * no such service here, so after initWithOptions the black box is empty, and before it null.
 */
package cn.tongdun.mobrisk;

import android.content.Context;

public final class TDRisk {

    public static final String COUNTRY_CN = "cn";

    private static volatile String blackBox;

    private TDRisk() {
    }

    public static void initWithOptions(Context context, Builder builder) {
        blackBox = "";
    }

    public static String getBlackBox() {
        return blackBox;
    }

    public static void getBlackBox(TDRiskCallback callback) {
        callback.onEvent(blackBox);
    }

    public static final class Builder {
        String partnerCode;
        String appKey;
        String country;
        boolean installPackageList = true;
        boolean sensor = true;

        public Builder partnerCode(String partnerCode) {
            this.partnerCode = partnerCode;
            return this;
        }

        public Builder appKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder country(String country) {
            this.country = country;
            return this;
        }

        public Builder disableInstallPackageList() {
            installPackageList = false;
            return this;
        }

        public Builder disableSensor() {
            sensor = false;
            return this;
        }
    }
}
