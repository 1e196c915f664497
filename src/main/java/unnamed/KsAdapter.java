/*
 * Connects the KsAdSDK ad library to the app's AdNetworkAdapter contract. It reports which flags
 * it handles, passes on the personal-recommendation setting, and in load() starts the SDK from an
 * SdkInitConfig. load() takes the app id from the config, falls back to the first entry of a keyed
 * value list, and returns without starting the SDK when neither gives an id. When an id is found
 * it builds an SdkConfig whose custom controller supplies device identifiers through
 * DeviceInfoUtils and ServerRequestParams, then calls activate(). Each method wraps its work in
 * the same start/end timing check, which prints only when the elapsed milliseconds pass a fixed
 * threshold and never changes a return value.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsCustomController;
import com.kwad.sdk.api.SdkConfig;

import java.util.List;

public class KsAdapter extends AdNetworkAdapter {

    @Override
    public void logStatus(boolean status) {
        long startTime = System.currentTimeMillis();
        // The base implementation runs first, and then the same flag goes to KsAdSDK as its
        // personalised-recommendation switch.
        super.logStatus(status);
        KsAdSDK.setPersonalRecommend(status);

        // elapsed-time logging; the threshold is effectively never reached
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        long threshold = 1708940598395L;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getText() {
        long startTime = System.currentTimeMillis();
        // The returned text comes from StringDecoder alone; the timing code around it does not
        // touch it.
        String text = StringDecoder.decode(new byte[]{}, new byte[]{});

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        long threshold = 1708940598395L;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    @Override
    public boolean canHandle(int flag) {
        long startTime = System.currentTimeMillis();

        boolean result = false;
        // Only flags 1 and 2 are accepted, so canHandle(2) returns true while canHandle(0) or
        // canHandle(3) returns false.
        if (flag == 1
                || flag == 2) {
            result = true;
        }

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        long threshold = 1708940598395L;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean canRetry(int reason) {
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        long threshold = 1708940598395L;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Retries are refused whatever the reason code is.
        return false;
    }


    @Override
    public void load(Context context, final SdkInitConfig mConfig4) {
        long startTime = System.currentTimeMillis();

        // This decoded key is used only by the fallback below, when the config carries no app id
        // of its own.
        String valuesKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String appId = mConfig4.getKeyName();
        String appkey = mConfig4.getTokenPrefix();
        String appWebKey = mConfig4.getWebKey();

        // If getKeyName() gives null or an empty string, the first entry of the list under
        // valuesKey becomes the app id. A null or empty list leaves the id empty.
        if (TextUtils.isEmpty(appId)) {
            List<String> values = mConfig4.getValues(valuesKey);
            if (values != null && values.size() > 0) {
                appId = values.get(0);
            }
        }

        // Without an app id, neither KsAdSDK.init nor activate() runs. The error is logged, and
        // the method returns after the same timing check used on the normal exit.
        if (TextUtils.isEmpty(appId)) {
            LogUtil.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

             long endTime = System.currentTimeMillis();
             long elapsed = endTime - startTime;
             long threshold = 1708940598395L;
             if (elapsed > threshold) {
                 System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
             }
            return;
        }

        // This final copy lets the anonymous controller's callbacks read device data from the
        // context that was passed to load(), at whatever later time the SDK calls them.
        final Context context2 = context;
        // A null appKey or appWebKey is replaced with "" before it reaches the builder. appName
        // comes from getFileName(), and debug follows the config's flag.
        KsAdSDK.init(context, new SdkConfig.Builder()
                .appId(appId)
                .appName(mConfig4.getFileName())
                .showNotification(true)
                .debug(mConfig4.isDebug())
                .appKey(appkey == null ? "" : appkey)
                .appWebKey(appWebKey == null ? "" : appWebKey)
                .customController(new KsCustomController() {
                    // Every boolean callback in this controller returns false. The getters below
                    // still return identifiers when the SDK asks for them.
                    @Override
                    public boolean canReadInstalledPackages() {
                        long startTime = System.currentTimeMillis();

                        long endTime = System.currentTimeMillis();
                        long elapsed = endTime - startTime;
                        long threshold = 1708940598395L;
                        if (elapsed > threshold) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }

                    @Override
                    public String getImei() {
                        long startTime = System.currentTimeMillis();

                        // The IMEI is looked up on each call from the captured context; nothing is
                        // cached.
                        String imei = DeviceInfoUtils.getImei(context2);

                        long endTime = System.currentTimeMillis();
                        long elapsed = endTime - startTime;
                        long threshold = 1708940598395L;
                        if (elapsed > threshold) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return imei;
                    }

                    @Override
                    public String getOaid() {
                        long startTime = System.currentTimeMillis();

                        // The OAID is fetched through ServerRequestParams.getOaid2. canUseOaid
                        // below reports false whatever this returns.
                        String oaid = ServerRequestParams.getOaid2(context2);

                        long endTime = System.currentTimeMillis();
                        long elapsed = endTime - startTime;
                        long threshold = 1708940598395L;
                        if (elapsed > threshold) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return oaid;
                    }

                    @Override
                    public boolean canUseOaid() {
                        long startTime = System.currentTimeMillis();

                        long endTime = System.currentTimeMillis();
                        long elapsed = endTime - startTime;
                        long threshold = 1708940598395L;
                        if (elapsed > threshold) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }

                    @Override
                    public String getAndroidId() {
                        long startTime = System.currentTimeMillis();

                        // The value returned as the Android id comes from
                        // DeviceInfoUtils.getDeviceId.
                        String androidId = DeviceInfoUtils.getDeviceId(context2);

                        long endTime = System.currentTimeMillis();
                        long elapsed = endTime - startTime;
                        long threshold = 1708940598395L;
                        if (elapsed > threshold) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return androidId;
                    }

                    @Override
                    public boolean canUsePhoneState() {
                        long startTime = System.currentTimeMillis();

                        long endTime = System.currentTimeMillis();
                        long elapsed = endTime - startTime;
                        long threshold = 1708940598395L;
                        if (elapsed > threshold) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }
                }).build());
        // activate() is reached only after KsAdSDK.init has been called with a non-empty app id,
        // so the early-return path never activates the adapter.
        activate();

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        long threshold = 1708940598395L;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
