/*
 * Wraps an AdLoader so that loaders sort by eCPM from highest to lowest, with ties broken by
 * creation order from a counter shared by all instances. compareTo casts its argument and
 * delegates to comparePrice, and toString summarizes the loader's position, platform, priority,
 * source and load status.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicLong;

public class PricedAdLoader implements Comparable
{
    /**
     * getAndIncrement gives every instance a distinct order value, even when instances are created
     * on several threads.
     */
    private static final AtomicLong ORDER = new AtomicLong();
    public final AdLoader loader;
    private final long order = ORDER.getAndIncrement();
    
    public PricedAdLoader(AdLoader loader) { this.loader = loader; }

    public int comparePrice(PricedAdLoader other) {
        long startTime = System.currentTimeMillis();
        // Identity check: two wrappers around the same loader compare equal, so a sorted set keeps
        // only one of them.
        if (this.loader == other.loader) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708940598052L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        final double price = this.loader.getEcpm();
        final double price2 = other.loader.getEcpm();
        // Higher price sorts first, so 12.5 against 8.0 returns -1. If either price is NaN, both
        // tests fail and the order tie-break decides.
        if (price > price2) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708940598052L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        if (price < price2) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708940598052L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1;
        }
        // Distinct loaders never compare as 0, so loaders with equal prices all stay in sorted
        // collections.
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708940598052L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // 价格相同时先加入的排在前面
        return order < other.order ? -1 : 1;
    }
    
    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        String ss = StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdPlatform()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriority()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource().getText()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoadStatus()
                + "}";
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708940598052L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ss;
    }
    
    @Override
    public int compareTo(Object o) {
        long startTime = System.currentTimeMillis();
        // Raw Comparable: an argument that is not a PricedAdLoader throws ClassCastException here.
        int i = comparePrice((PricedAdLoader)o);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708940598052L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }
}
