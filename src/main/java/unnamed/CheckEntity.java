package unnamed;

/** The update check's request: the address the check asks. */
public class CheckEntity {

    private String url;

    public String getUrl() {
        return url;
    }

    public CheckEntity setUrl(String url) {
        this.url = url;
        return this;
    }

    /**
     * Same as setUrl. Both return this, so calls can be chained.
     */
    public CheckEntity setValue(String url) {
        return setUrl(url);
    }
}
