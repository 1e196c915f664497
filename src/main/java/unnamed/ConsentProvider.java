/*
 * Declares what a consent source must provide: an asynchronous consent check, an app id, an SDK
 * version and a status code.
 */
package unnamed;

import android.content.Context;

public interface ConsentProvider extends ApplicationHolder {

    void checkConsent(Context context, RequestResultCallback<Boolean> callback);

    String getAppId();

    int getSdkVersion(Context context);

    int getStatusCode(Context context);
}
