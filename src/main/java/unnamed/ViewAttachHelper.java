/*
 * Ties component callbacks and drawing records to one view. The callbacks register on the
 * application context when the view is already attached, and an attach-state listener is added.
 * Records are created and released under a shared lock, and the holder is made lazily.
 */
package unnamed;

import android.content.Context;

public final class ViewAttachHelper implements ViewHelperContract {
    public final TargetView view;
    public HolderState holder;
    public boolean callbacksRegistered;
    public final ComponentCallbacksImpl componentCallbacks;
    public final Object lock;

    public ViewAttachHelper(TargetView view) {
        this.view = view;
        this.lock = new Object();
        this.componentCallbacks = new ComponentCallbacksImpl(0, this);
        if (view.isAttachedToWindow()) {
            Context context = view.getContext();
            // The flag keeps the callbacks from being registered twice.
            if (!this.callbacksRegistered) {
                context.getApplicationContext().registerComponentCallbacks(this.componentCallbacks);
                this.callbacksRegistered = true;
            }
        }
        view.addOnAttachStateChangeListener(new AttachStateListener(0, this));
    }

    @Override
    public final void release(Listener listener) {
        synchronized (this.lock) {
            // The released flag makes release idempotent, so dispose runs at most once per
            // listener.
            if (!listener.released) {
                listener.released = true;
                listener.dispose();
            }
        }
    }

    @Override
    public final HolderState getHolder() {
        HolderState holderState = this.holder;
        // Created on first access, outside the lock.
        if (holderState == null) {
            HolderState newHolder = new HolderState();
            this.holder = newHolder;
            holderState = newHolder;
        }
        return holderState;
    }

    @Override
    public final Listener createRecord() {
        synchronized (this.lock) {
            this.view.getUniqueDrawingId();
            DrawingRecord record = new DrawingRecord();
            return new Listener(record);
        }
    }
}
