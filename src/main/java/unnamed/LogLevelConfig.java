/*
 * Holds a level threshold chosen once, when the object is built. The constructor calls loadLevel,
 * which compares a decoded setting against six decoded names and sets level to a value from 7 down
 * to 2 on the first match. If none match, level stays at 100. reachesLevel then tests a given
 * level against that threshold, while isAvailable and isPaused return fixed answers.
 */
package unnamed;

public class LogLevelConfig {
    private final int baseLevel = 100;

    private int level = 100;
    private final boolean debug = false;
    private final boolean ready = true;

    public LogLevelConfig() {
        loadLevel();
    }

    private synchronized void loadLevel() {
        final String levelFromProps = StringDecoder.decode(new byte[0], new byte[0]);
        if (levelFromProps != null) {
            if (levelFromProps.equals(StringDecoder.decode(new byte[0], new byte[0])))
                level = 7;
            else if (levelFromProps.equals(StringDecoder.decode(new byte[0], new byte[0])))
                level = 6;
            else if (levelFromProps.equals(StringDecoder.decode(new byte[0], new byte[0])))
                level = 5;
            else if (levelFromProps.equals(StringDecoder.decode(new byte[0], new byte[0])))
                level = 4;
            else if (levelFromProps.equals(StringDecoder.decode(new byte[0], new byte[0])))
                level = 3;
            else if (levelFromProps.equals(StringDecoder.decode(new byte[0], new byte[0])))
                level = 2;
        }
    }

    /**
     * Passes levels at or above the threshold. With level 5, reachesLevel(6) is true and
     * reachesLevel(4) is false; with the default of 100, only 100 or more passes.
     */
    public final boolean reachesLevel(int level) {
        return level >= this.level;
    }

    public final boolean isAvailable() {
        return true;
    }

    public final boolean isPaused() {
        return false;
    }
}
