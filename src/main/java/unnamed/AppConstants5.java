/*
 * Holds a fixed debug flag, a numeric error code and three string keys, each decoded once when the
 * class initializes.
 */
package unnamed;

public final class AppConstants5 {

    public static final boolean IS_DEBUG = false;

    public static final int ERROR_CODE = 30014;

    public static final String KEY_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_TERTIARY = StringDecoder.decode(new byte[]{}, new byte[]{});

}
