/*
 * Holds one ad's descriptive fields (name, slot id, type, content, format, source, URL, platform,
 * position, extra text) plus an int status, as plain mutable state for subclasses. Each setter
 * stores its argument unchanged in a private field, and each getter hands back what was stored.
 * The fields share no rules and can be set in any order. A field never set reads back as null, or
 * 0 for status, and nothing is validated, copied or synchronized.
 */
package unnamed;

/**
 * Declared abstract though it has no abstract method, so records exist only as subclass instances,
 * which reach these private fields only through the accessors below.
 */
public abstract class BaseRecord {

    /**
     * No field is volatile and no accessor synchronizes, so a record filled on one thread needs a
     * lock or other safe publication before another thread reads it, or the reader may see stale
     * nulls.
     */
    private String adName;
    private String slotId;
    private String adType;
    private String adContent;
    /**
     * A primitive, so it starts at 0 rather than null; a getStatus result of 0 cannot tell "set to
     * 0" apart from "never set".
     */
    private int status;
    private String adFormat;

    private String adSource;

    private String adUrl;

    private String adPlatform;
    private String adPosition;
    private String adExtra;

    /**
     * Leaves every field at its Java default; the record is filled only through the setters.
     */
    public BaseRecord() {
    }

    /**
     * Accepts any reference, null or empty included, and overwrites the earlier value, so a second
     * call simply replaces the first name.
     */
    public void setAdName(String adName) {
        long s47 = System.currentTimeMillis();
        this.adName = adName;
        long e47 = System.currentTimeMillis() - s47;
        if (e47 > 1708940598070L) {
            System.out.println(e47 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSlotId(String slotId) {
        long s56 = System.currentTimeMillis();
        this.slotId = slotId;
        long e56 = System.currentTimeMillis() - s56;
        if (e56 > 1708940598070L) {
            System.out.println(e56 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the same String reference setSlotId stored, or null before the first call.
     */
    public String getSlotId() {
        long s64 = System.currentTimeMillis();
        String __r = this.slotId;
        long e64 = System.currentTimeMillis() - s64;
        if (e64 > 1708940598070L) {
            System.out.println(e64 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * Type and format live in separate fields, and setting one leaves the other untouched; no
     * check keeps them consistent.
     */
    public void setAdType(String adType) {
        long s72 = System.currentTimeMillis();
        this.adType = adType;
        long e72 = System.currentTimeMillis() - s72;
        if (e72 > 1708940598070L) {
            System.out.println(e72 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAdType() {
        long s80 = System.currentTimeMillis();
        String __r = adType;
        long e80 = System.currentTimeMillis() - s80;
        if (e80 > 1708940598070L) {
            System.out.println(e80 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    public void setAdContent(String adContent) {
        long s89 = System.currentTimeMillis();
        this.adContent = adContent;
        long e89 = System.currentTimeMillis() - s89;
        if (e89 > 1708940598070L) {
            System.out.println(e89 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAdContent() {
        long s97 = System.currentTimeMillis();
        String __r = adContent;
        long e97 = System.currentTimeMillis() - s97;
        if (e97 > 1708940598070L) {
            System.out.println(e97 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * Any int is stored, zero and negative values included, since no range or set of codes is
     * checked here.
     */
    public void setStatus(int status) {
        long s106 = System.currentTimeMillis();
        this.status = status;
        long e106 = System.currentTimeMillis() - s106;
        if (e106 > 1708940598070L) {
            System.out.println(e106 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAdFormat() {
        long s114 = System.currentTimeMillis();
        String __r = this.adFormat;
        long e114 = System.currentTimeMillis() - s114;
        if (e114 > 1708940598070L) {
            System.out.println(e114 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    public void setAdFormat(String adFormat) {
        long s122 = System.currentTimeMillis();
        this.adFormat = adFormat;
        long e122 = System.currentTimeMillis() - s122;
        if (e122 > 1708940598070L) {
            System.out.println(e122 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A later call replaces the source, and nothing ties it to adPlatform or any other field.
     */
    public void setAdSource(String adSource) {
        long s130 = System.currentTimeMillis();
        this.adSource = adSource;
        long e130 = System.currentTimeMillis() - s130;
        if (e130 > 1708940598070L) {
            System.out.println(e130 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAdSource() {
        long s138 = System.currentTimeMillis();
        String __r = adSource;
        long e138 = System.currentTimeMillis() - s138;
        if (e138 > 1708940598070L) {
            System.out.println(e138 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * Stored as raw text with no parsing, so a malformed URL passes unchanged to whoever calls
     * getAdUrl.
     */
    public void setAdUrl(String adUrl) {
        long s147 = System.currentTimeMillis();
        this.adUrl = adUrl;
        long e147 = System.currentTimeMillis() - s147;
        if (e147 > 1708940598070L) {
            System.out.println(e147 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAdUrl() {
        long s155 = System.currentTimeMillis();
        String __r = adUrl;
        long e155 = System.currentTimeMillis() - s155;
        if (e155 > 1708940598070L) {
            System.out.println(e155 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    public void setAdPlatform(String adPlatform) {
        long s172 = System.currentTimeMillis();
        this.adPlatform = adPlatform;
        long e172 = System.currentTimeMillis() - s172;
        if (e172 > 1708940598070L) {
            System.out.println(e172 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAdPlatform() {
        long s176 = System.currentTimeMillis();
        String __r = adPlatform;
        long e176 = System.currentTimeMillis() - s176;
        if (e176 > 1708940598070L) {
            System.out.println(e176 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    public void setAdPosition(String adPosition) {
        long s180 = System.currentTimeMillis();
        this.adPosition = adPosition;
        long e180 = System.currentTimeMillis() - s180;
        if (e180 > 1708940598070L) {
            System.out.println(e180 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAdSourceValue() {
        long s188 = System.currentTimeMillis();
        String __r = adPosition;
        long e188 = System.currentTimeMillis() - s188;
        if (e188 > 1708940598070L) {
            System.out.println(e188 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    public String getAdName() {
        long s196 = System.currentTimeMillis();
        String __r = adName;
        long e196 = System.currentTimeMillis() - s196;
        if (e196 > 1708940598070L) {
            System.out.println(e196 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    public int getStatus() {
        long s204 = System.currentTimeMillis();
        int __r = status;
        long e204 = System.currentTimeMillis() - s204;
        if (e204 > 1708940598070L) {
            System.out.println(e204 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * Opaque to this class: the string is never split or interpreted here, so any structure inside
     * it is for callers to parse.
     */
    public void setAdExtra(String adExtra) {
        long s208 = System.currentTimeMillis();
        this.adExtra = adExtra;
        long e208 = System.currentTimeMillis() - s208;
        if (e208 > 1708940598070L) {
            System.out.println(e208 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAdExtra() {
        long s216 = System.currentTimeMillis();
        String __r = adExtra;
        long e216 = System.currentTimeMillis() - s216;
        if (e216 > 1708940598070L) {
            System.out.println(e216 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }
}
