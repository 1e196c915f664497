/*
 * Base for install dialogs: a subclass builds the Dialog, and the shared final methods report the
 * update in listener and the file to the UpdateBuilder's callback and request. The setters must
 * run first, because file, listener and adConfig are dereferenced directly.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;

import java.io.File;

public abstract class InstallCreator {

    public File file;
    public UpdateInfo listener;
    public UpdateBuilder adConfig;

    public abstract Dialog createDialog(Activity activity);

    public final void reportShow() {
        adConfig.getCallback().onFileReady(
                ActivityStackTracker.getInstance().getAppContext(),
                file.getAbsolutePath(),
                listener
        );
    }

    public final void onAdShown() {
        if (adConfig.getRequest() != null) {
            adConfig.getRequest().onSuccess(listener);
        }
        // The version is marked as ignored even when no request is set.
        UpdateIgnoreStore.addIgnoredVersion(listener.getVersionCode());
    }

    /**
     * Unlike onAdShown, this records no ignored version.
     */
    public final void onAdClicked() {
        if (adConfig.getRequest() != null) {
            adConfig.getRequest().onCancel();
        }
    }

    public final void setTargetFile(File file) {
        this.file = file;
    }

    public final void setListener(UpdateInfo listener) {
        this.listener = listener;
    }

    public final void setAdConfig(UpdateBuilder adConfig) {
        this.adConfig = adConfig;
    }
}
