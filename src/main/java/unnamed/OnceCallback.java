/*
 * Wraps a ReadyCallback so that only the first onResult call reaches the delegate, and later calls
 * are dropped; a null delegate makes every call a no-op.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 只执行一次的回调
 */
public class OnceCallback<T> implements ReadyCallback<T> {

    private final ReadyCallback<T> delegate;
    private final AtomicBoolean called;

    public OnceCallback(ReadyCallback<T> delegate) {
        this.delegate = delegate;
        this.called = new AtomicBoolean(false);
    }

    @Override
    public void onResult(T t) {
        long beginTime = System.currentTimeMillis();
        // compareAndSet flips the flag atomically, so if threads race, exactly one forwards; the
        // flag stays set even if the delegate throws.
        if (called.compareAndSet(false, true)) {
            if (delegate != null) {
                delegate.onResult(t);
            }
        }
        long endTime = System.currentTimeMillis();
        long deltaTime=1708940598104L;
        if (endTime - beginTime > deltaTime) {
            System.out.println(endTime - beginTime  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
