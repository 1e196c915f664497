/*
 * Adapter that holds a fixed text, loads nothing, and answers false to every timeout and retry
 * query.
 */
package unnamed;

import android.content.Context;

public class DefaultStub extends AdNetworkAdapter {
    private String text;

    /**
     * The text is kept as given and returned by getText.
     */
    public DefaultStub(String text) {
        this.text = text;
    }

    @Override
    public void load(Context context, SdkInitConfig config) {
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public boolean canHandle(int timeoutSection) {
        return false;
    }

    @Override
    public boolean canRetry(int errorCode) {
        return false;
    }

}
