/*
 * Checks that the ad source names the expected platform, then hands the request to
 * GdtAdLoaders.createAdLoader and logs each step under a tag built around tagFilter. A null source
 * or request does not throw: they become empty text and ad type -1 before any check. A source
 * whose text differs from the decoded constant returns null before any loader is built. The
 * returned loader can still be null when GdtAdLoaders has no case for the ad type, and that case
 * is logged as a warning.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 校验广告平台后创建对应的广告加载器
 */
public class GdtAdLoaderFactory implements AdSourceLoaderFactory {
    @Override
    public AdLoader createLoader(Context context, AdNetworkAdapter source, PositionConfigBean.PositionConfigItem request, AdCallback inJsonError, RequestConfig theName, String tagFilter) {
        long start = System.currentTimeMillis();
        // A null source becomes empty text, so the case-insensitive comparison below needs no
        // separate null check.
        String cityid = source != null ? source.getText() : "";
        int adtype = request != null ? request.getAdType() : -1;
        String fileid = StringDecoder.decode(new byte[]{}, new byte[]{}) + tagFilter
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        LogUtil.info(fileid, StringDecoder.decode(new byte[]{}, new byte[]{}) + cityid
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adtype);
        // Any other source text ends the call here with null, which the caller sees the same way
        // as an unknown ad type.
        if (!cityid.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            LogUtil.error(fileid, StringDecoder.decode(new byte[]{}, new byte[]{}) + cityid
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            // The elapsed time is printed only above a fixed threshold; the result returned never
            // depends on it.
            if (elapsed > 1708940597717L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdLoader latch = GdtAdLoaders.createAdLoader(context, source, request, inJsonError, theName, tagFilter);
        // On success the concrete loader class is logged; on null the ad type is logged, so an
        // unsupported type can be traced.
        if (latch != null) {
            LogUtil.info(fileid, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + latch.getClass().getSimpleName());
        } else {
            LogUtil.warn(fileid, StringDecoder.decode(new byte[]{}, new byte[]{}) + adtype
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940597717L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return latch;
    }
}
