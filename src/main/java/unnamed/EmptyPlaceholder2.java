/*
 * Empty public class in package unnamed, with no members.
 */
package unnamed;

public class EmptyPlaceholder2 {
}
