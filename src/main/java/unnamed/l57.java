/*
 * Gives callers a shortcut a that calls b with fill set to true.
 */
package unnamed;

public interface l57 {
    static ud5 a(l57 scope, ud5 modifier, float weight) {
        return scope.b(modifier, weight, true);
    }

    ud5 b(ud5 modifier, float weight, boolean fill);
}
