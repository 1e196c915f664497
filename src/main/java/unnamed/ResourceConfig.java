package unnamed;

/**
 * Settings of the offline web resource cache.
 */
public class ResourceConfig {

    /** Hands the web client proxy the cache it passes requests to. */
    public static class ProxyConfigBuilder {
        private final WebCacheCallback webCacheCallback;

        public ProxyConfigBuilder(WebCacheCallback webCacheCallback) {
            // Set once here. Null is accepted and is returned as given.
            this.webCacheCallback = webCacheCallback;
        }

        public WebCacheCallback getWebCacheCallback() {
            return webCacheCallback;
        }
    }
}
