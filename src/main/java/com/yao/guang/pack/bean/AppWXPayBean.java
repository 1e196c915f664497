package com.yao.guang.pack.bean;

/**
 * A WeChat pay order as the server hands it over (JSON), turned into a {@code PayReq}.
 */
public class AppWXPayBean {
    public String appid;
    public String partnerId;
    public String prepayId;
    /**
     * Holds the order's package value; "package" can't be a Java field name.
     */
    public String replacePackage;
    public String nonceStr;
    public String timestamp;
    public String sign;
}
