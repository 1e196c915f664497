package unnamed;

/**
 * What a web view loads: the page's address.
 */
public class WebLoadParams {
    /**
     * Fixed at construction, with no check for null or format.
     */
    public final String url;

    public WebLoadParams(String url) {
        this.url = url;
    }
}
