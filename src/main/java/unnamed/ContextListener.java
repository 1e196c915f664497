/*
 * Callback handed a non-null Context and a non-null RefreshLayout request.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ContextListener {

    void onContextReady(@NonNull Context context, @NonNull RefreshLayout request);

}
