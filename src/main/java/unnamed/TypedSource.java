/*
 * Interface that extends Navigator and declares nothing of its own.
 */
package unnamed;

public interface TypedSource extends Navigator {
}
