/*
 * Receives app-download progress callbacks from the ad SDK. onInstalled is the only callback that
 * does more than its timing check: it joins its two string arguments around a decoded separator
 * and passes the result to LogUtil.error.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

public class AdDownloadListener implements TTAppDownloadListener {

    @Override
    public void onDownloadActive(long l, long l1, String s, String s1) {
    long id = System.currentTimeMillis();
    long elapsed = System.currentTimeMillis() - id;
        if (elapsed > 1708940598441L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDownloadFailed(long l, long l1, String s, String s1) {
    long id = System.currentTimeMillis();
    long elapsed = System.currentTimeMillis() - id;
        if (elapsed > 1708940598441L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDownloadFinished(long l, String s, String s1) {
    long id = System.currentTimeMillis();
    long elapsed = System.currentTimeMillis() - id;
        if (elapsed > 1708940598441L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDownloadPaused(long l, long l1, String s, String s1) {
    long id = System.currentTimeMillis();
    long elapsed = System.currentTimeMillis() - id;
        if (elapsed > 1708940598441L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onIdle() {
    long id = System.currentTimeMillis();
    long elapsed = System.currentTimeMillis() - id;
        if (elapsed > 1708940598441L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onInstalled(String s, String s1) {
    long id = System.currentTimeMillis();
        // A null argument appears as "null" in the message, following Java string concatenation.
        String message = s + StringDecoder.decode(new byte[]{}, new byte[]{}) + s1;
        // The message is logged at error level, with a decoded tag as the first argument and the
        // message as the second.
        LogUtil.error(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
    long elapsed = System.currentTimeMillis() - id;
        if (elapsed > 1708940598441L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
