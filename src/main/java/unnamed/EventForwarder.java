/*
 * Forwards input events, with `kind` selecting the behavior. Kind 0, which the two-argument
 * constructor sets, takes a MotionEvent and passes the item's key to `next` on a down action; it
 * returns Boolean.FALSE. The other kinds take a string edit and run onValueChange, then `next`
 * with the item id, then onDone; they return Unit.
 */
package unnamed;

import android.view.MotionEvent;

public final class EventForwarder implements Function1 {
    public final int kind;
    public final KeyedItem handlerState;
    public final Function1 next;

    public EventForwarder(final Function1 next, final KeyedItem handlerState) {
        this.kind = 0;
        this.next = next;
        this.handlerState = handlerState;
    }

    @Override
    public final Object invoke(final Object o) {
        final int kind = this.kind;
        Object result = Unit.INSTANCE;
        final Function1 next = this.next;
        final KeyedItem handlerState = this.handlerState;
        // Kind 1 casts handlerState to LabelInput. Any kind other than 0 or 1 casts it to
        // TitleInput, and a mismatched type throws ClassCastException.
        switch (kind) {
            default: {
                final TitleInput titleInput = (TitleInput) handlerState;
                final String s = (String) o;
                titleInput.onValueChange.invoke(s);
                next.invoke(titleInput.itemId);
                titleInput.onDone.invoke(s);
                break;
            }
            case 1: {
                final LabelInput labelInput = (LabelInput) handlerState;
                final String s2 = (String) o;
                labelInput.onValueChange.invoke(s2);
                next.invoke(labelInput.itemId);
                labelInput.onDone.invoke(s2);
                break;
            }
            case 0: {
                final MotionEvent motionEvent = (MotionEvent) o;
                // Action 0 is MotionEvent.ACTION_DOWN. A null next is allowed here, and the false
                // result is returned whatever the action is.
                if (motionEvent.getAction() == 0 && next != null) {
                    next.invoke(handlerState.key);
                }
                result = Boolean.FALSE;
                break;
            }
        }
        return result;
    }

    public EventForwarder(final int kind, final KeyedItem handlerState, final Function1 next) {
        this.kind = kind;
        this.handlerState = handlerState;
        this.next = next;
    }
}
