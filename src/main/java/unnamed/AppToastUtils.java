/*
 * Creates and shows Android toasts, either as fresh Toast objects or through one shared Toast held
 * in a static field and reused for successive messages. showToast and showToastDuration post their
 * work to the main thread through HandlerUtils. There they lazily build the shared toast under a
 * class-level lock with a double null check, then replace its text and show it, so a new message
 * overwrites the current one instead of adding another. On API level 25 (N_MR1), each toast built
 * here is passed to ToastHook.hookToast before use. makeText and createToast return a new toast on
 * each call and leave the shared field alone.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.StringRes;

public class AppToastUtils {

    /**
     * Shared toast reused by showToast and showToastDuration; it stays null until the first of
     * those runs, and setToast can replace it.
     */
    private static Toast toast;

    /**
     * Resolves the string resource to its text and delegates to createToast, so the result gets
     * the same API 25 hook; the toast is returned without being shown.
     */
    public static Toast makeText(Context context, @StringRes int resId, int duration) {
        long start = System.currentTimeMillis();
        Toast result = createToast(context, context.getResources().getText(resId), duration);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598350L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Replaces the shared toast; later show calls reuse whatever is stored here, including the
     * duration it was built with, and storing null makes the next show call build a new one.
     */
    public static Toast setToast(Toast toast) {
        long start = System.currentTimeMillis();
        AppToastUtils.toast = toast;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598350L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toast;
    }

    public static Toast getToast() {
        long start = System.currentTimeMillis();
        Toast result = toast;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598350L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void showToast(final Context context, final String msg) {
        long start = System.currentTimeMillis();
        HandlerUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                long runStart = System.currentTimeMillis();
                // Double-checked creation: the outer check skips the lock once the toast exists,
                // and the inner check inside the lock stops a second toast from being created if
                // another thread set one in the meantime.
                if (getToast() == null) {
                    synchronized (AppToastUtils.class) {
                        if (getToast() == null) {
                            // Built with the application context so the static field keeps no
                            // reference to the passed context itself; the empty text is replaced
                            // below before every show.
                            setToast(Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_LONG));
                            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                                ToastHook.hookToast(getToast());
                            }
                        }
                    }
                }
                // Runs whether the toast was just built or reused: the same instance gets the new
                // text and is shown again.
                getToast().setText(msg);
                getToast().show();
                long runElapsed = System.currentTimeMillis() - runStart;
                if (runElapsed > 1708940598350L) {
                    System.out.println(runElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598350L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Works like showToast, but durationLong picks LENGTH_LONG or LENGTH_SHORT; the choice only
     * takes effect when this call creates the shared toast, because setText does not change the
     * duration of an existing one.
     */
    public static void showToastDuration(final Context context, final String msg, final boolean durationLong) {
        long start = System.currentTimeMillis();
        HandlerUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                long runStart = System.currentTimeMillis();
                if (getToast() == null) {
                    synchronized (AppToastUtils.class) {
                        if (getToast() == null) {
                            setToast(Toast.makeText(context.getApplicationContext(), "", durationLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT));
                            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                                ToastHook.hookToast(getToast());
                            }
                        }
                    }
                }
                getToast().setText(msg);
                getToast().show();
                long runElapsed = System.currentTimeMillis() - runStart;
                if (runElapsed > 1708940598350L) {
                    System.out.println(runElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598350L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a fresh, unshown toast for the given text and duration and applies ToastHook only on
     * API 25; other versions get the plain platform toast.
     */
    public static Toast createToast(Context context, CharSequence text, int duration) {
        long start = System.currentTimeMillis();
        Toast result = android.widget.Toast.makeText(context, text, duration);
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            ToastHook.hookToast(result);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598350L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
