/*
 * Single string predicate; each implementation decides what counts as a match.
 */
package unnamed;

public interface StringMatcher {
    boolean matches(String str);
}
