/*
 * Wraps an Android Handler, forwarding posts and empty messages to it, and hands out
 * HandlerMessage holders from one static pool shared by all instances.
 */
package unnamed;

import android.os.Handler;

import java.util.ArrayList;

public final class HandlerWrapper {
    public static final ArrayList messagePool = new ArrayList(50);
    public final Handler handler;

    public HandlerWrapper(Handler handler) {
        this.handler = handler;
    }

    /**
     * Under the pool's lock, pops the most recently added holder, or creates a new one when the
     * pool is empty. The 50 is only the list's initial capacity.
     */
    public static HandlerMessage obtain() {
        ArrayList arrayList = messagePool;
        synchronized (arrayList) {
            if (arrayList.isEmpty()) {
                return new HandlerMessage();
            }
            return (HandlerMessage) arrayList.remove(arrayList.size() - 1);
        }
    }

    public final HandlerMessage obtainMessage(int what, Object obj) {
        HandlerMessage obtain = obtain();
        // Every holder gets a freshly obtained Message, overwriting whatever message a pooled
        // holder still referenced.
        obtain.message = this.handler.obtainMessage(what, obj);
        return obtain;
    }

    public final void post(Runnable r) {
        this.handler.post(r);
    }

    public final void sendEmptyMessage(int what) {
        this.handler.sendEmptyMessage(what);
    }
}
