/*
 * Shows a permission tip screen on the main thread half a second after text is set, and hides it
 * on request. setPendingText first calls dismissTip, which drops any queued show message and posts
 * a sticky dismiss event, then stores the text and queues message 1 with a 500 ms delay. When that
 * message arrives, TipHandler starts PermissionTipActivity and passes the stored text, read at
 * delivery time, as an extra.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.yao.guang.pack.activity.PermissionTipActivity;

import org.greenrobot.eventbus.EventBus;

public class TipManager {
    /**
     * Bound to the main looper, so delayed show messages run on the UI thread whichever thread
     * calls setPendingText.
     */
    private Handler handler;
    /**
     * The last value set before the delay ends is the one the activity receives.
     */
    private String pendingText;
    private final int tipType = 1;

    public TipManager() {
        handler = new TipHandler(Looper.getMainLooper());
    }
    public class TipHandler extends Handler {
        public TipHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            long startTime = System.currentTimeMillis();
            if (msg.what == 1) {
                Context context = AppContextProvider.getInstance().getContextInfo().getApplication();
                Intent intent = new Intent();
                // An application context has no activity task, so startActivity from it needs this
                // flag.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(context, PermissionTipActivity.class);

                intent.putExtra(StringDecoder.decode(new byte[]{},
                        new byte[]{}), TipManager.getPendingText(TipManager.this));


                context.startActivity(intent);
            }
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1708940598218L) {
                System.out.println(timeDiff + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }

    public void setPendingText(String text) {
        long startTime = System.currentTimeMillis();
        // Rapid repeated calls cancel the earlier queued show, giving one launch with the newest
        // text.
        dismissTip();
        pendingText = text;
        // Show the tip activity after a short delay
        Message msg = handler.obtainMessage(1);
        handler.sendMessageDelayed(msg, 500);
        long timeDiff = System.currentTimeMillis() - startTime;
        if (timeDiff > 1708940598218L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Static accessor the inner handler uses to read the field.
     */
    public static String getPendingText(TipManager tipManager) {
        long startTime = System.currentTimeMillis();
        String pendingText = tipManager.pendingText;
        long timeDiff = System.currentTimeMillis() - startTime;
        if (timeDiff > 1708940598218L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return pendingText;
    }

    public void dismissTip() {
        long startTime = System.currentTimeMillis();
        handler.removeMessages(1);
        // Sticky, so an activity registering after the post still gets the dismiss event.
        EventBus.getDefault().postSticky(new PermissionTipActivity.DismissEvent());
        long timeDiff = System.currentTimeMillis() - startTime;
        if (timeDiff > 1708940598218L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
