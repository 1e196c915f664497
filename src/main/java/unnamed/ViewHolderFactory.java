package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 视图类型工厂
 */
public interface ViewHolderFactory {

    /**
     * 创建view holder .
     *
     * @param viewType    类型
     * @param context     context
     * @param inflater    inflater
     * @param rendererNew renderer
     */
    NativeAdLayout createViewHolder(int viewType, Context context,
                                          ViewGroup inflater, NativeAd<?> rendererNew);
}
