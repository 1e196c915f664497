package com.syvetor.basis.componentprovider.account.other;

/**
 * Tells the host how a sign-in it asked for goes: started (and how), or failed.
 */
public interface LoginCallback {

    /**
     * WEIXIN is the only style, so onLoginStart receives it or null.
     */
    enum LOGIN_STYLE {
        WEIXIN
    }

    void onLoginStart(LOGIN_STYLE style);

    void onError();
}
