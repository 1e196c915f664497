/*
 * Wraps one BottomAdPoolConfigItem in a field set at construction; getItem returns that same
 * reference, which is null if null was passed in.
 */
package unnamed;

import com.yao.guang.adcore.ad.data.BottomAdPoolConfig;

/**
 * 底部广告池item
 */
public class BottomAdPoolItemHolder {

    /**
     * Final, so the holder never points at another item after construction.
     */
    private final BottomAdPoolConfig.BottomAdPoolConfigItem item;

    public BottomAdPoolItemHolder(BottomAdPoolConfig.BottomAdPoolConfigItem item) {
        this.item = item;
    }


    public BottomAdPoolConfig.BottomAdPoolConfigItem getItem() {
        long start = System.currentTimeMillis();

        BottomAdPoolConfig.BottomAdPoolConfigItem result =item;
        long elapsed = System.currentTimeMillis()-start;
        if (elapsed > 1708940598097L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
