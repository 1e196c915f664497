package unnamed;

import androidx.annotation.Nullable;

public interface ResultCallback5 {
    void onResult(@Nullable TimedMeasurement measurement);
}
