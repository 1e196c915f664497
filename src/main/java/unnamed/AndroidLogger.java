/*
 * Sends each message to Android's Log.println at the given level after passing it to Checks.check,
 * using DEFAULT_TAG when the tag is null.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AndroidLogger implements AppLogger
{
    public static final String DEFAULT_TAG = "NO_TAG";

    @Override
    public void log(int level,
                    @Nullable String tag,
                    @NonNull String message)
    {
        Checks.check(message);
        if (tag == null)
        {
            tag = DEFAULT_TAG;
        }
        Log.println(level, tag, message);
    }
}
