/*
 * Hands out the loader for one ad position. It reads the platform text from the adapter and the ad
 * type from the position config, and returns null for any platform other than the decoded
 * constant. The remaining cases go to BaiduAdLoaders.create, and the result is logged under a
 * label built around the position id.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

public class BaiduAdLoaderFactory implements AdSourceLoaderFactory {

    private static final String loaderTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    @Override
    public AdLoader createLoader(
            Context context,
            AdNetworkAdapter apiTask,
            PositionConfigBean.PositionConfigItem configItem,
            AdCallback adCallback,
            RequestConfig config,
            String positionId
    ) {
        long startTime = System.currentTimeMillis();
        // A null adapter gives an empty tag and a null config gives type -1, so missing input ends
        // in a null loader rather than an exception.
        String taskTag = apiTask != null ? apiTask.getText() : "";
        int adType = configItem != null ? configItem.getAdType() : -1;
        String taskLabel = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{});

        LogUtil.info(taskLabel, StringDecoder.decode(new byte[]{}, new byte[]{}) + taskTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);

        // This match ignores case, while BaiduAdLoaders.create compares the same text again with
        // exact equality.
        if (!taskTag.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            LogUtil.error(taskLabel, StringDecoder.decode(new byte[]{}, new byte[]{}) + taskTag + StringDecoder.decode(new byte[]{}, new byte[]{}));

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940598370L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        AdLoader adLoader = BaiduAdLoaders.create(context, apiTask, configItem, adCallback, config, positionId);

        if (adLoader != null) {
            LogUtil.info(taskLabel, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getClass().getSimpleName());
        } else {
            // Reached when create had no case for the ad type, or when the platform text matched
            // here only by ignoring case.
            LogUtil.warn(taskLabel, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598370L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }
}
