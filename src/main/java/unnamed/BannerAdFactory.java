/*
 * Factory whose createPresenter builds a new SystemMediaPlayer for the given Context on each call;
 * newInstance returns a fresh factory.
 */
package unnamed;

import android.content.Context;

public class BannerAdFactory extends MediaPlayerFactory<SystemMediaPlayer> {
    public static BannerAdFactory newInstance() {
        return new BannerAdFactory();
    }

    @Override
    public SystemMediaPlayer createPresenter(Context context) {
        return new SystemMediaPlayer(context);
    }
}
