/*
 * Implements the in-app purchase functions on top of an HTTP client, an MMKV store and registered
 * payment and ad modules. Commodity state lives in three fields, expireTime, productId and
 * cacheTimestamp. They are loaded from MMKV in the constructor and refreshed by queryCommodities,
 * queryCommodityDetail, purchase and queryPurchaseResult. They are wiped together when the user
 * key built from device and app data changes, or when cancelOrder matches the cached product. Each
 * query sends one request and maps the JSON reply or Volley error to the success callback or to an
 * ItemCallback carrying a ServerResult. A purchase sends a request, decrypts the returned order
 * string and hands it to the WeChat or reward-video module, whose outcome is reported back and
 * tracked as an analytics event.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.mmkv.MMKV;
import com.yao.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InnerBuyService implements FunctionInnerBuy {

    /**
     * Name of the MMKV store that clearStore wipes and persistExpireTime writes; the key fields
     * below address entries inside it.
     */
    private static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String expireTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String keyMarker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String cacheTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Kept for device info, for the package check in queryPurchaseResult and for the WeChat
     * request, which reaches it through getApplication.
     */
    private Application application;
    private ApiRequester2 apiClient;
    private String productId;
    // 过期时间
    private long expireTime;
    // 用户标识
    private String userId;
    /**
     * Time of the last successful commodity fetch; 0 means none, which keeps the CacheClock
     * shortcut in queryCommodities from being taken.
     */
    private long cacheTimestamp;
    private static final String userKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * User key stored with the cached data and read only in the constructor; queryCommodities
     * compares it with a freshly built key to detect a different device, app version or channel.
     */
    private String lastUserKey;

    /**
     * Reads the cached commodity state once, so a new instance can answer queryCommodities without
     * a request when a positive expire time was saved earlier. Missing expire and cache times come
     * back as 0 and a missing product id as "".
     */
    public InnerBuyService(Application application) {
        this.application = application;
        this.apiClient = new ApiRequester2(application);
        MMKV mmkv = MmkvStore.openMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.expireTime = mmkv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        this.cacheTimestamp = mmkv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.productId = mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        // This read has no default; TextUtils.isEmpty in queryCommodities treats a missing value
        // like an empty one and then skips the user check.
        this.lastUserKey = mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Removes every entry in the store but leaves the fields untouched, so each caller resets
     * expireTime, productId and cacheTimestamp itself.
     */
    private void clearStore() {
        long start = System.currentTimeMillis();
        MmkvStore.openMmkv(storeName).clearAll();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598302L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Answers with the cached expire time and product id when possible, and otherwise fetches
     * them. onSuccess is the only outcome, because a failed request also reports success, with
     * expire time 0 and an empty product id.
     */
    @Override
    public void queryCommodities(SuccessCallback<CommodityInfo> callback) {
        long start = System.currentTimeMillis();
        // 用户改变删除掉原用户信息
        if (!TextUtils.isEmpty(lastUserKey) && !buildUserKey().equals(lastUserKey)) {
            // Clearing happens before the expireTime check below; otherwise the previous user's
            // positive expire time would be answered from memory.
            clearStore();
            expireTime = 0;
            productId = "";
            cacheTimestamp = 0;
        }
        // local expire time
        if (expireTime > 0) {
            // Any positive expire time ends the call here, with no request and no comparison
            // against the clock.
            CommodityInfo info = new CommodityInfo();
            info.ii1l1(expireTime);
            info.lliiliI1l(productId);
            callback.onSuccess(info);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940598302L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Reached only with expireTime 0, so this branch answers with expire time 0 and the cached
        // product id whenever CacheClock.isExpired reports true for the last fetch time.
        if (cacheTimestamp > 0 && CacheClock.isExpired(System.currentTimeMillis(), cacheTimestamp)) {
            CommodityInfo info = new CommodityInfo();
            info.ii1l1(expireTime);
            info.lliiliI1l(productId);
            callback.onSuccess(info);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940598302L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // With nothing usable cached, one request is sent; the callbacks below run later, after
        // this method has returned.
        apiClient.requestWithoutParams(new Callbacks.SuccessListener() {
            @Override
            public void onResponse(Object data) {
                long responseStart = System.currentTimeMillis();
                handleResponse((JSONObject) data);
                long responseElapsed = System.currentTimeMillis() - responseStart;
                if (responseElapsed > 1708940598300L) {
                    System.out.println(responseElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void handleResponse(JSONObject response) {
                long handleStart = System.currentTimeMillis();
                // The product id from the reply; a value equal to the decoded sentinel below
                // becomes "", so later checks on productId see no product.
                String orderConfigBeanPid = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // This local shadows the field, which is why the field is written through
                // setExpireTime rather than by plain assignment.
                long expireTime = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(orderConfigBeanPid)) {
                    orderConfigBeanPid = "";
                }

                CommodityInfo info = new CommodityInfo();
                info.ii1l1(expireTime);
                info.lliiliI1l(orderConfigBeanPid);
                // Memory is updated before MMKV so the instance and the store agree by the time
                // the callback fires; the cache time is the moment the reply was handled.
                setExpireTime(InnerBuyService.this, expireTime);
                setProductId(InnerBuyService.this, orderConfigBeanPid);
                setCacheTime(InnerBuyService.this, System.currentTimeMillis());
                // 更新本地缓冲时间
                MMKV mmkv = MmkvStore.openMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
                mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), expireTime);
                mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), orderConfigBeanPid);
                // Reads back the value set just above, so memory and store hold the same cache
                // time.
                mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), getCacheTime(InnerBuyService.this));
                // The current user key is stored so that a later instance can tell whether device,
                // version or channel changed.
                mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), getUserKey(InnerBuyService.this));
                callback.onSuccess(info);
                long handleElapsed = System.currentTimeMillis() - handleStart;
                if (handleElapsed > 1708940598300L) {
                    System.out.println(handleElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Callbacks.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                long errorStart = System.currentTimeMillis();
                CommodityInfo info = new CommodityInfo();
                // A transport failure is reported as an empty result through onSuccess, not as an
                // error, and nothing is cached, so the next call requests again.
                info.ii1l1(0);
                info.lliiliI1l("");
                callback.onSuccess(info);
                long errorElapsed = System.currentTimeMillis() - errorStart;
                if (errorElapsed > 1708940598301L) {
                    System.out.println(errorElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598302L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fetches the list for one type. success gets the array found under the decoded key; a reply
     * without that array, or a Volley error, goes to error. queryOrders reuses this with a null
     * type.
     */
    @Override
    public void queryCommodityByType(String type, SuccessCallback<JSONArray> success, ItemCallback error) {
        long start = System.currentTimeMillis();
        apiClient.requestWithOptionalValue(type, result -> {
            long resultStart = System.currentTimeMillis();
            JSONArray array = result.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (array != null) {
                success.onSuccess(array);
            } else {
                // -1 marks a reply that arrived but held no array, as opposed to a transport
                // failure mapped by ServerResult.fromVolleyError.
                error.accept(new ServerResult(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long resultElapsed = System.currentTimeMillis() - resultStart;
            if (resultElapsed > 1708940598302L) {
                System.out.println(resultElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, e -> {
            long errorStart = System.currentTimeMillis();
            error.accept(ServerResult.fromVolleyError(e));
            long errorElapsed = System.currentTimeMillis() - errorStart;
            if (errorElapsed > 1708940598302L) {
                System.out.println(errorElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598301L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Checks a product id in three stages: an empty id is rejected, a cached productId answers
     * locally, and only otherwise is the server asked, with the id cached on success. Example:
     * with "p1" cached, a call with "p2" fails with code 2 and sends no request.
     */
    @Override
    public void queryCommodityDetail(String productId, SuccessCallback<String> success, ItemCallback error) {
        long start = System.currentTimeMillis();
        if (TextUtils.isEmpty(productId)) {
            // Only this path tolerates a null error callback; the later paths call it directly, so
            // callers need to pass one.
            if (error != null) {
                error.accept(new ServerResult(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940598302L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // With a product cached the server is not asked; the answer depends only on whether the
        // two ids match.
        if (!TextUtils.isEmpty(this.productId)) {
            // 判断传入的productId是否符合本地缓存
            if (this.productId.equals(productId)) {
                success.onSuccess(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                error.accept(new ServerResult(2, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940598302L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        apiClient.requestWithParam(productId, new Callbacks.SuccessListener() {
            @Override
            public void onResponse(Object data) {
                long responseStart = System.currentTimeMillis();
                handleResponse((JSONObject) data);
                long responseElapsed = System.currentTimeMillis() - responseStart;
                if (responseElapsed > 1708940598301L) {
                    System.out.println(responseElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void handleResponse(JSONObject response) {
                long handleStart = System.currentTimeMillis();
                // A missing status reads as 0 and falls to the default case.
                int status = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                switch (status) {
                    case 1:
                        // Only status 1 stores the id, in memory and in MMKV; the expire and cache
                        // times are left as they were.
                        setProductId(InnerBuyService.this, productId);
                        MMKV mmkv = MmkvStore.openMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), productId);
                        success.onSuccess(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        break;
                    case 2:
                        // Codes 2 and 3 pass through unchanged as ServerResult codes, so callers
                        // see the numbers the server sent; any other status becomes code 0.
                        error.accept(new ServerResult(2, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        break;
                    case 3:
                        error.accept(new ServerResult(3, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        break;
                    default:
                        error.accept(new ServerResult(0, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        break;
                }
                long handleElapsed = System.currentTimeMillis() - handleStart;
                if (handleElapsed > 1708940598301L) {
                    System.out.println(handleElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Callbacks.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                long errorStart = System.currentTimeMillis();
                // Transport failures get the fixed code 500 with the Volley message, unlike the
                // other queries, which use ServerResult.fromVolleyError.
                error.accept(new ServerResult(500, volleyError.getMessage()));
                long errorElapsed = System.currentTimeMillis() - errorStart;
                if (errorElapsed > 1708940598301L) {
                    System.out.println(errorElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598302L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Kept only in memory, not in MMKV; queryRecords, purchase and queryPurchaseResult send
     * whatever value is set at call time, or null if none was ever set.
     */
    @Override
    public void setUserId(String userId) {
        long start = System.currentTimeMillis();
        this.userId = userId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598301L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getUserId() {
        long start = System.currentTimeMillis();
        String userId = this.userId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598301L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userId;
    }

    /**
     * Handles the reply the same way as queryCommodityByType, but the request is keyed by the
     * current userId.
     */
    @Override
    public void queryRecords(SuccessCallback<JSONArray> success, ItemCallback error) {
        long start = System.currentTimeMillis();
        apiClient.requestWithOptionalKey(userId, result -> {
            long resultStart = System.currentTimeMillis();
            JSONArray array = result.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (array != null) {
                success.onSuccess(array);
            } else {
                error.accept(new ServerResult(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long resultElapsed = System.currentTimeMillis() - resultStart;
            if (resultElapsed > 1708940598302L) {
                System.out.println(resultElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, e -> {
            long errorStart = System.currentTimeMillis();
            error.accept(ServerResult.fromVolleyError(e));
            long errorElapsed = System.currentTimeMillis() - errorStart;
            if (errorElapsed > 1708940598302L) {
                System.out.println(errorElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598302L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** Drops the purchase kept on this device when it is the given order's product. */
    @Override
    public void cancelOrder(String orderId) {
        // The order id is compared with the cached productId, and an empty or null id never clears
        // anything; the reset mirrors the user-change branch of queryCommodities.
        if (!TextUtils.isEmpty(orderId) && orderId.equals(productId)) {
            clearStore();
            expireTime = 0;
            productId = "";
            cacheTimestamp = 0;
        }
    }

    /**
     * Unlike setExpireTime, which changes memory only, this also writes the value and the current
     * user key into the store.
     */
    private void persistExpireTime(long expireTime) {
        long start = System.currentTimeMillis();
        this.expireTime = expireTime;
        MMKV mmkv = MmkvStore.openMmkv(storeName);
        mmkv.encode(expireTimeKey, expireTime);
        mmkv.encode(userKey, buildUserKey());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598302L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Joins a device-info field, the app version and the channel with no separator. For parts
     * "d1", "2.0" and "c" the key is "d12.0c", so a change in any part gives a different key.
     */
    private String buildUserKey() {
        long start = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        // Device info is built from the application on every call, so getUserKey and
        // persistExpireTime pay that cost each time.
        sb.append(DeviceInfoHelper.buildDeviceInfo(application).optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
        sb.append(AppBootstrap.getAppVersion());
        sb.append(AppBootstrap.getConfig().getChannel());
        String key = sb.toString();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598302L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    /**
     * Starts a purchase with pay type 1 on whichever activity is on top at call time.
     */
    @Override
    public void checkPurchase(PurchaseParams orderParams, SuccessCallback<PurchaseResult> success, ItemCallback error) {
        long start = System.currentTimeMillis();
        purchase(ActivityUtils.getTopActivity(), 1, orderParams, success, error);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598301L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports transport failures through ServerResult.fromVolleyError; a reply that fastjson
     * parses to null becomes error -1.
     */
    @Override
    public void queryOrderStatus(String payOrderNo, SuccessCallback<OrderStatus> success, ItemCallback error) {
        long start = System.currentTimeMillis();
        apiClient.requestWithOptionalParam(payOrderNo, new Callbacks.SuccessListener() {
            @Override
            public void onResponse(Object data) {
                long responseStart = System.currentTimeMillis();
                handleResponse((JSONObject) data);
                long responseElapsed = System.currentTimeMillis() - responseStart;
                if (responseElapsed > 1708940598300L) {
                    System.out.println(responseElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void handleResponse(JSONObject response) {
                long handleStart = System.currentTimeMillis();
                // The reply is turned back into text so that fastjson can map its fields onto
                // OrderStatus.
                OrderStatus orderStatus = JSON.parseObject(response.toString(), OrderStatus.class);
                if (orderStatus != null) {
                    success.onSuccess(orderStatus);
                } else {
                    error.accept(new ServerResult(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                long handleElapsed = System.currentTimeMillis() - handleStart;
                if (handleElapsed > 1708940598300L) {
                    System.out.println(handleElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Callbacks.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                long errorStart = System.currentTimeMillis();
                error.accept(ServerResult.fromVolleyError(volleyError));
                long errorElapsed = System.currentTimeMillis() - errorStart;
                if (errorElapsed > 1708940598300L) {
                    System.out.println(errorElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598302L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same as queryCommodityByType with a null type, which is passed on to
     * requestWithOptionalValue unchanged.
     */
    @Override
    public void queryOrders(SuccessCallback<JSONArray> success, ItemCallback error) {
        long start = System.currentTimeMillis();
        queryCommodityByType(null, success, error);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598301L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Accepts pay types 0, 1 and 2 and treats 0 as 1, so the handler only ever sees 1 or 2.
     * Example: payType 0 sends type 1 and later takes the WeChat path. Any other value fails with
     * -1 before a request is made.
     */
    @Override
    public void purchase(Activity activity, int payType, PurchaseParams orderParams, SuccessCallback<PurchaseResult> success, ItemCallback error) {
        long start = System.currentTimeMillis();
        int type = payType;
        if (payType != 1 && payType != 2 && payType != 0) {
            error.accept(new ServerResult(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940598301L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (payType == 0) {
            type = 1;
        }

        // The user id and three values from orderParams go out with the mapped type; the activity
        // is passed on so a reward video can be shown on it later.
        apiClient.requestWithExtras(userId, orderParams.Il1l(), orderParams.II1l1Ilii(), type, orderParams.lliiliI1l(),
                new PayResponseHandler(this, error, type, success, activity), e -> {
                    long errorStart = System.currentTimeMillis();
                    ServerResult result = ServerResult.fromVolleyError(e);
                    // Transport failures are logged for tracking before the caller hears of them,
                    // and they never reach logPurchase.
                    AdTrackLogger.logErrorCode(result.getCode(), StringDecoder.decode(new byte[]{}, new byte[]{}) + result.getMessage());
                    error.accept(result);
                    long errorElapsed = System.currentTimeMillis() - errorStart;
                    if (errorElapsed > 1708940598302L) {
                        System.out.println(errorElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598301L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Receives the purchase reply and hands the decrypted order to the module for its pay type.
     * Being a static class, it carries the service, callbacks and activity itself.
     */
    private static class PayResponseHandler implements Callbacks.SuccessListener {
        final InnerBuyService service;
        final ItemCallback errorCallback;
        final int payType;
        final SuccessCallback successCallback;
        final Activity activity;

        PayResponseHandler(InnerBuyService service, ItemCallback errorCallback, int payType, SuccessCallback successCallback, Activity activity) {
            this.service = service;
            this.errorCallback = errorCallback;
            this.payType = payType;
            this.successCallback = successCallback;
            this.activity = activity;
        }

        @Override
        public void onResponse(Object data) {
            long start = System.currentTimeMillis();
            handleResponse((JSONObject) data);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940598300L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void handleResponse(JSONObject response) {
            long start = System.currentTimeMillis();
            // A null reply has nothing to store, so it fails with -1 before the expire time is
            // touched.
            if (response == null) {
                errorCallback.accept(new ServerResult(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708940598300L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            String productId = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String orderConfig = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long nowTimestamp = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The timestamp from the reply is saved as the expire time before decryption, so it
            // stays stored even if the steps below fail.
            saveExpireTime(service, nowTimestamp);

            try {
                // Failures in decryption or in the module calls land in the catch below and are
                // reported as -1 with no purchase event.
                String decrypt = StringCipher.decrypt(orderConfig);
                // Since purchase maps 0 to 1 and rejects other values, payType here is 1 or 2, and
                // these two branches cover both.
                if (payType == 1) {
                    // The static handler has only the service reference, so the application is
                    // fetched through getApplication.
                    ModuleRegistry.getRegistered(WeChatHandler.class).requestLogin(getApplication(service), decrypt, new PayOrderCallback(this, productId));
                } else if (payType == 2) {
                    ModuleRegistry.getRegistered(AdSdkApi.class).loadRewardVideo(activity,
                            decrypt, productId, new PayServiceWebCallback(this, productId));
                }
            } catch (Exception e) {
                AdTrackLogger.logErrorCode(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
                errorCallback.accept(new ServerResult(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940598300L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Outcome listener for the reward-video path; the productId captured from the reply is
         * what the result carries and what logPurchase records.
         */
        private static class PayServiceWebCallback implements AdLoadListener {
            final PayResponseHandler handler;
            final String productId;

            PayServiceWebCallback(PayResponseHandler handler, String productId) {
                this.handler = handler;
                this.productId = productId;
            }

            /**
             * Failures are tracked, passed to the caller with the module's own code and message,
             * then recorded as a purchase event with that code.
             */
            @Override
            public void onFailure(int code, String message) {
                long start = System.currentTimeMillis();
                AdTrackLogger.logErrorCode(code, message);
                handler.errorCallback.accept(new ServerResult(code, message));
                logPurchaseTimed(handler.service, productId, handler.payType, code, message);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708940598299L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess() {
                long start = System.currentTimeMillis();
                // The product id is tracked before the caller is told of success.
                AdTrackLogger.logMessage(productId);
                PurchaseResult result = new PurchaseResult();
                result.II1l1Ilii(productId);
                handler.successCallback.onSuccess(result);
                // 200 marks success in the purchase event, next to the module's codes recorded by
                // onFailure.
                logPurchaseTimed(handler.service, productId, handler.payType, 200, "");
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708940598299L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        /**
         * Outcome listener for the WeChat path, reporting the same way as PayServiceWebCallback:
         * the module's code and message on failure, the captured productId on success.
         */
        private static class PayOrderCallback implements PayResultCallback {
            final PayResponseHandler handler;
            final String productId;

            PayOrderCallback(PayResponseHandler handler, String productId) {
                this.handler = handler;
                this.productId = productId;
            }

            @Override
            public void onError(int code, String message) {
                long start = System.currentTimeMillis();
                AdTrackLogger.logErrorCode(code, message);
                handler.errorCallback.accept(new ServerResult(code, message));
                logPurchaseTimed(handler.service, productId, handler.payType, code, message);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708940598299L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess() {
                long start = System.currentTimeMillis();
                AdTrackLogger.logMessage(productId);
                PurchaseResult result = new PurchaseResult();
                result.II1l1Ilii(productId);
                handler.successCallback.onSuccess(result);
                logPurchaseTimed(handler.service, productId, handler.payType, 200, "");
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708940598299L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    /**
     * Static entry point through which the nested callbacks record purchase events on the service
     * that started them.
     */
    public static void logPurchaseTimed(InnerBuyService service, String productId, int payType, int code, String message) {
        long start = System.currentTimeMillis();
        service.logPurchase(productId, payType, code, message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598302L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends one analytics event with the product id, pay type, result code and message. If a put
     * fails, the stack trace is printed and the event still goes out with the fields added so far.
     */
    private void logPurchase(String productId, int payType, int code, String message) {
        long logPurchaseStart = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), productId);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), payType);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        long logPurchaseEnd = System.currentTimeMillis();
        long logPurchaseDuration = logPurchaseEnd - logPurchaseStart;

        if (logPurchaseDuration > 1708940598302L) {
            System.out.println(logPurchaseDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Lets PayResponseHandler reach the application for the WeChat request.
     */
    public static Application getApplication(InnerBuyService service) {
        long start = System.currentTimeMillis();
        Application application = service.application;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598302L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    /**
     * Changes memory only; returning the argument lets a call stand in for an assignment
     * expression.
     */
    public static long setCacheTime(InnerBuyService service, long l) {
        long start = System.currentTimeMillis();
        service.cacheTimestamp = l;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598302L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /**
     * Unlike setExpireTime, this persists the value and the user key through persistExpireTime.
     */
    public static void saveExpireTime(InnerBuyService service, long l) {
        long start = System.currentTimeMillis();
        service.persistExpireTime(l);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598302L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Memory only; callers that need the id to survive a restart write it to MMKV as well, as
     * queryCommodityDetail and queryCommodities do.
     */
    public static String setProductId(InnerBuyService service, String string) {
        long start = System.currentTimeMillis();
        service.productId = string;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598302L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    public static long getCacheTime(InnerBuyService service) {
        long start = System.currentTimeMillis();
        long cacheTime = service.cacheTimestamp;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598302L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheTime;
    }

    /**
     * Builds the key afresh on each call rather than returning lastUserKey, so it reflects the
     * current device, version and channel.
     */
    public static String getUserKey(InnerBuyService service) {
        long start = System.currentTimeMillis();
        String key = service.buildUserKey();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598302L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    /**
     * Memory only; queryCommodities writes MMKV itself right after calling this.
     */
    public static long setExpireTime(InnerBuyService service, long l) {
        long start = System.currentTimeMillis();
        service.expireTime = l;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598302L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /**
     * Fails with -1 at once unless a particular package is installed. Otherwise it requests with
     * pay type 2 and stores the expire time from the reply. It then decrypts one reply field into
     * the ad module through storeSecret and returns another field in the PurchaseResult.
     */
    @Override
    public void queryPurchaseResult(final PurchaseParams orderParams, final SuccessCallback<PurchaseResult> success, final ItemCallback error) {
        long start = System.currentTimeMillis();
        if (!AppUtils4.isPackageInstalled(application, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            error.accept(new ServerResult(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940598301L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            // The type is fixed at 2 here, the same value purchase uses for the reward-video path.
            apiClient.requestWithPageInfo(userId, orderParams.Il1l(), 2, new Callbacks.SuccessListener() {
                @Override
                public void onResponse(Object data) {
                    long responseStart = System.currentTimeMillis();
                    handleResponse((JSONObject) data);
                    long responseElapsed = System.currentTimeMillis() - responseStart;
                    if (responseElapsed > 1708940598300L) {
                        System.out.println(responseElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                public void handleResponse(JSONObject response) {
                    long handleStart = System.currentTimeMillis();
                    if (response == null) {
                        error.accept(new ServerResult(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        long handleElapsed = System.currentTimeMillis() - handleStart;
                        if (handleElapsed > 1708940598300L) {
                            System.out.println(handleElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    String deviceIdSign = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    String base64Sign = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long nowTimestamp = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // 保存过期时间
                    saveExpireTime(InnerBuyService.this, nowTimestamp);
                    try {
                        // If decryption or storeSecret throws, success is never called, but the
                        // expire time saved above stays in place.
                        String deviceInfoJson = StringCipher.decrypt(deviceIdSign);
                        ModuleRegistry.getRegistered(AdSdkApi.class).storeSecret(AppBootstrap.getApplication(), deviceInfoJson);
                        PurchaseResult result = new PurchaseResult();
                        // This field is handed back as it came, without decryption.
                        result.II1l1Ilii(base64Sign);
                        success.onSuccess(result);
                    } catch (Exception e) {
                        e.printStackTrace();
                        error.accept(new ServerResult(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                    long handleElapsed = System.currentTimeMillis() - handleStart;
                    if (handleElapsed > 1708940598300L) {
                        System.out.println(handleElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, e -> {
                long errorStart = System.currentTimeMillis();
                error.accept(ServerResult.fromVolleyError(e));
                long errorElapsed = System.currentTimeMillis() - errorStart;
                if (errorElapsed > 1708940598302L) {
                    System.out.println(errorElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940598301L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
