/*
 * Singleton screen factory labelled "Global" whose two actions each launch a coroutine task on the
 * console host's scope, and whose state is the JSON holder taken from the host's snapshot.
 */
package unnamed;

public final class b24 extends ScreenFactory {
    public static final b24 INSTANCE = new b24();

    @Override
    public final void handleAction(ConsoleHost consoleHost) {
        // getClass here acts as a null check, so a null host fails before anything is launched.
        consoleHost.getClass();
        CoroutineLauncher.launch(consoleHost.scope, null, null, new ConsoleTask(consoleHost, null, 1), 3);
    }

    @Override
    public final void bindContent(ConsoleHost consoleHost, wr2 callback) {
        consoleHost.getClass();
        CoroutineLauncher.launch(consoleHost.scope, null, null, new DualArgTask(consoleHost, callback, null, 17), 3);
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality is by type, so every b24 instance counts as equal to INSTANCE.
        return this == obj || (obj instanceof b24);
    }

    @Override
    public final int hashCode() {
        // A fixed hash keeps hashCode consistent with the type-only equals.
        return -872890276;
    }

    @Override
    public final String toString() {
        return "Global";
    }

    @Override
    public final JsonHolder createState(ConsoleHost consoleHost) {
        consoleHost.getClass();
        // The state comes from the jsonHolder of whatever snapshot the host returns.
        return consoleHost.snapshot().jsonHolder;
    }
}
