/*
 * Detaches this input from its dispatcher binding. An input not yet dispatched is first enqueued
 * with a null argument. Then, if it is the dispatcher's pending input at index -1, the pending
 * fields are cleared. Next, either the pending item (or one obtained for index -1) is asked to
 * update, or, when no item exists, the host handler's callback runs. The state is then notified,
 * and the dispatched flag always ends false.
 */
package unnamed;

public abstract class CancellableInput {
    public boolean dispatched;
    public DispatcherBinding dispatcher;

    public final void cancelDispatch() {
        DispatcherBinding binding = this.dispatcher;
        if (binding != null) {
            if (!this.dispatched) {
                binding.enqueue(this, null);
            }
            InputDispatcher inputDispatcher = (InputDispatcher) binding.dispatcher;
            DispatchHost dispatchHost = (DispatchHost) binding.host;
            inputDispatcher.getClass();
            // Only reset when this input is the one currently pending
            if (equals(inputDispatcher.pending) && -1 == inputDispatcher.pendingIndex) {
                SelectableItem selectableItem = inputDispatcher.pendingInput;
                if (selectableItem == null) {
                    selectableItem = inputDispatcher.obtainInput(-1);
                }
                inputDispatcher.pendingInput = null;
                inputDispatcher.pendingIndex = 0;
                inputDispatcher.pending = null;
                if (selectableItem == null) {
                    ((HandlerHolder) dispatchHost.handler).callback.run();
                } else {
                    selectableItem.requestUpdate();
                }
                hz7 state = inputDispatcher.state;
                state.getClass();
                state.m(null, nk5.g);
            }
            this.dispatched = false;
            return;
        }
        // Only reached when no binding is set, so no field changes on this path.
        CoroutineErrors.report("This input is not added to any dispatcher.");
    }

    public void onDispatchStateChanged(boolean z) {
    }
}
