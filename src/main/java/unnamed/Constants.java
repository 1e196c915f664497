/*
 * Holds a decoded key string and the error code 1008 for the package.
 */
package unnamed;

public class Constants {

    public static final String KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final int ERROR_CODE = 1008;
}
