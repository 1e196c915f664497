package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdLoaderChainTest {

    private final List<String> events = new ArrayList<>();

    private final AdCallback callback = new AdListenerStub() {
        @Override
        public void onAdLoaded() {
            events.add("loaded");
        }

        @Override
        public void onAdFailed(String errMessage) {
            events.add("failed " + errMessage);
        }
    };

    private PositionConfigBean.PositionConfigItem item(String platform) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform(platform);
        item.setAdId("7001");
        return item;
    }

    @Test
    public void failedLoadersPassTheLoadOnAndTheLastOneReportsItsFailure() {
        Context context = RuntimeEnvironment.getApplication();
        RequestConfig requestConfig = new RequestConfig();
        // an unknown network gets the error loader; next in the chain, the retired Baidu banner always fails
        FeedAdLoader unknown = new FeedAdLoader(context, null, item("unknown"), callback, requestConfig, "pos-1");
        BaiduAdLoader banner = new BaiduAdLoader(context, new StubAdProvider(), item("baidu"), callback, requestConfig, "pos-1");
        unknown.setNext(banner);

        unknown.load();

        assertEquals(AdSourceType.ERROR, unknown.getAdSourceType());
        assertEquals(AdLoader.STATUS_FAILED, unknown.getLoadStatus());
        assertEquals(AdLoader.STATUS_FAILED, banner.getLoadStatus());
        assertEquals(List.of("failed -100:"), events);
        assertNull(banner.getNextLoader());
    }
}
