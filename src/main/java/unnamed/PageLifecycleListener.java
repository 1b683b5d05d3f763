/*
 * Adds four EventPayload hooks to ComponentLifecycle, so implementers override only the hooks they
 * need.
 */
package unnamed;

// Lifecycle callbacks with no-op defaults.
public interface PageLifecycleListener extends ComponentLifecycle {
    default void onStart(EventPayload eventPayload) {
    }

    default void onStop(EventPayload eventPayload) {
    }

    default void onResume(EventPayload eventPayload) {
    }

    default void onPause(EventPayload eventPayload) {
    }
}
