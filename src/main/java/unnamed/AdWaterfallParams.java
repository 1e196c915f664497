/*
 * Mutable holder of sixteen values: four ints (height, index, count, width), two booleans
 * (visible, enabled), five strings, and references to an AdPositionController, an
 * AdStrategyListener, a Context, a RequestConfig and a Lease. copy, equals, hashCode and toString
 * cover the same sixteen fields, so two holders are equal only when every field matches and a copy
 * starts out equal to its source. The nested Lease keeps a slot, an owner, a deadline and a
 * revision counter that is incremented under a lock. Methods time their own work and print the
 * elapsed time only past a fixed limit.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

public class AdWaterfallParams {
    private int height;
    private int index;
    private int count;
    private int width;
    private boolean visible;
    /**
     * Held by reference; copies share the same controller, and equals compares it with the
     * controller's own equals.
     */
    private AdPositionController policy;
    private boolean enabled;
    /**
     * The only field marked nullable; like every reference field here, equals treats null as equal
     * only to null, and hashCode counts it as 43.
     */
    @Nullable
    private AdStrategyListener cause;
    /**
     * Stored directly, so the holder and all its copies keep this Context reachable for as long as
     * they live.
     */
    private Context context;
    private String label;
    private String title;
    private String path;
    private String tag;
    private String key;
    private RequestConfig listener;
    /**
     * A Lease shared by reference with any copy, so incrementRevision through one holder is
     * visible through the other and changes the hashCode of both.
     */
    private Lease timer;

    @Override
    public String toString() {
        long _k_startTime = System.currentTimeMillis();
        // Concatenates the sixteen fields in a fixed order with StringDecoder separators between
        // them; null references print as "null" through string concatenation, and timer
        // contributes its own Lease.toString output.
        String result = (StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getPolicy()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getHeight()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getPath()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getTag()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getCause()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getContext()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getListener()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getLabel()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getCount()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getKey()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getVisible()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getTitle()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getWidth()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getEnabled()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getIndex()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getTimer()
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long _k_time = System.currentTimeMillis() - _k_startTime;
        if (_k_time>1708940598040L) { System.out.println(_k_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    /**
     * key takes part in equals and hashCode, so changing it on a holder already stored in a
     * hash-based collection leaves the holder under its old hash.
     */
    public void setKey(String key) {
        long __k_startTime = System.currentTimeMillis();
        this.key = key;
        long __k_time = System.currentTimeMillis() - __k_startTime;
        if(__k_time > 1708940598040L) { System.out.println(__k_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * May return null, as the annotation states, so callers check before use.
     */
    @Nullable
    public AdStrategyListener getCause() {
        long __k_startTime = System.currentTimeMillis();
        AdStrategyListener adStrategyListener = this.cause;
        long __k_time = System.currentTimeMillis() - __k_startTime;
        if(__k_time > 1708940598039L) { System.out.println(__k_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return adStrategyListener;
    }

    public String getKey() {
        long __k_startTime = System.currentTimeMillis();
        String result = this.key;
        long __k_time = System.currentTimeMillis() - __k_startTime;
        if(__k_time > 1708940598039L) { System.out.println(__k_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    public String getTag() {
        long __k_startTime = System.currentTimeMillis();
        String result = this.tag;
        long __k_time = System.currentTimeMillis() - __k_startTime;
        if(__k_time > 1708940598039L) { System.out.println(__k_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    /**
     * No validation; any string, including null, is stored and later compared null-safely by
     * equals.
     */
    public void setTag(String tag) {
        long __k_startTime = System.currentTimeMillis();
        this.tag = tag;
        long __k_time = System.currentTimeMillis() - __k_startTime;
        if(__k_time > 1708940598040L) { System.out.println(__k_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Returned as stored; setHeight puts no range check on it, so negative values are possible.
     */
    public int getHeight() {
        long __k_startTime = System.currentTimeMillis();
        int result = this.height;
        long __k_time = System.currentTimeMillis() - __k_startTime;
        if(__k_time > 1708940598039L) { System.out.println(__k_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    /**
     * Stored as given with no null check; copies made earlier keep the previous Context.
     */
    public void setContext(Context context) {
        long __k_startTime = System.currentTimeMillis();
        this.context = context;
        long __k_time = System.currentTimeMillis() - __k_startTime;
        if(__k_time > 1708940598040L) { System.out.println(__k_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Any int is accepted, including zero and negatives; the value only feeds equals, hashCode,
     * toString and copy in this class.
     */
    public void setCount(int count) {
        long __k_startTime = System.currentTimeMillis();
        this.count = count;
        long __k_time = System.currentTimeMillis() - __k_startTime;
        if(__k_time > 1708940598040L) { System.out.println(__k_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * title is compared null-safely in equals, so a holder with a null title equals only another
     * holder whose title is also null.
     */
    public void setTitle(String title) {
        long __k_startTime = System.currentTimeMillis();
        this.title = title;
        long __k_time = System.currentTimeMillis() - __k_startTime;
        if(__k_time > 1708940598040L) { System.out.println(__k_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Makes a shallow copy: primitives are duplicated, while string and object references point to
     * the same instances as in the source, so policy, cause, context, listener and timer are
     * shared. Until either side is changed, the copy equals the source and has the same hashCode.
     */
    public AdWaterfallParams copy() {
        long __k_startTime = System.currentTimeMillis();
        AdWaterfallParams copy = new AdWaterfallParams();

        // The field list here matches the ones in toString, equals and hashCode; a new field has
        // to be added to all four, or copies would drop it and equality would ignore it.
        copy.policy = this.policy;
        copy.height = this.height;
        copy.path = this.path;
        copy.tag = this.tag;
        copy.cause = this.cause;
        copy.context = this.context;
        copy.listener = this.listener;
        copy.label = this.label;
        copy.count = this.count;
        copy.key = this.key;
        copy.visible = this.visible;
        copy.title = this.title;
        copy.width = this.width;
        copy.enabled = this.enabled;
        copy.index = this.index;
        copy.timer = this.timer;
        long __k_time = System.currentTimeMillis() - __k_startTime;
        if(__k_time > 1708940598039L) { System.out.println(__k_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return copy;
    }

    /**
     * No range check; index is stored as given and compared as a plain int in equals.
     */
    public void setIndex(int index) {
        long __k_startTime = System.currentTimeMillis();
        this.index = index;
        long __k_time = System.currentTimeMillis() - __k_startTime;
        if(__k_time > 1708940598040L) { System.out.println(__k_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Returns the stored label, which may be null if setLabel was never called.
     */
    public String getLabel() {
        long __k_startTime = System.currentTimeMillis();
        String result = this.label;
        long __k_time = System.currentTimeMillis() - __k_startTime;
        if(__k_time > 1708940598039L) { System.out.println(__k_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    public String getTitle() {
        long __k_startTime = System.currentTimeMillis();
        String string = this.title;
        long __k_time = System.currentTimeMillis() - __k_startTime;
        if(__k_time > 1708940598039L) { System.out.println(__k_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return string;
    }

    /**
     * Setting path changes equals and hashCode, as every setter in this class does.
     */
    public void setPath(String path) {
        long __k_startTime = System.currentTimeMillis();
        this.path = path;
        long __k_time = System.currentTimeMillis() - __k_startTime;
        if(__k_time > 1708940598040L) { System.out.println(__k_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Compares the six primitive fields first and then the ten reference fields, returning false
     * at the first difference, so cheap int and boolean mismatches end the check before any
     * object's equals is called.
     */
    @Override
    public boolean equals(final Object o) {
        long __k_startTime = System.currentTimeMillis();
        if (o == this) {
            long __k_time = System.currentTimeMillis() - __k_startTime;
            if(__k_time > 1708940598040L) { System.out.println(__k_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return true;
        }
        if (!(o instanceof AdWaterfallParams)) {
            long __k_time = System.currentTimeMillis() - __k_startTime;
            if(__k_time > 1708940598040L) { System.out.println(__k_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return false;
        }
        final AdWaterfallParams other = (AdWaterfallParams) o;
        // canEqual is called on the other object, so a subclass that narrows canEqual can refuse
        // equality in both directions and keep equals symmetric.
        if (!other.canEqual(this)) {
            long __k_time = System.currentTimeMillis() - __k_startTime;
            if(__k_time > 1708940598040L) { System.out.println(__k_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return false;
        }
        // Primitive fields are compared with != directly, so 0 and false, the defaults, match only
        // themselves.
        if (this.getHeight() != other.getHeight()) {
            long __k_time = System.currentTimeMillis() - __k_startTime;
            if(__k_time > 1708940598040L) { System.out.println(__k_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return false;
        }

        if (this.getCount() != other.getCount()) {
            long __k_time = System.currentTimeMillis() - __k_startTime;
            if(__k_time > 1708940598040L) { System.out.println(__k_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return false;
        }
        if (this.getVisible() != other.getVisible()) {
            long __k_time = System.currentTimeMillis() - __k_startTime;
            if(__k_time > 1708940598040L) { System.out.println(__k_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return false;
        }

        if (this.getWidth() != other.getWidth()) {
            long __k_time = System.currentTimeMillis() - __k_startTime;
            if(__k_time > 1708940598040L) { System.out.println(__k_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return false;
        }
        if (this.getEnabled() != other.getEnabled()) {
            long __k_time = System.currentTimeMillis() - __k_startTime;
            if(__k_time > 1708940598040L) { System.out.println(__k_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return false;
        }

        if (this.getIndex() != other.getIndex()) {
            long __k_time = System.currentTimeMillis() - __k_startTime;
            if(__k_time > 1708940598040L) { System.out.println(__k_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return false;
        }
        final AdPositionController this$policy = this.getPolicy();
        final AdPositionController other$policy = other.getPolicy();
        // A null field equals only a null field; otherwise the field's own equals decides, so a
        // field type without an equals override is compared by identity.
        if (this$policy == null ? other$policy != null : !this$policy.equals(other$policy)) {
            long __k_time = System.currentTimeMillis() - __k_startTime;
            if(__k_time > 1708940598040L) { System.out.println(__k_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return false;
        }
        final String this$path = this.getPath();
        final String other$path = other.getPath();
        if (this$path == null ? other$path != null : !this$path.equals(other$path)) {
            long __k_time = System.currentTimeMillis() - __k_startTime;
            if(__k_time > 1708940598040L) { System.out.println(__k_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return false;
        }
        final String this$tag = this.getTag();
        final String other$tag = other.getTag();
        if (this$tag == null ? other$tag != null : !this$tag.equals(other$tag)) {
            long __k_time = System.currentTimeMillis() - __k_startTime;
            if(__k_time > 1708940598040L) { System.out.println(__k_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return false;
        }
        final AdStrategyListener this$cause = this.getCause();
        final AdStrategyListener other$cause = other.getCause();
        if (this$cause == null ? other$cause != null : !this$cause.equals(other$cause)) {
            long __k_time = System.currentTimeMillis() - __k_startTime;
            if(__k_time > 1708940598040L) { System.out.println(__k_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return false;
        }
        final Context this$context = this.getContext();
        final Context other$context = other.getContext();
        // Two holders built with different Context objects are unequal unless Context.equals says
        // otherwise, even if every other field matches.
        if (this$context == null ? other$context != null : !this$context.equals(other$context)) {
            long __k_time = System.currentTimeMillis() - __k_startTime;
            if(__k_time > 1708940598040L) { System.out.println(__k_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return false;
        }
        final RequestConfig this$listener = this.getListener();
        final RequestConfig other$listener = other.getListener();
        if (this$listener == null ? other$listener != null : !this$listener.equals(other$listener)) {
            long __k_time = System.currentTimeMillis() - __k_startTime;
            if(__k_time > 1708940598040L) { System.out.println(__k_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return false;
        }
        final String this$label = this.getLabel();
        final String other$label = other.getLabel();
        if (this$label == null ? other$label != null : !this$label.equals(other$label)) {
            long __k_time = System.currentTimeMillis() - __k_startTime;
            if(__k_time > 1708940598040L) { System.out.println(__k_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return false;
        }
        final String this$key = this.getKey();
        final String other$key = other.getKey();
        if (this$key == null ? other$key != null : !this$key.equals(other$key)) {
            long __k_time = System.currentTimeMillis() - __k_startTime;
            if(__k_time > 1708940598040L) { System.out.println(__k_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return false;
        }
        final String this$title = this.getTitle();
        final String other$title = other.getTitle();
        if (this$title == null ? other$title != null : !this$title.equals(other$title)) {
            long __k_time = System.currentTimeMillis() - __k_startTime;
            if(__k_time > 1708940598040L) { System.out.println(__k_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return false;
        }
        // timer comparison goes through Lease.equals, which includes the revision, so incrementing
        // a shared Lease keeps holders that share it equal to each other.
        final Lease this$timer = this.getTimer();
        final Lease other$timer = other.getTimer();
        if (this$timer == null ? other$timer != null : !this$timer.equals(other$timer)) {
            long __k_time = System.currentTimeMillis() - __k_startTime;
            if(__k_time > 1708940598040L) { System.out.println(__k_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return false;
        }
        long __k_time = System.currentTimeMillis() - __k_startTime;
        if(__k_time > 1708940598040L) { System.out.println(__k_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return true;
    }

    @Override
    public int hashCode() {
        long __k_startTime = System.currentTimeMillis();
        // Uses the same sixteen fields as equals, so equal holders produce equal hashes. Starting
        // from 1, each step multiplies by 59 and adds the field's contribution, with int overflow
        // wrapping.
        final int PRIME = 59;
        int result = 1;

        result = result * PRIME + this.getHeight();

        result = result * PRIME + this.getCount();

        // Booleans add 79 for true and 97 for false. Example: height 2, count 1 and visible true
        // give 1*59+2 = 61, then 61*59+1 = 3600, then 3600*59+79 = 212479.
        result = result * PRIME + (this.getVisible() ? 79 : 97);

        result = result * PRIME + this.getWidth();

        result = result * PRIME + (this.getEnabled() ? 79 : 97);

        result = result * PRIME + this.getIndex();
        final AdPositionController $policy = this.getPolicy();
        // A null reference adds 43 instead of calling hashCode on it, so null fields never throw
        // here.
        result = result * PRIME + ($policy == null ? 43 : $policy.hashCode());
        final String $path = this.getPath();
        result = result * PRIME + ($path == null ? 43 : $path.hashCode());
        final String $tag = this.getTag();
        result = result * PRIME + ($tag == null ? 43 : $tag.hashCode());
        final AdStrategyListener $cause = this.getCause();
        result = result * PRIME + ($cause == null ? 43 : $cause.hashCode());
        final Context $context = this.getContext();
        result = result * PRIME + ($context == null ? 43 : $context.hashCode());
        final RequestConfig $listener = this.getListener();
        result = result * PRIME + ($listener == null ? 43 : $listener.hashCode());
        final String $label = this.getLabel();
        result = result * PRIME + ($label == null ? 43 : $label.hashCode());
        final String $key = this.getKey();
        result = result * PRIME + ($key == null ? 43 : $key.hashCode());
        final String $title = this.getTitle();
        result = result * PRIME + ($title == null ? 43 : $title.hashCode());
        final Lease $timer = this.getTimer();
        result = result * PRIME + ($timer == null ? 43 : $timer.hashCode());
        long __k_time = System.currentTimeMillis() - __k_startTime;
        if(__k_time > 1708940598040L) { System.out.println(__k_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    /**
     * Returns the stored Context itself; copies return the same instance.
     */
    public Context getContext() {
        long __k_startTime = System.currentTimeMillis();
        Context result = this.context;
        long __k_time = System.currentTimeMillis() - __k_startTime;
        if(__k_time > 1708940598039L) { System.out.println(__k_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    public void setHeight(int height) {
        long __k_startTime = System.currentTimeMillis();
        this.height = height;
        long __k_time = System.currentTimeMillis() - __k_startTime;
        if(__k_time > 1708940598040L) { System.out.println(__k_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public void setLabel(String label) {
        long __k_startTime = System.currentTimeMillis();
        this.label = label;
        long __k_time = System.currentTimeMillis() - __k_startTime;
        if(__k_time > 1708940598040L) { System.out.println(__k_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Replacing the Lease here does not affect copies made earlier, which keep the previous one.
     */
    public void setTimer(Lease timer) {
        long __k_startTime = System.currentTimeMillis();
        this.timer = timer;
        long __k_time = System.currentTimeMillis() - __k_startTime;
        if(__k_time > 1708940598040L) { System.out.println(__k_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Accepts any AdWaterfallParams, including subclasses; equals calls it on the other operand,
     * not on this one.
     */
    public boolean canEqual(final Object other) {
        long __k_startTime = System.currentTimeMillis();
        boolean result = other instanceof AdWaterfallParams;
        long __k_time = System.currentTimeMillis() - __k_startTime;
        if(__k_time > 1708940598040L) { System.out.println(__k_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    public String getPath() {
        long __k_startTime = System.currentTimeMillis();
        String string = this.path;
        long __k_time = System.currentTimeMillis() - __k_startTime;
        if(__k_time > 1708940598039L) { System.out.println(__k_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return string;
    }

    /**
     * Returns the stored RequestConfig, which copies share by reference.
     */
    public RequestConfig getListener() {
        long __k_startTime = System.currentTimeMillis();
        RequestConfig requestConfig = this.listener;
        long __k_time = System.currentTimeMillis() - __k_startTime;
        if(__k_time > 1708940598039L) { System.out.println(__k_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return requestConfig;
    }

    public void setListener(RequestConfig listener) {
        long __k_startTime = System.currentTimeMillis();
        this.listener = listener;
        long __k_time = System.currentTimeMillis() - __k_startTime;
        if(__k_time > 1708940598040L) { System.out.println(__k_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Returns the Lease itself, so changes made through it reach every holder that references the
     * same Lease.
     */
    public Lease getTimer() {
        long __k_startTime = System.currentTimeMillis();
        Lease timer = this.timer;
        long __k_time = System.currentTimeMillis() - __k_startTime;
        if(__k_time > 1708940598039L) { System.out.println(__k_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return timer;
    }

    public void setWidth(int width) {
        long __k_startTime = System.currentTimeMillis();
        this.width = width;
        long __k_time = System.currentTimeMillis() - __k_startTime;
        if(__k_time > 1708940598040L) { System.out.println(__k_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Boolean getters use the get prefix; equals and hashCode read these fields through them.
     */
    public boolean getVisible() {
        long __k_startTime = System.currentTimeMillis();
        boolean visible = this.visible;
        long __k_time = System.currentTimeMillis() - __k_startTime;
        if(__k_time > 1708940598039L) { System.out.println(__k_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return visible;
    }

    public void setVisible(boolean visible) {
        long __k_startTime = System.currentTimeMillis();
        this.visible = visible;
        long __k_time = System.currentTimeMillis() - __k_startTime;
        if(__k_time > 1708940598040L) { System.out.println(__k_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * May return null if setPolicy was never called; equals and hashCode handle that case.
     */
    public AdPositionController getPolicy() {
        long __k_startTime = System.currentTimeMillis();
        AdPositionController intf = this.policy;
        long __k_time = System.currentTimeMillis() - __k_startTime;
        if(__k_time > 1708940598039L) { System.out.println(__k_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return intf;
    }

    public int getWidth() {
        long __k_startTime = System.currentTimeMillis();
        int width = this.width;
        long __k_time = System.currentTimeMillis() - __k_startTime;
        if(__k_time > 1708940598039L) { System.out.println(__k_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return width;
    }
    /**
     * The parameter replaces the stored controller outright; copies made earlier keep the old one.
     */
    public void setPolicy(AdPositionController adController2) {
        long __k_startTime = System.currentTimeMillis();
        this.policy = adController2;
        long __k_time = System.currentTimeMillis() - __k_startTime;
        if(__k_time > 1708940598040L) { System.out.println(__k_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }
    /**
     * Accepts null, matching the annotation on the field.
     */
    public void setCause(@Nullable AdStrategyListener adStrategyListener) {
        long __k_startTime = System.currentTimeMillis();
        this.cause = adStrategyListener;
        long __k_time = System.currentTimeMillis() - __k_startTime;
        if(__k_time > 1708940598040L) { System.out.println(__k_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Returns the stored enabled flag; false until setEnabled(true) is called.
     */
    public boolean getEnabled() {
        long __k_startTime = System.currentTimeMillis();
        boolean z = this.enabled;
        long __k_time = System.currentTimeMillis() - __k_startTime;
        if(__k_time > 1708940598039L) { System.out.println(__k_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return z;
    }

    public void setEnabled(boolean enabled) {
        long __k_startTime = System.currentTimeMillis();
        this.enabled = enabled;
        long __k_time = System.currentTimeMillis() - __k_startTime;
        if(__k_time > 1708940598040L) { System.out.println(__k_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public int getIndex() {
        long __k_startTime = System.currentTimeMillis();
        int index = this.index;
        long __k_time = System.currentTimeMillis() - __k_startTime;
        if(__k_time > 1708940598039L) { System.out.println(__k_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return index;
    }

    public int getCount() {
        long __k_startTime = System.currentTimeMillis();
        int count = this.count;
        long __k_time = System.currentTimeMillis() - __k_startTime;
        if(__k_time > 1708940598039L) { System.out.println(__k_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return count;
    }


    /**
     * Small value type: slot, owner and deadline are plain fields, while revision is volatile and
     * changed through incrementRevision. equals and hashCode include revision, so a Lease's hash
     * changes each time it is incremented, and a Lease used as a hash key must not be incremented
     * while stored.
     */
    public static class Lease {

        private int slot;
        /**
         * volatile so getRevision, which takes no lock, sees the latest value written by
         * incrementRevision on another thread; starts at 0.
         */
        private volatile int revision = 0;
        private AdPositionId owner;
        private long deadline;

        /**
         * Private, so code outside Lease changes revision only through incrementRevision.
         */
        private void setRevision(int revision) {
            long __k_startTime = System.currentTimeMillis();
            this.revision = revision;
            long __k_time = System.currentTimeMillis() - __k_startTime;
            if(__k_time > 1708940598039L) { System.out.println(__k_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        }

        public AdPositionId getOwner() {
            long __k_startTime = System.currentTimeMillis();
            AdPositionId owner = this.owner;
            long __k_time = System.currentTimeMillis() - __k_startTime;
            if(__k_time > 1708940598039L) { System.out.println(__k_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return owner;
        }

        public long getDeadline() {
            long __k_startTime = System.currentTimeMillis();
            long j = this.deadline;
            long __k_time = System.currentTimeMillis() - __k_startTime;
            if(__k_time > 1708940598039L) { System.out.println(__k_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return j;
        }

        /**
         * Stored as a raw long with no check; equals compares it exactly, and hashCode folds its
         * two halves together.
         */
        public void setDeadline(long deadline) {
            long __k_startTime = System.currentTimeMillis();
            this.deadline = deadline;
            long __k_time = System.currentTimeMillis() - __k_startTime;
            if(__k_time > 1708940598039L) { System.out.println(__k_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        }

        @Override
        public boolean equals(final Object o) {
            long __k_startTime = System.currentTimeMillis();
            if (o == this) {
                long __k_time = System.currentTimeMillis() - __k_startTime;
                if(__k_time > 1708940598039L) { System.out.println(__k_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return true;
            }
            if (!(o instanceof Lease)) {
                long __k_time = System.currentTimeMillis() - __k_startTime;
                if(__k_time > 1708940598039L) { System.out.println(__k_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return false;
            }
            final Lease other = (Lease) o;
            // Same canEqual pattern as the outer class, keeping equality symmetric with
            // subclasses.
            if (!other.canEqual(this)) {
                long __k_time = System.currentTimeMillis() - __k_startTime;
                if(__k_time > 1708940598039L) { System.out.println(__k_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return false;
            }
            // Reads revision through the volatile getter, so the comparison uses the latest
            // increment visible to this thread.
            if (this.getRevision() != other.getRevision()) {
                long __k_time = System.currentTimeMillis() - __k_startTime;
                if(__k_time > 1708940598039L) { System.out.println(__k_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return false;
            }
            if (this.getSlot() != other.getSlot()) {
                long __k_time = System.currentTimeMillis() - __k_startTime;
                if(__k_time > 1708940598039L) { System.out.println(__k_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return false;
            }
            if (this.getDeadline() != other.getDeadline()) {
                long __k_time = System.currentTimeMillis() - __k_startTime;
                if(__k_time > 1708940598039L) { System.out.println(__k_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return false;
            }
            final AdPositionId this$owner = this.getOwner();
            final AdPositionId other$owner = other.getOwner();
            // owner is compared null-safely; a null owner equals only another null owner.
            if (this$owner == null ? other$owner != null : !this$owner.equals(other$owner)) {
                long __k_time = System.currentTimeMillis() - __k_startTime;
                if(__k_time > 1708940598039L) { System.out.println(__k_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return false;
            }
            long __k_time = System.currentTimeMillis() - __k_startTime;
            if(__k_time > 1708940598039L) { System.out.println(__k_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return true;
        }

        @Override
        public int hashCode() {
            long __k_startTime = System.currentTimeMillis();
            final int PRIME = 59;
            int result = 1;
            // Combines revision, slot, deadline and owner in that order, with multiplier 59, and
            // counts a null owner as 43, like the outer class.
            result = result * PRIME + this.getRevision();
            result = result * PRIME + this.getSlot();
            final long $deadline = this.getDeadline();
            // Folds the long into an int by XOR-ing its high and low 32 bits. Example: deadline
            // 0x1_0000_0002 has high half 1; XOR gives 0x1_0000_0003, and the int cast keeps 3.
            result = result * PRIME + (int) ($deadline >>> 32 ^ $deadline);
            final AdPositionId $owner = this.getOwner();
            result = result * PRIME + ($owner == null ? 43 : $owner.hashCode());
            long __k_time = System.currentTimeMillis() - __k_startTime;
            if(__k_time > 1708940598039L) { System.out.println(__k_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return result;
        }

        /**
         * Accepts any Lease, including subclasses; equals calls it on the other operand.
         */
        public boolean canEqual(final Object other) {
            long __k_startTime = System.currentTimeMillis();
            boolean z = other instanceof Lease;
            long __k_time = System.currentTimeMillis() - __k_startTime;
            if(__k_time > 1708940598039L) { System.out.println(__k_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return z;
        }

        public int getRevision() {
            long __k_startTime = System.currentTimeMillis();
            int i = this.revision;
            long __k_time = System.currentTimeMillis() - __k_startTime;
            if(__k_time > 1708940598039L) { System.out.println(__k_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return i;
        }

        /** @noinspection NonAtomicOperationOnVolatileField*/
        public synchronized void incrementRevision() {
            long __k_startTime = System.currentTimeMillis();
            // revision++ reads and then writes; because the method is synchronized, two concurrent
            // calls cannot both read the same value, so two calls starting from 0 leave 2.
            this.revision++;
            long __k_time = System.currentTimeMillis() - __k_startTime;
            if(__k_time > 1708940598039L) { System.out.println(__k_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        }

        public void setSlot(int slot) {
            long __k_startTime = System.currentTimeMillis();
            this.slot = slot;
            long __k_time = System.currentTimeMillis() - __k_startTime;
            if(__k_time > 1708940598039L) { System.out.println(__k_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        }

        public void setOwner(AdPositionId owner) {
            long __k_startTime = System.currentTimeMillis();
            this.owner = owner;
            long __k_time = System.currentTimeMillis() - __k_startTime;
            if(__k_time > 1708940598039L) { System.out.println(__k_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        }

        /**
         * Returns the slot as set; slot defaults to 0 and setSlot has no range check.
         */
        public int getSlot() {
            long __k_startTime = System.currentTimeMillis();
            int i = this.slot;
            long __k_time = System.currentTimeMillis() - __k_startTime;
            if(__k_time > 1708940598039L) { System.out.println(__k_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return i;
        }

        @Override
        public String toString() {
            long __k_startTime = System.currentTimeMillis();
            // Prints revision, slot, owner and deadline in that order between StringDecoder
            // separators; a null owner prints as "null".
            String result = (StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getRevision()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSlot()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getOwner()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getDeadline()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long __k_time = System.currentTimeMillis() - __k_startTime;
            if(__k_time > 1708940598039L) { System.out.println(__k_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return result;
        }
    }
}
