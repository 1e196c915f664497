package unnamed;

/**
 * Told how the privacy consent went ({@link PrivacyPolicyManager#requestPrivacyConsent}): the
 * dialog is shown (0), agreed (1) or refused (2); {@link #onStart()} once the app may go on.
 */
public interface PlayerStateListener {
    void onStateChanged(int state);

    /**
     * Called once the app may go on; the state codes are in the type comment.
     */
    void onStart();
}
