/*
 * Records one pointer's state at two moments, the current and the previous sample, along with
 * pointer type, scroll delta and optional historical samples. Consumption is shared along a parent
 * chain. consume and isConsumed walk up to the first change with no parent and set or read that
 * change's flags, so marking any link consumed marks the whole chain.
 */
package unnamed;

import java.util.ArrayList;

public final class PointerInputChange {
    public final int type;
    public final long id;
    public final long uptimeMillis;
    public final long position;
    public final boolean pressed;
    public final float pressure;
    public final long previousUptimeMillis;
    public final long previousPosition;
    public final boolean previousPressed;
    /**
     * When set, this change's own consumption flags are ignored, since both consume and isConsumed
     * defer to the parent.
     */
    public PointerInputChange parent;
    public final long scrollDelta;
    /**
     * May stay null, in which case toString shows EmptyList3.INSTANCE in its place.
     */
    public ArrayList historical;
    public long historicalOffset;
    /**
     * Both flags start from the constructor's consumed argument, and the root reports consumed if
     * either flag is set.
     */
    public boolean consumedDirectly;
    public boolean consumedByChild;

    public PointerInputChange(long id, long uptimeMillis, long position, boolean pressed, float pressure, long previousUptimeMillis, long previousPosition, boolean previousPressed, boolean consumed, int type, long scrollDelta) {
        this.id = id;
        this.uptimeMillis = uptimeMillis;
        this.position = position;
        this.pressed = pressed;
        this.pressure = pressure;
        this.previousUptimeMillis = previousUptimeMillis;
        this.previousPosition = previousPosition;
        this.previousPressed = previousPressed;
        this.type = type;
        this.scrollDelta = scrollDelta;
        this.historicalOffset = 0L;
        this.consumedDirectly = consumed;
        this.consumedByChild = consumed;
    }

    /**
     * Example: for a chain c -> p -> root, c.consume() recurses twice and sets both flags on root,
     * after which c, p and root all report consumed.
     */
    public final void consume() {
        PointerInputChange pointerInputChange = this.parent;
        if (pointerInputChange == null) {
            this.consumedDirectly = true;
            this.consumedByChild = true;
        } else if (pointerInputChange != null) {
            pointerInputChange.consume();
        }
    }

    public final boolean isConsumed() {
        PointerInputChange pointerInputChange = this.parent;
        return pointerInputChange != null ? pointerInputChange.isConsumed() : this.consumedDirectly || this.consumedByChild;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PointerInputChange(id=");
        sb.append((Object) PointerIds.format(this.id));
        sb.append(", uptimeMillis=");
        sb.append(this.uptimeMillis);
        sb.append(", position=");
        sb.append((Object) DelayRequest.format(this.position));
        sb.append(", pressed=");
        sb.append(this.pressed);
        sb.append(", pressure=");
        sb.append(this.pressure);
        sb.append(", previousUptimeMillis=");
        sb.append(this.previousUptimeMillis);
        sb.append(", previousPosition=");
        sb.append((Object) DelayRequest.format(this.previousPosition));
        sb.append(", previousPressed=");
        sb.append(this.previousPressed);
        sb.append(", isConsumed=");
        // Reported through isConsumed rather than the local flags, so a child shows its root's
        // state.
        sb.append(isConsumed());
        sb.append(", type=");
        sb.append((Object) PointerTypes.format(this.type));
        sb.append(", historical=");
        Object list = this.historical;
        if (list == null) {
            list = EmptyList3.INSTANCE;
        }
        sb.append(list);
        sb.append(",scrollDelta=");
        sb.append((Object) DelayRequest.format(this.scrollDelta));
        sb.append(')');
        return sb.toString();
    }

    /**
     * Starts unconsumed, then attaches historical samples and their offset after the main
     * constructor has set historicalOffset to 0.
     */
    public PointerInputChange(long id, long uptimeMillis, long position, boolean pressed, float pressure, long previousUptimeMillis, long previousPosition, boolean previousPressed, int type, ArrayList historical, long scrollDelta, long historicalOffset) {
        this(id, uptimeMillis, position, pressed, pressure, previousUptimeMillis, previousPosition, previousPressed, false, type, scrollDelta);
        this.historical = historical;
        this.historicalOffset = historicalOffset;
    }
}
