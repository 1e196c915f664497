/*
 * Holds build constants: three decoded text values, a debug switch that is off, and a numeric
 * version code.
 */
package unnamed;

public final class SdkConfig {
    public static final String TEXT_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final boolean DEBUG_ENABLED = false;
    public static final int VERSION_CODE = 1000200;
}
