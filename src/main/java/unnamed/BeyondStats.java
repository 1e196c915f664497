/*
 * Holds a count and a percent kept as text, mapped by fastjson to the recentTimes and
 * beyondPercent keys, and prints both through toString.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class BeyondStats {
    @JSONField(name = "recentTimes")
    public int recentTimes;

    @JSONField(name = "beyondPercent")
    public String beyondPercent;

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[] {}, new byte[] {}) + this.recentTimes + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.beyondPercent + "'}";
    }
}
