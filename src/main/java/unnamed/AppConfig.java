/*
 * Holds a compile-time enabled switch and a group of integer code constants.
 */
package unnamed;

public class AppConfig {

    public static final boolean ENABLED = true;

    public interface Codes {
        int CODE_5 = 5;
        int CODE_7 = 7;
        int CODE_6 = 6;
        int CODE_0 = 0;
    }
}
