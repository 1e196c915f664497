/*
 * Keeps a set of package-keyed entries for apps that are not yet installed, stores it in MMKV as
 * JSON, and polls on a dedicated handler thread until each entry is installed or expired.
 * submitTask adds an entry and queues an immediate check, while startCheck resumes polling for
 * entries restored from storage. Each check reports installed apps through AdStatReporter, drops
 * expired ones, saves what remains on a background executor and posts itself again every minute
 * while entries remain. The single instance and its pendingApps map are used by callers, the
 * handler thread and the save task.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 待安装广告管理类
 */
public class PendingInstallManager {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String EXTRA_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String KEY_PENDING_APPS = StringDecoder.decode(new byte[]{}, new byte[]{});


    /**
     * Keyed by package name, which is the task's slot id; each value's adId field holds the task
     * config as JSON, later read back as an AdStatRecord.
     */
    private final Map<String, AdClickInfo> pendingApps = new HashMap<>();
    private final MMKV mmkv;
    /**
     * Created by the first scheduleCheck call and reused afterwards, so one thread serves every
     * check.
     */
    private DelayHandlerThread handlerThread;

    private PendingInstallManager() {
        this.mmkv = MmkvStore.openMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Runs once, on first access through InstanceHolder, so stored entries are loaded before
        // any caller can add or check entries; a missing or empty string leaves the map empty.
        String json = mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(json)) {
            // The TypeToken keeps the generic Map type for Gson, so values come back as
            // AdClickInfo objects rather than untyped maps; a null parse result is skipped below.
            Map<String, AdClickInfo> map = GsonUtils.fromJson(json, new TypeToken<Map<String, AdClickInfo>>() {
            }.getType());
            if (map != null) {
                // Loaded entries are not checked until startCheck or submitTask schedules a check.
                pendingApps.putAll(map);
            }
        }
    }

    /**
     * 获取单例对象
     *
     * @return 单例对象
     */
    public static PendingInstallManager getInstance() {
        long startTime = System.currentTimeMillis();
        // The JVM initializes InstanceHolder once, so the first call builds the instance without
        // explicit locking and later calls return the same object.
        PendingInstallManager instance = InstanceHolder.get();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708940597990L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * 保存
     */
    private void saveToStore() {
        long startTime = System.currentTimeMillis();
        // Writes the whole map as one JSON value, replacing the previous one; it runs on the
        // background executor through persistAsync.
        mmkv.encode(KEY_PENDING_APPS, GsonUtils.toJson(pendingApps));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597990L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 请求定时器
     */
    private void scheduleCheck() {
        long startTime = System.currentTimeMillis();
        // The thread is created and started only on the first call. startThread must run before
        // schedule, because postTask uses the handler that initHandler creates.
        if (handlerThread == null) {
            handlerThread = new DelayHandlerThread(() -> checkPendingApps());
            DelayHandlerThread.startThread(handlerThread);
        }
        if (!pendingApps.isEmpty()) {
            // 立即执行一次检查
            LogUtil.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A delay of 0 queues checkPendingApps on the handler thread as soon as its looper is
            // free; postTask clears any queued check first, so repeated calls leave only one
            // pending.
            DelayHandlerThread.schedule(handlerThread, 0);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597990L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 插入任务
     *
     * @param task 广告槽位信息
     */
    private void insertTask(AdSlotHolder task) {
        long startTime = System.currentTimeMillis();
        AdClickInfo appInfo = new AdClickInfo();
        String adUnitId = task.getSlotId();
        // The slot id is used as a package name. If that app is already installed, nothing is
        // recorded and no check is scheduled.
        if (AppUtils.isAppInstalled(adUnitId)) {
            LogUtil.info(TAG, adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940597990L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        appInfo.setAppPackageName(adUnitId);
        appInfo.setClickTime(task.getCreatedAt());
        appInfo.setAdId(GsonUtils.toJson(task.config));
        // A second task with the same slot id replaces the earlier entry. The map is not saved
        // here; it reaches storage only when the next check runs persistAsync.
        pendingApps.put(adUnitId, appInfo);
        scheduleCheck();


        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597990L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 异步保存待安装广告数据
     */
    private void persistAsync() {
        long startTime = System.currentTimeMillis();
        // The caller returns without waiting for the MMKV write.
        BackgroundExecutor.getInstance().execute(() -> saveToStore());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597990L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void submitTask(AdSlotHolder task) {
        long startTime = System.currentTimeMillis();
        // When the config's getNote() is false the task is logged and dropped, so nothing is
        // tracked.
        if (!AppBootstrap.getConfig().getNote()) {
            LogUtil.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940597990L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A null task is ignored, and only after the config check has passed.
        if (task == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940597990L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        insertTask(task);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597990L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 有待安装应用时启动检查
     */
    public void startCheck() {
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap.getConfig().getNote()) {
            LogUtil.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940597990L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // With no entries there is nothing to poll, so the handler thread is not started.
        if (pendingApps.isEmpty()) {
            LogUtil.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940597990L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Starts the thread if needed and queues an immediate check of every stored entry.
        scheduleCheck();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597990L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Runs on the handler thread. Each entry is expired (dropped), installed (reported, then
     * dropped) or still waiting (kept for the next round).
     */
    private void checkPendingApps() {
        long startTime = System.currentTimeMillis();
        if (pendingApps.isEmpty()) {
            LogUtil.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940597990L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return; // 直接返回，避免后续处理
        }

        LogUtil.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (AppBootstrap.isDebug()) {
            LogUtil.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingApps);
        }
        Iterator<String> iterator = pendingApps.keySet().iterator();
        // Keys are collected and removed after the loop, because removing from the map while
        // iterating its key set this way would throw ConcurrentModificationException.
        List<String> toRemove = new ArrayList<>();

        while (iterator.hasNext()) {
            String pkg = iterator.next();
            // 情况1：过期未安装的应用
            if (pendingApps.get(pkg).isExpired()) {
                LogUtil.info(TAG, pkg + StringDecoder.decode(new byte[]{}, new byte[]{}));
                toRemove.add(pkg);
                continue;
            }

            // 情况2：已安装的应用处理
            if (AppUtils.isAppInstalled(pkg)) {
                LogUtil.info(TAG, pkg + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 尝试激活关联的广告上报数据
                String adId = pendingApps.get(pkg).getAdId();
                if (adId != null) {
                    // The stored adId JSON is read as an AdStatRecord, marked installed and
                    // reported. A null adId skips the report, but the entry is still removed.
                    AdStatRecord record = GsonUtils.fromJson(adId, AdStatRecord.class);
                    record.setInstalled(true);
                    AdStatReporter.reportDetails(record);
                }
                toRemove.add(pkg);
                continue;
            }

            // 情况3：未安装但未过期的应用
            LogUtil.info(TAG, pkg + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // 从待处理列表中移除已处理的应用
        for (String pkg : toRemove) {
            pendingApps.remove(pkg);
        }
        // Saves after every check, even when nothing was removed.
        persistAsync();
        if (!pendingApps.isEmpty()) {
            // 仍有待记录应用，1分钟后再次检查
            LogUtil.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Example: with three entries where one expired and one was installed, one remains, so
            // the next check is posted 60000 ms later. When all entries are removed, nothing is
            // posted and polling stops until scheduleCheck runs again.
            DelayHandlerThread.schedule(handlerThread, 1000 * 60);
        } else {
            // 待处理列表为空，暂停检查
            LogUtil.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // 记录方法耗时
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597990L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 延时处理线程类（继承HandlerThread，实现延时任务调度）
     */
    public static class DelayHandlerThread extends HandlerThread {
        /**
         * The same runnable is posted on every schedule call.
         */
        private final Runnable task;

        private Handler handler;

        public DelayHandlerThread(Runnable task) {
            super(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.task = task;
        }

        /**
         * 初始化Handler
         */
        private void initHandler() {
            long startTime = System.currentTimeMillis();
            // 启动HandlerThread线程
            start();
            // 创建Handler绑定当前线程的Looper
            if (handler == null) {
                // getLooper waits until the started thread has prepared its looper, so this
                // Handler is bound to the new thread and posted tasks run there.
                handler = new Handler(getLooper());
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940597990L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 发布任务到线程
         *
         * @param delayMillis 延时时间（毫秒）
         */
        private void postTask(long delayMillis) {
            // removeCallbacksAndMessages(null) clears every pending message of this handler, so a
            // newer schedule replaces the earlier delay instead of adding a second run.
            long startTime = System.currentTimeMillis();
            // 清除旧任务，避免重复执行
            handler.removeCallbacksAndMessages(null);
            // 延时执行新任务
            handler.postDelayed(task, delayMillis);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940597990L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 静态工具方法：安排延时任务
         *
         * @param delayedExecutor 延时处理线程实例
         * @param delayMillis     延时时间（毫秒）
         */
        public static void schedule(DelayHandlerThread delayedExecutor, long delayMillis) {
            long startTime = System.currentTimeMillis();
            // 发布延时任务
            delayedExecutor.postTask(delayMillis);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940597990L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 启动延时处理线程方法
         *
         * @param delayedExecutor 延时处理线程实例
         */
        public static void startThread(DelayHandlerThread delayedExecutor) {
            long startTime = System.currentTimeMillis();
            // Calling this twice on one instance would make Thread.start throw
            // IllegalThreadStateException; scheduleCheck starts each thread only once.
            delayedExecutor.initHandler();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940597990L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 单例
     */
    public static class InstanceHolder {
        /**
         * Built when InstanceHolder is first initialized, which happens on the first get call.
         */
        private static final PendingInstallManager instance = new PendingInstallManager();

        private InstanceHolder() {
        }

        public static PendingInstallManager get() {
            long startTime = System.currentTimeMillis();
            PendingInstallManager result = instance;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940597990L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
}
