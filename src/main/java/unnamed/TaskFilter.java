package unnamed;

public abstract class TaskFilter {
    public TaskFilter() {
    }

    public abstract boolean accept(BaseAdTask2 task);
}
