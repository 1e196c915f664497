package unnamed;

/**
 * The record of one ad session that the ad caches keep with their entries (its fields come with
 * the ad code that fills them).
 */
public class SessionRecord2 {
}
