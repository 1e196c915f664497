/*
 * Abstract base for a loadable adapter: subclasses supply getText and load, and the base turns
 * them into a default lifecycle. start runs load and then reports success to an optional
 * ResultCallback. getSourceType, getName, getSourceName and getStatus all return getText. A
 * volatile active flag is set by activate, cleared by deactivate and read by isActive. The
 * remaining hooks default to no-ops or fixed answers.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public abstract class AdNetworkAdapter {


    /**
     * Volatile so that a change made by activate or deactivate on one thread is seen by isActive
     * on another thread without locking.
     */
    private volatile boolean active;

    public boolean enabled=true;

    public void logStatus(boolean logStatus) {
        // The boolean argument is not read; the warning is built from getText plus a decoded
        // suffix.
        LogUtil.warn(null, getText() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public abstract String getText();

    /** The ad network's name (the source's text). */
    public String getSourceType() {
        return getText();
    }

    public String getName() {
        return getText();
    }

    public String getSourceName() {
        return getText();
    }


    public void attach(Activity act) {
    }

    @Deprecated
    public boolean canHandle(int timeoutSection) {
        return false;
    }

    /**
     * @return true if this AdNetworkAdapter is busy
     * */
    public boolean isBusy() {
        return false;
    }

    abstract public void load(Context parent, SdkInitConfig config);

    public String getError() {
        return null;
    }

    public int getPriority() {
        return 0;
    }

    @Deprecated
    public boolean canRetry(int errorCode) {
        return true;
    }

    public void setTagName(String tagname) {
    }

    /**
     * load runs synchronously before the callback, so rc always sees true with a null error once
     * load returns; if load throws, the exception propagates and rc is never called.
     */
    public void start(Context ctx, SdkInitConfig appcfg, ResultCallback rc) {
        load(ctx, appcfg);
        if (rc != null) {
            // Loading is successful ,callback the object
            rc.onResult(true, null);
        }
    }

    /**
     * @return whether this {@link AdNetworkAdapter} is currently active
     * */
    public boolean isActive() {
        return active;
    }

    public void activate() {
        this.active = true;
    }

    public void deactivate() {
        this.active = false;
    }

    public String getStatus() {
        return getText();
    }

    /**
     * The callback of an internal Load
     * 
     * */
    public interface ResultCallback {
        public void onResult(boolean result,

                             String error

        );
    }

}
