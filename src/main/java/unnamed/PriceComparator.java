/*
 * Sorts loader entries by the price their loader reports, highest first.
 */
package unnamed;

import java.util.Comparator;

public class PriceComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        return comparePrice((LoaderEntry) o1, (LoaderEntry) o2);
    }

    // 按价格从高到低排序
    public int comparePrice(LoaderEntry entry1, LoaderEntry entry2) {
        double price1 = entry1.loader.getPrice();
        // The arguments are swapped: prices 5.0 and 3.0 give a negative result, so 5.0 sorts
        // first.
        return Double.compare(entry2.loader.getPrice(), price1);
    }
}
