package unnamed;

public interface AdEventListener {


    void onEvent(DownloadManager.DownloadTask handle);


    boolean isAvailable(DownloadManager.DownloadTask handle);


    boolean canShow(DownloadManager.DownloadTask handle);
}
