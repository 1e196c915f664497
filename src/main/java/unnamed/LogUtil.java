/*
 * Static gate over Android Logcat output. Each output method first asks isLoggable, which combines
 * the shared static enabled flag with LogConfigFilter's answer for the raw tag. It then prefixes
 * the tag through formatTag and drops null content. The info, debug, debugLong and verbose paths
 * split long text into CHUNK_SIZE pieces with a capped loop. The error and warn paths write the
 * text in one call. infoWithFile and errorWithFile can also append a "\r\n"-terminated line to
 * PathConstants.rootKeyC through FileUtils2.writeTextAsync after the Logcat call. Nothing is
 * printed until setEnabled(true) has been called.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

/**
 * 日志打印工具
 */
public class LogUtil {

    /**
     * 分段打印时循环计数的上限
     */
    public static final int MAX_CHUNKS = 4;
    /**
     * Logcat 日志打印的长度限制
     */
    public static final int CHUNK_SIZE = 4000;
    /**
     * 日志项目的TAG前缀
     */
    private static final String TAG_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * 日志开关
     */
    private static boolean enabled = false;

    /**
     * info 级别输出，可选写入文件
     *
     * @param tag        类
     * @param content    日志内容
     * @param saveToFile 是否写入文件
     */
    public static void infoWithFile(String tag, String content, boolean saveToFile) {
        // The null-content check runs only after isLoggable and formatTag, so a null message is
        // silently dropped rather than logged or thrown.
        if (isLoggable(tag)) {
            tag = formatTag(tag);
            if (content == null) {
                return;
            }
            int loop = MAX_CHUNKS;
            if (content.length() > CHUNK_SIZE) {
                // loop starts at MAX_CHUNKS and the loop continues while it is still >= 0, so up
                // to MAX_CHUNKS + 1 = 5 pieces are printed. For example, 25000 chars give five
                // 4000-char lines, and the remaining 5000 go out unsplit in the final Log.i.
                while (content.length() > CHUNK_SIZE && loop >= 0) {
                    String subMsg = content.substring(0, CHUNK_SIZE);
                    Log.i(tag, subMsg);
                    content = content.substring(CHUNK_SIZE);
                    --loop;
                }
            }
            Log.i(tag, content);
            // content has already been shortened by the chunking loop, so for a long message only
            // the last remainder reaches the file. In the 25000-char example that is the final
            // 5000 chars.
            if (saveToFile) {
                String text = StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + content + "\r\n";
                FileUtils2.writeTextAsync(PathConstants.rootKeyC, text);
            }
        }
    }

    /**
     * 格式化TAG
     */
    private static String formatTag(String tag) {
        // TextUtils.isEmpty is true for both null and "", so such tags are replaced by a decoded
        // default instead of being prefixed.
        if (TextUtils.isEmpty(tag)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (tag.startsWith(TAG_PREFIX)) {
            return tag;
        }
        return TAG_PREFIX + tag;
    }

    /**
     * 是否将日志打印到Logcat中。<br/>
     * {@link LogUtil#enabled} 为日志总的开关
     *
     * @param tag 给定的TAG
     * @see LogConfigFilter 按TAG过滤日志的配置
     */
    private static boolean isLoggable(String tag) {
        // Returns true only when the global switch is on and LogConfigFilter.isTagEnabled returns
        // false for this tag. The filter sees the tag before formatTag adds the prefix.
        if (enabled) {
            return !LogConfigFilter.getInstance().isTagEnabled(tag);
        }
        return false;
    }

    /**
     * 日志是否是启动状态
     */
    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * 设置日志的可用状态
     */
    public static void setEnabled(boolean enabled) {
        // Takes effect on the next output call, because every method reads the flag through
        // isLoggable rather than caching it.
        LogUtil.enabled = enabled;
    }

    /**
     * debug 级别输出
     */
    public static void debug(String tag, String content) {
        if (isLoggable(tag)) {
            tag = formatTag(tag);
            if (content == null) {
                return;
            }
            // debug allows twice the cap: loop starts at 8, so up to 9 pieces (36000 chars) are
            // printed before the final Log.d.
            int loop = MAX_CHUNKS * 2;
            if (content.length() > CHUNK_SIZE) {
                while (content.length() > CHUNK_SIZE && loop >= 0) {
                    String subMsg = content.substring(0, CHUNK_SIZE);
                    Log.d(tag, subMsg);
                    content = content.substring(CHUNK_SIZE);
                    --loop;
                }
            }
            Log.d(tag, content);
        }
    }

    /**
     * 输出长日志
     */
    public static void debugLong(String tag, String content) {
        if (isLoggable(tag)) {
            tag = formatTag(tag);
            if (content == null) {
                return;
            }
            // Same cap as infoWithFile: at most 5 pieces of 4000 chars, then the rest in one call.
            int loop = MAX_CHUNKS;
            if (content.length() > CHUNK_SIZE) {
                while (content.length() > CHUNK_SIZE && loop >= 0) {
                    String subMsg = content.substring(0, CHUNK_SIZE);
                    Log.d(tag, subMsg);
                    content = content.substring(CHUNK_SIZE);
                    --loop;
                }
            }
            Log.d(tag, content);
        }
    }

    /**
     * debug 级别输出,并且输出异常信息
     */
    public static void debugWithThrowable(String tag, String content, Throwable t) {
        if (isLoggable(tag)) {
            tag = formatTag(tag);
            if (content == null) {
                return;
            }
            // No chunking here; Log.d receives the Throwable along with the message.
            Log.d(tag, content, t);
        }
    }

    /**
     * error 级别输出
     *
     * @param tag     类
     * @param content 日志内容
     */
    public static void error(String tag, String content) {
        // Delegates with saveToFile false, so only Logcat is written.
        errorWithFile(tag, content, false);
    }

    /**
     * info 级别输出
     *
     * @param tag     类
     * @param content 日志内容
     */
    public static void info(String tag, String content) {
        infoWithFile(tag, content, false);
    }

    /**
     * error 级别输出，可选写入文件
     *
     * @param tag        类
     * @param content    日志内容
     * @param saveToFile 是否写入文件
     */
    public static void errorWithFile(String tag, String content, boolean saveToFile) {
        if (isLoggable(tag)) {
            tag = formatTag(tag);
            if (content == null) {
                return;
            }
            Log.e(tag, content);
            if (saveToFile) {
                String text = StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + content + "\r\n";
                FileUtils2.writeTextAsync(PathConstants.rootKeyC, text);
            }
        }
    }

    /**
     * 显示一段代码信息（多条 info 数据）
     *
     * @param tag     类
     * @param content 日志内容
     */
    public static void infoBlock(String tag, String content) {
        // Issues five separate info calls, and each one rechecks isLoggable. content is attached
        // only to the middle line. The elapsed time is measured and goes to System.out only when
        // it exceeds the fixed threshold.
        long time1 = System.currentTimeMillis();
        info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + content);
        info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long time2 = System.currentTimeMillis();
        long time = time2 - time1;
        if (time > 1708940598346L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 显示一段警示代码信息（多条 warn 数据）
     *
     * @param tag     类
     * @param content 日志内容
     */
    public static void warnBlock(String tag, String content) {
        // Same five-line shape as infoBlock, but routed through warn, so no line is chunked.
        long time1 = System.currentTimeMillis();
        warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + content);
        warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long time2 = System.currentTimeMillis();
        long time = time2 - time1;
        if (time > 1708940598346L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * verbose 级别输出
     *
     * @param tag     类
     * @param content 日志内容
     */
    public static void verbose(String tag, String content) {
        if (isLoggable(tag)) {
            tag = formatTag(tag);
            if (content == null) {
                return;
            }
            // Verbose output uses the same 5-piece cap as info before the final Log.v.
            int loop = MAX_CHUNKS;
            if (content.length() > CHUNK_SIZE) {
                while (content.length() > CHUNK_SIZE && loop >= 0) {
                    String subMsg = content.substring(0, CHUNK_SIZE);
                    Log.v(tag, subMsg);
                    content = content.substring(CHUNK_SIZE);
                    --loop;
                }
            }
            Log.v(tag, content);
        }
    }

    /**
     * warn 级别输出
     *
     * @param tag     类
     * @param content 日志内容
     */
    public static void warn(String tag, String content) {
        if (isLoggable(tag)) {
            tag = formatTag(tag);
            if (content == null) {
                return;
            }
            // The whole content goes out in a single Log.w call, whatever its length.
            Log.w(tag, content);
        }
    }

    public static void logException(String tag, Throwable throwable) {
        // throwable must be non-null because getMessage is called on it directly. The tag is
        // checked here but not prefixed. error prefixes it again on its own path.
        if (isLoggable(tag)) {
            String message = throwable.getMessage();
            if (message == null) {
                // With no message, the stack trace goes to standard error through printStackTrace,
                // not to Logcat. With a message, only the message text is logged.
                throwable.printStackTrace();
            } else {
                LogUtil.error(tag, message);
            }
        }
    }

    /**
     * 创建 FileLogger
     */
    public static FileLogger newBuilder(@Nullable String fileName) {
        // fileName may be null and is passed unchanged to the FileLogger constructor.
        return new FileLogger(fileName);
    }

}
