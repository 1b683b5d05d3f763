/*
 * Mutable press state for one trigger, tracking an axis press and a key press separately along
 * with the event time of the last key-down. A new instance starts with both flags false and the
 * time at Long.MIN_VALUE.
 */
package unnamed;

public final class TriggerState {
    public boolean axisPressed;
    public boolean keyPressed;
    public long lastKeyDownEventTimeMs;

    public TriggerState() {
        this.axisPressed = false;
        this.keyPressed = false;
        this.lastKeyDownEventTimeMs = Long.MIN_VALUE;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TriggerState)) {
            return false;
        }
        TriggerState triggerState = (TriggerState) other;
        // Equality and hash cover all three fields, which are public and mutable. Both therefore
        // change whenever the state is updated.
        return this.axisPressed == triggerState.axisPressed && this.keyPressed == triggerState.keyPressed && this.lastKeyDownEventTimeMs == triggerState.lastKeyDownEventTimeMs;
    }

    @Override
    public final int hashCode() {
        int hashCode = Long.hashCode(this.lastKeyDownEventTimeMs);
        // Combines the axis and key flag hashes with multiplier 31 through HashCombiner, then adds
        // the hash of the timestamp.
        return hashCode + HashCombiner.combineBoolean(Boolean.hashCode(this.axisPressed) * 31, 31, this.keyPressed);
    }

    @Override
    public final String toString() {
        // Builds the TriggerState(...) text with the two flags first, then appends the timestamp
        // and the closing parenthesis.
        return StringFormat.concatLong(this.lastKeyDownEventTimeMs, ")", CommonUtils.buildStringWithTwoBools("TriggerState(axisPressed=", this.axisPressed, ", keyPressed=", this.keyPressed, ", lastKeyDownEventTimeMs="));
    }
}
