/*
 * Registers a fixed set of class pairings with ModuleRegistry, keying each second class by the
 * canonical name of the first. registerAll makes seven such calls in a fixed order, and
 * registerMapping does one.
 */
package unnamed;

public class ClassMappingRegistrar {
    /**
     * The key is cls.getCanonicalName(), which is null for anonymous and local classes, so cls
     * should be a named top-level or member class for the key to be usable.
     */
    private static void registerMapping(Class<?> cls, Class<?> cls2) {
        long currentTimeMillis = System.currentTimeMillis();
        String canonicalName = cls.getCanonicalName();
        cls2.getCanonicalName();
        ModuleRegistry.register(canonicalName, cls2);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598294L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void registerAll() {
        long currentTimeMillis = System.currentTimeMillis();
        // In each pair, the first class supplies the string key and the second class is the value
        // handed to ModuleRegistry.register.
        registerMapping(AdSdkApi.class, AliPayAuthHandler.class);
        registerMapping(InnerBuyApi.class, InnerBuyFunctionProxy.class);
        registerMapping(AppModule.class, TimedAppModule.class);
        registerMapping(LegacyTask.class, DeviceReportTask.class);
        registerMapping(WeChatHandler.class, WxPayLoginHandler.class);
        registerMapping(ApplicationContextKey.class, SdkConfigProvider.class);
        registerMapping(UserDataApi.class, UserInfoManager.class);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598294L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
