/*
 * Base type for listeners that decide, event by event, whether to accept a download event.
 */
package unnamed;

import com.liulishuo.filedownloader.event.IDownloadEvent;

public abstract class DownloadEventListener {
    public DownloadEventListener() {
    }

    public abstract boolean accept(IDownloadEvent task);
}
