/*
 * VERSION_CODE and DEBUG_ENABLED are compile-time constants inlined into callers, while the three
 * labels are computed when the class loads.
 */
package unnamed;

public final class Constants3 {
    public static final String LABEL_A = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String LABEL_B = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String LABEL_C = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final int VERSION_CODE = 5010200;
    public static final boolean DEBUG_ENABLED = false;
}
