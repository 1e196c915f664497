/*
 * Callback that receives a business error code, an optional message and a trace id.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface LogLineHandler {

    void onResult(int businessErrCode, @Nullable String errorMessage, @NonNull String traceId);
}
