package com.syvetor.basis.componentprovider;

import unnamed.AppConfigManager;
import unnamed.ChannelConfig;
import unnamed.UserSessionManager;

/**
 * The user's account: its config from the account API ({@link AppConfigManager}, on AccountRequests)
 * with the channel the server gives the device, and the SDK session's token.
 */
public class AccountService {

    /** Asks the account API for the device's config again (kept by AppConfigManager). */
    public void refresh() {
        // The result is not awaited here; getChannel() reads whatever config is kept at the time
        // it is called.
        AppConfigManager.getInstance().requestConfig(null);
    }

    public String getUserToken() {
        return UserSessionManager.getInstance().getToken();
    }

    /** The channel the account API gave the device, null while it gave none. */
    public String getChannel() {
        // getConfig() is null until a config is kept.
        ChannelConfig config = AppConfigManager.getInstance().getConfig();
        return config != null ? config.channel : null;
    }
}
