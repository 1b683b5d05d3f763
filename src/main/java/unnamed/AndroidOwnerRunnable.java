/*
 * Runs one of two deferred jobs on a TargetView, chosen by kind. Kind 0 drains the view's
 * out-of-frame action buffer inside a trace section. Any other kind finishes a pending hover exit
 * by replaying the stored motion event.
 */
package unnamed;

import android.os.Trace;
import android.view.MotionEvent;

public final class AndroidOwnerRunnable implements Runnable {

    /**
     * Selects the branch in run(): 0 drains actions, and every other value takes the hover-exit
     * path.
     */
    public final int kind;

    public final TargetView view;

    public AndroidOwnerRunnable(TargetView androidComposeView0, int v) {
        this.kind = v;
        this.view = androidComposeView0;
    }

    @Override
    public final void run() {
        switch(this.kind) {
            case 0: {
                TargetView androidComposeView0 = this.view;
                LogBuffer actions = androidComposeView0.outOfFrameActions;
                Trace.beginSection("AndroidOwner:outOfFrameExecutor");
                try {
                    // Pops from the tail until the buffer is empty, so an action queued by another
                    // action during the loop also runs before the trace section closes.
                    while(true) {
                        if(actions.isEmpty()) {
                            break;
                        }
                        ((ActionCallback)actions.removeLast()).invoke();
                    }
                }
                finally {
                    // Closes the trace section even when an action throws.
                    Trace.endSection();
                }
                return;
            }
            default: {
                TargetView androidComposeView1 = this.view;
                // The pending flag is cleared first, so it is false whether the dispatch below
                // succeeds or throws.
                androidComposeView1.hoverExitPending = false;
                MotionEvent motionEvent0 = androidComposeView1.previousMotionEvent;
                motionEvent0.getClass();
                // Action 10 is MotionEvent.ACTION_HOVER_EXIT. Any other stored event means the
                // hover-exit state is inconsistent, and the method throws instead of dispatching.
                if(motionEvent0.getActionMasked() == 10) {
                    androidComposeView1.dispatchHoverExit(motionEvent0);
                    return;
                }
                CoroutineLog.throwIllegalState("The ACTION_HOVER_EXIT event was not cleared.");
            }
        }
    }
}
