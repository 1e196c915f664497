/*
 * Clamps a float into [min, max]: 5 in [0, 1] gives 1.
 */
package unnamed;

public class CommonUtils {

    public static float clampFloat(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
