package com.syvetor.basis.componentprovider.account.alipay;

/**
 * What an Alipay authorization brings: the user's open id and user id, to bind to the account.
 */
public class AlipayAuthBean {
    public String aliOpenId;
    public String aliUserId;

    /**
     * Stores both values as given, nulls included.
     */
    public AlipayAuthBean(String aliOpenId, String aliUserId) {
        this.aliOpenId = aliOpenId;
        this.aliUserId = aliUserId;
    }
}
