/*
 * Null guards that throw a NullPointerException with no message and hand the checked object back,
 * so a check can sit inline; the other two methods delegate to checkNotNull.
 */
package unnamed;

/**
 * Null checks of the log classes.
 */
public final class Checks {

    private Checks() {
    }

    public static <T> T checkNotNull(T object) {
        if (object == null) {
            throw new NullPointerException();
        }
        return object;
    }

    public static <T> T requireNonNull(T object) {
        return checkNotNull(object);
    }

    public static void check(Object object) {
        checkNotNull(object);
    }
}
