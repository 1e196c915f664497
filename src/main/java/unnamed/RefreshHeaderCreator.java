/*
 * Factory that builds a RefreshHeader for a context and layout.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface RefreshHeaderCreator {
    @NonNull
    RefreshHeader createAd(@NonNull Context context, @NonNull RefreshLayout adRequest);
}
