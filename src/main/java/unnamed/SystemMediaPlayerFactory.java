/*
 * createPresenter builds a new SystemMediaPlayer on each call; create() returns a new factory each
 * time, with no shared instance.
 */
package unnamed;

import android.content.Context;

public class SystemMediaPlayerFactory extends MediaPlayerFactory<SystemMediaPlayer> {
    public static SystemMediaPlayerFactory create() {
        return new SystemMediaPlayerFactory();
    }
    @Override
    public SystemMediaPlayer createPresenter(Context context) {
        return new SystemMediaPlayer(context);
    }
}
