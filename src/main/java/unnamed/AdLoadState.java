/*
 * Holds ten mutable values (counts, a version, a timestamp, three flags, a text label and a linked
 * AdStatRecord) that callers set and read one at a time, with no validation and no derived state.
 * Equality, hashing and the text form are all built from those same ten values, read back through
 * the getters, so two instances whose fields match are equal and hash alike. equals and canEqual
 * work as a pair, so a subclass that overrides canEqual can refuse to match plain instances.
 * Because every field feeds hashCode, an instance must not be changed while it sits in a
 * hash-based set or map key.
 */
package unnamed;

public class AdLoadState {
    /**
     * Stored exactly as passed to setCapacity; no range is enforced, so zero and negative values
     * are kept and take part in equals and hashCode as they are.
     */
    private int capacity;
    /**
     * Set only through setLastAccess, never by the class itself; equals compares all 64 bits,
     * while hashCode folds them to 32.
     */
    private long lastAccess;
    /**
     * The only volatile field, so a value written by setClosed on one thread is visible to a later
     * isClosed on another; the other nine fields carry no such guarantee.
     */
    private volatile boolean closed;
    /**
     * Compared exactly in equals and folded high-into-low in hashCode, so two versions that differ
     * only in a way the fold cancels can still share a hash while staying unequal.
     */
    private long version;
    private String label;
    /**
     * May be null; equals, hashCode and toString each handle null on their own and otherwise defer
     * to the AdStatRecord object's methods.
     */
    private AdStatRecord owner;
    private boolean enabled;
    private boolean dirty;
    private int pageCount;
    private int limit;

    /**
     * Plain assignment with no bounds check against limit or pageCount; callers must keep any
     * relation between those values themselves.
     */
    public void setCapacity(int capacity) {
        long startTime = System.currentTimeMillis();
        this.capacity = capacity;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598070L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPageCount(int pageCount) {
        long startTime = System.currentTimeMillis();
        this.pageCount = pageCount;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598070L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdStatRecord getOwner() {
        long startTime = System.currentTimeMillis();
        AdStatRecord owner = this.owner;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598070L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return owner;
    }

    /**
     * Stores the given reference directly rather than building a new record, so getOwner later
     * returns that same object.
     */
    public void setOwner(AdStatRecord owner) {
        long startTime = System.currentTimeMillis();
        this.owner = owner;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598070L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like the other int setters, accepts any value, including ones smaller than capacity or
     * pageCount.
     */
    public void setLimit(int limit) {
        long startTime = System.currentTimeMillis();
        this.limit = limit;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598070L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getCapacity() {
        long startTime = System.currentTimeMillis();
        int capacity = this.capacity;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598070L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return capacity;
    }

    /**
     * Changing this flag changes both equals and hashCode, as every setter here does.
     */
    public void setEnabled(boolean enabled) {
        long startTime = System.currentTimeMillis();
        this.enabled = enabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598070L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getLimit() {
        long startTime = System.currentTimeMillis();
        int limit = this.limit;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598070L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return limit;
    }

    public void setLabel(String label) {
        long startTime = System.currentTimeMillis();
        this.label = label;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598070L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true at once for the same reference, false for null or foreign types (instanceof is
     * false for null), then compares field by field and stops at the first difference.
     */
    @Override
    public boolean equals(Object o) {
        long startTime = System.currentTimeMillis();
        if (o == this) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940598070L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (!(o instanceof AdLoadState)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940598070L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        AdLoadState other = (AdLoadState) o;
        // Asking the other object rather than this one keeps equals symmetric when one side is a
        // subclass that overrides canEqual to accept only its own kind.
        if (!other.canEqual(this)){
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940598070L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The eight primitive fields are checked first, so the object comparisons on label and
        // owner run only after all of them match.
        if (this.getVersion() != other.getVersion()){
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940598070L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getLastAccess() != other.getLastAccess()){
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940598070L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getCapacity() != other.getCapacity()){
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940598070L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getLimit() != other.getLimit()){
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940598070L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Reads closed through isClosed, so each side's current volatile value is used; the
        // non-volatile fields may show a stale value if another thread is writing them.
        if (this.isClosed() != other.isClosed()){
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940598070L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.isDirty() != other.isDirty()){
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940598070L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.isEnabled() != other.isEnabled()){
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940598070L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getPageCount() != other.getPageCount()){
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940598070L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Object this$label = this.getLabel();
        Object other$label = other.getLabel();
        // Two null labels count as equal and a null on one side only is a mismatch; otherwise
        // String.equals decides, so case and spacing matter.
        if (this$label == null ? other$label != null : !this$label.equals(other$label)){
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940598070L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Object this$owner = this.getOwner();
        Object other$owner = other.getOwner();
        // Same null rule as label; for two non-null owners the result is whatever the owner
        // object's equals returns.
        if (this$owner == null ? other$owner != null : !this$owner.equals(other$owner)){
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940598070L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598070L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Combines the same ten fields that equals compares, so equal objects always give equal
     * hashes, as the Object contract needs.
     */
    @Override
    public int hashCode() {
        long startTime = System.currentTimeMillis();
        // Each step multiplies the running result by this odd constant before adding the next
        // field, so the order of fields affects the final value.
        int PRIME = 59;
        int result = 1;
        long $version = this.getVersion();
        // Folds a long into an int by XOR-ing its upper 32 bits into its lower 32 bits; for a
        // version of 4294967301, which is 1 in the upper half and 5 in the lower, the fold gives 5
        // XOR 1 = 4.
        result = result * PRIME + (int) ($version >>> 32 ^ $version);
        long $lastAccess = this.getLastAccess();
        result = result * PRIME + (int) ($lastAccess >>> 32 ^ $lastAccess);
        // Plain int arithmetic that wraps silently on overflow. For an instance with every field
        // at its default, the result goes 1, 59, 3481, 205379, 12117361 up to this step, and the
        // later steps overflow int, which is harmless for a hash.
        result = result * PRIME + this.getCapacity();
        result = result * PRIME + this.getLimit();
        // Booleans map to the distinct constants 79 for true and 97 for false, so a flipped flag
        // always changes this step's contribution.
        result = result * PRIME + (this.isClosed() ? 79 : 97);
        result = result * PRIME + (this.isDirty() ? 79 : 97);
        result = result * PRIME + (this.isEnabled() ? 79 : 97);
        result = result * PRIME + this.getPageCount();
        Object $label = this.getLabel();
        // A null label contributes the fixed value 43 instead of calling hashCode, which avoids a
        // NullPointerException and keeps the result consistent with equals treating two nulls as
        // equal.
        result = result * PRIME + ($label == null ? 43 : $label.hashCode());
        Object $owner = this.getOwner();
        // Owner follows the same null-to-43 rule; a non-null owner adds the owner object's own
        // hashCode.
        result = result * PRIME + ($owner == null ? 43 : $owner.hashCode());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598070L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isDirty() {
        long startTime = System.currentTimeMillis();
        boolean dirty = this.dirty;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598070L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dirty;
    }

    /**
     * Returns true for any AdLoadState, including subclasses, and false for null; a subclass that
     * overrides this to test for its own type makes equals return false whenever the other side is
     * a plain AdLoadState.
     */
    public boolean canEqual(Object other) {
        long startTime = System.currentTimeMillis();
        boolean result = other instanceof AdLoadState;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598070L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the stored value unchanged; the class never increments version on its own, even when
     * another field changes.
     */
    public long getVersion() {
        long startTime = System.currentTimeMillis();
        long version = this.version;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598070L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return version;
    }

    public long getLastAccess() {
        long startTime = System.currentTimeMillis();
        long lastAccess = this.lastAccess;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598070L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return lastAccess;
    }

    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean enabled = this.enabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598070L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    public void setDirty(boolean dirty) {
        long startTime = System.currentTimeMillis();
        this.dirty = dirty;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598070L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The write goes to the volatile field, so it happens-before any later read of closed by
     * isClosed on another thread.
     */
    public void setClosed(boolean closed) {
        long startTime = System.currentTimeMillis();
        this.closed = closed;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598070L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getLabel() {
        long startTime = System.currentTimeMillis();
        String label = this.label;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598070L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    /**
     * Accepts any long with no check against the current clock, so values in the past or future
     * are kept as given.
     */
    public void setLastAccess(long lastAccess) {
        long startTime = System.currentTimeMillis();
        this.lastAccess = lastAccess;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598070L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setVersion(long version) {
        long startTime = System.currentTimeMillis();
        this.version = version;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598070L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isClosed() {
        long startTime = System.currentTimeMillis();
        boolean closed = this.closed;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598070L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closed;
    }

    public int getPageCount() {
        long startTime = System.currentTimeMillis();
        int pageCount = this.pageCount;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598070L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pageCount;
    }

    /**
     * Builds the text in field order: version, lastAccess, capacity, limit, label, owner, then
     * closed, dirty, enabled and pageCount, each preceded by its own decoded prefix.
     */
    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        String versionPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        long version = getVersion();
        String lastAccessPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        long lastAccess = getLastAccess();
        String capacityPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        int capacity = getCapacity();
        String limitPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        int limit = getLimit();
        String labelPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String label = getLabel();
        String ownerPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        // String concatenation prints a null label or owner as the word null rather than throwing,
        // and for a non-null owner it uses that object's toString.
        String sb = versionPrefix + version + lastAccessPrefix + lastAccess + capacityPrefix + capacity + limitPrefix + limit + labelPrefix + label + ownerPrefix + getOwner() + StringDecoder.decode(new byte[]{}, new byte[]{}) + isClosed() + StringDecoder.decode(new byte[]{}, new byte[]{}) + isDirty() + StringDecoder.decode(new byte[]{}, new byte[]{}) + isEnabled() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPageCount() + StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598070L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb;
    }
}
