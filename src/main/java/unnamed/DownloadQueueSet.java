/*
 * Collects shared settings for a batch of FileDownloader tasks, then applies them to every task
 * before queueing the batch under one listener. Setters store values in nullable fields, and start
 * changes a task setting only when its field is non-null, leaving the task's own value otherwise.
 * Tasks must be supplied through setSerialTasks or setParallelTasks before start or restart. The
 * last of those calls sets both the task array and whether the queue runs serially.
 */
package unnamed;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.util.ArrayList;
import java.util.List;

public class DownloadQueueSet {
    /**
     * Required listener for every task, and also the listener the whole queue is started under.
     */
    private FileDownloadListener target;
    private String path;
    private Boolean forceDownload;
    private List<BaseDownloadTask.FinishListener> listeners;
    private BaseDownloadTask[] tasks;
    private Boolean autoRetry;
    private boolean serial;
    private Integer autoRetryTimes;
    private Object tag;
    private Boolean allowSync;
    private Integer priority;
    private Integer callbackMinInterval;

    public DownloadQueueSet(FileDownloadListener target) {
        // A null target is rejected at once, because start binds every task and the queue to it.
        if (target == null) {
            throw new IllegalArgumentException("create FileDownloadQueueSet must with valid target!");
        }
        this.target = target;
    }

    public DownloadQueueSet setPath(String path) {
        this.path = path;
        return this;
    }

    public DownloadQueueSet setForceDownload(boolean forceDownload) {
        this.forceDownload = forceDownload;
        return this;
    }

    /**
     * Copies the list into a new array, so later edits to the list do not affect the queue; an
     * empty list gives an empty array, and start then adds no tasks.
     */
    public DownloadQueueSet setSerialTasks(List<BaseDownloadTask> serialTasks) {
        serial = true;
        tasks = new BaseDownloadTask[serialTasks.size()];
        serialTasks.toArray(tasks);
        return this;
    }

    public DownloadQueueSet setAllowSync(boolean allowSync) {
        this.allowSync = allowSync;
        return this;
    }

    public DownloadQueueSet setNormalPriority() {
        return setPriority(0);
    }

    public DownloadQueueSet setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public DownloadQueueSet setLowPriority() {
        setPriority(-1);
        return this;
    }

    public DownloadQueueSet setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    /**
     * The list is created on first use and keeps duplicates; start attaches every listener in it
     * to every task.
     */
    public DownloadQueueSet addListener(BaseDownloadTask.FinishListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
        return this;
    }

    public DownloadQueueSet setParallelTasks(List<BaseDownloadTask> parallelTasks) {
        serial = false;
        tasks = new BaseDownloadTask[parallelTasks.size()];
        parallelTasks.toArray(tasks);
        return this;
    }

    /**
     * Keeps the caller's array itself rather than a copy, so changes to that array before start
     * change what runs.
     */
    public DownloadQueueSet setParallelTasks(BaseDownloadTask... parallelTasks) {
        serial = false;
        tasks = parallelTasks;
        return this;
    }

    public DownloadQueueSet setAutoRetryTimes(int autoRetryTimes) {
        this.autoRetryTimes = autoRetryTimes;
        return this;
    }

    public void start() {
        // Throws NullPointerException if no task array was ever set.
        for (BaseDownloadTask task : tasks) {
            task.setListener(target);

            if (autoRetryTimes != null) {
                task.setAutoRetryTimes(autoRetryTimes);
            }

            if (forceDownload != null) {
                task.setForceReDownload(forceDownload);
            }

            if (allowSync != null) {
                task.setSyncCallback(allowSync);
            }

            if (priority != null) {
                task.setCallbackProgressTimes(priority);
            }

            if (callbackMinInterval != null) {
                task.setCallbackProgressMinInterval(callbackMinInterval);
            }

            if (tag != null) {
                task.setTag(tag);
            }

            if (listeners != null) {
                for (BaseDownloadTask.FinishListener listener : listeners) {
                    task.addFinishListener(listener);
                }
            }

            if (path != null) {
                // The true flag makes the library treat path as a directory, so each task saves
                // its file inside it.
                task.setPath(path, true);
            }

            if (autoRetry != null) {
                task.setWifiRequired(autoRetry);
            }
            // Enqueuing only adds the task to target's queue; nothing downloads until the start
            // call after the loop.
            task.asInQueueTask().enqueue();
        }
        // Starts every task queued under target, one at a time when serial is true and in parallel
        // otherwise.
        FileDownloader.getImpl().start(target, serial);
    }

    public DownloadQueueSet setAutoRetry(boolean autoRetry) {
        this.autoRetry = autoRetry;
        return this;
    }

    /**
     * Tasks that have already run are reset with reuse so they can be queued again; start then
     * applies the stored settings to them once more.
     */
    public void restart() {
        for (BaseDownloadTask task : tasks) {
            task.reuse();
        }
        start();
    }

    public DownloadQueueSet setCallbackMinInterval(int callbackMinInterval) {
        this.callbackMinInterval = callbackMinInterval;
        return this;
    }

    public DownloadQueueSet setSerialTasks(BaseDownloadTask... serialTasks) {
        serial = true;
        tasks = serialTasks;
        return this;
    }
}
