/*
 * Abstract parser that turns a string into UpdateInfo and may throw any exception.
 */
package unnamed;

public abstract class UpdateParser {
    public abstract UpdateInfo openResource(String str) throws Exception;
}
