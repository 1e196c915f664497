package unnamed;

import com.liulishuo.filedownloader.event.IDownloadEvent;

public abstract class TaskFilter {
    public TaskFilter() {
    }

    public abstract boolean accept(IDownloadEvent task);
}
