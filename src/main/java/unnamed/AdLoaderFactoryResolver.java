/*
 * Resolves an ad source name through AdSourceManager.getConfig to a TypeBinding, whose valueType
 * is built as the network adapter and whose ownerType is built as the loader factory.
 * getLoaderByName yields the adapter; createLoader reads that adapter's getText() as the name,
 * finds the same binding and hands all its arguments to the factory. Every method times itself in
 * milliseconds and prints the elapsed time once it passes a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 *  加载器  工厂类
 * <p>
 *    通过广告源名称查找对应的广告加载工厂类，然后通过 createLoader 创建对应的广告加载类
 */
public class AdLoaderFactoryResolver {
    /**
     * Uses the no-argument constructor. A null class, a constructor that fails or cannot be
     * reached, or a class that is not an AdSourceLoaderFactory all throw inside the try, so each
     * case returns null.
     */
    private static AdSourceLoaderFactory newAdLoaderInstance(Class<?> cls) {
        long nanoTime = System.currentTimeMillis();
        AdSourceLoaderFactory adLoaderFactory5;
        try {
            adLoaderFactory5 = (AdSourceLoaderFactory) cls.newInstance();
        } catch (Exception e) {
            long nanoTime2 = System.currentTimeMillis() - nanoTime;
            if (nanoTime2 > 1708940598006L) {
                System.out.println(nanoTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long nanoTime3 = System.currentTimeMillis() - nanoTime;
        if (nanoTime3 > 1708940598006L) {
            System.out.println(nanoTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoaderFactory5;

    }

    /**
     * Unlike newAdLoaderInstance, this checks for a null class first. Any failure in construction
     * or the cast is swallowed and gives null. Only an adapter that was created gets logged, with
     * its getText() name and its toString().
     */
    private static AdNetworkAdapter createLoaderInstance(Class<?> cls) {
        long nanoTime = System.currentTimeMillis();
        AdNetworkAdapter baseAsyncTask = null;
        if (cls != null) {
            try {
                baseAsyncTask = (AdNetworkAdapter) cls.newInstance();
            } catch (Exception unused) {
            }
        }
        if (baseAsyncTask != null) {
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + baseAsyncTask.getText() + StringDecoder.decode(new byte[]{}, new byte[]{}) + baseAsyncTask);
        }
        long nanoTime2 = System.currentTimeMillis() - nanoTime;
        if (nanoTime2 > 1708940598006L) {
            System.out.println(nanoTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baseAsyncTask;

    }
    /**
     * Returns null when no binding exists for the adapter's name or when the factory cannot be
     * built, and logs a warning that names the source. Otherwise it returns whatever the factory's
     * createLoader gives back.
     */
    public static AdLoader createLoader(Context context, AdNetworkAdapter baseAsyncTask, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback adCallback, RequestConfig requestConfig, String str) {
        String sourceName;
        long nanoTime = System.currentTimeMillis();
        // Warning tag built around the caller's str. Only the failure path uses it.
        String str2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{});
        if (baseAsyncTask != null) {
            sourceName = baseAsyncTask.getText();
        } else {
            // A null adapter still goes through the registry lookup, with an empty name.
            sourceName = "";
        }
        TypeBinding config = AdSourceManager.getConfig(sourceName);
        AdSourceLoaderFactory adLoaderFactory5 = null;
        if (config != null) {
            // ownerType supplies the factory class, while getLoaderByName reads valueType from the
            // same binding.
            Class<?> event = config.ownerType;
            adLoaderFactory5 = newAdLoaderInstance(event);
        }
        if (adLoaderFactory5 != null) {
            AdLoader createLoader = adLoaderFactory5.createLoader(context, baseAsyncTask, positionConfigItem, adCallback, requestConfig, str);
            long nanoTime2 = System.currentTimeMillis() - nanoTime;
            if (nanoTime2 > 1708940598006L) {
                System.out.println(nanoTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return createLoader;
        }
        LogUtil.warn(str2, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long nanoTime3 = System.currentTimeMillis() - nanoTime;
        if (nanoTime3 > 1708940598006L) {
            System.out.println(nanoTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;

    }
    /**
     * Builds a new adapter on every call. Returns null when the name has no binding or the class
     * cannot be instantiated.
     */
    public static AdNetworkAdapter getLoaderByName(String str) {
        long nanoTime = System.currentTimeMillis();
        TypeBinding config = AdSourceManager.getConfig(str);
        if (config != null) {
            Class<?> event = config.valueType;
            AdNetworkAdapter createLoaderInstance = createLoaderInstance(event);
            long nanoTime2 = System.currentTimeMillis() - nanoTime;
            if (nanoTime2 > 1708940598006L) {
                System.out.println(nanoTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return createLoaderInstance;
        }
        long nanoTime3 = System.currentTimeMillis() - nanoTime;
        if (nanoTime3 > 1708940598006L) {
            System.out.println(nanoTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;

    }


}
