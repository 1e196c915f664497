package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ResultCallback8 {

    void onResult(int businessErrCode, @Nullable String errorMessage, @NonNull String traceId);
}
