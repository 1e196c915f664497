/*
 * Holds compile-time constants for the network layer: a debug flag, a version number and three
 * strings decoded once when the class loads.
 */
package unnamed;

public final class NetConfig {
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 30014;

    public static final String CONFIG_KEY_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_KEY_TWO = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CONFIG_KEY_THREE = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
