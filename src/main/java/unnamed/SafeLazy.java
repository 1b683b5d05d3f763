/*
 * Computes a value lazily, once, with double-checked locking: getValue returns the volatile cached
 * result without locking once it is set, and otherwise runs the initializer under a lock, stores
 * the result and drops the initializer.
 */
package unnamed;

import java.io.Serializable;

public final class SafeLazy implements LazyValue, Serializable {

    public ActionCallback initializer;

    public volatile Object value;

    public final Object lock;

    public SafeLazy(ActionCallback actionCallback) {
        actionCallback.getClass();
        this.initializer = actionCallback;
        this.value = EmptyMarker.UNINITIALIZED;
        // Locks on the instance itself, so outside code synchronizing on it contends with
        // initialization.
        this.lock = this;
    }

    @Override
    public final String toString() {
        // toString never triggers initialization.
        if (this.value != EmptyMarker.UNINITIALIZED) {
            return String.valueOf(getValue());
        }
        return "Lazy value not initialized yet.";
    }

    @Override
    public final Object getValue() {
        Object obj = this.value;
        EmptyMarker emptyMarker = EmptyMarker.UNINITIALIZED;
        if (obj != emptyMarker) {
            return obj;
        }
        synchronized (this.lock) {
            obj = this.value;
            // Rechecked under the lock so a racing thread does not run the initializer twice; if
            // it throws, value stays unset and the next call retries.
            if (obj == emptyMarker) {
                ActionCallback actionCallback = this.initializer;
                actionCallback.getClass();
                obj = actionCallback.invoke();
                this.value = obj;
                this.initializer = null;
            }
        }
        return obj;
    }
}
