/*
 * Holds one series entry, bound to and from JSON by fastjson using the key named in each JSONField
 * annotation. copy builds a new instance by assigning fields one by one, and toString joins every
 * field value, detailParam included, between pieces returned by StringDecoder.decode.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class TubeInfo {
	@JSONField(name = "freeEpisodeCount")
	public int freeEpisodeCount;
	@JSONField(name = "coverUrl")
	public String coverUrl;
	/**
	 * The JSON key isFinished binds to the field finished.
	 */
	@JSONField(name = "isFinished")
	public boolean finished;
	@JSONField(name = "playCount")
	public long playCount;
	@JSONField(name = "tubeName")
	public String tubeName;
	@JSONField(name = "unlockEpisodeCount")
	public int unlockEpisodeCount;
	@JSONField(name = "authorName")
	public String authorName;
	@JSONField(name = "totalEpisodeCount")
	public int totalEpisodeCount;
	/**
	 * Declared as Object, so any JSON value type can be bound here without a fixed class.
	 */
	@JSONField(name = "kSTubeDetailParam")
	public Object detailParam;
	@JSONField(name = "authorId")
	public String authorId;
	@JSONField(name = "tubeId")
	public long tubeId;

	// Copies every field except detailParam.
	public static TubeInfo copy(TubeInfo source) {
		// The copy is shallow, so String fields share references with the source; a null source
		// throws NullPointerException.
		TubeInfo copy = new TubeInfo();
		copy.authorId = source.authorId;
		copy.authorName = source.authorName;
		copy.tubeId = source.tubeId;
		copy.tubeName = source.tubeName;
		copy.totalEpisodeCount = source.totalEpisodeCount;
		copy.playCount = source.playCount;
		copy.coverUrl = source.coverUrl;
		copy.finished = source.finished;
		copy.freeEpisodeCount = source.freeEpisodeCount;
		copy.unlockEpisodeCount = source.unlockEpisodeCount;
		return copy;
	}
	
	@Override
	public String toString() {
		// Fields appear in the order authorId to detailParam, with a quote after each String field
		// and a closing brace at the end.
		return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.authorId + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.authorName + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.tubeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.tubeName + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.totalEpisodeCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.playCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.coverUrl + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.finished + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.freeEpisodeCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.unlockEpisodeCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.detailParam + '}';
	}
}
