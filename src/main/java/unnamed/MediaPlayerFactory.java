/*
 * An abstract factory: a subclass builds a player presenter of type P for the given Context.
 */
package unnamed;

import android.content.Context;

public abstract class MediaPlayerFactory<P extends MediaPlayerBase> {

    public abstract P createPresenter(Context context);
}
