/*
 * Three snapshot-state cells: a flag that starts false, and current and previous, which both start
 * with the value given to the constructor.
 */
package unnamed;

public final class StateHolderPair {
    public final MutableState2 flag = HomeComposeUtils.createMutableState(Boolean.FALSE);
    public final MutableState2 current;
    public final MutableState2 previous;

    public StateHolderPair(Object obj) {
        this.current = HomeComposeUtils.createMutableState(obj);
        this.previous = HomeComposeUtils.createMutableState(obj);
    }
}
