/*
 * Base for components that hold the Application and run when start() is called.
 */
package unnamed;

import android.app.Application;

public abstract class AppComponent {
    public Application application;
    public AppComponent(Application application) {
        this.application = application;
    }
    public abstract void start();
}
