/*
 * Implements PositionFilter by checking whether a position config item's ad platform has been
 * switched off in a key-value store obtained through KvStorage. accept reports true for such items
 * and first logs a block of warnings that include the platform and the item's ad id. Stored flags
 * must use upper-case keys, because the lookup upper-cases the platform name first.
 */
package unnamed;

import android.text.TextUtils;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

public class DisabledPlatformFilter implements PositionFilter {

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    // A platform counts as disabled when its upper-cased flag is stored as false
    private boolean isPlatformDisabled(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null or empty platform name is never treated as disabled.
        if (TextUtils.isEmpty(str)) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708940598034L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The default of true means a platform with no stored flag stays enabled; a platform "abc"
        // is looked up under the key "ABC".
        boolean z = !KvStorage.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).getBoolean(str.toUpperCase(), true);
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1708940598034L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    @Override
    public boolean accept(PositionConfigBean.PositionConfigItem positionConfigItem) {
        long currentTimeMillis = System.currentTimeMillis();
        String adPlatform = positionConfigItem.getAdPlatform();
        boolean isPlatformDisabled = isPlatformDisabled(adPlatform);
        // The result passed back to callers is the disabled flag itself, so accept is true exactly
        // when the platform is switched off.
        if (isPlatformDisabled) {
            String str = TAG;
            LogUtil.warn(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.warn(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.warn(str, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatform + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfigItem.getAdId());
            LogUtil.warn(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.warn(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708940598034L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isPlatformDisabled;
    }
}
