/*
 * Screen value identified by a single string key. Equality, hashing and text output use only that
 * key. Both actions launch a coroutine on the host's scope that carries the key, and the state is
 * looked up on the host by the key.
 */
package unnamed;

public final class Console extends ScreenFactory {
    public final String consoleKey;

    public Console(String consoleKey) {
        this.consoleKey = consoleKey;
    }

    @Override
    public final void handleAction(ConsoleHost consoleHost) {
        // getClass() on a null host throws a NullPointerException here, before any coroutine is
        // launched.
        consoleHost.getClass();
        CoroutineLauncher.launch(consoleHost.scope, null, null, new KeyLookupSuspension(consoleHost, this.consoleKey, null, 0), 3);
    }

    @Override
    public final void bindContent(ConsoleHost consoleHost, ValueHandler handler) {
        consoleHost.getClass();
        CoroutineLauncher.launch(consoleHost.scope, null, null, new StartConsoleWithCoroutine(consoleHost, this.consoleKey, handler, null, 0), 3);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Console) || !this.consoleKey.equals(((Console) obj).consoleKey)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.consoleKey.hashCode();
    }

    @Override
    public final String toString() {
        return "Console(consoleKey=" + this.consoleKey + ")";
    }

    @Override
    public final ScreenState createState(ConsoleHost consoleHost) {
        consoleHost.getClass();
        String str = this.consoleKey;
        // The state depends on the key alone, so two equal consoles ask the host for the same
        // state.
        return consoleHost.stateFor(str);
    }
}
