/*
 * Abstract check on an UpdateInfo that returns a boolean and may throw.
 */
package unnamed;

public abstract class ResultChecker {
    public abstract boolean check(UpdateInfo updateInfo) throws Exception;
}
