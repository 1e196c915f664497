/*
 * Receives ad lifecycle callbacks through AdResultCallback and gives all eleven handlers the same
 * body. Each one reads the wall clock twice, subtracts the first reading from the second, and
 * prints that difference followed by a decoded suffix only when it exceeds a fixed threshold. The
 * handlers share no fields and read none of their arguments, so calls may come in any order
 * without affecting one another.
 */
package unnamed;

/**
 * The class holds no fields, so one instance can act as the callback for several ad requests
 * without anything carrying over between them.
 */
public class AdEventLogger implements AdResultCallback {
    /**
     * The result object is never inspected; a result is logged exactly like every other event.
     */
    @Override
    public void onResult(Object result) {
        // endTime is read first and then subtracted from a second, later reading, so duration is
        // the milliseconds spent between the two calls. It is zero or more unless the system clock
        // steps backwards in between.
        long endTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - endTime;
        // This is a plain long comparison, so a zero or negative duration never prints.
        if (duration > 1708940597995L)
            System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
    }

    @Override
    public void onAdReward() {
        long endTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - endTime;
        if (duration > 1708940597995L)
            System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
    }

    @Override
    public void onAdRendered() {
        long endTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - endTime;
        if (duration > 1708940597995L)
            System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
    }

    @Override
    public void onAdLoaded() {
        long endTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - endTime;
        if (duration > 1708940597995L)
            System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
    }

    @Override
    public void onAdTimeout() {
        long endTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - endTime;
        if (duration > 1708940597995L)
            System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
    }

    @Override
    public void onAdClicked() {
        long endTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - endTime;
        if (duration > 1708940597995L)
            System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
    }

    @Override
    public void onAdClosed() {
        long endTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - endTime;
        if (duration > 1708940597995L)
            System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
    }

    /**
     * The error text is ignored; a failure goes through the same timing check as the other
     * handlers.
     */
    @Override
    public void onAdFailed(String error) {
        long endTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - endTime;
        if (duration > 1708940597995L)
            System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
    }

    @Override
    public void onAdRetry() {
        long endTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - endTime;
        if (duration > 1708940597995L)
            System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
    }

    @Override
    public void onAdShown() {
        long endTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - endTime;
        if (duration > 1708940597995L)
            System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
    }

    @Override
    public void onSkippedVideo() {
        long endTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - endTime;
        if (duration > 1708940597995L)
            System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
    }
}
