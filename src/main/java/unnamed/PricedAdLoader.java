package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class PricedAdLoader implements Comparable
{
    public final AdLoader loader;
    
    public PricedAdLoader(AdLoader loader) { this.loader = loader; }

    public int comparePrice(PricedAdLoader other) {
        long startTime = System.currentTimeMillis();
        if (this.loader == other.loader) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708940598052L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        final double price = this.loader.getEcpm();
        final double price2 = other.loader.getEcpm();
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
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708940598052L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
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
        int i = comparePrice((PricedAdLoader)o);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708940598052L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }
}
