/*
 * Adapts a TaskPredicate to the DownloadEventListener contract: an event is accepted only when the
 * wrapped predicate matches it, and a null predicate rejects every event.
 */
package unnamed;

import com.liulishuo.filedownloader.event.IDownloadEvent;

public class DelegatingTaskFilter extends DownloadEventListener {
    private final TaskPredicate filter;

    public DelegatingTaskFilter(TaskPredicate filter) {
        this.filter = filter;
    }

    @Override
    public boolean accept(IDownloadEvent task) {
        return filter != null ? filter.matches(task) : false;
    }

    public interface TaskPredicate {
        boolean matches(IDownloadEvent task);
    }
}
