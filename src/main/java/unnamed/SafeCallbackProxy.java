package unnamed;

import android.app.Activity;

/**
 * Forwards update-check callbacks to the request callback taken from an UpdateBuilder and catches
 * any Throwable they throw. Each caught error is sent to onFailure, and onFailure itself only
 * prints a stack trace, so errors cannot loop back through it. onProgress also drives the update
 * dialog through the builder's strategy.
 */
public final class SafeCallbackProxy implements UpdateCheckCallback {
    private UpdateBuilder provider;
    private UpdateCheckCallback delegate;

    @Override
    public void onProgress(UpdateInfo updateInfo) {
        try {

            if (delegate != null) {

                delegate.onProgress(updateInfo);
            }


            // This local delegate is the dialog strategy and hides the callback field of the same
            // name for the rest of this method.
            AbstractDialogDelegate delegate = provider.getStrategy();
            delegate.bindHost(provider);
            delegate.setData(updateInfo);


            Activity activity = ActivityStackTracker.getInstance().getTopActivity();
            // The dialog is built against the top activity only if that activity is alive and the
            // config allows it. Otherwise the strategy shows the dialog by its own means.
            boolean showDialogOnMainThread = ActivityHelper.isAlive(activity) && provider.getConfig().shouldShowDialog(updateInfo);
            if (showDialogOnMainThread) {

                DialogUtils.showDialog(delegate.createDialog(activity));
                return;
            }


            delegate.showDialog();
        } catch (Throwable e) {
            onFailure(e);
        }
    }

    public void setProvider(UpdateBuilder provider) {

        this.provider = provider;
        // The callback is read once here, so a later change to the builder's request does not
        // reach this proxy.
        this.delegate = provider.getRequest();
    }

    @Override
    public void onStart() {
        try {
            if (delegate != null) {
                delegate.onStart();
            }
        } catch (Throwable e) {
            onFailure(e);
        }
    }

    @Override
    public void onFinish() {
        try {
            if (delegate != null) {
                delegate.onFinish();
            }
        } catch (Throwable e) {
            onFailure(e);
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        try {
            if (delegate != null) {
                delegate.onFailure(throwable);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCancel() {
        try {
            if (delegate != null) {
                delegate.onCancel();
            }
        } catch (Throwable e) {
            onFailure(e);
        }
    }

    @Override
    public void onSuccess(UpdateInfo updateInfo) {
        try {
            if (delegate != null) {
                delegate.onSuccess(updateInfo);
            }
        } catch (Throwable e) {
            onFailure(e);
        }
    }

}
