/*
 * Declares the operations of a controller that tracks ad loaders: it takes slot states, handles,
 * compares and names loaders, and records load results and errors, plus load, reset, release and
 * destroy calls.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.List;

public interface AdLoaderController {
    void addLoaders(List<AdSlotState> list);

    boolean handleLoader(AdLoader adLoader);

    void reset();

    void logEvent(String first, String second, String third);

    void setLoaded(AdLoader adLoader, boolean loaded);

    void destroy();

    void onLoadError(AdLoader adLoader, int code);

    boolean isSameLoader(AdLoader first, AdLoader second);

    String getLoaderName(AdLoader adLoader);

    boolean isReady();

    void release();

    void onLoaderChanged(AdLoader adLoader, boolean changed);

    void logError(String message);

    void load();
}
