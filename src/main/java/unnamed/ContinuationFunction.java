/*
 * Callback that takes a value and a continuation and returns a result object.
 */
package unnamed;

public interface ContinuationFunction {
    Object apply(Object value, Continuation2 continuation);
}
