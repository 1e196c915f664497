package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public interface AdLoadListener2 {
    void onAdLoaded(AdStatRecord record, AdLoader loader);
}
