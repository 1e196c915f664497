package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

/** Hears the outcome of a position config request. */
public interface ConfigListener {

    /**
     * Called with the parsed config. Failures come to onError with a code and a message.
     */
    void onConfigLoaded(PositionConfigBean config);

    void onError(int errorCode, String errorMsg);
}
