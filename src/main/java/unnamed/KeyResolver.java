/*
 * Maps a string key to an int index or to an AdChannel.
 */
package unnamed;

public interface KeyResolver {
    int getIndex(String key);
    AdChannel lookup(String key);
}
