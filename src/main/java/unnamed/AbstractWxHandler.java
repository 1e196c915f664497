/*
 * Holds one Application for implementers of ApplicationHolder. setApplication stores it in a
 * public field, and getApplication and getContext both return that same object, so both return
 * null until setApplication has run.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.CallSuper;

public abstract class AbstractWxHandler implements ApplicationHolder {

    public Application application;

    @Override
    public final Application getApplication() {
        long start = System.currentTimeMillis();
        
        
        Application application = this.application;
        long l = System.currentTimeMillis() - start;
        if(l > 1708940598337L){
            System.out.println( l + StringDecoder.decode(new byte[]{}, new byte[]{} ) );
        }
        return application;
    }

    /**
     * Subclasses that override this must call super, because only this body assigns the field that
     * the two final getters read.
     */
    @Override
    @CallSuper
    public void setApplication(Application application) {
        long start = System.currentTimeMillis();
        
        
        this.application = application;
        long l = System.currentTimeMillis() - start;
        if(l > 1708940598337L){
            System.out.println( l + StringDecoder.decode(new byte[]{}, new byte[]{} ) );
        }
    }

    /**
     * Returns the Application itself as the Context, not a separate wrapper.
     */
    @Override
    public final Context getContext() {
        long start = System.currentTimeMillis();
        
        
        Application application = this.application;
        long l = System.currentTimeMillis() - start;
        if(l > 1708940598337L){
            System.out.println( l + StringDecoder.decode(new byte[]{}, new byte[]{} ) );
        }
        return application;
    }
}
