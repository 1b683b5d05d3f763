/*
 * Exposes one eagerly created shared instance through a public static field; the class itself
 * holds no state.
 */
package unnamed;

public final class DefaultInstanceHolder {

    public static final DefaultInstanceHolder instance = new DefaultInstanceHolder();
}
