package unnamed;

/**
 * Answer to a request for the user's account state ({@link UserSessionManager#getUserInfo}): the
 * account response, or one that carries only its failure code.
 */
public interface SessionConfigListener {
    void onResult(SessionConfig config);
}
