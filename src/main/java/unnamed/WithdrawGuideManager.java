package unnamed;

/**
 * Whether the page asked for the withdraw guide (VideoInitBean.withdrawGuide, 1 = on).
 */
public class WithdrawGuideManager {

    /**
     * Static and shared across the app; it is false until setup runs.
     */
    private static boolean guideEnabled;

    public static void setup(int withdrawGuide) {
        // Any value other than 1, including 0 and -1, turns the guide off.
        guideEnabled = withdrawGuide == 1;
    }

    public static boolean isGuideEnabled() {
        return guideEnabled;
    }
}
