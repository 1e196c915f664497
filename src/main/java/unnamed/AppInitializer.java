/*
 * Initializes the app's analytics, crash reporting, ad and component services in stages, with
 * analytics held back until privacy consent. prepare() sets up storage, Umeng pre-init, the log
 * sink and foreground callbacks. init(clickHandler) stores the callback, starts components in
 * restricted ad mode and registers Sensors super properties. It runs initAnalytics at once only
 * when the consent flag was saved on an earlier launch; otherwise onPrivacyAgreed runs it later.
 * The static initialized flag stops onPrivacyAgreed from running analytics a second time after
 * init has already done so. init must come before onPrivacyAgreed, because the analytics path
 * dereferences the callback that init stores.
 */
package unnamed;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umcrash.UMCrash;
import com.umeng.umcrash.UMCrashCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class AppInitializer {
   /**
    * Reads the holder's object when this class loads, so both getInstance methods return the same
    * object.
    */
   private static final AppInitializer instance = InstanceHolder.getInstance();
   /**
    * Captured once, when the singleton is built, so AppUtils3 must already hold the application by
    * then.
    */
   private final Application application = AppUtils3.getApplication();
   private static boolean initialized = false;
   /**
    * Null until init runs; setupComponents and trackLaunch dereference it and write into it.
    */
   private AdOptions callback;

   public static AppInitializer getInstance() {
      return instance;
   }

   /**
    * Runs before consent: nothing here sends analytics, and Umeng only gets preInit.
    */
   public void prepare() {
      KvStorage.getInstance().init();
      initUmeng();
      initAdSdk();
      ForegroundAdHelper.getInstance().registerCallbacks(application);
   }


   /**
    * The handler becomes shared state, later filled in and handed to the ad service by both
    * setupComponents and trackLaunch.
    */
   public void init(AdOptions clickHandler) {
      callback = clickHandler;
      ComponentManager.Companion s = ComponentManager.Companion;
      s.getInstance().getStatService().openApp();
      AppDensityUtils.init(application);
      SensorsTracker.initSensorsData(application);
      // The account refresh is posted back to the main thread, while clearing prefs stays in the
      // executed block.
      HandlerUtils.execute(() -> {
         HandlerUtils.postToMain(() -> ComponentManager.Companion.getInstance().getAccountService().refresh());
         PrefsStore.clearAllPrefs();
      });
      setupComponents();
      try {
         JSONObject properties = new JSONObject();
         // Super properties are attached to every later Sensors event. A JSONException skips
         // registration of both values.
         properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), s.getInstance().getAdService().getSDKVersionCode());
         properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), s.getInstance().getAdService().getSDKVersionName());
         SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
      } catch (JSONException ignored) {
      }
      // True only once onPrivacyAgreed has stored the flag, so returning users get analytics here
      // with no new prompt.
      if (AppPrefs.getInstance().isFlagDefaultFalse()) {
         initialized = true;
         initAnalytics();
      }
      initComponent();
   }

   /**
    * Repeated calls, or a call after init found the saved flag, return at once.
    */
   public void onPrivacyAgreed() {
      if (initialized) {
         return;
      }
      initialized = true;
      // Persisting the flag lets the next launch's init start analytics itself.
      AppPrefs.getInstance().enableFlag();
      initAnalytics();
      SensorsDataAPI.sharedInstance().enableDataCollect();
      SensorsDataAPI.sharedInstance().identify(HostAppConstants.errorMessage + StringDecoder.decode(new byte[]{}, new byte[]{}) + DeviceInfoUtils.getDeviceId(AppUtils3.getApplication()));
   }

   private void initComponent() {
      ComponentManager.Companion s = ComponentManager.Companion;
      s.getInstance().getUpdateService().checkUpdate();
   }

   /**
    * Does the full Umeng init that initUmeng only pre-configures, so it belongs after consent.
    */
   private void initCrashReporting() {
      String channel = String.valueOf(ChannelStore.getChannel(AppUtils3.getApplication()));
      String versionCode = Integer.toString(PackageUtils.getVersionCode(AppUtils3.getApplication(), AppUtils3.getApplication().getPackageName()));
      String versionName = PackageUtils.getVersionName(AppUtils3.getApplication(), AppUtils3.getApplication().getPackageName());
      // In debug builds the reported version comes from prefs rather than the constant.
      String appVersion = Integer.toString(AppDebugConfig.isDebug() ? AppPrefs.getInstance().getParsedInt() : HostAppConstants.appVersionCode);
      String appKey = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
      UMConfigure.init(AppUtils3.getApplication(), appKey, channel, UMConfigure.DEVICE_TYPE_PHONE, HostAppConstants.downloadLabel);
      UMCrash.setAppVersion(versionName, appVersion, versionCode);
      // Every crash report gets the chosen appVersion appended to a fixed prefix.
      UMCrash.registerUMCrashCallback(new UMCrashCallback() {
         @Override
         public String onCallback() {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + appVersion;
         }
      });
      LogWriter.getInstance().uploadLog(channel, versionName, appVersion);
   }

   /**
    * Log output follows the debug flag, and preInit needs no consent, unlike the full init in
    * initCrashReporting.
    */
   private void initUmeng() {
      UMConfigure.setLogEnabled(AppDebugConfig.isDebug());
      String realApplicationId = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
      String channel = String.valueOf(ChannelStore.getChannel(application));
      UMConfigure.preInit(application, realApplicationId, channel);
      MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
   }

   private void setupComponents() {
      ComponentManager.Companion s = ComponentManager.Companion;
      // Ads start in restricted mode; trackLaunch lifts it after consent.
      s.getInstance().getAdService().setRestrictedMode(application, true);
      FlagSet flagSet = new FlagSet();
      flagSet.activateDefaults();
      callback.flags = flagSet;
      callback.activityClass = MainActivity.class;
      s.getInstance().getAdService().preInit(application, callback);
      if (AppDebugConfig.isDebug()) {
         s.getInstance().getAdService().setTestDeviceId(DeviceInfoUtils.getDeviceId(application));
      }
      s.getInstance().getStartupService().init(application);
   }

   /**
    * Order matters: trackLaunch switches ads to full mode before crash reporting, stats, the
    * Sensors identity and push are started.
    */
   private void initAnalytics() {
      trackLaunch();
      initCrashReporting();
      ComponentManager.Companion s = ComponentManager.Companion;
      // Activation is reported only for a user with a token whose stored state is not expired.
      if (!TextUtils.isEmpty(s.getInstance().getAccountService().getUserToken()) && !AppPrefs.getInstance().isExpired()) {
         s.getInstance().getStatService().reportActivation();
      }
      s.getInstance().getStatService().openApp();
      s.getInstance().getUserService().syncUser();
      String deviceId = DeviceInfoUtils.getDeviceId(AppUtils3.getApplication());
      SensorsDataAPI.sharedInstance().identify(HostAppConstants.errorMessage + StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId);
      try {
         JSONObject jsonObject = new JSONObject();
         // With an empty device id the three derived fields are skipped, but the manufacturer is
         // still pushed. For an id ending in 'A', lastChar is 'a' and the slot is derived from
         // 'a'.
         if (!TextUtils.isEmpty(deviceId)) {
            char lastChar = Character.toLowerCase(deviceId.charAt(deviceId.length() - 1));
            int slot = VerificationCodeUtil.charToSlot(lastChar);
            int codeIndex = VerificationCodeUtil.getCodeIndex(deviceId);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), lastChar);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), slot);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), codeIndex);
         }
         jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
         SensorsTracker.pushProfile(jsonObject, true);
      } catch (Exception ignored) {
      }
      s.getInstance().getPushService().init(application);
   }

   /**
    * 统计启动
    */
   private void trackLaunch() {
      ComponentManager.Companion s = ComponentManager.Companion;
      // Prefers the account's channel and falls back to the stored install channel when it is
      // empty.
      String channelId = s.getInstance().getAccountService().getChannel();
      if (TextUtils.isEmpty(channelId)) {
         channelId = ChannelStore.getChannel(AppUtils3.getApplication());
      }
      try {
         JSONObject properties = new JSONObject();
         properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channelId);
         SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
      } catch (Exception e) {
         e.printStackTrace();
      }
      // Undoes the restricted mode set in setupComponents and fully inits ads with the same
      // callback.
      s.getInstance().getAdService().setRestrictedMode(application, false);
      callback.activityClass = MainActivity.class;
      s.getInstance().getAdService().init(application, callback);
      s.getInstance().getDeviceService().init(AppUtils3.getApplication());
      startCoreServices();
   }

   private void initAdSdk() {
      // Despite the method name, only a logger is set up: no thread info, zero method lines, an
      // offset of 7 and a fixed tag.
      LogFormat adConfig = LogFormat.newBuilder()
            .showThreadInfo(false)
            .methodCount(0)
            .methodOffset(7)
            .tag(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .build();
      Logs.installLogSink(new LogWrapper(adConfig) {
         @Override
         public boolean isLoggable(int priority, @Nullable String tag) {
            // The priority and tag are ignored, so release builds log nothing through this sink.
            return AppDebugConfig.isDebug();
         }
      });
   }

   /**
    * Public, and also reached from trackLaunch, so the startup service starts only after consent.
    */
   public void startCoreServices() {
      ComponentManager.Companion.getInstance().getStartupService().start();
   }

   private AppInitializer() {
   }

   public static class InstanceHolder {
      private static final AppInitializer instance = new AppInitializer();

      private InstanceHolder() {
      }

      public static AppInitializer getInstance() {
         return instance;
      }
   }
}
