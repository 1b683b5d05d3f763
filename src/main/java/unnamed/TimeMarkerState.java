/*
 * Mutable offset, pause flag and lastTime, wrapped into a TimeMarkerSnapshot by createState. The
 * no-arg constructor sets lastTime to Long.MIN_VALUE; the int constructor leaves every field at
 * its default.
 */
package unnamed;

public final class TimeMarkerState {
    public long offset;
    public boolean isPaused;
    public long lastTime;

    public TimeMarkerState() {
        this.lastTime = Long.MIN_VALUE;
    }

    public final TimeMarkerSnapshot createState() {
        return new TimeMarkerSnapshot(this);
    }

    public TimeMarkerState(int i) {
    }
}
