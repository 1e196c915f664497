package com.yao.guang.adcore.ad.loader.config;

/**
 * The ids of one ad network's app (read from the server's JSON), keyed by network name.
 */
public class AdSourceIDConfig {
    public String platform;
    public String appId;
    public String appKey;
    public String appSecret;
    /**
     * Kept as the int the server sends; its values are not named here.
     */
    public int bidType;
}
