package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface AdFactory {
    @NonNull
    AdDisplayInfo createAd(@NonNull Context context, @NonNull AdRequest adRequest);
}
