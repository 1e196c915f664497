package unnamed;

import java.util.UUID;

/**
 * The id of this run of the app: one per process, the same for every ad request of the run.
 */
public final class SessionHolder {
    private static final SessionHolder INSTANCE = new SessionHolder();

    /**
     * Generated once when the class loads; each new process gets a new random UUID, so the id
     * never carries over a restart.
     */
    private final String sessionId = UUID.randomUUID().toString();

    private SessionHolder() {
    }

    public static SessionHolder getInstance() {
        return INSTANCE;
    }

    public String getSessionId() {
        return sessionId;
    }
}
