package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * 缓存键生成工具类。
 * <p>
 * 提供：
 * <ul>
 *   <li>缓存键生成</li>
 *   <li>按键前缀查询和删除</li>
 *   <li>按前缀比较键</li>
 * </ul>
 * </p>
 * 
 */
public final class CacheKeys {

    /** 键分隔符 */
    private static final String SEPARATOR = "_";

    /** 空字符串常量 */
    private static final String EMPTY = "";

    /**
     * 私有构造函数，防止实例化。
     */
    private CacheKeys() {}

    /**
     * 获取指定前缀的所有缓存 Bitmap。
     * 
     * @param prefix 键前缀
     * @param cache 缓存存储对象
     * @return 该前缀下的所有 Bitmap 列表
     */
    public static List<Bitmap> getBitmapsByPrefix(String prefix, MemoryCache cache) {
        List<Bitmap> list = new ArrayList<>();

        for (String key : cache.keys()) {
            if (key.startsWith(prefix)) {
                Bitmap bitmap = cache.get(key);
                list.add(bitmap);
            }
        }

        return list;

    }

    /**
     * 获取指定前缀的所有缓存键。
     * 
     * @param prefix 键前缀
     * @param cache 缓存存储对象
     * @return 该前缀下的所有缓存键列表
     */
    public static List<String> getKeysByPrefix(String prefix, MemoryCache cache) {
        List<String> list = new ArrayList<>();

        for (String key : cache.keys()) {
            if (key.startsWith(prefix)) {
                list.add(key);
            }
        }

        return list;

    }

    /**
     * 生成缓存键。
     * <p>
     * 生成格式：prefix + "_" + key.getWidth() + key.getHeight()
     * </p>
     * 
     * @param prefix 键前缀
     * @param key 键值对象
     * @return 生成的缓存键
     */
    public static String buildKey(String prefix, ImageSize key) {
        String ret = new StringBuilder(prefix)
                .append(SEPARATOR)
                .append(key.getWidth())
                .append(EMPTY)
                .append(key.getHeight())
                .toString();

        return ret;

    }

    /**
     * 按键中最后一个分隔符之前的部分排序的比较器。
     * 
     * @return Comparator 实例
     */
    public static Comparator<String> keyComparator() {
        return new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                // 提取键中最后一个分隔符之前的部分
                String prefixA = a.substring(0, a.lastIndexOf(SEPARATOR));
                String prefixB = b.substring(0, b.lastIndexOf(SEPARATOR));
                // 按照前缀进行字典序比较，而不是按照整个键比较
                return prefixA.compareTo(prefixB);
            }
        };
    }

    /**
     * 删除所有指定前缀的缓存条目。
     * <p>
     * 先收集所有匹配前缀的键，然后批量删除，避免遍历时修改。
     * </p>
     * 
     * @param prefix 键前缀
     * @param cache 缓存存储对象
     */
    public static void removeByPrefix(String prefix, MemoryCache cache) {
        List<String> toRemove = new ArrayList<>();

        for (String key : cache.keys()) {
            if (key.startsWith(prefix)) {
                toRemove.add(key);
            }
        }

        for (String key : toRemove) {
            cache.remove(key);
        }

    }
}
