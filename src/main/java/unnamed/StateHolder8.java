/*
 * Owns one StateRegistry, created anew for each instance.
 */
package unnamed;

public final class StateHolder8 {
    public final StateRegistry registry = new StateRegistry();
}
