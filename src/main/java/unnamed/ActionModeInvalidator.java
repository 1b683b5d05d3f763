/*
 * Runs one of four operations against a shared ActionModeHolder, picked by an int code fixed at
 * construction, so one Function1 class serves several callbacks. Codes 0 to 2 return Unit. Every
 * other code makes the holder's registry dispatch and returns a new ActionCommand.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.ActionMode;
import android.view.View;

public final class ActionModeInvalidator implements Function1 {
    // Selects which action this function performs
    public final int kind;
    public final ActionModeHolder holder;

    public ActionModeInvalidator(ActionModeHolder actionModeHolder, int i) {
        this.kind = i;
        this.holder = actionModeHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Action action = (Action) obj;
                View view = this.holder.view;
                Handler handler = view.getHandler();
                // When the view has no handler the left side is null, so the action still runs
                // inline if the calling thread also has no Looper.
                if ((handler != null ? handler.getLooper() : null) == Looper.myLooper()) {
                    action.run();
                } else {
                    // If the view has no handler here, the action is dropped rather than queued.
                    Handler handler2 = view.getHandler();
                    if (handler2 != null) {
                        handler2.post(new ActionRunnable(action, 2));
                    }
                }
                return Unit.INSTANCE;
            case 1:
                ActionMode actionMode = this.holder.actionMode;
                // A null actionMode means none is showing, so nothing is invalidated.
                if (actionMode != null) {
                    actionMode.invalidate();
                }
                return Unit.INSTANCE;
            case 2:
                ActionMode actionMode2 = this.holder.actionMode;
                if (actionMode2 != null) {
                    actionMode2.invalidateContentRect();
                }
                return Unit.INSTANCE;
            default:
                this.holder.registry.dispatch();
                return new ActionCommand(4, this.holder);
        }
    }
}
