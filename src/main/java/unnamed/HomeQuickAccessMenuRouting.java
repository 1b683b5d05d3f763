/*
 * Declares no members of its own, so implementers supply only what MenuRouting declares.
 */
package unnamed;

public interface HomeQuickAccessMenuRouting extends MenuRouting {
}
