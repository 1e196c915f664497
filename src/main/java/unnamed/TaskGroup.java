/*
 * Holds a list of TaskState items and an int state for a group of tasks. The group counts as idle
 * only when state is 1, and as busy when any item reports isRunning.
 */
package unnamed;

import java.util.List;

public class TaskGroup {
    private List<TaskState> items;
    private int state;

    /**
     * setItems must be called first, because items starts null and the loop would throw
     * NullPointerException. An empty list returns false.
     */
    public boolean hasRunningItem() {
        for (TaskState item : items) {
            if (item.isRunning()) {
                return true;
            }
        }
        return false;
    }

    public int getState() {
        return state;
    }

    public List<TaskState> getItems() {
        return items;
    }

    public void setItems(List<TaskState> items) {
        this.items = items;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isIdle() {
        return this.state == 1;
    }
}
