/*
 * Reads or flips state on a ConsoleHost by mode: 0 returns enabled, 1 launches a
 * ConsoleStateToggle in the host's scope with the negated enabled value, any other mode returns
 * visible.
 */
package unnamed;

public final class ToggleStateSupplier implements ur2 {
    public final int mode;
    public final ConsoleHost source;

    public ToggleStateSupplier(ConsoleHost consoleHost, int i) {
        this.mode = i;
        this.source = consoleHost;
    }

    @Override // unnamed.ur2
    public final Object a() {
        int i = this.mode;
        ConsoleHost consoleHost = this.source;
        switch (i) {
            case 0:
                return Boolean.valueOf(consoleHost.getState().enabled);
            case 1:
                // The target value is fixed when a() runs, before the launched work applies it.
                boolean z = !consoleHost.getState().enabled;
                Assertions.launch$default(consoleHost.scope, null, null, new ConsoleStateToggle(consoleHost, z, null, 5), 3);
                return gq8.a;
            default:
                return Boolean.valueOf(consoleHost.getState().visible);
        }
    }
}
