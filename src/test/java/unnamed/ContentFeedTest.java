/*
 * Checks how BaiduFeedItem turns the Baidu content SDK's IBasicCPUData rows into feed fields.
 * row() builds a dynamic proxy that answers each interface method from a map keyed by method name.
 * It wraps the proxy in BaiduInfoData and then in BaiduFeedItem. The test reads type, info type,
 * images, texts and counts for one news, one video, one ad and one hotkey row.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.yao.guang.content.baidu.BaiduInfoData;
import com.yao.guang.content.base.ContentType;
import com.yao.guang.content.base.info.InfoType;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A content-feed row over Baidu's content data. */
@RunWith(RobolectricTestRunner.class)
public class ContentFeedTest {

    /** Content data as the SDK hands it: each member answers the value given under its name. */
    private static BaiduFeedItem row(String type, String title, List<String> images, Object... more) {
        // Keys are method names. Any unlisted method answers null, and a proxy returning null from
        // a method with a primitive return type throws NullPointerException, so every primitive
        // getter the item reads needs an entry here.
        Map<String, Object> values = new HashMap<>();
        values.put("getType", type);
        values.put("getTitle", title);
        values.put("getImageUrls", images);
        // more holds name/value pairs: even indexes are method names and odd ones their answers.
        // For example ("getAuthor", "Desk", "getCommentCounts", 12) adds two entries; an odd
        // length would read past the end and throw.
        for (int i = 0; i < more.length; i += 2) {
            values.put((String) more[i], more[i + 1]);
        }
        IBasicCPUData data = (IBasicCPUData) Proxy.newProxyInstance(IBasicCPUData.class.getClassLoader(),
                new Class<?>[]{IBasicCPUData.class}, (proxy, method, args) -> values.get(method.getName()));
        return new BaiduFeedItem(new BaiduInfoData(data));
    }

    @Test
    public void rowGivesTheTypeImagesAndTextsOfEachKindOfData() {
        List<String> three = Arrays.asList("a.png", "b.png", "c.png");
        BaiduFeedItem news = row("news", "Quiz season opens", three, "getAuthor", "Desk", "getCommentCounts", 12);
        BaiduFeedItem video = row("video", "How to answer fast", null,
                "getThumbUrl", "thumb.png", "getDuration", 95, "getPlayCounts", 3000);
        BaiduFeedItem ad = row("ad", "Install the quiz app", Collections.singletonList("ad.png"),
                "isDownloadApp", true, "getAppPackageName", "com.example.quiz", "getAppVersion", "2.1");
        // 88L is a Long, not an Integer, so it compares equal to the long count asserted below.
        BaiduFeedItem hot = row("hotkey", null, null, "getHotWord", "Final round", "getHotCount", 88L);

        for (BaiduFeedItem item : Arrays.asList(news, video, ad, hot)) {
            assertEquals(ContentType.BAIDU, item.getType());
        }
        assertEquals(InfoType.NEWS, news.getInfoType());
        assertEquals(three, news.getImages());
        assertEquals("Quiz season opens", news.getTitle());
        assertEquals("Desk", news.getAuthor());
        assertEquals(12, news.getCommentCount());
        // Three image URLs give TYPE_MULTI_IMAGE, while the ad row's single URL gives
        // TYPE_SINGLE_IMAGE.
        assertEquals(BaiduFeedItem.TYPE_MULTI_IMAGE, news.getItemType());

        assertEquals(InfoType.VIDEO, video.getInfoType());
        assertEquals("thumb.png", video.getVideoThumbImage());
        assertEquals(95, video.getVideoDuration());
        assertEquals(3000, video.getVideoPlayCount());

        assertEquals(InfoType.AD, ad.getInfoType());
        assertEquals(Collections.singletonList("ad.png"), ad.getImages());
        assertEquals(true, ad.isAppDownload());
        assertEquals("com.example.quiz", ad.getAppPackageName());
        assertEquals(BaiduFeedItem.TYPE_SINGLE_IMAGE, ad.getItemType());

        assertEquals(InfoType.HOT, hot.getInfoType());
        assertEquals("Final round", hot.getHotTitle());
        assertEquals(88L, hot.getHotCount());
    }
}
