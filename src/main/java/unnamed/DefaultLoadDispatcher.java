package unnamed;

/**
 * The load dispatcher the host's config hands the SDK ({@link AdManager#buildRequest}): before the
 * SDK keeps a fetched account state, it answers whether the user's privacy consent allows it
 * ({@link AppBootstrap#isAdAllowed}).
 */
public class DefaultLoadDispatcher implements LoadDispatcher {

    @Override
    public void dispatchLoad(SessionConfig sessionConfig, ResultCallback callback) {
        // Answers on the calling thread, from the session config alone.
        callback.onResult(AppBootstrap.isAdAllowed(sessionConfig));
    }
}
