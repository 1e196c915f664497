/*
 * Shows and hides the soft keyboard through the InputMethodManager system service, looked up by a
 * decoded service name on every call. hideKeyboardIfActive checks isKeyboardActive before hiding
 * through the anchor view's window token.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    /**
     * Returns false when the service lookup yields null; otherwise it returns
     * InputMethodManager.isActive.
     */
    public static boolean isKeyboardActive(Context context) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (inputMethodManager != null) {
            return inputMethodManager.isActive();
        }
        return false;
    }

    public static void hideKeyboardIfActive(Context context, View view) {
        if (isKeyboardActive(context)) {
            hideKeyboard(context, view);
        }
    }

    public static void hideKeyboard(Context context, View anchorView) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The window token ties the hide request to the window that holds anchorView; flag 0 adds
        // no extra hide conditions.
        inputMethodManager.hideSoftInputFromWindow(anchorView.getWindowToken(), 0);
    }

    /**
     * 显示键盘
     */
    public static void showKeyboard(Context context, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        inputMethodManager.showSoftInput(view, 0);
    }
}
