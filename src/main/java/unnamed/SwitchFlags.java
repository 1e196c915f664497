/*
 * Reads and writes one boolean through a SharedPrefsStore opened on the app's Application under a
 * decoded name. When nothing has been stored yet, the value is true.
 */
package unnamed;

public class SwitchFlags {

    /**
     * The store is created when a SwitchFlags object is built, so AppBootstrap.getApplication must
     * be ready by then.
     */
    private final SharedPrefsStore settingsStore = new SharedPrefsStore(
            AppBootstrap.getApplication(),
            StringDecoder.decode(new byte[]{}, new byte[]{})
    );

    public boolean isFlagEnabled() {
        long startTime = System.currentTimeMillis();

        // Gives true until setFlagEnabled has saved a value.
        boolean enabled = settingsStore.getBooleanOr(
                StringDecoder.decode(new byte[]{}, new byte[]{}), true);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598214L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    public void setFlagEnabled(boolean enabled) {
        long startTime = System.currentTimeMillis();

        // The key is built the same way as the one read in isFlagEnabled.
        settingsStore.setBoolean(
                StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598214L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
