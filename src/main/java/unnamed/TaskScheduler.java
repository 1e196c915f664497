/*
 * Forwards ad load results to a fixed list of six handlers and hands each forwarding call to a
 * background executor. A loaded ad goes to every handler's loadAd, while a failure only registers
 * a failure listener on each handler. Each listener reports the handler's load state and the
 * failing ad id to UserSessionManager. Every method times itself and prints the elapsed
 * milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

public class TaskScheduler implements AdLoaderListener {
   /**
    * Filled only in the constructor and never changed afterwards; the callbacks iterate it.
    */
   private final List<AdLoadCallback> handlers = new ArrayList<>();

   public static TaskScheduler getInstance() {
      long startTime = System.currentTimeMillis();
      TaskScheduler taskScheduler = InstanceHolder.getInstance();
      long duration = System.currentTimeMillis() - startTime;
      // Prints only when the elapsed time passes the fixed threshold, otherwise nothing.
      if (duration > 1708940598099L) {
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return taskScheduler;
   }

   @Override
   public void onAdLoaded(AdLoader loader) {
      long startTime = System.currentTimeMillis();
      // A null loader dispatches nothing and returns after the timing check.
      if (loader == null) {
         long duration = System.currentTimeMillis() - startTime;
         if (duration > 1708940598099L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return;
      }

      for (AdLoadCallback adLoadHandler : handlers) {
         // The loop only queues tasks, so onAdLoaded returns without waiting for any handler to
         // load.
         BackgroundExecutor.executeInBackground(() -> loadAdWithHandler(adLoadHandler, loader));
      }

      long duration = System.currentTimeMillis() - startTime;
      if (duration > 1708940598099L) {
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   @Override
   public void onAdFailed() {
      long startTime = System.currentTimeMillis();
      for (AdLoadCallback adLoadHandler : handlers) {
         // With no loader to pass on, each handler just gets a failure listener registered.
         BackgroundExecutor.executeInBackground(() -> startHandler(adLoadHandler));
      }

      long duration = System.currentTimeMillis() - startTime;
      if (duration > 1708940598099L) {
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   private void startHandler(AdLoadCallback handler) {
      long startTime = System.currentTimeMillis();

      // The listener reads the handler's load state when a failure arrives, not when it is
      // registered.
      handler.registerListener(new AdLoadCallback.LoadResultListener() {
         @Override
         public void onFailure(String adId) {
            long callbackStart = System.currentTimeMillis();
            UserSessionManager.getInstance().reportError(handler.getLoadState(), adId);
            long callbackDuration = System.currentTimeMillis() - callbackStart;
            if (callbackDuration > 1708940598099L) {
               System.out.println(callbackDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
         }
      });

      long duration = System.currentTimeMillis() - startTime;
      if (duration > 1708940598099L) {
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * 这个会 load ad
    */
   private void loadAdWithHandler(AdLoadCallback handler, AdLoader loader) {
      long startTime = System.currentTimeMillis();
      // Failures from this load are reported the same way startHandler reports them.
      handler.loadAd(loader, new AdLoadCallback.LoadResultListener() {
         @Override
         public void onFailure(String adId) {
            long callbackStart = System.currentTimeMillis();
            UserSessionManager.getInstance().reportError(handler.getLoadState(), adId);
            long callbackDuration = System.currentTimeMillis() - callbackStart;
            if (callbackDuration > 1708940598098L) {
               System.out.println(callbackDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
         }
      });

      long duration = System.currentTimeMillis() - startTime;
      if (duration > 1708940598099L) {
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   private TaskScheduler() {
      // Queue order follows this list. AdRevenueTracker is a shared singleton, while the other
      // five are new instances used only by this scheduler.
      handlers.add(AdRevenueTracker.getInstance());
      handlers.add(new AdArpuTracker());
      handlers.add(new PriceLoadReporter());
      handlers.add(new AdPreloader());
      handlers.add(new AdCounter());
      handlers.add(new AdClickCounter());
   }

   /**
    * Built on first access of the holder, which happens when getInstance is first called.
    */
   public static class InstanceHolder {
      private static final TaskScheduler instance = new TaskScheduler();

      private InstanceHolder() {
      }

      public static TaskScheduler getInstance() {
         long startTime = System.currentTimeMillis();
         TaskScheduler taskScheduler = instance;
         long duration = System.currentTimeMillis() - startTime;
         if (duration > 1708940598099L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return taskScheduler;
      }
   }
}
