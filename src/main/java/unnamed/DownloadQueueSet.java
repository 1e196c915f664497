package unnamed;

import java.util.ArrayList;
import java.util.List;

public class DownloadQueueSet {
    private AdCallback2 target;
    private String path;
    private Boolean forceDownload;
    private List<AdItem.TaskListener> listeners;
    private AdItem[] tasks;
    private Boolean autoRetry;
    private boolean serial;
    private Integer autoRetryTimes;
    private Object tag;
    private Boolean allowSync;
    private Integer priority;
    private Integer callbackMinInterval;

    public DownloadQueueSet(AdCallback2 target) {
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

    public DownloadQueueSet setSerialTasks(List<AdItem> serialTasks) {
        serial = true;
        tasks = new AdItem[serialTasks.size()];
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

    public DownloadQueueSet addListener(AdItem.TaskListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
        return this;
    }

    public DownloadQueueSet setParallelTasks(List<AdItem> parallelTasks) {
        serial = false;
        tasks = new AdItem[parallelTasks.size()];
        parallelTasks.toArray(tasks);
        return this;
    }

    public DownloadQueueSet setParallelTasks(AdItem... parallelTasks) {
        serial = false;
        tasks = parallelTasks;
        return this;
    }

    public DownloadQueueSet setAutoRetryTimes(int autoRetryTimes) {
        this.autoRetryTimes = autoRetryTimes;
        return this;
    }

    public void start() {
        for (AdItem task : tasks) {
            task.setCallback(target);

            if (autoRetryTimes != null) {
                task.setAutoRetryTimes(autoRetryTimes);
            }

            if (forceDownload != null) {
                task.setForceDownload(forceDownload);
            }

            if (allowSync != null) {
                task.setAllowSync(allowSync);
            }

            if (priority != null) {
                task.setPriority(priority);
            }

            if (callbackMinInterval != null) {
                task.setCallbackMinInterval(callbackMinInterval);
            }

            if (tag != null) {
                task.setTag(tag);
            }

            if (listeners != null) {
                for (AdItem.TaskListener listener : listeners) {
                    task.addListener(listener);
                }
            }

            if (path != null) {
                task.setPath(path, true);
            }

            if (autoRetry != null) {
                task.setAutoRetry(autoRetry);
            }
            task.createTask().start();
        }
        DownloadManager3.getInstance().enqueue(target, serial);
    }

    public DownloadQueueSet setAutoRetry(boolean autoRetry) {
        this.autoRetry = autoRetry;
        return this;
    }

    public void restart() {
        for (AdItem task : tasks) {
            task.reset();
        }
        start();
    }

    public DownloadQueueSet setCallbackMinInterval(int callbackMinInterval) {
        this.callbackMinInterval = callbackMinInterval;
        return this;
    }

    public DownloadQueueSet setSerialTasks(AdItem... serialTasks) {
        serial = true;
        tasks = serialTasks;
        return this;
    }
}
