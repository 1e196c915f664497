/*
 * Gives ad loaders from one matching source a shared tracking key and tracker id. The id is fixed
 * for each tracker instance when it is built. The key comes from the first matching loader passed
 * to onAdLoaded and is then copied onto every later matching loader, either one at a time through
 * onAdLoaded or across a whole waterfall through applyToChain. Both methods time themselves and
 * print only if the span passes a fixed threshold.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdLoadTracker {
    private String loaderKey = null;
    /**
     * Computed once per instance from the hash of IdGenerator.generateUuid(), then stamped
     * unchanged onto every matched loader.
     */
    private int loaderId = IdGenerator.generateUuid().hashCode();

    public AdLoadTracker(String codeId) {
        LogUtil.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderId);
    }

    public void onAdLoaded(AdLoader adLoader) {
        long st = System.currentTimeMillis();
        // A null loader is ignored; only the timing check runs.
        if (adLoader == null) {
            long spend = System.currentTimeMillis() - st;
            if (spend > 1708940598032L) {
                System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        String targetName = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (targetName.equals(adLoader.getSource().getName())) {
            // Only the first matching loader gives up its key; later ones receive it, so all
            // matched loaders end up sharing one key.
            if (loaderKey == null) {
                loaderKey = adLoader.getTrackingKey();
                LogUtil.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderKey);
            }
            adLoader.trackingKey = loaderKey;
            adLoader.trackerId = loaderId;
        }
        long spend = System.currentTimeMillis() - st;
        if (spend > 1708940598032L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void applyToChain(AdWaterfall chain, String codeId) {
        long st = System.currentTimeMillis();

        LogUtil.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderKey);
        // A null chain leaves l null and skips the loop. Until onAdLoaded has matched a loader,
        // loaderKey is still null, and null is what gets written here.
        AdLoader l = chain == null ? null : chain.head;
        while (l != null) {
            String targetName = StringDecoder.decode(new byte[]{}, new byte[]{});
            // Unlike onAdLoaded, this loop accepts a loader without a source and simply does not
            // match it.
            String slotId = l.getSource() == null ? null : l.getSource().getName();
            if (targetName.equals(slotId)) {
                l.trackingKey = loaderKey;
                l.trackerId = loaderId;
            }
            l = l.getNextLoader();
        }

        long spend = System.currentTimeMillis() - st;
        if (spend > 1708940598032L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
