/*
 * Uses reflection to replace a Handler held inside a Toast with a SafeHandler that wraps the
 * original. The static block looks up a field declared on Toast, then a field on that field's
 * type, and makes both accessible once. Any lookup failure is swallowed silently and leaves the
 * fields null.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

public class ToastHook extends Toast {

    private static Field handlerOwnerField;
    private static Field handlerField;

    static {
        try {
            handlerOwnerField = Toast.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            handlerOwnerField.setAccessible(true);
            handlerField = handlerOwnerField.getType().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            handlerField.setAccessible(true);
        } catch (Exception e) {
        }
    }

    public ToastHook(Context context) {
        super(context);
    }

    public static void hookToast(Toast toast) {
        long s = System.currentTimeMillis();

        try {

            // If the static lookup failed, the null field throws here. The exception is caught and
            // printed, and the toast is left unchanged.
            Object handlerOwner = handlerOwnerField.get(toast);
            Handler originHandler = (Handler) handlerField.get(handlerOwner);
            // The original handler is passed into SafeHandler and the wrapper is written back into
            // the same object it was read from.
            handlerField.set(handlerOwner, new SafeHandler(originHandler));
        } catch (Exception e) {
            e.printStackTrace();
        }
        long e = System.currentTimeMillis() - s;
        if (e > 1708940598350L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
