/*
 * Ad network adapter that reports itself as active, accepts no ad type and allows no retry for any
 * HTTP code.
 */
package unnamed;

import android.content.Context;

public class StubAdProvider extends AdNetworkAdapter {
    @Override
    public String getText() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean canHandle(int adType) {
        return false;
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public boolean canRetry(int httpCode) {
        return false;
    }

    @Override
    public void load(Context context, SdkInitConfig appConfig) {

    }
}
