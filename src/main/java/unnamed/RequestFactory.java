package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface RequestFactory {
    @NonNull
    public LoadMoreFooter buildRequest(@NonNull final Context context, @NonNull final AdRequest request);
}
