/*
 * Exposes two shared MenuState instances, Primary and Secondary, and adds no state of its own.
 */
package unnamed;

public final class SingletonStyles extends MenuState {
    public static final SingletonStyles Primary = new SingletonStyles();
    public static final SingletonStyles Secondary = new SingletonStyles();
}
