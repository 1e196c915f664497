/*
 * A null callback makes either method post nothing. Each method, and each posted Runnable, wraps
 * its work in a clock-gap check. That check prints only when the gap exceeds a fixed threshold.
 */
package unnamed;

/**
 * 回调分发器：通过 HandlerUtils.postToMain 将成功或失败结果投递给回调
 */
public class CallbackDispatcher {

    public static <T> void dispatchSuccess(final RequestResultCallback<T> callback, final T result) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null callback is skipped without any error, so the result is simply dropped.
        if (callback != null) {
            HandlerUtils.postToMain(new Runnable() {
                @Override
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    callback.onSuccess(result);
                    // This gap covers only the callback body, run where postToMain delivers it.
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1708940598324L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Measured on the caller's side, so it covers only posting the Runnable, not running the
        // callback.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598324L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes a raw RequestResultCallback, so a failure can be sent to a callback of any result
     * type.
     */
    public static void dispatchFailure(final RequestResultCallback callback, final String str) {
        long currentTimeMillis = System.currentTimeMillis();
        if (callback != null) {
            HandlerUtils.postToMain(new Runnable() {
                @Override
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    callback.onFailure(str);
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1708940598324L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // As in dispatchSuccess, this gap covers only the posting step.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598324L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
