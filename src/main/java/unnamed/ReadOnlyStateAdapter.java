/*
 * Exposes a StateSharingJob read-only: a() returns its enabled flag, and getValue reads its
 * state's current value on every call.
 */
package unnamed;

public final class ReadOnlyStateAdapter implements cp8, ez7 {

    public final StateSharingJob source;

    public ReadOnlyStateAdapter(StateSharingJob source) {
        this.source = source;
    }

    @Override
    public final boolean a() {
        return this.source.enabled;
    }

    @Override
    public final Object getValue() {
        return this.source.state.getValue();
    }
}
