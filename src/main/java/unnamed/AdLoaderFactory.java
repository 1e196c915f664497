/*
 * Chooses an ad loader for one position: it builds an InteractionAdLoader from all the passed
 * arguments only when the parent adapter's text equals a fixed decoded string and the position's
 * ad type is 1, and otherwise returns null. It also times its own run and prints the elapsed time
 * only when it exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory {

    public static AdLoader createAdLoader(Context context, AdNetworkAdapter parent, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback callback, RequestConfig requestConfig, String str) {
        String text;
        long currentTimeMillis = System.currentTimeMillis();

        if (parent != null) text = parent.getText(); else text = "";
        // A null config gives type -1, which never equals 1, so no loader is built for it.
        int adType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;

        AdLoader adLoader = null;
        // The hashCode comparison is a quick pre-check, and equals then confirms the exact text.
        boolean mismatch = (text.hashCode() == -2123480495 && text.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) ? false : true;
        boolean typeMatches = adType == 1;

        if (!mismatch && typeMatches) {
            adLoader = new InteractionAdLoader(
                    context,
                    parent,
                    positionConfigItem,
                    callback,
                    requestConfig,
                    str
            );
        }

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598095L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }
}
