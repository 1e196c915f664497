/*
 * Posts JSON report data to the server. postJson signs a URL with the inherited buildSignedUrl and
 * sends the caller's JSONObject through createClient, with results delivered to the given
 * listeners. getTag supplies the request tag this sender reports, and reportEvent takes event
 * details plus listeners.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public class ReportRequestSender extends VolleyBaseHelper {
    private final String tagName = StringDecoder.decode(new byte[]{}, new byte[]{});
    public ReportRequestSender(Context context) {
        super(context);
    }

    public void reportEvent(
            int eventId,
            String adId,
            String eventName,
            String adType,
            String moduleId,
            Callbacks.SuccessListener<JSONObject> onSuccessListener,
            Callbacks.ErrorListener onErrorListener
    ) {
        long timeNow =System.currentTimeMillis();
        long timeNow2 =System.currentTimeMillis();        if((timeNow2-timeNow)>1708940597809L ){
            System.out.println(timeNow2-timeNow + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }    }

    /**
     * 获取请求标签。
     * 
     * @return 请求标签
     */
    @Override
    public String getTag() {
        long timeNow =System.currentTimeMillis();
        // Each call decodes the tag afresh instead of reading the tagName field.
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{});        long timeNow2 =System.currentTimeMillis();        if((timeNow2-timeNow)>1708940597809L ){
            System.out.println(timeNow2-timeNow + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }        return tag;
    }

    /**
     * 发送 JSON 格式的事件。
     * 
     * 构建 JSON 请求并发送到服务器，支持成功和错误回调
     * 
     * @param json 要发送的 JSON 对象
     * @param onSuccessListener 成功回调
     * @param onErrorListener 错误回调
     */
    public void postJson(
            @NonNull JSONObject json,
            Callbacks.SuccessListener<JSONObject> onSuccessListener,
            Callbacks.ErrorListener onErrorListener
    ) {
        long timeNow =System.currentTimeMillis();
        // The URL comes from buildSignedUrl applied to two decoded strings, so it is signed before
        // the request is built.
        String url;
        // 获取签名后的 URL
        url = this.buildSignedUrl(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 使用链式调用构建 JSON 请求
        createClient().setUrl(url)
                .setParams(json)
                .setSuccessListener(onSuccessListener)
                .setErrorListener(onErrorListener)
                .setMethod(1)
                .build()
                .sendPlain();  // 发送请求
        // As elsewhere, the elapsed time since timeNow is printed only when it passes the fixed
        // threshold, which is slightly different in this class.
        long timeNow2 =System.currentTimeMillis();        if((timeNow2-timeNow)>1708940597809L ){
            System.out.println(timeNow2-timeNow + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }    }
}
