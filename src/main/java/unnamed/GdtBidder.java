/*
 * Sends a server-to-server ad bid request and hands the parsed reply to a caller's callback.
 * requestBid picks one of two transports from a config flag. One path builds a protobuf request
 * and posts it through ProtoRequest. The other fills a BidRequest bean, serializes it to JSON,
 * queues it on a Volley queue and converts the JSON reply into the same GDTS2SBiddingBean.Resp
 * type, so callers see one result type either way. Both paths return at once, and the result
 * reaches the callback later from the network listeners.
 */
package unnamed;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.googlecode.protobuf.format.JsonFormat;
import com.yao.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Single shared helper; the private constructor means every instance comes from InstanceHolder, so
 * all requests go through one object bound to the application context.
 */
public final class GdtBidder extends VolleyBaseHelper {
    /**
     * Holder-class idiom: the JVM creates the instance once, the first time InstanceHolder is
     * touched, which is the first call to GdtBidder.getInstance().
     */
    public static class InstanceHolder {
        private static final GdtBidder instance = new GdtBidder();

        private InstanceHolder() {
        }

        public static GdtBidder getInstance() {
            long currentTimeMillis = System.currentTimeMillis();
            GdtBidder bidder = instance;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708940597712L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bidder;
        }
    }

    /**
     * Reads the application from AppBootstrap when the singleton is first created, and hands it to
     * the base helper, which exposes it as appContext for the protobuf path.
     */
    private GdtBidder() {
        super(AppBootstrap.getApplication());
    }

    public static GdtBidder getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        GdtBidder bidder = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940597713L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidder;
    }

    /**
     * Chooses the wire format from AdConfigManager: when enabled it sends JSON and includes the
     * caller's ip; otherwise it sends protobuf and the ip argument is not used. Either way the
     * call only queues the request, and callback receives onSuccess or onFailure later.
     */
    public void requestBid(String appId, String tagId, String buyerId, String ip, RequestResultCallback<GDTS2SBiddingBean.Resp> callback) {
        long currentTimeMillis = System.currentTimeMillis();
        if (AdConfigManager.getInstance().isEnabled()) {
            bidWithJson(appId, tagId, buyerId, ip, callback);
        } else {
            bidWithProtobuf(appId, tagId, buyerId, callback);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940597713L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the protobuf request by hand from app, screen, device and identifier data. Every
     * string goes through StringGuard.nullToEmpty because protobuf builders reject null strings;
     * an absent value is sent as empty instead.
     */
    private void bidWithProtobuf(String appId, String tagId, String buyerId, RequestResultCallback<GDTS2SBiddingBean.Resp> callback) {
        long currentTimeMillis = System.currentTimeMillis();
        NetworkUtils.NetworkType netWorkType = NetworkUtils.getNetworkType();
        // Maps the network type to a connection code that matches the OpenRTB connectiontype
        // values. Ethernet is 1, wifi 2, 2G 4, 3G 5 and 4G 6. Any other type keeps the starting 0.
        int i = 0;
        if (netWorkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            i = 1;
        } else if (netWorkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            i = 2;
        } else if (netWorkType == NetworkUtils.NetworkType.NETWORK_2G) {
            i = 4;
        } else if (netWorkType == NetworkUtils.NetworkType.NETWORK_3G) {
            i = 5;
        } else if (netWorkType == NetworkUtils.NetworkType.NETWORK_4G) {
            i = 6;
        }
        GDTS2SBiddingBean.Ext ext = GDTS2SBiddingBean.Ext.newBuilder().setBuyerId(StringGuard.nullToEmpty(buyerId)).build();
        GDTS2SBiddingBean.App app = GDTS2SBiddingBean.App.newBuilder().setId(StringGuard.nullToEmpty(appId)).setBundle(StringGuard.nullToEmpty(AppUtils.getAppPackageName())).setName(StringGuard.nullToEmpty(AppUtils.getAppName())).build();
        // The impression carries the app's own window size as the video size. The device built
        // next takes its height from the full screen and its width from the app window, so the two
        // heights can differ on one device.
        GDTS2SBiddingBean.Imp imp = GDTS2SBiddingBean.Imp.newBuilder().setBidfloorcur(StringDecoder.decode(new byte[]{}, new byte[]{})).setTagid(StringGuard.nullToEmpty(tagId)).setVideo(GDTS2SBiddingBean.Video.newBuilder().setH(ScreenUtils.getAppScreenHeight()).setW(ScreenUtils.getAppScreenWidth()).build()).build();
        // The device IMEI is sent as ifa, and OAID and Android ID go in the device extension. The
        // request below is posted with method code 1, Volley's POST, to a URL built by
        // DeviceInfoHelper.makeToken.
        GDTS2SBiddingBean.Device device = GDTS2SBiddingBean.Device.newBuilder().setUa(StringGuard.nullToEmpty(DeviceInfoUtils.getUserAgent())).setH(ScreenUtils.getScreenHeight()).setW(ScreenUtils.getAppScreenWidth()).setConnectiontype(i).setIfa(StringGuard.nullToEmpty(DeviceInfoUtils.getImei(AppBootstrap.getApplication()))).setMake(StringGuard.nullToEmpty(Build.MANUFACTURER)).setModel(StringGuard.nullToEmpty(Build.MODEL)).setOsv(StringGuard.nullToEmpty(Build.VERSION.RELEASE)).setOs(StringDecoder.decode(new byte[]{}, new byte[]{})).setDevicetype(StringDecoder.decode(new byte[]{}, new byte[]{})).setLanguage(StringDecoder.decode(new byte[]{}, new byte[]{})).setGeo(GDTS2SBiddingBean.Geo.newBuilder().setCountry(StringDecoder.decode(new byte[]{}, new byte[]{})).build()).setExt(GDTS2SBiddingBean.DeviceExt.newBuilder().setOaid(StringGuard.nullToEmpty(ServerRequestParams.getOaid2(AppBootstrap.getApplication()))).setAndroidId(StringGuard.nullToEmpty(DeviceInfoHelper.getDeviceId(AppBootstrap.getApplication()))).build()).build();
        ((ProtoRequest) ProtoRequest.newBuilder(this.appContext, GDTS2SBiddingBean.Resp.getDefaultInstance()).setRequestMessage(GDTS2SBiddingBean.Req.newBuilder().setExt(ext).setApp(app).addImp(imp).setDevice(device).build()).url(DeviceInfoHelper.makeToken(DeviceInfoHelper.getModeId(), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))).method(1).successListener(resp -> {
            long currentTimeMillis1 = System.currentTimeMillis();
            // Renders the response as JSON text only when logging is on, so the cost of printing
            // it is paid only then.
            if (LogUtil.isEnabled()) {
                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString((GDTS2SBiddingBean.Resp) resp));
            }
            // The response is cast to Resp, which ProtoRequest was told to parse via
            // Resp.getDefaultInstance().
            callback.onSuccess((GDTS2SBiddingBean.Resp) resp);
            long elapsed1 = System.currentTimeMillis() - currentTimeMillis1;
            if (elapsed1 > 1708940597713L) {
                System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).errorListener(error -> {
            long currentTimeMillis1 = System.currentTimeMillis();
            // Forwards only the error message text; the message may be null, and the callback
            // receives it unchanged.
            callback.onFailure(error.getMessage());
            long elapsed1 = System.currentTimeMillis() - currentTimeMillis1;
            if (elapsed1 > 1708940597713L) {
                System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).build()).execute();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940597713L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fills a plain BidRequest bean instead of a protobuf message. Unlike the protobuf path,
     * values are not null-guarded here, and the bean also carries a request id, an impression id,
     * the caller's ip and an MD5 of the IMEI.
     */
    private void bidWithJson(String appId, String tagId, String buyerId, String ip, RequestResultCallback<GDTS2SBiddingBean.Resp> callback) {
        long currentTimeMillis = System.currentTimeMillis();
        BidRequest bidRequest = new BidRequest();
        // The request and its only impression both use the device id from AdStatReporter as their
        // id.
        bidRequest.id = AdStatReporter.getDeviceId();
        BidRequest.Imp imp = new BidRequest.Imp();
        imp.id = AdStatReporter.getDeviceId();
        imp.bidFloorCur = StringDecoder.decode(new byte[]{}, new byte[]{});
        BidRequest.Imp.Video video = new BidRequest.Imp.Video();
        video.h = ScreenUtils.getAppScreenHeight();
        video.w = ScreenUtils.getAppScreenWidth();
        imp.video = video;
        imp.tagId = tagId;
        // The impression list holds exactly one entry, matching the single addImp call in the
        // protobuf path.
        ArrayList arrayList = new ArrayList();
        arrayList.add(imp);
        bidRequest.imp = arrayList;
        BidRequest.App app = new BidRequest.App();
        app.id = appId;
        app.bundle = AppUtils.getAppPackageName();
        app.name = AppUtils.getAppName();
        bidRequest.app = app;
        BidRequest.Device device = new BidRequest.Device();
        device.ua = DeviceInfoUtils.getUserAgent();
        device.h = ScreenUtils.getScreenHeight();
        device.w = ScreenUtils.getAppScreenWidth();
        NetworkUtils.NetworkType netWorkType = NetworkUtils.getNetworkType();
        if (netWorkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            device.connectionType = 1;
        } else if (netWorkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            device.connectionType = 2;
        } else if (netWorkType == NetworkUtils.NetworkType.NETWORK_2G) {
            device.connectionType = 4;
        } else if (netWorkType == NetworkUtils.NetworkType.NETWORK_3G) {
            device.connectionType = 5;
        } else if (netWorkType == NetworkUtils.NetworkType.NETWORK_4G) {
            device.connectionType = 6;
        } else {
            // Unlike the protobuf path, this branch sets 0 explicitly for any other network type,
            // such as an unknown one.
            device.connectionType = 0;
        }
        String imei = DeviceInfoUtils.getImei(AppBootstrap.getApplication());
        device.ifa = imei;
        // Sends both the raw IMEI as ifa and its MD5 hex as didMd5.
        device.didMd5 = Md5HexUtils.hashText(imei);
        device.ip = ip;
        BidRequest.Device.Geo geo = new BidRequest.Device.Geo();
        geo.country = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.geo = geo;
        device.make = Build.MANUFACTURER;
        device.model = Build.MODEL;
        device.os = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.osv = Build.VERSION.RELEASE;
        device.deviceType = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.language = StringDecoder.decode(new byte[]{}, new byte[]{});
        BidRequest.Device.DeviceExt deviceExt = new BidRequest.Device.DeviceExt();
        deviceExt.oaid = ServerRequestParams.getOaid2(AppBootstrap.getApplication());
        deviceExt.androidId = DeviceInfoHelper.getDeviceId(AppBootstrap.getApplication());
        device.ext = deviceExt;
        bidRequest.device = device;
        BidRequest.SdkExt sdkExt = new BidRequest.SdkExt();
        sdkExt.buyerId = buyerId;
        bidRequest.ext = sdkExt;
        // Captured by both listeners below so that request, response and error logs all name the
        // same endpoint.
        String url = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            // Round-trips through fastjson into org.json because ApiRequest takes a JSONObject;
            // fastjson leaves out null fields by default, so unset values are omitted rather than
            // sent as null.
            JSONObject requestJson = new JSONObject(JSON.toJSONString(bidRequest));
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + requestJson.toString());
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Queues a POST (method code 1) on the primary queue. The success listener rebuilds a
            // Resp from the JSON, and the error listener reports a message.
            RequestQueues.obtainPrimaryQueue(AppBootstrap.getApplication()).add(new ApiRequest(1, url, requestJson, responseJson -> {
                long currentTimeMillis1 = System.currentTimeMillis();
                LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + responseJson.toString());
                LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                try {
                    // Copies the top-level reply fields with optString defaults of "", so a
                    // missing key becomes an empty string and does not fail the parse.
                    GDTS2SBiddingBean.Resp.Builder newBuilder = GDTS2SBiddingBean.Resp.newBuilder();
                    newBuilder.setId(responseJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")).setBidid(responseJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")).setCur(responseJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")).setToken(responseJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")).setNbr(responseJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                    JSONArray optJSONArray = responseJson.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Walks each seat bid, skipping entries that are not JSON objects. A seat is
                    // still added when its bid array is missing or empty, with only its seat name
                    // set.
                    if (optJSONArray != null && optJSONArray.length() > 0) {
                        for (int i = 0; i < optJSONArray.length(); i++) {
                            JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                            if (optJSONObject != null) {
                                GDTS2SBiddingBean.SeatBid.Builder newBuilder2 = GDTS2SBiddingBean.SeatBid.newBuilder();
                                newBuilder2.setSeat(optJSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                                JSONArray optJSONArray2 = optJSONObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (optJSONArray2 != null && optJSONArray2.length() > 0) {
                                    for (int i2 = 0; i2 < optJSONArray2.length(); i2++) {
                                        JSONObject optJSONObject2 = optJSONArray2.optJSONObject(i2);
                                        if (optJSONObject2 != null) {
                                            // The price is read as a string and parsed with
                                            // Double.parseDouble, so a non-numeric price throws.
                                            // The catch below then reports onFailure and drops the
                                            // whole reply, with no partial result. Missing h or w
                                            // fall back to the request's device size; for example,
                                            // a bid with no h on a device whose screen height is
                                            // 2400 gets h = 2400.
                                            newBuilder2.addBid(GDTS2SBiddingBean.Bid.newBuilder().setPrice(Double.parseDouble(optJSONObject2.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})))).setLurl(optJSONObject2.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")).setNurl(optJSONObject2.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")).setId(optJSONObject2.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")).setImpid(optJSONObject2.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")).setCid(optJSONObject2.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")).setCrid(optJSONObject2.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")).setBundle(optJSONObject2.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")).setH(optJSONObject2.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), bidRequest.device.h)).setW(optJSONObject2.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), bidRequest.device.w)).build());
                                        }
                                    }
                                }
                                newBuilder.addSeatbid(newBuilder2.build());
                            }
                        }
                    }
                    // Reached only when every bid parsed, so the callback gets either a complete
                    // Resp or a failure, never both.
                    callback.onSuccess(newBuilder.build());
                } catch (Exception e) {
                    callback.onFailure(e.getMessage());
                }
                long elapsed1 = System.currentTimeMillis() - currentTimeMillis1;
                if (elapsed1 > 1708940597713L) {
                    System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, volleyError -> {
                long currentTimeMillis1 = System.currentTimeMillis();
                // Starts from a fixed default message and replaces it with the Volley error's
                // message whenever an error object is present, even if that message is null.
                String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                if (volleyError != null) {
                    errorMessage = volleyError.getMessage();
                }
                LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                callback.onFailure(errorMessage);
                long elapsed1 = System.currentTimeMillis() - currentTimeMillis1;
                if (elapsed1 > 1708940597713L) {
                    System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }));
        } catch (Exception e) {
            // Catches failures raised before the request is queued, for example when fastjson
            // output cannot be parsed by JSONObject, and reports them through the same callback so
            // callers get one failure path.
            callback.onFailure(e.getMessage());
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940597713L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getTag() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940597713L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
