/*
 * Contract for reporting events by type, position and platform, plus a detailed variant that takes
 * an id and an error message.
 */
package unnamed;

public interface EventTracker {

    String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    void logEvent(String type, String position, String adPl);

    void logEventDetail(String type, String position, String adPl, int adId, String errMsg);

    /**
     * Returns an int result computed from the cache and success flags.
     */
    int recordResult(String type, String position, String adPlatform, boolean isCache, boolean isSuccess);
}
