/*
 * Walks a chain of AdLoader objects linked through getNextLoader to find a loop, using a slow
 * pointer that moves one step per pass and a fast pointer that moves two. A third reference trails
 * one node behind the slow pointer, so the method can return a pair whose first element's next
 * loader is the second. Each pass checks whether the fast pointer has met the slow one or is one
 * step behind it. A chain that ends in null returns null.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 加载器链工具类，用于检测加载链中是否存在环。
 */
public class LoaderChainUtil {
    /**
     * 使用 Floyd 判圈算法，检测并找出链表中的环。
     * 如果存在环，返回环上相邻的两个 AdLoader 对象，数组中第一个的下一个加载器即为第二个。
     * 如果不存在环，它将返回 null。
     * @param loader 起始的 AdLoader 对象，这是循环检测的起点。
     * @return 当检测到链表中存在环时返回包含两个 AdLoader 对象的数组，否则返回 null。
     */
    public static AdLoader[] findCycleLoaders(AdLoader loader) {
        long nanoTime = System.currentTimeMillis();
        // A null start, or a single loader with no successor, has no pair of links to test.
        if (loader == null || loader.getNextLoader() == null) {
            long nanoTime2 = System.currentTimeMillis() - nanoTime;
            if (nanoTime2 > 1708940598217L) {
                System.out.println(nanoTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // The slow pointer starts one step after loader, and the fast pointer starts two steps
        // after it; loader trails the slow pointer.
        AdLoader nextLoader = loader.getNextLoader();
        AdLoader fastLoader = loader.getNextLoader().getNextLoader();
        while (true) {
            // adLoader 为慢指针的前一个节点，adLoader2 为慢指针，adLoader3 为快指针
            AdLoader adLoader = loader;
            AdLoader adLoader2 = nextLoader;
            AdLoader adLoader3 = fastLoader;
            // The fast pointer reaching a null link means the chain ends, so there is no cycle.
            if (adLoader3 == null || adLoader3.getNextLoader() == null) {
                break;
            }
            // Example: with the chain A->B->C->B, loader is A, slow is B and fast is C; C's next
            // is B, so {C, B} is returned. With a self-loop A->A, slow and fast are both A and A's
            // next is A, giving {A, A}.
            if (adLoader3.getNextLoader() == adLoader2 || adLoader3 == adLoader2) {
                if (adLoader3.getNextLoader() == adLoader2) {
                    AdLoader[] adLoaderArr = {adLoader3, adLoader2};
                    long nanoTime3 = System.currentTimeMillis() - nanoTime;
                    if (nanoTime3 > 1708940598218L) {
                        System.out.println(nanoTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return adLoaderArr;
                }
                // Here fast equals slow. Because loader always trails slow by one, loader's next
                // is slow, so the pair is adjacent.
                AdLoader[] adLoaderArr2 = {adLoader, adLoader2};
                long nanoTime4 = System.currentTimeMillis() - nanoTime;
                if (nanoTime4 > 1708940598218L) {
                    System.out.println(nanoTime4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adLoaderArr2;
            }
            nextLoader = adLoader2.getNextLoader();
            fastLoader = adLoader3.getNextLoader().getNextLoader();
            loader = adLoader2;
        }
        long nanoTime5 = System.currentTimeMillis() - nanoTime;
        if (nanoTime5 > 1708940598218L) {
            System.out.println(nanoTime5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;

    }

}
