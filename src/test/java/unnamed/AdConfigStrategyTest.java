/*
 * Robolectric tests for the ad strategy support code. They cover turning a protobuf strategy file
 * into a Catalog, showing toast tips for network errors, and passing strategies through the file
 * cache. The first test builds a response, serialises it and parses it back, so the parser gets an
 * object read from bytes. It then checks where each proto field lands in the Catalog. The error
 * test reads the latest toast after each call, so every assertion depends on the calls before it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.yao.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.yao.guang.base.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdConfigStrategyTest {

    @Test
    public void strategyFileBecomesCatalogOfTablesAndAddresses() throws Exception {
        // One flash config with one table and one detail, plus one address entry, fills both
        // Catalog lists with a single element each.
        AdAutoStrategyFileProto.AdAutoStrategyFileResponse response = AdAutoStrategyFileProto.AdAutoStrategyFileResponse.newBuilder()
                .addFlash(AdAutoStrategyFileProto.AdAutoStrategyConfig.newBuilder()
                        .setAutoStrategyId("s1").setAdPositionType(3)
                        .addAdAutoStrategyTables(AdAutoStrategyFileProto.AdAutoStrategyGroup.newBuilder()
                                .setAbscissa(2).setBidPriceLow(10).setBidPriceHigh(50).addAdPlatforms("CSJ")
                                .addAutoStrategyDetails(AdAutoStrategyFileProto.AdAutoStrategyItem.newBuilder()
                                        .setEcpmGapLow(1).setEcpmGapHigh(5).setOrdinate(4).setProbability(0.25))))
                .addAddr(AdAutoStrategyFileProto.AutoStrategyAddress.newBuilder()
                        .setAutoStrategyId("s2").setAdPositionType(5).setUrl("file-of-s2"))
                .build();
        // the bytes the server sends, read back as the strategy request does
        Catalog catalog = AdStrategyParser.parseStrategyFile(
                AdAutoStrategyFileProto.AdAutoStrategyFileResponse.parseFrom(response.toByteArray()));

        // These checks pin the field mapping. Abscissa becomes count, the low and high bid prices
        // become priority and size, and platforms become tags. The low and high ecpm gaps,
        // ordinate and probability become rows, columns, depth and ratio.
        Catalog.Node node = catalog.getItems().get(0);
        assertEquals("s1", node.getTitle());
        assertEquals(3, node.getCode());
        Catalog.Group group = node.getGroups().get(0);
        assertEquals(2, group.getCount());
        assertEquals(10, group.getPriority());
        assertEquals(50, group.getSize());
        assertEquals("CSJ", group.getTags().get(0));
        Catalog.Metrics metrics = group.getMetrics().get(0);
        assertEquals(1, metrics.getRows());
        assertEquals(5, metrics.getColumns());
        assertEquals(4, metrics.getDepth());
        assertEquals(0.25, metrics.getRatio(), 0);

        // Address entries go to history, with the URL kept as the note and groups left null.
        Catalog.Node address = catalog.getHistory().get(0);
        assertEquals("s2", address.getTitle());
        assertEquals("file-of-s2", address.getNote());
        assertNull(address.getGroups());
    }

    @Test
    public void networkErrorsShowTheirTip() {
        Context context = RuntimeEnvironment.getApplication();
        // A Volley timeout is handled, and its tip shows once the main looper runs the queued
        // work.
        assertTrue(AdErrorHandler.handleError(context, new TimeoutError()));
        ShadowLooper.idleMainLooper();
        assertEquals(context.getString(R.string.yg_sdk_network_error_timeout_tips), ShadowToast.getTextOfLatestToast());

        // A plain VolleyError is also handled, and it gets the general network tip instead of the
        // timeout tip.
        assertTrue(AdErrorHandler.handleError(context, new VolleyError()));
        assertEquals(context.getString(R.string.yg_sdk_net_work_error), ShadowToast.getTextOfLatestToast());

        // anything but a network error is not handled, the general tip shows all the same
        assertFalse(AdErrorHandler.handleError(context, new IllegalStateException()));
        assertEquals(context.getString(R.string.yg_sdk_net_work_error), ShadowToast.getTextOfLatestToast());
    }

    /** A strategy with no tables in the cache is handed on once in the list the callback gets. */
    @Test
    public void aStrategyMissingFromTheCacheIsHandedOnOnce() {
        // A node titled s9 with one default group, for which the cache holds no tables.
        Catalog.Node node = new Catalog.Node();
        node.setTitle("s9");
        node.setGroups(new ArrayList<>(List.of(new Catalog.Group())));
        List<List<Catalog.Node>> results = new ArrayList<>();

        // results::add collects every list passed to the callback, and exactly one list holding
        // the node is expected.
        AdStrategyFileCache.getInstance().processStrategies(new ArrayList<>(List.of(node)), results::add);

        assertEquals(List.of(List.of(node)), results);
    }
}
