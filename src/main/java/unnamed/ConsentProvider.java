package unnamed;

import android.content.Context;

public interface ConsentProvider extends ApplicationHolder {

    void checkConsent(Context context, ResultCallback4<Boolean> callback);

    String getAppId();

    int getSdkVersion(Context context);

    int getStatusCode(Context context);
}
