/*
 * Callback that receives a non-null RefreshLayout as its result.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface ResultCallback2 {
    void onResult(@NonNull RefreshLayout adRequest);
}
