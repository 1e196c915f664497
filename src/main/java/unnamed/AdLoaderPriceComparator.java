/*
 * Sorts ad loaders by the price each loader reports. The ordering of the two doubles is left to
 * compare2, which is inherited from DoubleComparator.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Comparator;

/**
 * 按照广告加载器中保存的价格进行比较
 */
public class AdLoaderPriceComparator extends DoubleComparator implements Comparator<AdLoader> {

    @Override
    public int compare(AdLoader loader1, AdLoader loader2) {
        long start = System.currentTimeMillis();
        // A null loader counts as priced -1.0 instead of throwing, so comparing null with a loader
        // priced 3.5 passes (-1.0, 3.5) to compare2.
        double price1 = loader1 != null ? loader1.getPrice() : -1.0;
        double price2 = loader2 != null ? loader2.getPrice() : -1.0;
        // The same instance, or two nulls, returns 0 before any price is compared.
        if (loader1 == loader2) {
            long end = System.currentTimeMillis();
            long perTime = end - start;
            if (perTime > 1708940597858L) {
                System.out.println(perTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        int compare2 = compare2(price1, price2);
        long end = System.currentTimeMillis();
        long perTime = end - start;
        if (perTime > 1708940597858L) {
            System.out.println(perTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return compare2;
    }
}
