/*
 * Contract for transforming a value, either directly or with a ContinuationHandle passed
 * alongside.
 */
package unnamed;

public interface ValueTransform {
    Object transformWith(ContinuationHandle continuation, Object value);

    Object transform(Object value);
}
