/*
 * Keeps one x, y and zoom position per key and moves the position of the current key by a velocity
 * that motion events set. The entries map holds these positions. setCurrentKey picks the active
 * key, clears the velocity and usually clears the entries. ensureEntry seeds an entry from a
 * callback. onMotionEvent or setVelocity set the velocity, and advance then moves the position in
 * steps clamped to 0..1. emitCurrent hands the current position to a renderer and marks its key as
 * pending. releaseUnchanged drops that pending entry once the callback reports the same position
 * again.
 */
package unnamed;

import android.view.MotionEvent;

import java.util.LinkedHashMap;

public final class AxisScrollState {
    public Long currentKey;
    public long keyTime;
    /**
     * Insertion-ordered map from key to its last known position; advance overwrites the current
     * key's entry, and setCurrentKey clears it.
     */
    public final LinkedHashMap<Long, PositionState> entries = new LinkedHashMap();
    public float velocityX = 0.0f;
    public float velocityY = 0.0f;
    /**
     * Key last passed to the renderer by emitCurrent, kept until releaseUnchanged sees the
     * callback agree with the stored entry or a non-null setCurrentKey resets it.
     */
    public Long pendingKey = null;

    /** Returns the axis value with the largest magnitude; on ties the earlier argument wins. */
    public static float dominantAxis(float primary, float alternate, float secondAlternate) {
        // Example: primary 0.2, alternate -0.5, secondAlternate 0.5 gives -0.5, because the
        // alternate only needs to be at least as large as the second alternate.
        if (Math.abs(alternate) > Math.abs(primary) && Math.abs(alternate) >= Math.abs(secondAlternate)) {
            return alternate;
        }
        if (Math.abs(secondAlternate) > Math.abs(primary) && Math.abs(secondAlternate) > Math.abs(alternate)) {
            return secondAlternate;
        }
        return primary;
    }

    /** Forgets the pending entry once the source reports the same position (or none at all). */
    public final void releaseUnchanged(UnitCallback console) {
        Long key = this.pendingKey;
        if (key != null) {
            LinkedHashMap<Long, PositionState> entries = this.entries;
            PositionState stored = entries.get(key);
            // With no stored entry there is nothing to compare, so the pending key is dropped
            // without calling the callback.
            if (stored == null) {
                this.pendingKey = null;
                return;
            }
            PositionState reported = (PositionState) console.invoke(key);
            if (reported == null) {
                entries.remove(key);
                this.pendingKey = null;
            } else if (Math.abs(reported.x - stored.x) <= 0.0001f && Math.abs(reported.y - stored.y) <= 0.0001f && Math.abs(reported.zoom - stored.zoom) <= 0.0001f) {
                entries.remove(key);
                this.pendingKey = null;
            }
        }
    }

    /**
     * Does nothing when there is no current key or it has no entry yet; ensureEntry or advance
     * must first store one.
     */
    public final void emitCurrent(ComposableContent renderer) {
        Long key = this.currentKey;
        if (key != null) {
            PositionState positionState = this.entries.get(key);
            if (positionState != null) {
                renderer.renderItem(key, positionState.x, positionState.y, positionState.zoom);
                // Marks the key just shown, so releaseUnchanged can later drop its entry once the
                // callback reports the same position.
                this.pendingKey = key;
            }
        }
    }

    public final Long getCurrentKey() {
        return this.currentKey;
    }

    public final long getKeyTime() {
        return this.keyTime;
    }

    public final LinkedHashMap getEntries() {
        return this.entries;
    }

    /**
     * Only seeds a missing entry and never replaces an existing one; a null from the callback
     * stores PositionState.ZERO.
     */
    public final void ensureEntry(UnitCallback console) {
        Long key = this.currentKey;
        if (key != null) {
            LinkedHashMap<Long, PositionState> entries = this.entries;
            if (!entries.containsKey(key)) {
                PositionState positionState = (PositionState) console.invoke(key);
                entries.put(key, positionState == null ? PositionState.ZERO : positionState);
            }
        }
    }

    public final void setCurrentKey(long time, Long key) {
        // Setting the same key again is a no-op, so velocity and entries survive repeated calls.
        if (!ObjectEquality.areEqual(this.currentKey, key)) {
            this.currentKey = key;
            this.keyTime = key == null ? 0L : time;
            this.velocityX = 0.0f;
            this.velocityY = 0.0f;
            LinkedHashMap<Long, PositionState> entries = this.entries;
            // A new non-null key discards all entries and any pending key; a null key clears
            // entries only when nothing is pending, so a pending entry can still be checked by
            // releaseUnchanged.
            if (key != null) {
                this.pendingKey = null;
                entries.clear();
            } else if (this.pendingKey == null) {
                entries.clear();
            }
        }
    }

    public final boolean advance(float elapsed, UnitCallback console) {
        Long key = this.currentKey;
        // Returns false with no current key or zero velocity, so callers can stop stepping once
        // motion ends.
        if (key != null && (this.velocityX != 0.0f || this.velocityY != 0.0f)) {
            LinkedHashMap<Long, PositionState> entries = this.entries;
            PositionState positionState = entries.get(key);
            if (positionState == null) {
                positionState = (PositionState) console.invoke(key);
                if (positionState == null) {
                    positionState = PositionState.ZERO;
                }
            }
            // Elapsed milliseconds are clamped to 1..34 and turned into seconds. Example: 16 ms
            // gives 0.016, step 0.01728, so a velocity of 0.12 moves x by about 0.00207.
            float clamp = MathUtils.clamp(elapsed, 1.0f, 34.0f) / 1000.0f;
            float step = 1.08f * clamp;
            // The Kotlin copy default mask 4 leaves zoom at its current value, and x and y are
            // kept inside 0..1.
            PositionState moved = PositionState.copy$default(positionState, MathUtils.clamp((this.velocityX * step) + positionState.x, 0.0f, 1.0f), MathUtils.clamp((this.velocityY * step) + positionState.y, 0.0f, 1.0f), 0.0f, 4);
            // At an edge the clamped position can equal the old one; then nothing is written and
            // false is returned.
            if (!moved.equals(positionState)) {
                entries.put(key, moved);
                return true;
            }
        }
        return false;
    }

    public final boolean updateVelocity(float x, float y) {
        float clampedX = RomIcons.clampMagnitude(x, 0.12f);
        float clampedY = RomIcons.clampMagnitude(y, 0.12f);
        boolean changed = (clampedX == this.velocityX && clampedY == this.velocityY) ? false : true;
        this.velocityX = clampedX;
        this.velocityY = clampedY;
        // True whenever the velocity changed or is still non-zero, so a steady non-zero input
        // keeps reporting work; false only when it stays zero.
        return changed || clampedX != 0.0f || clampedY != 0.0f;
    }

    public final boolean setVelocity(float x, float y) {
        return updateVelocity(x, y);
    }

    public final boolean onMotionEvent(MotionEvent motionEvent) {
        // Only ACTION_MOVE (2) updates the velocity; any other action returns true and leaves the
        // velocity unchanged.
        if (motionEvent.getActionMasked() != 2) {
            return true;
        }
        // Horizontal velocity takes the strongest of AXIS_X, AXIS_Z and AXIS_RX, and vertical
        // velocity takes the strongest of AXIS_Y, AXIS_RZ and AXIS_RY.
        return updateVelocity(
                dominantAxis(motionEvent.getAxisValue(0), motionEvent.getAxisValue(11), motionEvent.getAxisValue(12)),
                dominantAxis(motionEvent.getAxisValue(1), motionEvent.getAxisValue(14), motionEvent.getAxisValue(13)));
    }
}
