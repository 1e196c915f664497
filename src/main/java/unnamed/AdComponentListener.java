package unnamed;

/**
 * What an {@link AdComponent} tells its host about one ad, by the state code the web page knows
 * (7 requested, 1 loaded, 2 failed with a message, 3 error, 5 a result code, 6 shown, 4 closed,
 * 8 skipped, 9 ready, 10 finished; the page's ad overlay also hears clicks and rewards). A host
 * overrides the states it reacts to.
 */
public abstract class AdComponentListener {

    /**
     * Every callback is empty, so a host may leave any state unhandled.
     */
    public void onAdRequested() {
    }

    public void onAdLoaded() {
    }

    /**
     * State 2; the message comes with the failure.
     */
    public void onAdFailed(String message) {
    }

    public void onAdError() {
    }

    /**
     * State 5; carries the result code.
     */
    public void onCodeResult(CodeName codeName) {
    }

    public void onAdShown() {
    }

    public void onAdClicked() {
    }

    public void onAdReward() {
    }

    public void onAdClosed() {
    }

    public void onAdSkipped() {
    }

    public void onAdReady() {
    }

    public void onAdFinished() {
    }

    public void onAdRendered() {
    }

    public void onAdTimeout() {
    }

    public void onAdRetry() {
    }
}
