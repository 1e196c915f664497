/*
 * Compile-time SDK settings: a debug flag, a numeric version, and baseUrl, appKey and secret, each
 * decoded by StringDecoder when the class initialises.
 */
package unnamed;

public final class SdkConstants {

    public static final boolean debugMode = false;
    
    public static final int sdkVersion = 30002;
    public static final String baseUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String appKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String secret = StringDecoder.decode(new byte[]{}, new byte[]{});
    
}
