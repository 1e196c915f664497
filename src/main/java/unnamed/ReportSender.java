package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

public class ReportSender {

    public static void openAppDetailsSettingsTimed() {
        long timestamp = System.currentTimeMillis();
        AppUtils.launchAppDetailsSettings();
        long elapsedTime = System.currentTimeMillis() - timestamp;
        if (elapsedTime > 1708940598298L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void sendDeviceReport(Context context) {
        long timestamp = System.currentTimeMillis();
        ApplicationContextKey appConfig = ModuleRegistry.getRegistered(ApplicationContextKey.class);
        String appId = appConfig.getAppId();
        String appSecret = appConfig.getAppSecret();
        String customUrl = appConfig.getCustomUrl();

        String payload = DeviceInfoHelper.getModeTag() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                appId + StringDecoder.decode(new byte[]{}, new byte[]{}) + appSecret;
        String finalUrl = TextUtils.isEmpty(customUrl) ? payload : customUrl;
        PushMessageHandler.handleMessage(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + finalUrl + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsedTime = System.currentTimeMillis() - timestamp;
        if (elapsedTime > 1708940598298L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void sendBasicReport(Context context) {
        long timestamp = System.currentTimeMillis();
        ApplicationContextKey appConfig = ModuleRegistry.getRegistered(ApplicationContextKey.class);
        String appId = appConfig.getAppId();
        String appSecret = appConfig.getAppSecret();
        String payload = DeviceInfoHelper.getModeTag() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                appId + StringDecoder.decode(new byte[]{}, new byte[]{}) + appSecret;
        PushMessageHandler.handleMessage(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + payload + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsedTime = System.currentTimeMillis() - timestamp;
        if (elapsedTime > 1708940598298L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void sendSimpleReport(Context context) {
        long timestamp = System.currentTimeMillis();
        ApplicationContextKey appConfig = ModuleRegistry.getRegistered(ApplicationContextKey.class);
        String appId = appConfig.getAppId();
        String appSecret = appConfig.getAppSecret();
        String payload = DeviceInfoHelper.getModeTag() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                appId + StringDecoder.decode(new byte[]{}, new byte[]{}) + appSecret;
        PushMessageHandler.handleMessage(context, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                payload + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsedTime = System.currentTimeMillis() - timestamp;
        if (elapsedTime > 1708940598298L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void sendReportWithId(Context context) {
        long timestamp = System.currentTimeMillis();
        ApplicationContextKey appConfig = ModuleRegistry.getRegistered(ApplicationContextKey.class);
        String appId = appConfig.getAppId();
        String appSecret = appConfig.getAppSecret();
        String overrideUrl = appConfig.getCustomUrl();
        String modeTag = DeviceInfoHelper.getModeTag();
        String urlSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String payload = modeTag + urlSuffix + appId + StringDecoder.decode(new byte[]{}, new byte[]{}) + appSecret;
        String finalUrl = TextUtils.isEmpty(overrideUrl) ? payload : overrideUrl;
        PushMessageHandler.handleMessage(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + finalUrl + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsedTime = System.currentTimeMillis() - timestamp;
        if (elapsedTime > 1708940598298L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void sendHashReport(Context context) {
        long timestamp = System.currentTimeMillis();
        String modeTag = DeviceInfoHelper.getModeTag() + StringDecoder.decode(new byte[]{}, new byte[]{});
        PushMessageHandler.handleMessage(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + modeTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsedTime = System.currentTimeMillis() - timestamp;
        if (elapsedTime > 1708940598298L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void sendCachedReport(Context context) {
        long timestamp = System.currentTimeMillis();
        ApplicationContextKey appConfig = ModuleRegistry.getRegistered(ApplicationContextKey.class);
        String appId = appConfig.getAppId();
        String appSecret = appConfig.getAppSecret();
        String payload = DeviceInfoHelper.getModeTag() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                appId + StringDecoder.decode(new byte[]{}, new byte[]{}) + appSecret;
        PushMessageHandler.handleMessage(context, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                payload + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsedTime = System.currentTimeMillis() - timestamp;
        if (elapsedTime > 1708940598298L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void sendAnonymousReport(Context context) {
        long timestamp = System.currentTimeMillis();
        String payloadTemplate = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                DeviceInfoHelper.getModeTag() + StringDecoder.decode(new byte[]{}, new byte[]{});
        PushMessageHandler.handleMessage(context, payloadTemplate);
        long elapsedTime = System.currentTimeMillis() - timestamp;
        if (elapsedTime > 1708940598298L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void sendReportWithDeviceId(Context context) {
        long timestamp = System.currentTimeMillis();
        ApplicationContextKey appConfig = ModuleRegistry.getRegistered(ApplicationContextKey.class);
        String appId = appConfig.getAppId();
        String encryptedId = "";
        if (!TextUtils.isEmpty(appConfig.getDeviceId())) {
            try {
                encryptedId = StringCipher.encrypt(appConfig.getDeviceId());
            } catch (Exception e) {
                RuntimeException exception = new RuntimeException(e);
                long elapsedTime = System.currentTimeMillis() - timestamp;
                if (elapsedTime > 1708940598298L) {
                    StringBuilder message = new StringBuilder();
                    message.append(elapsedTime);
                    message.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    System.out.println(message.toString());
                }
                throw exception;
            }
        }
        String modeTag = DeviceInfoHelper.getModeTag();
        StringBuilder payload = new StringBuilder();
        payload.append(modeTag);
        payload.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        payload.append(appId);
        payload.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        payload.append(encryptedId);
        PushMessageHandler.handleMessage(context, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                payload.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsedTime = System.currentTimeMillis() - timestamp;
        if (elapsedTime > 1708940598298L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
