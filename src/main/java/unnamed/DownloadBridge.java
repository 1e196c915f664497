/*
 * Answers FileDownloader queries for downloaded bytes, total bytes and status, and starts its
 * foreground notification, whether or not the download service is connected yet. When it is
 * connected, each public method calls FileDownloader directly. Otherwise the method wraps the call
 * in a SyncTask, and awaitTask binds the service with a SyncWaiter, blocking the caller until the
 * task has run or the wait times out. The caller then reads the result through getValue.
 */
package unnamed;

import android.app.Notification;
import android.os.Looper;

import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;

public class DownloadBridge {
    /**
     * execute makes the FileDownloader call once the service is bound; getValue hands the stored
     * result back to the waiting caller as a boxed object.
     */
    public interface SyncTask {
        void execute();

        Object getValue();
    }

    /**
     * Runs its task under its own monitor and sets finished before notifyAll, so a caller holding
     * the same monitor in awaitTask cannot miss the wake-up.
     */
    public static class SyncWaiter implements Runnable {
        private boolean finished = false;
        private final SyncTask task;

        public SyncWaiter(SyncTask task) {
            this.task = task;
        }

        @Override
        public void run() {
            synchronized (this) {
                this.task.execute();
                this.finished = true;
                notifyAll();
            }
        }

        public boolean isFinished() {
            return this.finished;
        }
    }

    // Hands the task to the download service and blocks until it has run or the wait times out.
    private void awaitTask(SyncTask task) {
        SyncWaiter syncWaiter = new SyncWaiter(task);
        synchronized (syncWaiter) {
            FileDownloader.getImpl().bindService(syncWaiter);
            // The monitor is reentrant, so if bindService ran the waiter on this thread, the task
            // is already done and no wait is needed.
            if (!syncWaiter.isFinished()) {
                if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                    throw new IllegalThreadStateException("Sorry, FileDownloader can not block the main thread, because the system is also  callbacks ServiceConnection#onServiceConnected method in the main thread.");
                }
                try {
                    // wait releases the monitor so run can enter from the callback thread. After
                    // 200 seconds or an interrupt it returns even if the task never ran, and the
                    // getters then read their field default of 0.
                    syncWaiter.wait(200000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public long getDownloadedBytes(final int id) {
        if (FileDownloader.getImpl().isServiceConnected()) {
            return FileDownloader.getImpl().getSoFar(id);
        }
        SyncTask syncTask = new SyncTask() {
            private long result;

            @Override
            public void execute() {
                this.result = FileDownloader.getImpl().getSoFar(id);
            }

            @Override
            public Object getValue() {
                return Long.valueOf(this.result);
            }
        };
        awaitTask(syncTask);
        return ((Long) syncTask.getValue()).longValue();
    }

    public byte getStatus(final int id, final String path) {
        if (FileDownloader.getImpl().isServiceConnected()) {
            return FileDownloader.getImpl().getStatus(id, path);
        }
        // An existing file at path short-circuits to status -3 without binding the service; a null
        // path skips this check.
        if (path != null && new File(path).exists()) {
            return (byte) -3;
        }
        SyncTask syncTask = new SyncTask() {
            private byte result;

            @Override
            public void execute() {
                this.result = FileDownloader.getImpl().getStatus(id, path);
            }

            @Override
            public Object getValue() {
                return Byte.valueOf(this.result);
            }
        };
        awaitTask(syncTask);
        return ((Byte) syncTask.getValue()).byteValue();
    }

    public long getTotalBytes(final int id) {
        if (FileDownloader.getImpl().isServiceConnected()) {
            return FileDownloader.getImpl().getTotal(id);
        }
        SyncTask syncTask = new SyncTask() {
            private long result;

            @Override
            public void execute() {
                this.result = FileDownloader.getImpl().getTotal(id);
            }

            @Override
            public Object getValue() {
                return Long.valueOf(this.result);
            }
        };
        awaitTask(syncTask);
        return ((Long) syncTask.getValue()).longValue();
    }

    public void showNotification(int id, Notification notification) {
        if (FileDownloader.getImpl().isServiceConnected()) {
            FileDownloader.getImpl().startForeground(id, notification);
        } else {
            awaitTask(new SyncTask() {
                @Override
                public void execute() {
                    FileDownloader.getImpl().startForeground(id, notification);
                }

                @Override
                public Object getValue() {
                    return null;
                }
            });
        }
    }
}
