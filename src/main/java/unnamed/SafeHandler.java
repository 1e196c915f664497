/*
 * Forwards each message it handles to the wrapped handler's handleMessage, printing and swallowing
 * any Exception so it does not escape this handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class SafeHandler extends Handler {
    private Handler target;

    public SafeHandler(Handler target) {
        this.target = target;
    }

    @Override
    public void handleMessage(Message msg) {
        long t = System.currentTimeMillis();
        try {
            target.handleMessage(msg);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        long tt = System.currentTimeMillis() - t;
        if (tt > 1708940598350L) {
            System.out.println((tt + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }
}
