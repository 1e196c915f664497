package unnamed;

/**
 * The video pre-cache's settings holder.
 */
public class DownloadConfig {

    /**
     * Created once when the class loads; getInstance always returns this same object.
     */
    private static final DownloadConfig INSTANCE = new DownloadConfig();

    public static DownloadConfig getInstance() {
        return INSTANCE;
    }
}
