package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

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

    private PositionConfigBean.PositionConfigItem item(String platform, int adType) {
        PositionConfigBean.PositionConfigItem item = item(platform);
        item.setAdType(adType);
        return item;
    }

    @Test
    public void aChainGetsTheNetworksLoaderWhenItsNameIsRegisteredAndTheErrorLoaderUnderTheHiddenName() {
        Context context = RuntimeEnvironment.getApplication();
        SdkInitConfig config = SdkInitConfig.createHolder().build();
        AppBootstrap.setConfig(config);
        // bringing the ad sources up registers the four networks under their hidden (empty) names: refused
        AdSourceManager.getInstance(config);
        KsAdapter kuaishou = new KsAdapter();
        assertNull(AdSourceManager.getConfig(kuaishou.getText()));
        AdLoader unregistered = AdChainBuilder.createLoader(context, kuaishou, item(kuaishou.getText(), 8), callback, new RequestConfig(), "pos-1");
        assertEquals(AdSourceType.ERROR, unregistered.getAdSourceType());

        // the same binding under a name that is there
        TypeBinding binding = new TypeBinding();
        binding.label = "ks";
        binding.ownerType = KsAdLoaderFactory.class;
        binding.valueType = KsAdapter.class;
        AdSourceManager.addConfig(binding);
        AdLoader registered = AdChainBuilder.createLoader(context, new DefaultStub("ks"), item("ks", 8), callback, new RequestConfig(), "pos-1");
        assertTrue(registered.getClass().getSimpleName(), registered instanceof KsSplashAdLoader);
    }

    @Test
    public void aBatchWithANetworkSwitchedOffForDebugStillHandsItsLoadersBack() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        SdkInitConfig before = AppBootstrap.getConfig();
        AppBootstrap.setConfig(SdkInitConfig.createHolder().setStrict(true).build());
        // the debug switches are kept in a store with a hidden (empty) name, by upper-cased network
        KvStorage.getInstance().getMmkv("").encode("CSJ", false);
        try {
            PositionConfigBean bean = new PositionConfigBean();
            bean.setAdConfig(new ArrayList<>(List.of(item("csj"))));
            AdWaterfallParams params = new AdWaterfallParams();
            params.setPolicy(new AdPositionController(context, new AdPositionId("1001")));
            params.setContext(context);
            params.setTimer(new AdWaterfallParams.Lease());
            PositionAdLoader waterfall = new PositionAdLoader(params, bean);
            List<List<AdSlotState>> results = new ArrayList<>();

            waterfall.requester.loadAds(results::add);
            for (int i = 0; i < 50 && results.isEmpty(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(100);
            }

            // the switched-off network is left out and the tip is shown
            assertEquals(List.of(List.of()), results);
            assertEquals("", ShadowToast.getTextOfLatestToast());
        } finally {
            KvStorage.getInstance().getMmkv("").removeValueForKey("CSJ");
            AppBootstrap.setConfig(before);
        }
    }

    private AdLoader loaded(double ecpm) {
        PositionConfigBean.PositionConfigItem item = item("");
        item.setThirdEcpm(ecpm);
        AdLoader loader = new AdLoader(RuntimeEnvironment.getApplication(), new StubAdProvider(), item, callback, new RequestConfig(), "pos-2") {
            @Override
            public void loadAd() {
                onLoadSuccess();
            }
        };
        loader.setExpireTime(30);
        loader.load();
        return loader;
    }

    @Test
    public void loadedLoadersPutIntoThePositionsCacheAreHandedOutByIt() {
        AbstractLoaderManager.LoaderManager cache = AbstractLoaderManager.getValueFactory();
        AdLoader high = loaded(48);
        AdLoader low = loaded(12);
        cache.cacheLoader("pos-2", low);
        cache.cacheLoader("pos-2", high);

        // the cache orders its loaders by pool, priority and place, not by price: both come out
        assertEquals(Set.of(high, low), new HashSet<>(Arrays.asList(cache.buildLoaders("pos-2", null, false))));
    }

    /** The bundle store lists the sets it holds, the set of a loader put into it among them. */
    @Test
    public void theBundleStoreListsTheSetsItHolds() {
        AdLoaderStore store = AbstractLoaderManager.getBundleFactory();
        AdLoader kept = loaded(25);
        store.putLoader("pos-20", kept);

        assertTrue(store.getAllSets().stream().anyMatch(set -> set.stream().anyMatch(entry -> entry.loader == kept)));
    }

    /** A cache's set moved into the bundle store: the ad shown meanwhile stays out, the rest moves and the cache's set empties. */
    @Test
    public void aCachesSetMovedIntoTheStoreLeavesItsShownAdOut() {
        AbstractLoaderManager.LoaderManager cache = AbstractLoaderManager.getValueFactory();
        AdLoader shown = loaded(30);
        AdLoader unshown = loaded(20);
        cache.cacheLoader("pos-9", shown);
        cache.cacheLoader("pos-9", unshown);
        shown.show(null, 0);

        AdLoaderStore store = AbstractLoaderManager.getBundleFactory();
        store.putChildCache("pos-9", cache);

        List<AdLoader> moved = new ArrayList<>();
        store.getSet("pos-9").forEach(entry -> moved.add(entry.loader));
        assertEquals(List.of(unshown), moved);
        assertTrue(cache.getSet("pos-9").isEmpty());
    }

    /** An ad the selector handed out stays in the cache, taken; an idle ad of the same price is not swapped for it. */
    @Test
    public void theSelectorKeepsAReadyAdOverATakenOneOfTheSamePrice() {
        AdPositionController position = new AdPositionController(RuntimeEnvironment.getApplication(), new AdPositionId("pos-21"));
        AdLoader cached = loaded(30);
        AbstractLoaderManager.getRequestFactory().cacheAdLoader(position.getIndex(), cached);
        assertSame(cached, AdLoaderSelector.loadAdQuick("pos-21", position, null, false));

        AdLoader ready = loaded(30);
        assertNull(AdLoaderSelector.loadAdQuick("pos-21", position, ready, false));
    }

    /** A loader of the waterfall that answers when asked: with an ad, or with none. */
    private AdLoader chained(AdWaterfall waterfall, double ecpm, boolean fills) {
        PositionConfigBean.PositionConfigItem item = item("");
        item.setThirdEcpm(ecpm);
        AdLoader loader = new AdLoader(RuntimeEnvironment.getApplication(), new StubAdProvider(), item, callback, new RequestConfig(), "pos-8") {
            @Override
            public void loadAd() {
                if (fills) {
                    onLoadSuccess();
                } else {
                    onLoadFailed(-1, "no fill");
                }
            }
        };
        waterfall.appendLoader(loader);
        return loader;
    }

    /** Two later loaders fill while the first is out; when the first fails, the higher priced of the two is shown. */
    @Test
    public void aWaterfallWaitingOnItsFirstLoaderShowsTheHigherPricedOfTheLaterOnes() {
        Context context = RuntimeEnvironment.getApplication();
        AdWaterfallParams params = new AdWaterfallParams();
        AdPositionController position = new AdPositionController(context, new AdPositionId("pos-8"));
        // what the position's loaded config sets: its cache key and the record of the load under way
        position.adKey2 = "pos-8";
        position.getOrCreateEntry("pos-8").setOwner(AdStatRecord.fromBean(new PositionConfigBean()));
        params.setPolicy(position);
        params.setContext(context);
        params.setKey("pos-8");
        params.setTimer(new AdWaterfallParams.Lease());
        AdDisplayController waterfall = new AdDisplayController(params);
        AdLoader first = chained(waterfall, 50, false);
        AdLoader high = chained(waterfall, 30, true);
        AdLoader low = chained(waterfall, 10, true);

        waterfall.postLoad(high);
        waterfall.postLoad(low);
        waterfall.postLoad(first);

        assertSame(high, waterfall.peekLoader());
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

    @Test
    public void aPositionWithWaterfallItemsAndNoBiddingItemsBuildsItsChain() {
        Context context = RuntimeEnvironment.getApplication();
        AppBootstrap.setConfig(SdkInitConfig.createHolder().build());
        // an auto-strategy position: its waterfall items and no bidding items at all
        PositionConfigBean positionConfig = new PositionConfigBean();
        positionConfig.setAutoStrategyType(1);
        positionConfig.setAdConfig(new ArrayList<>(List.of(item("ks"))));
        AdChainBuilder.LoadConfig load = new AdChainBuilder.LoadConfig();
        load.positionId = "pos-3";
        load.context = context;
        load.positionConfig = positionConfig;
        load.listener = new AdPositionId("pos-3");
        load.adParams = new AdPositionController(context, load.listener, new RequestConfig());

        AdWaterfall chain = AdChainBuilder.buildChain(load);

        assertTrue(String.valueOf(chain), chain instanceof PositionAd);
    }

    @Test
    public void aLoadAskedForWhileTheDispatcherRunsIsKeptForAfterIt() throws Exception {
        CountDownLatch running = new CountDownLatch(1);
        CountDownLatch finish = new CountDownLatch(1);
        // the running load waits inside, on its way through the slots
        List<AdSlotState> slots = new ArrayList<AdSlotState>() {
            @Override
            public Iterator<AdSlotState> iterator() {
                running.countDown();
                try {
                    finish.await(5, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return super.iterator();
            }
        };
        AdSlotDispatcher dispatcher = new AdSlotDispatcher(null);
        dispatcher.addLoaders(slots);
        dispatcher.requestLoad("pos-4", 0);
        assertTrue(running.await(5, TimeUnit.SECONDS));

        try {
            dispatcher.release();

            assertTrue(dispatcher.retryPending.get());
        } finally {
            finish.countDown();
        }
    }

    /** Two loaders of one pool, of the same priority and cached at the same time: the pool's set finds both. */
    @Test
    public void aPoolsSetFindsBothOfTwoLoadersCachedAtTheSameTime() {
        AdLoader one = loaded(20);
        AdLoader two = loaded(20);
        one.markSharedPool();
        two.markSharedPool();
        LoaderEntry first = LoaderEntry.create(one, 1000);
        LoaderEntry second = LoaderEntry.create(two, 1000);

        ConcurrentSkipListSet<LoaderEntry> set = new ConcurrentSkipListSet<>(List.of(first, second));

        assertTrue(set.contains(first) && set.contains(second));
    }

    /** Of two loaders of the same price, the one put in later comes right after the first. */
    @Test
    public void theSamePricedLoaderPutInLaterComesRightAfterTheFirst() {
        PricedAdLoader first = new PricedAdLoader(loaded(30));
        PricedAdLoader second = new PricedAdLoader(loaded(30));

        TreeSet<PricedAdLoader> sorted = new TreeSet<>(List.of(first, second));

        assertSame(second, sorted.higher(first));
    }

    @Test
    public void copiedWaterfallParamsKeepTheirWidth() {
        AdWaterfallParams params = new AdWaterfallParams();
        params.setWidth(320);
        assertEquals(params, params.copy());
    }

    /** A position whose load has begun is asked to show: the ready ad the cache holds for it is shown. */
    @Test
    public void aPositionAskedToShowShowsTheReadyAdItsCacheHolds() {
        AdPositionController position = new AdPositionController(RuntimeEnvironment.getApplication(), new AdPositionId("pos-31"));
        AdLoader ready = loaded(99);
        AbstractLoaderManager.getRequestFactory().cacheAdLoader(position.getIndex(), ready);
        AdConfigCacheManager.cachePositionConfig("pos-31", new PositionConfigBean());
        position.startLoad();

        position.showWhenConfigReady(Robolectric.buildActivity(Activity.class).get(), 0);

        assertSame(ready, position.getLoader());
        assertTrue(ready.isShown());
    }

    /** Two ads of the same price: the batch's price order puts neither before the other. */
    @Test
    public void theBatchsPriceOrderHoldsTwoAdsOfTheSamePriceEven() {
        AdSlotState one = new AdSlotState();
        one.positionItem = item("");
        one.positionItem.setThirdEcpm(20.0);
        AdSlotState two = new AdSlotState();
        two.positionItem = item("");
        two.positionItem.setThirdEcpm(20.0);

        AdBatchLoader.PriceComparator comparator = new AdBatchLoader.PriceComparator();

        assertEquals(0, comparator.compare(one, two));
        assertEquals(0, comparator.compare(two, one));
    }
}
