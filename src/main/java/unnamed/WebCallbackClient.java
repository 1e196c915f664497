package unnamed;

/**
 * The host of a web page (the fragment that shows it), handed to the page's {@link WebInterface}.
 */
public interface WebCallbackClient {
}
