/*
 * Callback that receives loaded LoaderEntry values in a HashMap keyed by Integer.
 */
package unnamed;

import java.util.HashMap;

public interface ValueMapCallback {
    void onResults(HashMap<Integer, LoaderEntry> entries);
}
