/*
 * Reaches by reflection into a Toast's inner object, takes its Handler and stores a SafeHandler
 * wrapping that original in its place. Both Field lookups run once in the static initializer and
 * are reused by every replaceHandler call.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

public class ToastHandlerHook extends Toast {
    private static Field tnHandlerField;
    private static Field toastTnField;

    static {
        // Lookup failures are ignored and leave the fields null. replaceHandler then throws inside
        // its try block and only prints the trace.
        try {
      toastTnField = Toast.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
      toastTnField.setAccessible(true);
      tnHandlerField = toastTnField.getType().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
      tnHandlerField.setAccessible(true);
        }catch (Exception ignored){

        }

    }


    public ToastHandlerHook(Context context) {
        super(context);

    }

    public static void replaceHandler(Toast toast){
        try {
            Object tn = toastTnField.get(toast);
            Handler handler = (Handler)tnHandlerField.get(tn);
            tnHandlerField.set(tn,new SafeHandler(handler));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
