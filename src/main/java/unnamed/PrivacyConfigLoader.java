/*
 * Looks up a privacy description for one category and saves it to an MMKV store. The calling
 * thread only checks the preconditions and schedules the work. Reading the asset, parsing it as a
 * JSON list of PrivacyConfigBean and writing the result all happen on BackgroundExecutor, so the
 * stored value appears some time after the call returns.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ResourceUtils;
import com.yao.guang.pack.bean.PrivacyConfigBean;

import java.util.List;

public class PrivacyConfigLoader {
    /**
     * 在后台读取隐私配置，缓存与分类匹配的描述。
     *
     * @param categoryIn 分类
     */
    public static void cachePrivacyCategory(String categoryIn) {
        long st = System.currentTimeMillis();
        // Returns without scheduling anything if the privacy manager reports rejection or no
        // category is given.
        if (PrivacyPolicyManager.getInstance().isRejected()
                || TextUtils.isEmpty(categoryIn)) {
            long spend = System.currentTimeMillis() - st;
            if (spend > 1708940598204L) {
                System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else {
            BackgroundExecutor.executeInBackground(() -> {
                long _st = System.currentTimeMillis();
                String content =
                        ResourceUtils.readAssets2String(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // If the asset read yields null, parsing is skipped and nothing is written.
                if (content != null) {
                    // Any exception from parsing or from the loop is printed and swallowed, so the
                    // previously stored value stays as it was.
                    try {
                        List<PrivacyConfigBean> beanList = JSON.parseArray(content, PrivacyConfigBean.class);
                        for (PrivacyConfigBean bean : beanList) {
                            if (bean == null) {
                                continue;
                            }
                            // Null beans and beans of other categories are skipped; the break
                            // below means the first match wins and later matches are never stored.
                            if (!categoryIn.equals(bean.categoryIn)) {
                                continue;
                            }
                            // The stored text is the decoded format string applied to categoryOut
                            // and then content.
                            String res = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    bean.categoryOut, bean.content);
                            MmkvStore.openMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), res);
                            break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                long spend = System.currentTimeMillis() - _st;
                if (spend > 1708940598204L) {
                    System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            // This measures only the scheduling, not the background read.
            long spend = System.currentTimeMillis() - st;
            if (spend > 1708940598204L) {
                System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
