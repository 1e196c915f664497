package unnamed;

import android.content.Context;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * 事件转发控制器
 * <p>
 * 负责管理允许转发的事件列表，并将允许的事件转发到 ComponentManager 的分析服务。
 */
public class EventForwarder implements EventSink {
    /**
     * 允许转发的事件列表
     */
    private static final List<String> ALLOWED_EVENTS = Arrays.asList();

    /**
     * 将符合条件的事件转发到分析系统
     *
     * @param context   应用程序上下文
     * @param eventName 事件名称
     * @param params 事件参数
     */
    @Override
    public void onEvent(Context context, String eventName, JSONObject params) {
        if (ALLOWED_EVENTS.contains(eventName)) {
            // 将允许的事件转发到分析服务
            ComponentManager.Companion.getInstance()
                    .getAnalyticsService()
                    .trackEvent(eventName, params);
        }
    }
}
