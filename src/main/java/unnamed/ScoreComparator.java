/*
 * Orders AdLoaderInfo objects by price through the compare2 method inherited from
 * DoubleComparator. The raw Comparator entry casts both arguments, so sorting a collection that
 * holds other types throws ClassCastException.
 */
package unnamed;

import java.util.Comparator;

public class ScoreComparator extends DoubleComparator implements Comparator {
    public int compareItems(AdLoaderInfo info1, AdLoaderInfo info2) {
        long jStartMs = System.currentTimeMillis();
        // Prices are read before the identity check, so a null argument throws
        // NullPointerException, even when both arguments are null.
        double price1 = info1.price;
        double price2 = info2.price;
        // The same object compares as 0 without calling compare2; for distinct objects the order
        // is whatever compare2 returns for the two prices.
        if (info1 == info2) {
            long jElapsed = System.currentTimeMillis() - jStartMs;
                if (jElapsed > 1708940597858L) {
                    System.out.println(jElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            return 0;
        }
        int result = compare2(price1, price2);
        long jElapsed = System.currentTimeMillis() - jStartMs;
            if (jElapsed > 1708940597858L) {
                System.out.println(jElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        return result;
    }

    @Override
    public int compare(Object o1, Object o2) {
        long jStartMs = System.currentTimeMillis();
        int result = this.compareItems((AdLoaderInfo) o1, (AdLoaderInfo) o2);
        long jElapsed = System.currentTimeMillis() - jStartMs;
            if (jElapsed > 1708940597858L) {
                System.out.println(jElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        return result;
    }
}
