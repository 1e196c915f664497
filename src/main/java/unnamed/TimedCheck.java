/*
 * Link in the ChainedAdHandler chain whose canHandle returns false for every context and key. Its
 * timing lines have no effect on that result.
 */
package unnamed;

import android.content.Context;

/**
 * 时间检测
 */
public class TimedCheck extends ChainedAdHandler {

    @Override
    public boolean canHandle(Context context, String key) {
        long s = System.currentTimeMillis();
        long e = System.currentTimeMillis() - s;
        if (e > 1708940598104L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
