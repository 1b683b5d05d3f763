/*
 * Holds one shared mutable state cell, created with a null initial value, and a mutable generation
 * counter.
 */
package unnamed;

public abstract class SharedStateHolder {
    public static final StateCell sharedState;
    public static long generation;

    static {
        sharedState = HomeComposeUtils.createMutableState(null);
    }
}
