package unnamed;

import java.util.List;

/**
 * The filter of the events that the ad config lists as not to be reported.
 */
public class EventFilterFactory {

    public EventFilter collect() {
        // The block list is fetched again on every call, so a changed list applies to the next
        // event. A null list blocks nothing.
        return (event, data) -> {
            List<String> blocked = ModuleRegistry.getRegistered(ApplicationContextKey.class).fetchLogList();
            return blocked != null && blocked.contains(event);
        };
    }
}
