package com.syvetor.basis.componentprovider;

/**
 * Settings the server may push to the app. None has been fetched here, so the remote state is
 * unknown (null) and the callers use their local setting.
 */
public class SettingProvider {

    public Boolean getRemoteState() {
        // A boxed Boolean so that null can mean unknown; callers must not unbox it.
        return null;
    }
}
