/*
 * Packs one of two deferred actions into a single Action: each constructor records a mode and
 * stores its arguments in shared untyped fields, and get() casts them back by mode and runs the
 * work. Mode 0 passes text, two state holders and a dialog state to a dispatcher; mode 1 runs an
 * ArgAction and posts an item id to one of two event channels.
 */
package unnamed;

public final class DeferredCompletion
implements Action {
    // Selects which constructor's action get() performs
    public final int mode;
    public final Object target;
    public final boolean flagA;
    public final boolean flagB;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;

    public DeferredCompletion(ArgAction target, boolean flagA, boolean flagB, SettingsCallbacks arg3, PackItem arg4, Action arg5) {
        this.mode = 1;
        this.target = target;
        this.flagA = flagA;
        this.flagB = flagB;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
    }

    public DeferredCompletion(boolean flagA, boolean flagB, String target, StateHolder arg3, StateHolder arg4, DialogState arg5) {
        this.mode = 0;
        this.flagA = flagA;
        this.flagB = flagB;
        this.target = target;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
    }

    @Override
    public final Object get() {
        int n2 = this.mode;
        VoidResult unit = VoidResult.INSTANCE;
        Object object5 = this.arg5;
        Object object4 = this.arg4;
        Object object3 = this.arg3;
        boolean bl4 = this.flagB;
        Object object = this.target;
        // Any mode but 0 takes the default branch, which casts the fields to the mode-1
        // constructor's types.
        switch (n2) {
            case 0: {
                String text = (String) object;
                StateHolder first = (StateHolder) object3;
                StateHolder second = (StateHolder) object4;
                DialogState dialogState = (DialogState) object5;
                boolean bl = this.flagA;
                // Nothing is dispatched unless flagA is set, so the dispatcher always receives
                // true here, along with the inverted flagB.
                if (bl) {
                    ActionDispatcher2.dispatch(bl, null, text, null, first, second, dialogState, !bl4);
                }
                return unit;
            }
            default: {
                ArgAction action = (ArgAction) object;
                SettingsCallbacks callbacks = (SettingsCallbacks) object3;
                PackItem item = (PackItem) object4;
                Action onDone = (Action) object5;
                // The action is given 1 before either post, whatever the flags.
                action.accept(1);
                // The item id goes to primaryEvents only when both flags are set; in every other
                // case it goes to secondaryEvents and onDone runs afterwards.
                if (this.flagA && bl4) {
                    callbacks.primaryEvents.post(item.id);
                } else {
                    callbacks.secondaryEvents.post(item.id);
                    onDone.get();
                }
                return unit;
            }
        }
    }
}
