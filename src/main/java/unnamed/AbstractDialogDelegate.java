/*
 * Shows an update dialog and reports its outcome to the callback that the host builder supplies.
 * bindHost must run first, because it stores the host and takes the callback from
 * host.getRequest(). setData supplies the UpdateInfo that showDialog passes to TaskDispatcher
 * along with the host. Subclasses create the actual Dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;

public abstract class AbstractDialogDelegate {

    public UpdateBuilder host;
    private UpdateCheckCallback presenter;  // 当前的 UpdateCheckCallback

    public final void notifyClosed() {
        if (presenter == null) return;
        presenter.onCancel();
    }

    public final void showDialog() {
        TaskDispatcher.getInstance().launchWithContext(data, host);
    }

    public final void bindHost(UpdateBuilder host) {
        this.host = host;
        this.presenter = host.getRequest();
    }

    public UpdateInfo data;

    public void setData(UpdateInfo data) {
        this.data = data;
    }

    public abstract Dialog createDialog(Activity hostActivity);

    /**
     * The version is recorded as ignored even when no callback is bound, so data must have been
     * set before this runs.
     */
    public final void onDismiss() {
        if (presenter != null) presenter.onSuccess(data);

        UpdateIgnoreStore.addIgnoredVersion(data.getVersionCode());
    }

}
