package unnamed;

/**
 * The record of one ad session that the ad caches keep with their entries (its fields come with
 * the ad code that fills them).
 */
public class SessionRecord2 {

    /** The id the show is known by, to tell a repeated show of the same ad. */
    private String alias;
    /** The click came at the same screen place as the one before. */
    private boolean flagged;
    /** The ad's own Activity was opened by this show. */
    private boolean premiumFlag;
    /** The same ad was shown before. */
    private boolean enabled;

    public String getAlias() {
        return alias;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public void setPremiumFlag(boolean premiumFlag) {
        this.premiumFlag = premiumFlag;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
