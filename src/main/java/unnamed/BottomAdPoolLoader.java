/*
 * Parses a stored JSON string into a BottomAdPoolConfig with fastjson, passes it synchronously to
 * the callback's onSuccess, then prints the elapsed time when it exceeds a fixed limit.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.yao.guang.adcore.ad.data.BottomAdPoolConfig;

public class BottomAdPoolLoader {

    private final String configJson = StringDecoder.decode(new byte[]{}, new byte[]{});

    public void loadConfig(RequestResultCallback<BottomAdPoolConfig> callback) {
        long start = System.currentTimeMillis();
        // No catch here, so a parse exception reaches the caller and the callback is not invoked.
        BottomAdPoolConfig bottomAdPoolConfig = JSON.parseObject(configJson, BottomAdPoolConfig.class);
        if (callback != null) {
            callback.onSuccess(bottomAdPoolConfig);
        }
        // The elapsed time includes the callback's own work, because it is measured after
        // onSuccess returns.
        long result = System.currentTimeMillis() - start;
        if (result > 1708940598035L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
