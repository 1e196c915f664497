/*
 * Compile-time version settings: a debug flag, a version number, and appKey, baseUrl and secret,
 * each decoded by StringDecoder when the class initialises.
 */
package unnamed;

public final class VersionConfig {
    
    public static final boolean debugMode = false;
    
    public static final int versionNumber = 3010103;

    public static final String appKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String baseUrl = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String secret = StringDecoder.decode(new byte[]{}, new byte[]{});
    
}
