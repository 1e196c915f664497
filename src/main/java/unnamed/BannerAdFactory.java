package unnamed;

import android.content.Context;

public class BannerAdFactory extends PresenterFactory<BannerAdPresenter> {
    public static BannerAdFactory newInstance() {
        return new BannerAdFactory();
    }

    @Override
    public BannerAdPresenter createPresenter(Context context) {
        return new BannerAdPresenter(context);
    }
}
