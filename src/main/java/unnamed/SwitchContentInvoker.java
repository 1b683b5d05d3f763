/*
 * Stores the arguments of one SwitchContent call and repeats that call when invoked with a
 * composer. Throws NullPointerException if the changed object is null.
 */
package unnamed;

public final class SwitchContentInvoker implements Invokable {
    public final boolean checked;
    public final Modifier modifier;
    public final boolean enabled;
    public final int changed;
    public final int defaultBits;

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;

        Integer changedValue = (Integer) changedObj;
        changedValue.getClass();

        // The low bit of the stored changed value is set before updateChangedFlags runs. For
        // example, 4 becomes 5. defaultBits is passed through unchanged.
        int recomposeFlags = ConstantsHelper.updateChangedFlags(changed | 1);
        SwitchContentKt.SwitchContent(checked, modifier, enabled, composer, recomposeFlags, defaultBits);

        return Unit.INSTANCE;
    }

    public SwitchContentInvoker(boolean checked, Modifier modifier, boolean enabled, int changed, int defaultBits) {
        this.checked = checked;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changed = changed;
        this.defaultBits = defaultBits;
    }
}
