/*
 * Exposes a checked flag kept in a mutable state that starts false; this class only reads it.
 */
package unnamed;

public final class ToggleState implements ToggleSource {
    public final MutableState2 checkedState;

    public ToggleState() {
        Boolean bl = false;
        this.checkedState = HomeComposeUtils.createMutableState(bl);
    }

    @Override
    public final boolean isChecked() {
        return ((Boolean) this.checkedState.getValue()).booleanValue();
    }
}
