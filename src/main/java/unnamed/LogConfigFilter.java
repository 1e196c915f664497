/*
 * Holds a set of enabled log tags, starts it from a fixed default list, and answers whether a
 * given tag string matches any enabled tag. The nested holder class creates one shared instance,
 * and both getInstance methods hand it out. disableTags rebuilds the set from the defaults on each
 * call. The enabled set is therefore the defaults minus the tags given to the latest call, or the
 * full defaults before any call.
 */
package unnamed;

import com.yao.guang.base.log.LogConfigE;

import java.util.HashSet;
import java.util.Set;

/**
 * 日志过滤器，提供单例访问和标签验证功能
 */
public class LogConfigFilter {
    
    /**
     * 单例持有者，确保线程安全的单例模式
     */
    public static class SingletonHolder {
        /**
         * Built when SingletonHolder is first initialized, which the JVM does once.
         * LogConfigFilter's own static block runs before its constructor, so DEFAULT_TAGS is
         * already filled when the constructor copies it.
         */
        private static final LogConfigFilter INSTANCE = new LogConfigFilter();

        private SingletonHolder() {}

        public static LogConfigFilter getInstance() {
            long startTime = System.currentTimeMillis();
            LogConfigFilter instance = INSTANCE;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1708940598320L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }
    
    /**
     * 获取日志过滤器单例实例
     */
    public static LogConfigFilter getInstance() {
        long startTime = System.currentTimeMillis();
        // Delegates to the holder, so this method and SingletonHolder.getInstance return the same
        // object.
        LogConfigFilter instance = SingletonHolder.getInstance();
        long elapsedTime = System.currentTimeMillis() - startTime;
        
        if (elapsedTime > 1708940598320L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }
    
    /**
     * The per-instance working set, which isTagEnabled reads and disableTags rewrites;
     * DEFAULT_TAGS below is not changed after the static block.
     */
    private final Set<LogConfigE> enabledTags = new HashSet<>();
    private static final Set<LogConfigE> DEFAULT_TAGS = new HashSet<>();
    static {
        DEFAULT_TAGS.add(LogConfigE.USER_TAG);
        DEFAULT_TAGS.add(LogConfigE.AD_LOAD);
        DEFAULT_TAGS.add(LogConfigE.AUTO_AD_LOAD);
        DEFAULT_TAGS.add(LogConfigE.HIGH_ECPM);
        DEFAULT_TAGS.add(LogConfigE.AD_SOURCE);
        DEFAULT_TAGS.add(LogConfigE.AD_STATIST_LOG);
        DEFAULT_TAGS.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        DEFAULT_TAGS.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        DEFAULT_TAGS.add(LogConfigE.NET_REQUEST);
        DEFAULT_TAGS.add(LogConfigE.INNER_SENSORS_DATA);
        DEFAULT_TAGS.add(LogConfigE.WIND_CONTROL);
        DEFAULT_TAGS.add(LogConfigE.BEHAVIOR);
        DEFAULT_TAGS.add(LogConfigE.PUSH);
        DEFAULT_TAGS.add(LogConfigE.AD_LOADER_INTERCEPT);
        DEFAULT_TAGS.add(LogConfigE.AD_CACHE_NOTIFY);
        DEFAULT_TAGS.add(LogConfigE.AD_CACHE_POOL);
    }
    
    /**
     * 私有构造函数，防止外部实例化
     */
    private LogConfigFilter() {
        enabledTags.addAll(DEFAULT_TAGS);
    }
    
    /**
     * 验证日志标签是否允许显示
     */
    public boolean isTagEnabled(String tag) {
        long startTime = System.currentTimeMillis();
        
        // A null tag is never enabled, and returning here also keeps tag.contains below from being
        // called on null.
        if (tag == null) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1708940598320L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        for (LogConfigE enabledTag : enabledTags) {
            // This is a substring match, not equality: a tag passes if any enabled tag's value
            // appears anywhere inside it. The loop returns on the first hit, so the HashSet's
            // iteration order does not change the result.
            if (tag.contains(enabledTag.getValue())) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1708940598320L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708940598320L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
    
    /**
     * 重置为默认标签，并禁用指定的日志标签
     */
    public void disableTags(LogConfigE[] tags) {
        long startTime = System.currentTimeMillis();
        
        // The set is reset before removing, so disables do not accumulate: after disableTags([A])
        // and then disableTags([B]), A is enabled again. Passing null or an empty array restores
        // the full defaults.
        enabledTags.clear();
        enabledTags.addAll(DEFAULT_TAGS);
        
        if (tags != null) {
            for (LogConfigE tag : tags) {
                // Removing a tag that is not in the set has no effect.
                enabledTags.remove(tag);
            }
        }
        
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708940598320L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
