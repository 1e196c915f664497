package unnamed;

import android.content.Context;

public class BannerAdFactory extends PresenterFactory<ContextBoundComponent> {
    public static BannerAdFactory newInstance() {
        return new BannerAdFactory();
    }

    @Override
    public ContextBoundComponent createPresenter(Context context) {
        return new ContextBoundComponent(context);
    }
}
