/*
 * Maps the device's current connection type, as reported by NetworkUtils.getNetworkType() from the
 * utilcode library, to a display label. Each listed type has its own case, which builds its label
 * with StringDecoder.decode and returns it. A type outside those cases leaves the switch and gets
 * a final default label. Every return path also reads the clock before and after the work.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;

/**
 * 网络信息辅助类
 */
public class NetworkInfoHelper {
    /**
     * @param context 上下文对象
     * @return 网络类型名称
     */
    public static String getNetworkTypeName(final Context context) {
        // time1 is taken before the network query, so each path's delta includes the NetworkUtils
        // call as well as the label decoding.
        long time1 = System.currentTimeMillis();
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        // Every case returns from inside its own block, so no case falls through to the next. Only
        // enum constants not listed here reach the code after the switch.
        switch (networkType) {
            // The order of cases does not affect the result, since each case matches exactly one
            // constant and returns at once.
            case NETWORK_ETHERNET: {
                String text = StringDecoder.decode(new byte[]{}, new byte[]{});
                long time2 = System.currentTimeMillis();
                long delta = time2 - time1;
                if (delta > 1708940598215L) {
                    String feedback = StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(delta + feedback);
                }
                return text;
            }
            case NETWORK_WIFI: {
                String text = StringDecoder.decode(new byte[]{}, new byte[]{});
                long time2 = System.currentTimeMillis();
                long delta = time2 - time1;
                if (delta > 1708940598215L) {
                    String feedback = StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(delta + feedback);
                }
                return text;
            }
            // The cellular constants for 4G, 3G and 2G each get their own label rather than one
            // shared mobile label, so callers can tell the generations apart.
            case NETWORK_4G: {
                String text = StringDecoder.decode(new byte[]{}, new byte[]{});
                long time2 = System.currentTimeMillis();
                long delta = time2 - time1;
                if (delta > 1708940598215L) {
                    String feedback = StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(delta + feedback);
                }
                return text;
            }
            case NETWORK_3G: {
                String text = StringDecoder.decode(new byte[]{}, new byte[]{});
                long time2 = System.currentTimeMillis();
                long delta = time2 - time1;
                if (delta > 1708940598215L) {
                    String feedback = StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(delta + feedback);
                }
                return text;
            }
            case NETWORK_2G: {
                String text = StringDecoder.decode(new byte[]{}, new byte[]{});
                long time2 = System.currentTimeMillis();
                long delta = time2 - time1;
                if (delta > 1708940598215L) {
                    String feedback = StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(delta + feedback);
                }
                return text;
            }
            // NETWORK_UNKNOWN and NETWORK_NO are separate library constants and get separate
            // labels here, so callers should not expect one label for both.
            case NETWORK_UNKNOWN: {
                String text = StringDecoder.decode(new byte[]{}, new byte[]{});
                long time2 = System.currentTimeMillis();
                long delta = time2 - time1;
                if (delta > 1708940598215L) {
                    String feedback = StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(delta + feedback);
                }
                return text;
            }
            case NETWORK_NO: {
                String text = StringDecoder.decode(new byte[]{}, new byte[]{});
                long time2 = System.currentTimeMillis();
                long delta = time2 - time1;
                if (delta > 1708940598215L) {
                    String feedback = StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(delta + feedback);
                }
                return text;
            }
        }
        // Reached only for a constant with no case above. Its label is decoded here, after the
        // switch, and returned like the others, so the method always returns one of the decoded
        // labels.
        String text = StringDecoder.decode(new byte[]{}, new byte[]{});
        long time2 = System.currentTimeMillis();
        long delta = time2 - time1;
        if (delta > 1708940598215L) {
            String feedback = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(delta + feedback);
        }
        return text;
    }

}
