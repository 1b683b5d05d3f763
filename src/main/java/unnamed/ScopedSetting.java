/*
 * Pairs a scope object with a settings wrapper; it has no behavior of its own.
 */
package unnamed;

public final class ScopedSetting {
    public final FormatWrapper settings;
    public final CoroutineLog scope;

    public ScopedSetting(CoroutineLog scope, FormatWrapper settings) {
        this.settings = settings;
        this.scope = scope;
    }
}
