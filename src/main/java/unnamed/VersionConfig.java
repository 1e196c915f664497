package unnamed;

public final class VersionConfig {
    
    public static final boolean debugMode = false;
    
    public static final int versionNumber = 3010103;

    public static final String appKey = SignVerifier.decode(new byte[]{}, new byte[]{});

    public static final String baseUrl = SignVerifier.decode(new byte[]{}, new byte[]{});

    public static final String secret = SignVerifier.decode(new byte[]{}, new byte[]{});
    
}
