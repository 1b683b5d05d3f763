/*
 * FocusUtils subclass holding a StateEntry and a long lastUpdate, with no behaviour of its own.
 */
package unnamed;

public final class StateHolder extends FocusUtils {
    public StateEntry state;
    public long lastUpdate;
}
