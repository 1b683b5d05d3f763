/*
 * Wraps a button state and an action callback as a two-argument function. When called with a
 * composer and an integer, it draws the action button through AppsScreens.actionButton and returns
 * gq8.a. Both switch branches make the same call.
 */
package unnamed;

public final class ActionLambda implements ks2 {
    public final int kind;
    public final ButtonState handler;
    public final ActionCallback onAction;

    public ActionLambda(ButtonState handler, ActionCallback onAction, int flags, int kind) {
        this.kind = kind;
        this.handler = handler;
        this.onAction = onAction;
    }

    @Override
    public final Object q(Object object, Object object2) {
        int kind = this.kind;
        gq8 unit = gq8.a;
        ActionCallback onAction = this.onAction;
        ButtonState handler = this.handler;
        ky0 composer = (ky0)object;
        ((Integer)object2).intValue();
        switch (kind) {
            default: {
                AppsScreens.actionButton(handler, onAction, composer, DataStoreWriter.constant(1));
                break;
            }
            case 0: {
                AppsScreens.actionButton(handler, onAction, composer, DataStoreWriter.constant(1));
            }
        }
        return unit;
    }
}
