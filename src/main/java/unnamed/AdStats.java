/*
 * Holds one snapshot of ad statistics that fastjson maps from JSON, where each JSONField name
 * binds a key to a public field. Counts and the data time are longs, while the ARPU and eCPM
 * values are kept as strings.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class AdStats {
	/**
	 * 数据时间
	 */
	@JSONField(name = "dataTime")
	public long dataTime;
	/**
	 * 实时ARPU
	 */
	@JSONField(name = "realtimeAllArpu")
	public String realtimeAllArpu;
	/**
	 * 累计看完激励视频次数
	 */
	@JSONField(name = "rewardVideoFinishCount")
	public long rewardVideoFinishCount;
	/**
	 * 当日看完次数
	 */
	@JSONField(name = "todayRewardVideoFinishCount")
	public long todayRewardVideoFinishCount;
	/**
	 * 闪屏展示次数
	 */
	@JSONField(name = "splashShowCount")
	public long splashShowCount;
	/**
	 * 第一个激励视频ECPM
	 */
	@JSONField(name = "firstRewardVideoEcpm")
	public String firstRewardVideoEcpm;
	/**
	 * 最后一个激励视频的ECPM
	 */
	@JSONField(name = "lastRewardVideoEcpms")
	public String lastRewardVideoEcpms;
	@Override
	public String toString() {
		// Decoded labels alternate with the field values. The three string fields are each
		// followed by a single quote, and the result ends with a quote and a closing brace.
		return StringDecoder.decode(new byte[] {}, new byte[] {}) + dataTime + StringDecoder.decode(new byte[] {}, new byte[] {}) + realtimeAllArpu + "'" + StringDecoder.decode(new byte[] {}, new byte[] {}) + rewardVideoFinishCount
				+ StringDecoder.decode(new byte[] {}, new byte[] {}) + todayRewardVideoFinishCount + StringDecoder.decode(new byte[] {}, new byte[] {}) + splashShowCount + StringDecoder.decode(new byte[] {}, new byte[] {}) + firstRewardVideoEcpm + "'" + StringDecoder.decode(new byte[] {}, new byte[] {}) + lastRewardVideoEcpms
				+ "'}";
	}
	
	
}
