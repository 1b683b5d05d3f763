/*
 * Adapts an ActivityCallback to the ActivityListener interface by passing each event and its index
 * straight through.
 */
package unnamed;

public final class ForwardingCallback implements ActivityListener {
    public final ActivityCallback callback;

    public ForwardingCallback(ActivityCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onEvent(ActivityEvent event, int index) {
        this.callback.onEvent(event, index);
    }
}
