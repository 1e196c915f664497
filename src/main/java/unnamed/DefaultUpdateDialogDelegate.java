package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/**
 * The default update dialog (UpdateConfig.getResponseParser): the version's title and content;
 * OK downloads it, Cancel (not for a forced update) closes the flow.
 */
public class DefaultUpdateDialogDelegate extends AbstractDialogDelegate {

    @Override
    public Dialog createDialog(Activity hostActivity) {
        // When the update is forced, setCancelable(false) stops the back key and outside touches
        // from closing the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(hostActivity)
                .setTitle(data.getUpdateTitle())
                .setMessage(data.getUpdateContent())
                .setCancelable(!data.isForced())
                .setPositiveButton(android.R.string.ok, (dialog, which) -> showDialog());
        // With no Cancel button, OK is the only way out of a forced update.
        if (!data.isForced()) {
            builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> notifyClosed());
        }
        return builder.create();
    }
}
