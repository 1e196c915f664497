package unnamed;

/**
 * What the main screen hands the business module for its main page: the page URLs.
 */
public class MainPageConfig {
    /** the page for a user the app is enabled for */
    public String webUrl;
    /** the page otherwise */
    public String levelUrl;
}
