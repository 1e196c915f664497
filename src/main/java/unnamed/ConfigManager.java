/*
 * Lazily creates one shared ConfigManager with double-checked locking and returns it. The
 * constructor does not keep the context it receives. Each public method wraps its body in
 * try/finally, so the timing check runs after any return value has been computed.
 */
package unnamed;

import android.content.Context;

@Deprecated
public class ConfigManager {

    /**
     * Marked volatile so a thread passing the first null check without the lock never sees a
     * reference to an object that is still under construction.
     */
    private static volatile ConfigManager instance;

    private ConfigManager(Context context) {
    }

    /**
     * Only the first successful call builds the instance, and any context passed later is ignored.
     * The lock is taken only while the instance is still null.
     */
    public static ConfigManager getInstance(Context context) {
        long l = System.currentTimeMillis();
        try {
            if (instance == null) {
                synchronized (ConfigManager.class) {
                    // This second check keeps two threads that both saw null from each building
                    // their own instance.
                    if (instance == null) {
                        instance = new ConfigManager(context);
                    }
                }
            }
            return instance;
        } finally {
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1708940597878L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void logMessage(String string) {
        long l = System.currentTimeMillis();
        try {
        } finally {
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1708940597878L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reset() {
        long l = System.currentTimeMillis();
        try {
        } finally {
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1708940597878L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
