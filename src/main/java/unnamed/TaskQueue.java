package unnamed;

import java.util.List;

public interface TaskQueue {
    void removeIds(List<Integer> ids);

    void clear();

    boolean removeTask(AdCallback2 listener);

    boolean isQueued(AdCallback2 listener);

    int size();

    boolean containsId(int id);
}
