/*
 * Helpers for the statistics pipeline. createStat wraps an event and its JSON params into a Stat
 * stamped with a fresh session id and cache time, and buildUploadJson later turns a list of such
 * Stats into one upload payload. The remaining helpers build Handlers on their own started threads
 * and read a string list from a JSON array of objects. Each method passes its start time to timng.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yao.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据统计工具
 *
 */
public final class StatHelper {

    /**
     * 构造数据统计
     *
     * @param eventName 事件名
     * @param params    参数
     * @return 数据统计实体
     */
    @NonNull
    public static Stat createStat(String eventName, JSONObject params) {
        long  t= System.currentTimeMillis();
        Stat stat = new Stat();
        // 会话 id
        stat.sessionId = IdGenerator.generateUuid();

        stat.eventName = eventName;
        // Params are stored as a JSON string, or an empty string for null; buildUploadJson parses
        // this back into an object.
        stat.content = params == null ? "" : params.toString();
        // 统计缓存时间
        stat.statCacheTime = CacheClock.currentTime();
        // 上传开关
        stat.uploadEnable = false;
        // 是否上传成功
        stat.uploadSuccess = false;
        timng(t);
        return stat;
    }

    /**
     * 新建回调处理消息的 Handler
     *
     * @param threadName 处理消息的 Handler 线程名
     * @param callback   消息回调
     * @return Handler
     */
    @NonNull
    public static Handler createHandlerWithCallback(@NonNull String threadName,
                                                    @Nullable final Handler.Callback callback) {
        long  t= System.currentTimeMillis();
        // The thread must be started before getLooper is called. It runs until its looper is quit,
        // which callers can reach through handler.getLooper().
        final HandlerThread handlerThread = new HandlerThread(threadName);
        handlerThread.start();
        Handler handler = new Handler(handlerThread.getLooper(), callback);
        timng(t);
        return handler;
    }

    /**
     * 新建无回调处理消息的 Handler
     *
     * @param threadName 处理消息的 Handler 线程名
     * @return Handler
     */
    @NonNull
    public static Handler createHandler(@NonNull String threadName) {
        long  t= System.currentTimeMillis();
        Handler handler = createHandlerWithCallback(threadName, null);
        timng(t);
        return handler;
    }

    /**
     * 解析 JSONObject 中的字符串列表
     *
     * @param object JSONObject
     * @return 解析的字符串列表
     */
    @Nullable
    public static List<String> parseStringList(JSONObject object) {
        long  t= System.currentTimeMillis();
        if (object == null) {
            timng(t);
            return null;
        }
        JSONArray jsonArray = object.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A missing or empty array gives null rather than an empty list.
        if (jsonArray == null || jsonArray.length() == 0) {
            timng(t);
            return null;
        }
        List<String> list = new ArrayList<>(jsonArray.length());
        // 逐个取出数组中对象的字符串
        for (int i = 0; i < jsonArray.length(); ++i) {
            // Each element is read as an object and one string field is taken from it. optString
            // gives an empty string when the field is absent, and the list keeps the array's
            // order.
            String value = jsonArray.optJSONObject(i).optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            list.add(value);
        }
        timng(t);
        return list;
    }

    private static void timng(long t){
        t = System.currentTimeMillis() - t;
        if (t > 1708940597799L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * 构建上传 json 格式
     *
     * @param dataList   数据
     * @param uploadTime 上报时间
     * @return 组装结果 json，构建失败时为 null
     */
    @Nullable
    public static JSONObject buildUploadJson(List<Stat> dataList,
                                             long uploadTime) {
        long  t= System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {
            // 当前时间
            long duration = CacheClock.currentTime();
            // This id is shared by every item in the batch, while sessionId stays per Stat.
            String shortUUID = IdGenerator.generateUuid();
            for (Stat data : dataList) {
                JSONObject item = new JSONObject();
                item.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data.eventName);
                item.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data.sessionId);
                // The content is parsed into a new object each time, so the Stat itself is not
                // changed.
                JSONObject param = TextUtils.isEmpty(data.content) ? new JSONObject()
                        : new JSONObject(data.content);
                param.put(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        shortUUID);
                param.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        uploadTime);
                param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data.sessionId);
                item.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
                // Gives the record's age at upload: cached at 1000 and read at 4000 gives 3000.
                item.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        duration - data.statCacheTime);
                jsonArray.put(item);
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonArray);
        } catch (JSONException e) {
            // A JSONException ends the loop early; it is passed to logTiming, and the method
            // continues to the check below.
            logTiming(StringDecoder.decode(new byte[]{}, new byte[]{})+e);
        }
        // When the result lacks the checked entry, null is returned instead of a partial object,
        // as the @Nullable contract allows.
        if (!jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            jsonObject = null;
        }
        timng(t);
        return jsonObject;
    }
    /**
     * Only times its own call through timng.
     */
    public static void logTiming(String s){
        long t= System.currentTimeMillis();
        timng(t);
    }
}
