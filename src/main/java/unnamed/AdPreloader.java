/*
 * Hands an ad loader's eCPM to the revenue tracker and forwards the tracker's answer to a result
 * listener. loadAd is the only method with real work: it returns at once for a null loader, and
 * for load status 6 or 4 it passes the loader's eCPM to the AdRevenueTracker singleton. That
 * tracker's callback logs the position id and the value, then reports the value's text through
 * listener.onFailure. registerListener keeps no reference to its listener, and getLoadState
 * returns a fixed 7 whatever has been loaded.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdPreloader implements AdLoadCallback {

    /**
     * Shared log tag, resolved once when the class loads and read by the logging calls inside
     * loadAd's callback.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public void registerListener(LoadResultListener listener) {
        // The listener is neither stored nor called, so listeners reach this class only through
        // loadAd.
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598101L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAd(AdLoader loader, LoadResultListener listener) {
        long startTime = System.currentTimeMillis();
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940598101L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        int status = loader.getLoadStatus();
        // Any other status leaves the listener uncalled, so a caller waiting on it hears nothing
        // for those loaders.
        if (status == 6 || status == 4) {
            // The listener is notified only when the tracker calls back, not before loadAd
            // returns.
            AdRevenueTracker.getInstance().dispatchValue(loader.getEcpm(), value -> {
                long lambdaStart = System.currentTimeMillis();
                String readmorePlaceholder = loader.getPositionId();
                String tag = TAG;
                LogUtil.debugLong(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + readmorePlaceholder);
                LogUtil.debugLong(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + value.toString());
                // The tracker's value reaches the listener as text through the failure path, not
                // as a success result.
                listener.onFailure(value.toString());
                long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
                if (lambdaElapsed > 1708940598101L) {
                    System.out.println(lambdaElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598101L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getLoadState() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598101L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Constant result that ignores every loader passed to loadAd.
        return 7;
    }
}
