package unnamed;

import androidx.annotation.NonNull;

public interface ItemFilter {

    /**
     * Determines whether the given request passes the filter.
     *
     * @param request request to check
     * @return true if the request passes the filter
     */
    boolean accept(@NonNull RefreshLayout request);
}
