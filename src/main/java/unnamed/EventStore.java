package unnamed;

import java.util.Set;

/**
 * A store of dismissed or reported event keys.
 */
public interface EventStore {

    /**
     * A set, so each key appears at most once in a single call.
     */
    void saveKeys(Set<String> keys);

    int countKeys(Set<String> keys);

    void setEnabled(boolean enabled);

    boolean containsKey(String key);

    boolean isUploading();

    String getLastKey();

    void clearAll();

    void removeKey(String key);
}
