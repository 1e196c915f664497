package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public interface AdLoadListener2 {
    void onAdLoaded(SessionRecord2 record, AdLoader loader);
}
