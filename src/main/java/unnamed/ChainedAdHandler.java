package unnamed;

import android.content.Context;

/**
 * A check in a chain of checks (TimedCheck): whether it takes the case named by the key.
 */
public abstract class ChainedAdHandler {

    /**
     * Returns true when this check takes the case that the key names.
     */
    public abstract boolean canHandle(Context context, String key);
}
