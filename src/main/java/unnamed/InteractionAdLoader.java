package unnamed;

import android.app.Activity;
import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

public class InteractionAdLoader extends BaseAdLoader {
    public InteractionAdLoader(Context context, BaseAsyncTask baseAsyncTask, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback adPositionCallback, RequestConfig requestConfig, String str) {
        super(context, baseAsyncTask, positionConfigItem, adPositionCallback, requestConfig, str);
    }

    @Override
    public void attachActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        bindActivity(activity);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598398L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.INTERACTION;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598398L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }
}
