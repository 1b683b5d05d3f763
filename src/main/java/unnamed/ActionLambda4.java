/*
 * Adapts a choice callback: each invoke casts its argument to ChoiceOption, forwards the option's
 * value to the delegate, then calls RectMath.update with the captured enabled flag, label, both
 * MutableState holders and the Counter, passing null for two slots and false at the end.
 */
package unnamed;

public final class ActionLambda4 implements UnitCallback {
    public final int mode;
    public final UnitCallback delegate;
    public final boolean enabled;
    public final String label;
    public final MutableState first;
    public final MutableState second;
    public final Counter state;

    public ActionLambda4(UnitCallback delegate, boolean enabled, String label, MutableState first, MutableState second, Counter state, int mode) {
        this.mode = mode;
        this.delegate = delegate;
        this.enabled = enabled;
        this.label = label;
        this.first = first;
        this.second = second;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both switch branches do the same work, so mode does not change the outcome; the delegate
        // always runs before RectMath.update, and Unit is returned.
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        UnitCallback callback = this.delegate;
        ChoiceOption option = (ChoiceOption) obj;
        switch (i) {
            case 0:
                callback.invoke(option.value);
                RectMath.update(this.enabled, null, this.label, null, this.first, this.second, this.state, false);
                return unit;
            default:
                callback.invoke(option.value);
                RectMath.update(this.enabled, null, this.label, null, this.first, this.second, this.state, false);
                return unit;
        }
    }
}
