/*
 * Requests the global configuration from a server with Volley, in two forms. fetchConfigJson posts
 * a JSON body and passes the raw JSONObject to the caller's listener. fetchGlobalConfig posts a
 * protobuf request and maps the response to GlobalAdConfig through AdConfigMapper. Both build the
 * body from the app config's supported group packages and the SyncCounter count. Both also get
 * their URL from signWithKeyTwo, which passes the path, DeviceInfoHelper.getModeId() and getTag()
 * to DeviceInfoHelper.makeToken. Results reach the caller only through the listeners given to each
 * call.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;

import android.content.Context;

import com.yao.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 全局配置请求客户端。
 * 
 * 核心功能：
 * 1. 获取全局配置 - 从服务器获取应用的全局配置信息
 * 2. 获取 JSON 配置 - 以 JSON 格式请求并返回配置数据
 * 
 * 请求流程：
 * 1. 构建请求 URL
 * 2. 构建请求参数（操作计数、支持的组包）
 * 3. 发送 Protobuf 格式的请求
 * 4. 解析响应并转换为 GlobalAdConfig 对象
 */
public class GlobalConfigClient extends VolleyBaseHelper {
    private static final String tagName = StringDecoder.decode(new byte[]{}, new byte[]{});
    public GlobalConfigClient(Context context) {
        super(context);
    }

    /**
     * 获取 JSON 配置。
     * 
     * 使用 JSON 格式的请求和响应
     * 
     * @param onSuccessListener 成功回调，返回 JSONObject 格式的配置
     * @param onErrorListener 错误回调
     */
    public void fetchConfigJson(Callbacks.SuccessListener<JSONObject> onSuccessListener, Callbacks.ErrorListener onErrorListener){
        // timeNow and the later timeNow2 bracket the method, and the difference is printed only
        // when it exceeds the fixed threshold in the if.
        long timeNow =System.currentTimeMillis();
        String url = this.signWithKeyTwo(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // If put throws JSONException, the exception is swallowed and the request is sent with
        // only the keys added before the failure; params is never null at that point, because new
        // JSONObject() is created first.
        JSONObject params = null;
        // 构建请求参数
        try {
            params = new JSONObject();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getConfig().getSupportGroupPackages());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SyncCounter.getInstance().getCounter());
        } catch (JSONException e) {
        }
        // 构建 JSON API 请求
        JsonApiRequest jsonRequest = (JsonApiRequest) JsonApiRequest.newBuilder(AppBootstrap.getApplication())
                .url(url)
                .json(params)
                .successListener(onSuccessListener)
                .errorListener(onErrorListener)
                .method(1)
                .retryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f))  // 重试策略
                .build();
        // method(1) is Volley's POST, so the params travel as the JSON request body; the retry
        // policy allows a 10000 ms timeout, one retry and a backoff multiplier of 1.0.
        jsonRequest.execute();
        long timeNow2 =System.currentTimeMillis();        if((timeNow2-timeNow)>1708940597873L ){
            System.out.println(timeNow2-timeNow + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * 获取请求标签，参与 URL 签名。
     * 
     * @return 请求标签
     */
    @Override
    public String getTag() {
        long timeNow =System.currentTimeMillis();
        // The decoded tag feeds signWithKeyTwo, so changing it changes every signed URL this
        // client builds.
        String tag =StringDecoder.decode(new byte[]{}, new byte[]{});        long timeNow2 =System.currentTimeMillis();        if((timeNow2-timeNow)>1708940597873L ){
            System.out.println(timeNow2-timeNow + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }        return tag;
    }

    /**
     * 对 URL 进行签名。
     * 
     * 签名基于 DeviceInfoHelper.getModeId()、请求标签和 URL 路径生成
     * 
     * @param url 待签名的 URL 路径
     * @return 签名后的 URL
     */
    @Override
    public String signWithKeyTwo(String url) {
        long timeNow =System.currentTimeMillis();
        // Because getTag() is called here instead of a fixed value, a subclass that overrides
        // getTag also changes the signature.
        String signedUrl =DeviceInfoHelper.makeToken(DeviceInfoHelper.getModeId(), this.getTag(), url);        long timeNow2 =System.currentTimeMillis();        if((timeNow2-timeNow)>1708940597873L ){
            System.out.println(timeNow2-timeNow + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }        return signedUrl;
    }

    /**
     * 获取全局配置。
     * 
     * 使用 Protobuf 格式的请求和响应，响应转换为 GlobalAdConfig 对象后回调
     * 
     * @param onSuccessListener 成功回调，返回 GlobalAdConfig 对象
     * @param onErrorListener 错误回调
     */
    public void fetchGlobalConfig(final Callbacks.SuccessListener<GlobalAdConfig> onSuccessListener, final Callbacks.ErrorListener onErrorListener) {
        long timeNow =System.currentTimeMillis();
        // The URL is signed before the body is built; the counter is then cast to int for the
        // protobuf field.
        String url = this.signWithKeyTwo(StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        // 构建 Protobuf 格式的请求参数
        GlobalConfigBeanPb.Req.Builder builder = GlobalConfigBeanPb.Req.newBuilder()
                .setOperationCount((int) SyncCounter.getInstance().getCounter())  // 操作计数器
                .setSupportGroupPackages(AppBootstrap.getConfig().getSupportGroupPackages());  // 支持的组包
        
        // 构建 Protobuf 请求
        ProtoRequest protoRequest = (ProtoRequest) ProtoRequest.newBuilder(AppBootstrap.getApplication(), GlobalConfigBeanPb.Resp.getDefaultInstance())
                .setRequestMessage(builder.build())  // 请求体
                .url(url)
                .method(1)
                .successListener(globalConfigBeanPb -> {
                    long timeNow2 =System.currentTimeMillis();
                    // With a null success listener, the response is dropped without calling
                    // AdConfigMapper.
                    if (onSuccessListener != null) {
                        // 将 Protobuf 转换为 GlobalAdConfig 并回调
                        onSuccessListener.onResponse(AdConfigMapper.buildGlobalConfig((GlobalConfigBeanPb.Resp) globalConfigBeanPb));
                    }
                    long timeNow3 =System.currentTimeMillis();                    if((timeNow3-timeNow2)>1708940597873L ){
                        System.out.println(timeNow3-timeNow2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }                })
                .errorListener(onErrorListener)
                .retryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f))  // 重试策略
                .build();
        // The protobuf request also uses POST and the same 10000 ms, single-retry policy as the
        // JSON variant.
        protoRequest.execute();
        long timeNow4 =System.currentTimeMillis();        if((timeNow4-timeNow)>1708940597873L ){
            System.out.println(timeNow4-timeNow + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }    }
}
