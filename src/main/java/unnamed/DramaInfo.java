/*
 * Data object for one drama entry, mapped to and from JSON by fastjson through the JSONField key
 * on each public field. status holds STATE_OFF or STATE_ON and defaults to off, while current
 * starts at 1. copyOf builds a shallow copy that resets current, and toString joins decoded labels
 * with the field values.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class DramaInfo {

    public static final int STATE_OFF = 0;
    public static final int STATE_ON = 1;

    @JSONField(name = "id")
    public long id;

    @JSONField(name = "title")
    public String title;

    @JSONField(name = "coverImage")
    public String coverImage;

    /**
     * Defaults to STATE_OFF (0) until JSON or code sets it; STATE_ON is 1.
     */
    @JSONField(name = "status")
    public int status = STATE_OFF;

    @JSONField(name = "total")
    public int total;

    /**
     * Starts at 1 rather than 0, the same value copyOf forces on every copy.
     */
    @JSONField(name = "current")
    public int current = 1;

    @JSONField(name = "type")
    public String type;

    @JSONField(name = "desc")
    public String description;

    /**
     * The JSON key scriptName fills the Java field name, and scriptAuthor fills author, so here
     * the field names differ from the keys.
     */
    @JSONField(name = "scriptName")
    public String name;

    @JSONField(name = "scriptAuthor")
    public String author;

    /**
     * Typed as Object, so no particular class is assumed for it; copyOf shares this same reference
     * instead of duplicating it.
     */
    @JSONField(name = "csjDPDrama")
    public Object csjDrama;

    /**
     * Copies every field into a new instance except current, which becomes 1; a source with
     * current 5 yields a copy with current 1. Strings and csjDrama are shared references, and a
     * null argument throws NullPointerException on the first field read.
     */
    public static DramaInfo copyOf(DramaInfo dramaInfo) {
        DramaInfo dramaInfo1 = new DramaInfo();
        dramaInfo1.id = dramaInfo.id;
        dramaInfo1.title = dramaInfo.title;
        dramaInfo1.coverImage = dramaInfo.coverImage;
        dramaInfo1.status = dramaInfo.status;
        dramaInfo1.total = dramaInfo.total;
        dramaInfo1.current = 1;
        dramaInfo1.type = dramaInfo.type;
        dramaInfo1.description = dramaInfo.description;
        dramaInfo1.name = dramaInfo.name;
        dramaInfo1.author = dramaInfo.author;
        dramaInfo1.csjDrama = dramaInfo.csjDrama;
        return dramaInfo1;
    }

    @Override
    public String toString() {
        // Puts a decoded label before each field and a closing quote after each string field,
        // ending with a quote and brace after author.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + id +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + title + "'" +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + coverImage + "'" +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + status +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + total +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + current +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + type + "'" +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + description + "'" +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + name + "'" +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + author + "'}";
    }
}
