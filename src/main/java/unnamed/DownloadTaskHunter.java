/*
 * Declares what a download task's controller must offer: lifecycle control, queries on its status,
 * progress and error, and the speed control it inherits. It also nests two contracts, one for
 * admitting and starting tasks and one for reacting to MessageSnapshot events.
 */
package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;

public interface DownloadTaskHunter extends DownloadSpeed.SpeedController {
    void prepare();
    boolean isRunning();
    boolean isPending();
    void free();
    byte getStatus();
    long getTotalBytes();
    int getId();
    boolean isOver();
    Throwable getErrorCause();
    long getDownloadedBytes();
    String getPath();
    boolean pause();
    void reset();

    public interface DownloadStarter {
        /**
         * Returns a boolean, so an implementation can decline a DownloadTaskListener instead of
         * taking it.
         */
        boolean acceptTask(DownloadTaskListener task);
        void start();
    }

    public interface MessageHandler {
        boolean handleWarn(MessageSnapshot snapshot);
        boolean handleSnapshot(MessageSnapshot snapshot);
        DownloadListener getPendingQueue();
        MessageSnapshot createErrorSnapshot(Throwable e);
        boolean handleProgress(MessageSnapshot snapshot);
        boolean handleCompleted(MessageSnapshot snapshot);
    }
}
