package com.yao.guang.base.services.function;

import android.app.Activity;

import org.json.JSONArray;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import unnamed.ItemCallback;
import unnamed.SuccessCallback;

/**
 * In-app purchase: the commodities on sale, a purchase paid through WeChat or an ad, and the
 * state of orders. The host gets it from {@code AppBootstrap.getInnerBuyFunction()}.
 */
public interface FunctionInnerBuy {

    /** The kind of commodity asked for. */
    @Retention(RetentionPolicy.SOURCE)
    @interface CommodityType {
    }

    /**
     * Only a result callback is taken, so a failure here is not reported to the caller.
     */
    void queryCommodities(SuccessCallback<CommodityInfo> onResult);

    /**
     * CommodityType has SOURCE retention and is gone at runtime, so any string reaches the
     * implementation.
     */
    void queryCommodityByType(@CommodityType String commodityType, SuccessCallback<JSONArray> onResult, ItemCallback onFailed);

    void queryCommodityDetail(String commodityId, SuccessCallback<String> onResult, ItemCallback onFailed);

    /** payType: 0 or 1 WeChat pay, 2 pay by watching a reward video. */
    void purchase(Activity activity, int payType, PurchaseParams params, SuccessCallback<PurchaseResult> onResult, ItemCallback onFailed);

    void checkPurchase(PurchaseParams params, SuccessCallback<PurchaseResult> onResult, ItemCallback onFailed);

    void queryOrderStatus(String orderId, SuccessCallback<OrderStatus> onResult, ItemCallback onFailed);

    void queryRecords(SuccessCallback<JSONArray> onResult, ItemCallback onFailed);

    void queryOrders(SuccessCallback<JSONArray> onResult, ItemCallback onFailed);

    void queryPurchaseResult(PurchaseParams params, SuccessCallback<PurchaseResult> onResult, ItemCallback onFailed);

    void setUserId(String userId);

    String getUserId();

    /**
     * Takes no callback, so the caller is not told whether the cancel succeeded.
     */
    void cancelOrder(String orderId);

    /** What the user has bought: the product and until when it holds. */
    class CommodityInfo {
        /**
         * The fields are public as well, so these oddly named accessors are not the only way to
         * read or write them.
         */
        public long expireTime;
        public String productId;

        public void ii1l1(long expireTime) {
            this.expireTime = expireTime;
        }

        public void lliiliI1l(String productId) {
            this.productId = productId;
        }
    }

    /** An order to place: the commodity, its amount and an extra value passed on. */
    class PurchaseParams {
        public String commodityId;
        /**
         * Any int is accepted here; no range is checked.
         */
        public int amount;
        public String extra;

        public String Il1l() {
            return commodityId;
        }

        public int II1l1Ilii() {
            return amount;
        }

        public String lliiliI1l() {
            return extra;
        }
    }

    /** A paid purchase: its product (or its signature). */
    class PurchaseResult {
        public String productId;

        public void II1l1Ilii(String productId) {
            this.productId = productId;
        }
    }

    /** An order's state as the server answers it. */
    class OrderStatus {
    }
}
