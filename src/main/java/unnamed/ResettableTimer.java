/*
 * Abstract base whose reset zeroes elapsed and the inherited j; subclasses implement onUpdate.
 */
package unnamed;

public abstract class ResettableTimer extends as {
    public long elapsed;

    public void reset() {
        j = 0;
        elapsed = 0L;
    }

    public abstract void onUpdate();
}
