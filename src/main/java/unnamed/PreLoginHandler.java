package unnamed;

import android.content.Context;

/**
 * What runs before a one-key sign-in.
 */
public interface PreLoginHandler {

    /**
     * Runs the step before sign-in and reports its outcome through callback.
     */
    void preLogin(Context context, AlipayAuthCallback callback);
}
