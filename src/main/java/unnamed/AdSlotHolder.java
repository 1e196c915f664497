/*
 * Wraps an AdStatRecord together with its token and the time the wrapper was built. create is the
 * only way to build one, since the constructor is private. It returns null for a null record or an
 * empty token, so callers must check the result for null.
 */
package unnamed;

import android.text.TextUtils;

public class AdSlotHolder {
    /**
     * Wall-clock milliseconds from System.currentTimeMillis, so the value can move backwards if
     * the device clock is changed.
     */
    private final long createdAt;
    /**
     * Copied from the record's token at construction, so later changes to the token are not
     * reflected here. config still points at the same record.
     */
    private final String slotId;
    public final AdStatRecord config;

    private AdSlotHolder(AdStatRecord slot, long createdAt) {
        this.createdAt = createdAt;
        this.slotId = slot.getToken();
        this.config = slot;
    }

    public static AdSlotHolder create(AdStatRecord slot) {
        // Each member prints its elapsed time only past a fixed threshold
        long startTime = System.currentTimeMillis();
        if (slot == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940597989L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return null;
        }
        // TextUtils.isEmpty is true for null as well as for an empty string, so both cases return
        // null.
        if (TextUtils.isEmpty(slot.getToken())) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940597989L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return null;
        }
        // The creation time is read again here rather than reusing startTime, so it falls after
        // the checks above.
        AdSlotHolder holder = new AdSlotHolder(slot, System.currentTimeMillis());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597989L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return holder;
    }

    public long getCreatedAt() {
        long startTime = System.currentTimeMillis();
        long createdAt = this.createdAt;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597989L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return createdAt;
    }

    public String getSlotId() {
        long startTime = System.currentTimeMillis();
        String slotId = this.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597989L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }
}
