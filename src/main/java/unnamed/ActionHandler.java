/*
 * Contract for an object that is given an Android Context and a Boolean result callback.
 */
package unnamed;

import android.content.Context;

public interface ActionHandler {
	void attachContext(Context context);

	void setResultCallback(SuccessCallback<Boolean> callback);
}
