/*
 * Holds two observable state slots that start as null and are cleared together. The getters cast
 * them to AppInfo2 and RomItem.
 */
package unnamed;

public final class TransformStateHolder {
    public final MutableState2 firstState;
    public final MutableState2 secondState;

    public TransformStateHolder(){
        super();
        this.firstState = HomeComposeUtils.createMutableState(null);
        this.secondState = HomeComposeUtils.createMutableState(null);
    }

    public final void clear() {
        // Both slots are reset one after the other. Each getter then returns null until a slot is
        // set again.
        this.firstState.setValue(null);
        this.secondState.setValue(null);
    }

    public final AppInfo2 getFirstState() {
        return (AppInfo2) this.firstState.getValue();
    }

    public final RomItem getSecondState() {
        return (RomItem) this.secondState.getValue();
    }
}
