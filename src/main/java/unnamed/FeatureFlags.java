/*
 * Two global switches for ads and logging, both false until assigned.
 */
package unnamed;

public class FeatureFlags {
    public static boolean adEnabled;
    public static boolean logEnabled;
}
