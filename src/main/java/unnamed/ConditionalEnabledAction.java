/*
 * Callback that sets a menu entry's enabled flag from a condition returning Boolean; with negate
 * set, the entry is always disabled and the condition is never evaluated.
 */
package unnamed;

public final class ConditionalEnabledAction extends LambdaBase implements UnitCallback {
    public final boolean negate;
    public final ActionCallback condition;

    public ConditionalEnabledAction(boolean z, ActionCallback actionCallback) {
        super(1);
        this.negate = z;
        this.condition = actionCallback;
    }

    @Override // unnamed.UnitCallback
    public final Object invoke(Object obj) {
        ((MenuEntry) obj).setEnabled(!this.negate && ((Boolean) this.condition.invoke()).booleanValue());
        return Unit.INSTANCE;
    }
}
