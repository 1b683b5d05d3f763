/*
 * Supplies the current navigation snapshot to callers through one getter.
 */
package unnamed;

public interface NavigationStateProvider {
    NavigationSnapshot getNavigationState();
}
