package unnamed;

import com.liulishuo.filedownloader.event.IDownloadEvent;

/**
 * 广告缓存存储接口。
 *
 * @see IDownloadEvent 广告任务
 * @see DownloadEventListener 缓存过滤器
 */
public interface DownloadEventPool {
    /**
     * 检查广告任务是否已过期。
     *
     * @param task 待检查的广告任务
     * @return true 表示任务已过期
     */
    boolean isExpired(IDownloadEvent task);

    /**
     * 驱逐指定的广告任务。
     *
     * @param task 待驱逐的广告任务
     */
    void evict(IDownloadEvent task);

    /**
     * 保存缓存条目。
     *
     * @param KEY_INFO 缓存键信息
     * @param task     要缓存的条目
     * @return true 表示保存成功
     */
    boolean saveEntry(String KEY_INFO, DownloadEventListener task);

    /**
     * 移除缓存条目。
     *
     * @param KEY_INFO 缓存键信息
     * @param task     要移除的条目
     * @return true 表示移除成功
     */
    boolean removeEntry(String KEY_INFO, DownloadEventListener task);
}
