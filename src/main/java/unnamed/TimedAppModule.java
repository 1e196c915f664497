/*
 * Wraps a FlagFetcher and forwards the result callback and the context to it, timing each call.
 * setApplication creates the delegate, so it must run before setResultCallback or attachContext,
 * which dereference the delegate.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public class TimedAppModule  extends AbstractWxHandler implements AppModule {
    /**
     * Null until setApplication runs.
     */
    private FlagFetcher delegate;

    @Override
    public void setResultCallback(SuccessCallback<Boolean> pref) {
        long startTime = System.currentTimeMillis();
        this.delegate.setResultCallback(pref);
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = currentTimeMillis - startTime;
        // The elapsed time is printed only when it exceeds this fixed constant.
        if (elapsed > 1708940598293L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
            ,new byte[]{}
));
        }
    }

    @Override
    public void setApplication(Application application) {
        long startTime = System.currentTimeMillis();
        super.setApplication(application);
        // The delegate is created after the superclass has received the application.
        this.delegate = new FlagFetcher();
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = currentTimeMillis - startTime;
        if (elapsed > 1708940598293L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
            ,new byte[]{}
));
        }
    }

    @Override
    public void attachContext(Context contextLocal) {
        long startTime = System.currentTimeMillis();
        this.delegate.attachContext(contextLocal);
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = currentTimeMillis - startTime;
        if (elapsed > 1708940598293L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
            ,new byte[]{}
));
        }
    }
}
