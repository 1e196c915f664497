package com.yao.guang.adcore.ad.loader.config;

/**
 * Maps a product id to an ad position id (read from the server's JSON).
 */
public class AdProdID2PosAdIDBean {
    /**
     * Filled from the server's JSON by field name, so keep these names.
     */
    public String productID;
    public String positionId;
}
