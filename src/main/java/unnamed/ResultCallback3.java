/*
 * Callback that hands its implementer a non-null RefreshLayout.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface ResultCallback3 {

    void onResult(@NonNull RefreshLayout result);

}
