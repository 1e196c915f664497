package unnamed;

public class DelegatingTaskFilter extends TaskFilter {
    private final TaskPredicate filter;

    public DelegatingTaskFilter(TaskPredicate filter) {
        this.filter = filter;
    }

    @Override
    public boolean accept(BaseAdTask2 task) {
        return filter != null ? filter.matches(task) : false;
    }

    public interface TaskPredicate {
        boolean matches(BaseAdTask2 task);
    }
}
