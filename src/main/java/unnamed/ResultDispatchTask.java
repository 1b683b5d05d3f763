/*
 * Runnable that performs one of three deliveries chosen by kind. Kind 0 reports an IntentSender
 * failure to a result registry as an intent carrying the exception. Kind 1 passes the code and
 * payload to a holder's callback. Any other kind notifies each listener holder through a
 * dispatcher.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ResultDispatchTask implements Runnable {
    public final Object target;
    public final int code;
    public final Object payload;
    public final int kind;

    public ResultDispatchTask(Object target, int i, Object o, int kind) {
        this.kind = kind;
        this.target = target;
        this.code = i;
        this.payload = o;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ResultTarget registry = (ResultRegistry) target;
                IntentSender.SendIntentException receiver = (IntentSender.SendIntentException) payload;
                // The result is delivered with result code 0 and the exception attached under the
                // send-intent-exception extra.
                registry.dispatchResult(this.code, 0, new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", receiver));

                break;

            case 1:
                ResultCallback activityResultCallback = (ResultCallback) ((CallbackHolder) this.target).callback;
                int resultCode = this.code;
                Object o = this.payload;
                activityResultCallback.deliver(resultCode, o);
                break;
            default:

                CopyOnWriteArraySet<ListenerHolder> listenerHolders = (CopyOnWriteArraySet<ListenerHolder>) target;
                ListenerDispatcher senderDispatcher = (ListenerDispatcher) payload;

                Iterator<ListenerHolder> iterator = listenerHolders.iterator();
                ListenerHolder listenerHolder;
                while (iterator.hasNext()) {
                    listenerHolder = (ListenerHolder) iterator.next();

                    // Holders marked released are skipped, so a listener that
                    // BackgroundVideoController.releasePlayer is removing receives no further
                    // events.
                    if (!listenerHolder.released) {
                        int code = this.code;
                        // A code of -1 adds no flag, but the holder is still marked pending, so a
                        // later flush delivers the flags gathered so far.
                        if (code != -1) {

                            listenerHolder.flags.add(code);
                        }
                        listenerHolder.pendingEvents = true;
                        senderDispatcher.dispatch(listenerHolder.listener);
                    }
                }
                break;
        }
    }
}
