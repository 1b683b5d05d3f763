/*
 * Contract for deciding whether two objects count as equal.
 */
package unnamed;

public interface BinaryEqualityChecker {
    boolean areEqual(Object first, Object second);
}
