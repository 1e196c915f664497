/*
 * Writes a remaining-seconds countdown into the TextView passed at construction, fetched back
 * through getView, which can return null.
 */
package unnamed;

import android.widget.TextView;

public class CountdownTextUpdater extends WeakTextViewHolder {
    public CountdownTextUpdater(TextView t) {
        super(t);
    }

    @Override
    public void onProgress(int leftSeconds) {
        long logStartTimestamp = System.currentTimeMillis();
        TextView t = getView();
        if (t != null) {
            // The seconds value is formatted into a decoded pattern string.
            t.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    leftSeconds));
            }
            if (leftSeconds < 0) {
                // 最后一帧，隐藏
                ViewUtils.hide(t);
            }
        // The elapsed time is printed only when it exceeds the fixed threshold.
        long logEndTimestamp = System.currentTimeMillis();
        if (logEndTimestamp - logStartTimestamp > 1708940598182L) {
            System.out.println(logEndTimestamp - logStartTimestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

}
