/*
 * Single-method interface whose get returns an untyped value supplied by the implementation.
 */
package unnamed;

public interface ValueProvider3 {
    Object get();
}
