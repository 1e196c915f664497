/*
 * Holds a snapshot of one ad source's price, id, platform tag, priority and pool type, built
 * either from a live AdLoader or from an AdRequestState. The type is an int code; each isType
 * predicate compares it with one constant. describeType tries those predicates in the order one,
 * two, three, unknown to pick a label string. Only type can change after construction, while the
 * other values stay as captured.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdLoaderInfo {
    /**
     * Codes used by the first constructor: 1 for the shared pool, 2 for the filter pool, 3 for the
     * exclusive pool, and 0 for a loader in none of them.
     */
    public static final int TYPE_UNKNOWN = 0;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;

    /**
     * Captured once at construction, so later changes on the loader or state do not show up here.
     */
    public final double price;
    public final String adId;
    public final String adPlatform;
    public final int priority;
    /**
     * Neither final nor range-checked, so it can hold a value outside 0 to 3.
     */
    public int type;

    public AdLoaderInfo(AdLoader adLoader) {
        price = adLoader.getPrice();
        adId = adLoader.getAdId();
        adPlatform = adLoader.getAdPlatform();
        // Pools are tested in a fixed order and the first true flag wins: a loader that reports
        // both shared and filter membership gets TYPE_ONE, never TYPE_TWO.
        if (adLoader.isFromSharedPool()) {
            type = TYPE_ONE;
        } else if (adLoader.isFromFilterPool()) {
            type = TYPE_TWO;
        } else if (adLoader.isFromExclusivePool()) {
            type = TYPE_THREE;
        } else {
            type = TYPE_UNKNOWN;
        }
        priority = adLoader.getPriority();
    }

    public boolean isTypeTwo() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = type == TYPE_TWO;
        // elapsed-time check with a threshold that is never reached in practice
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708940597858L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public boolean isTypeThree() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = type == TYPE_THREE;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708940597858L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Checks run one, two, three, unknown, and because the codes differ at most one can match; for
     * type 2 the first predicate fails and the second returns its label.
     */
    public String describeType() {
        long currentTimeMillis = System.currentTimeMillis();
        if (isTypeOne()) {
            String s = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1708940597858L) {
                System.out.println(l + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return s;
        } else if (isTypeTwo()) {
            String s = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1708940597858L) {
                System.out.println(l + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return s;
        } else if (isTypeThree()) {
            String s = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1708940597858L) {
                System.out.println(l + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return s;
        } else if (isUnknownType()) {
            String s = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1708940597858L) {
                System.out.println(l + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return s;
        } else {
            // Reached only when type is outside 0 to 3, for example a 5 passed to the second
            // constructor or assigned to the field afterwards.
            String s = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1708940597858L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return s;
        }
    }

    public boolean isTypeOne() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = type == TYPE_ONE;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708940597858L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public boolean isUnknownType() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = type == TYPE_UNKNOWN;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708940597858L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Takes type and priority from the caller without validation; price and the source id come
     * from the state, and its request tag is stored as adPlatform.
     */
    public AdLoaderInfo(AdRequestState state, int type, int priority) {
        price = state.getPrice();
        adId = state.getAdSourceId();
        adPlatform = state.getRequestTag();
        this.type = type;
        this.priority = priority;
    }
}
