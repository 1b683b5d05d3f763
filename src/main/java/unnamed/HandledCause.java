/*
 * Pairs a Throwable with a handled flag that can be changed atomically after construction through
 * a shared field updater.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class HandledCause {

    public final Throwable cause;

    // Looked up by name through the field updater below.
    private volatile int _handled$volatile;
    /**
     * The updater needs a volatile int field with exactly this name, so the flag is kept as 0 or 1
     * rather than as a boolean.
     */
    public static final AtomicIntegerFieldUpdater _handled$volatile$FU = AtomicIntegerFieldUpdater.newUpdater(HandledCause.class, "_handled$volatile");

    public HandledCause(Throwable cause, boolean handled) {
        this.cause = cause;
        this._handled$volatile = handled ? 1 : 0;
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + '[' + this.cause + ']';
    }
}
