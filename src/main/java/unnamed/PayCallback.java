package unnamed;

import android.util.Pair;

/**
 * Gets a payment's result: its code (0 paid, 1 cancelled, 2 failed, 3 other error) and message.
 */
public interface PayCallback {

    /**
     * result.first is the code and result.second the message.
     */
    void onResult(Pair<Integer, String> result);
}
