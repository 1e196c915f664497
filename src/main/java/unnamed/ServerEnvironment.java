package unnamed;

/**
 * Rules on the server environment the host registered ({@link ApplicationContextKey#getMode()}:
 * 0 test, 2 and 3 the staging variants).
 */
public final class ServerEnvironment {

    private ServerEnvironment() {
    }

    public static final class StatusRules {

        private StatusRules() {
        }

        /**
         * Returns -1 when no ApplicationContextKey is registered, so every check below then reads
         * as neither test nor staging.
         */
        private static int mode() {
            ApplicationContextKey key = ModuleRegistry.getRegistered(ApplicationContextKey.class);
            return key == null ? -1 : key.getMode();
        }

        /** The test environment. */
        public static boolean isEnabled() {
            return mode() == 0;
        }

        /** One of the two staging environments. */
        public static boolean isEitherStatus() {
            int mode = mode();
            return mode == 2 || mode == 3;
        }

        /**
         * True for test mode, for an unregistered key and for every mode other than 2 and 3.
         */
        public static boolean isNeitherStatus() {
            return !isEitherStatus();
        }
    }
}
