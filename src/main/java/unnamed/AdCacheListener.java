/*
 * Callback interface that receives a cached ad result, which may be null.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface AdCacheListener {
    void onResult(@Nullable CachedAdInfo measurement);
}
