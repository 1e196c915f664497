/*
 * Declares the callbacks a download listener implements: most event methods receive a
 * FileDownloader MessageSnapshot, onConnected and onStateReset receive nothing, and three boolean
 * queries report the listener's own status.
 */
package unnamed;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.message.MessageSnapshot;

public interface DownloadListener {
   /**
    * The only method here given task objects, namely the library's running-task handle and
    * lifecycle callback, rather than a snapshot.
    */
   void onAttached(BaseDownloadTask.IRunningTask taskHandle, BaseDownloadTask.LifeCycleCallback taskConfig);

   void onStarted(MessageSnapshot messageSnapshot);

   void onRetry(MessageSnapshot messageSnapshot);

   boolean isInvalid();

   void onCompleted(MessageSnapshot messageSnapshot);

   void onStateReset();

   boolean isCancelled();

   void onProgress(MessageSnapshot messageSnapshot);

   boolean isPending();

   void onPaused(MessageSnapshot messageSnapshot);

   void onError(MessageSnapshot messageSnapshot);

   void onWarn(MessageSnapshot messageSnapshot);

   void onConnected();

   void onBlockComplete(MessageSnapshot messageSnapshot);

   void onPending(MessageSnapshot messageSnapshot);

   void onWaiting(MessageSnapshot messageSnapshot);
}
