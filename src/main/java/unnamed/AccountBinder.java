package unnamed;

import android.content.Context;

/**
 * Binding (and unbinding) of a WeChat account.
 */
public interface AccountBinder {

    /**
     * The result comes back through callback; nothing is returned.
     */
    void bindAccount(Context context, WeixinLoginCallback callback);
}
