package unnamed;

import android.content.Context;

import com.tencent.mmkv.MMKV;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The pages the SDK keeps cached on the device (in MMKV): a request answered while pages are cached
 * counts as answered from the cache. {@link #loadPages} reads them off the main thread and answers
 * with them joined ("" when none is cached).
 */
public final class PageCacheManager {

    private static final PageCacheManager INSTANCE = new PageCacheManager();

    /**
     * Insertion-ordered, so the last element is the page added first among the newest. Re-adding a
     * page keeps its old position.
     */
    private final Set<String> pages = Collections.synchronizedSet(new LinkedHashSet<>());

    private PageCacheManager() {
    }

    public static PageCacheManager getInstance() {
        return INSTANCE;
    }

    /**
     * Adds the stored pages to the in-memory set, then answers on the main thread with only the
     * stored ones, comma-joined; for example {a, b} gives "a,b".
     */
    public void loadPages(Context context, Callbacks.SuccessListener<String> listener) {
        HandlerUtils.execute(() -> {
            MMKV store = MmkvStore.openMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Set<String> cached = store.getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), Collections.emptySet());
            pages.addAll(cached);
            String joined = String.join(",", cached);
            HandlerUtils.postToMain(() -> listener.onResponse(joined));
        });
    }

    /** The page cached last, or null. */
    public String getCurrentPage() {
        String last = null;
        for (String page : getAvailablePages()) {
            last = page;
        }
        return last;
    }

    public Set<String> getAvailablePages() {
        // Returns a copy, so changes to it do not reach the cache.
        return new LinkedHashSet<>(pages);
    }
}
