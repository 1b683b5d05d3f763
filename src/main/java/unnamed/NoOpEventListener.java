/*
 * Event callback that ignores every event it receives.
 */
package unnamed;

public final class NoOpEventListener implements EventCallback {
    @Override
    public final void onEvent(EventPayload event) {
    }
}
