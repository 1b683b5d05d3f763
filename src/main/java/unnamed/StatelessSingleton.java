/*
 * A stateless StateBase with one shared instance. Equality is by type only, so a separately built
 * StatelessSingleton still equals INSTANCE and hashes the same.
 */
package unnamed;

public final class StatelessSingleton extends StateBase {
    public static final StatelessSingleton INSTANCE;

    public StatelessSingleton() {
    }

    static {
        INSTANCE = new StatelessSingleton();
    }

    @Override
    public final boolean equals(final Object o) {
        return o instanceof StatelessSingleton;
    }

    @Override
    public final int hashCode() {
        return StatelessSingleton.class.hashCode();
    }
}
