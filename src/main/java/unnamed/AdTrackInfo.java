/*
 * Mutable holder for a page id, a placement and a tag; each is null until its setter stores the
 * given value unchecked.
 */
package unnamed;

public class AdTrackInfo {
    private String pageId;
    private String placement;
    private String tag;

    public String getTag() {
        return this.tag;
    }

    public String getPlacement() {
        return this.placement;
    }

    public String getPageId() {
        return this.pageId;
    }

    public void setPlacement(String str) {
        this.placement = str;
    }

    public void setTag(String str) {
        this.tag = str;
    }

    public void setPageId(String str) {
        this.pageId = str;
    }
}
