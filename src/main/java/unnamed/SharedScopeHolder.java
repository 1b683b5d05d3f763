/*
 * A static initializer builds the shared xz7 from ScopeFactory(8) and registers ScopeFactory(9)
 * with Diagnostics; getDefaultScope returns that xz7.
 */
package unnamed;

public abstract class SharedScopeHolder {

    public static final xz7 defaultScope;

    public static final xz7 getDefaultScope() {
        return defaultScope;
    }

    static {
        ScopeFactory factory = new ScopeFactory(8);

        defaultScope = new xz7(factory);

        Diagnostics.register(new ScopeFactory(9));
    }
}
