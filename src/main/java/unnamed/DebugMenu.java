/*
 * Returns the shared DebugModelManager for the context after clear(), printing the elapsed
 * milliseconds only if they pass a fixed threshold.
 */
package unnamed;

import android.content.Context;

public class DebugMenu {
    public static  DebugModelManager getInstance(Context context) {
        long a = System.currentTimeMillis();
        DebugModelManager debugModelManager = DebugModelManager.getInstance(context).clear();
        long b = System.currentTimeMillis();
        if (b - a > 1708940598919L){
            System.out.println((b - a) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return debugModelManager;
    }
}
