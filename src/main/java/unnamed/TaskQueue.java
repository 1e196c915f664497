/*
 * Declares a download task queue that is queried and pruned by listener or integer id.
 */
package unnamed;

import java.util.List;

public interface TaskQueue {
    void removeIds(List<Integer> ids);

    void clear();

    boolean removeTask(DownloadTaskListener listener);

    boolean isQueued(DownloadTaskListener listener);

    int size();

    boolean containsId(int id);
}
