package unnamed;

import android.content.Context;

public abstract class PresenterFactory<P extends MediaPlayerBase> {

    public abstract P createPresenter(Context context);
}
