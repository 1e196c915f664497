package unnamed;

import android.app.Dialog;

/** Shows and dismisses a dialog a caller built for the top activity. */
public final class DialogUtils {

    private DialogUtils() {
    }

    /**
     * Null-safe. A dialog that is already showing is left alone, so repeated calls show it only
     * once.
     */
    public static void showDialog(Dialog dialog) {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Null-safe. Dismissing a dialog that is not showing does nothing.
     */
    public static void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
