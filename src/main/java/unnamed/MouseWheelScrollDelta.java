/*
 * Immutable scroll amount carrying a timestamp and an apply-immediately flag. plus merges two
 * deltas, and equals, hashCode and toString hand the value's addition, comparison and text to
 * DelayRequest helpers.
 */
package unnamed;

public final class MouseWheelScrollDelta {
    public final boolean shouldApplyImmediately;
    public final long timeMillis;
    public final long value;

    public MouseWheelScrollDelta(long value, long timeMillis, boolean shouldApplyImmediately) {
        this.value = value;
        this.timeMillis = timeMillis;
        this.shouldApplyImmediately = shouldApplyImmediately;
    }

    /**
     * The sum keeps the later of the two timestamps and this delta's shouldApplyImmediately,
     * dropping the other delta's flag. For example, times 100 and 250 give 250.
     */
    public final MouseWheelScrollDelta plus(MouseWheelScrollDelta other) {
        MouseWheelScrollDelta scrollDelta = new MouseWheelScrollDelta(DelayRequest.add(this.value, other.value), Math.max(this.timeMillis, other.timeMillis), this.shouldApplyImmediately);
        return scrollDelta;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MouseWheelScrollDelta)) {
            return false;
        }
        MouseWheelScrollDelta mouseWheelScrollDelta = (MouseWheelScrollDelta) other;
        // Values are compared through DelayRequest.areEqual, while the timestamp and the flag use
        // plain comparison.
        if (!DelayRequest.areEqual(this.value, mouseWheelScrollDelta.value) || this.timeMillis != mouseWheelScrollDelta.timeMillis || this.shouldApplyImmediately != mouseWheelScrollDelta.shouldApplyImmediately) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Seeds the hash with Long.hashCode(value) times 31, folds in timeMillis through
        // StringFormat.combineHash, and then adds the flag's hash, so it covers the same three
        // fields that equals compares.
        return Boolean.hashCode(this.shouldApplyImmediately) + StringFormat.combineHash(this.timeMillis, Long.hashCode(this.value) * 31, 31);
    }

    @Override
    public final String toString() {
        String value = DelayRequest.describe(this.value);
        StringBuilder sb = new StringBuilder();
        sb.append("MouseWheelScrollDelta(value=");
        sb.append(value);
        sb.append(", timeMillis=");
        sb.append(this.timeMillis);
        sb.append(", shouldApplyImmediately=");
        sb.append(this.shouldApplyImmediately);
        sb.append(")");
        return sb.toString();
    }
}
