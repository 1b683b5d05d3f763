/*
 * Sends each event to the host's current launcher through launch2. If no launcher is set yet, the
 * event is dropped and a message goes to CoroutineErrors.warn.
 */
package unnamed;

public final class LauncherCallbackForwarder extends ValueUtils {

    public final LauncherHost host;

    public LauncherCallbackForwarder(LauncherHost launcherHost) {
        host = launcherHost;
    }

    @Override
    public final void forwardEvent(Object o) {
        // The launcher is read on every call, so one assigned later is picked up.
        RegistryLauncher currentLauncher = host.launcher;
        if (currentLauncher != null) {
            currentLauncher.launch2(o);
        } else {
            CoroutineErrors.warn("Launcher has not been initialized");
        }
    }
}
