/*
 * A concrete Listener3 that declares no members and overrides nothing.
 */
package unnamed;

public class DefaultListener implements Listener3 {
}
