/*
 * Keeps the process's Application in a static field so any code can reach a Context without being
 * handed one. init must run first: it stores the Application and then has
 * PathConstants.StoragePaths refresh its paths from it. Until then getContext throws
 * IllegalStateException. Both methods time themselves and print the elapsed time only above a
 * fixed threshold.
 */
package unnamed;

import android.app.Application;
import android.content.Context;


public class AppContextHolder {

  /**
   * Null until init runs; getContext checks it on every call.
   */
  private static Application application = null;

  public static void init(Application application) {
    long entryTime = System.currentTimeMillis();
    AppContextHolder.application = application;
    PathConstants.StoragePaths.refreshPaths(application);
    long exitTime = System.currentTimeMillis();
    long cost = exitTime - entryTime;
    if (cost > 1708940598306L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public static Context getContext() {
    long entryTime = System.currentTimeMillis();
    if (application == null) {
      IllegalStateException e = new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
      long exitTime = System.currentTimeMillis();
      long cost = exitTime - entryTime;
      if (cost > 1708940598306L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      throw e;
    }
    Context result;
    // Hands out the application-level context obtained from the stored Application, not the
    // Application object itself.
    Context context = application.getApplicationContext();
    result = context;
    long exitTime = System.currentTimeMillis();
    long cost = exitTime - entryTime;
    if (cost > 1708940598306L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }
}
