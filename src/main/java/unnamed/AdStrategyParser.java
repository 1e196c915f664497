/*
 * Converts the server's protobuf strategy responses into the local Catalog model, and writes a
 * Catalog back out as a summary string. parseStrategyFile fills Catalog items from the
 * per-position configs and Catalog history from the address entries, while convertResponse fills
 * only items. Both send every config through the same group and metrics converters.
 * serializeStrategy reads the two node lists and writes out their counts and titles.
 */
package unnamed;

import com.yao.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.yao.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 解析服务端返回的广告策略文件
 */
public class AdStrategyParser {

    /**
     * @description 解析策略配置文件
     */
    public static Catalog parseStrategyFile(AdAutoStrategyFileProto.AdAutoStrategyFileResponse response) {
        // Each list is set on the catalog before it is filled, so a non-null but empty response
        // list still leaves an empty list rather than null.
        Catalog autoStrategy = new Catalog();
        //广告位策略配置列表
        List<AdAutoStrategyFileProto.AdAutoStrategyConfig> flashList = response.getFlashList();
        if (flashList != null) {
            ArrayList<Catalog.Node> nodes = new ArrayList<>();
            autoStrategy.setItems(nodes);
            for (AdAutoStrategyFileProto.AdAutoStrategyConfig config : flashList) {
                Catalog.Node node = new Catalog.Node();
                // The strategy id becomes the node title and the position type becomes its code;
                // convertAutoV2Strategy uses the same mapping for the other response type.
                node.setTitle(config.getAutoStrategyId());
                node.setCode(config.getAdPositionType());
                node.setGroups(convertGroups(config.getAdAutoStrategyTablesList()));
                nodes.add(node);
            }
        }
        //广告位策略地址列表
        List<AdAutoStrategyFileProto.AutoStrategyAddress> addressList = response.getAddrList();
        if (addressList != null) {
            ArrayList<Catalog.Node> nodes = new ArrayList<>();
            // Address entries go into history, not items, and carry a URL in place of groups.
            autoStrategy.setHistory(nodes);
            for (AdAutoStrategyFileProto.AutoStrategyAddress item : addressList) {
                nodes.add(convertAddress(item));
            }
        }
        return autoStrategy;
    }

    /** Turns the strategy list the server answered into a catalog. */
    public static Catalog convertResponse(AdAutoStrategyProto.AdAutoStrategyResponse response) {
        // Items are always replaced with a new list, which is empty when the response has no
        // strategies; history is not touched.
        Catalog catalog = new Catalog();
        ArrayList<Catalog.Node> nodes = new ArrayList<>();
        for (AdAutoStrategyProto.AdAutoStrategy strategy : response.getStrategiesList()) {
            nodes.add(convertAutoV2Strategy(strategy));
        }
        catalog.setItems(nodes);
        return catalog;
    }

    /** Turns one downloaded strategy into its local form. */
    public static Catalog.Node convertAutoV2Strategy(AdAutoStrategyProto.AdAutoStrategy strategy) {
        Catalog.Node node = new Catalog.Node();
        node.setTitle(strategy.getAutoStrategyId());
        node.setCode(strategy.getAdPositionType());
        node.setGroups(convertGroups(strategy.getAdAutoStrategyTablesList()));
        return node;
    }

    /**
     * 把服务端返回的广告策略分组列表转成本地格式
     */
    private static ArrayList<Catalog.Group> convertGroups(List<AdAutoStrategyFileProto.AdAutoStrategyGroup> adAutoStrategyGroupList) {
        // Returns null, not an empty list, when the input is null or empty, so readers of the
        // groups must handle null.
        ArrayList<Catalog.Group> groups = null;
        if (adAutoStrategyGroupList != null && adAutoStrategyGroupList.size() > 0) {
            groups = new ArrayList<>();
            for (AdAutoStrategyFileProto.AdAutoStrategyGroup item : adAutoStrategyGroupList) {
                Catalog.Group group = new Catalog.Group();
                group.setCount(item.getAbscissa());
                // Both bid prices are narrowed with an (int) cast, so any part that does not fit
                // an int is lost; bid high goes to size and bid low goes to priority.
                group.setSize((int) item.getBidPriceHigh());
                group.setPriority((int) item.getBidPriceLow());
                group.setMetrics(convertItems(item.getAutoStrategyDetailsList()));
                group.setTags(item.getAdPlatformsList());
                groups.add(group);
            }
        }
        return groups;
    }

    /**
     * 把服务端返回的广告策略概率配置转成本地格式
     */
    private static ArrayList<Catalog.Metrics> convertItems(List<AdAutoStrategyFileProto.AdAutoStrategyItem> autoStrategyDetailsList) {
        // Follows the same null-on-empty rule as convertGroups, so a group with no details gets
        // null metrics.
        ArrayList<Catalog.Metrics> items = null;
        if (autoStrategyDetailsList != null && autoStrategyDetailsList.size() > 0) {
            items = new ArrayList<>();
            for (AdAutoStrategyFileProto.AdAutoStrategyItem item : autoStrategyDetailsList) {
                Catalog.Metrics metrics = new Catalog.Metrics();
                // Gap high maps to columns and gap low maps to rows, each narrowed by an (int)
                // cast; ordinate and probability are copied unchanged.
                metrics.setColumns((int) item.getEcpmGapHigh());
                metrics.setRows((int) item.getEcpmGapLow());
                metrics.setDepth(item.getOrdinate());
                metrics.setRatio(item.getProbability());
                items.add(metrics);
            }
        }
        return items;
    }

    /**
     * 把服务端返回的一个广告策略地址转成本地格式
     */
    private static Catalog.Node convertAddress(AdAutoStrategyFileProto.AutoStrategyAddress address) {
        Catalog.Node node = new Catalog.Node();
        node.setTitle(address.getAutoStrategyId());
        node.setCode(address.getAdPositionType());
        // Groups are set to null explicitly, and the URL is kept in the note field.
        node.setGroups(null);
        node.setNote(address.getUrl());
        return node;
    }

    /**
     * @description 把解析后的Model对象转成字符串
     */
    public static String serializeStrategy(Catalog value) {
        // The catalog itself must be non-null, but either list may be null and then counts as
        // zero.
        ArrayList<Catalog.Node> items = value.getItems();
        ArrayList<Catalog.Node> history = value.getHistory();
        StringBuilder builder = new StringBuilder();
        int itemCount = items != null ? items.size() : 0;
        int historyCount = history != null ? history.size() : 0;
        // The first number written is the sum of both lists, so 2 items and 1 history entry give
        // 3; the item count follows it.
        int parentCount = itemCount + historyCount;
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(parentCount);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(itemCount);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Titles are written only when the list has entries, each followed by a decoded literal;
        // an empty list yields just its count.
        if (itemCount > 0) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (Catalog.Node item : items) {
                builder.append(item.getTitle());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The history section repeats the item section's layout, using historyCount and the
        // history titles.
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(historyCount);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (historyCount > 0) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (Catalog.Node item : history) {
                builder.append(item.getTitle());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder.toString();
    }
}
