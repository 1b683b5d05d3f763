/*
 * Runs first and then one of the owner's callbacks: clearCaches for kind 0, exportLogs for any
 * other kind. The follow-up runs only if first returns normally, and the result is always Unit.
 */
package unnamed;

public final class SequencedTask implements Action {
    public final int kind;
    public final Action first;
    public final IisuSettingsCallbacks owner;

    public SequencedTask(final Action first, final IisuSettingsCallbacks owner, final int kind) {
        this.kind = kind;
        this.first = first;
        this.owner = owner;
    }

    @Override
    public final Object run() {
        final int kind = this.kind;
        final Object o = Unit.INSTANCE;
        final IisuSettingsCallbacks owner = this.owner;
        final Action run = this.first;
        switch (kind) {
            case 0: {
                run.run();
                owner.clearCaches.run();
                return o;
            }
            default: {
                run.run();
                owner.exportLogs.run();
                return o;
            }
        }
    }
}
