package unnamed;

import java.util.UUID;

/**
 * Makes the ids of queued events and records.
 */
public final class IdGenerator {

    private IdGenerator() {
    }

    /**
     * A random version 4 UUID in its 36-character text form. Calls share no state.
     */
    public static String generateUuid() {
        return UUID.randomUUID().toString();
    }
}
