/*
 * Action whose variant picks its work on a TargetView: variant 0 keeps hover polling going while
 * the pointer hovers, and any other variant delegates to the view's secondary action.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;

public final class HoverPollingRunnable extends LambdaBase implements Action {
    public final int variant;
    public final TargetView view;

    public HoverPollingRunnable(TargetView indicatorView, int variant) {
        super(0);
        this.variant = variant;
        this.view = indicatorView;
    }

    @Override
    public final Object run() {
        int variant = this.variant;
        TargetView indicatorView = this.view;
        switch (variant) {
            case 0:
                // With no recorded event, or an action other than move or enter, nothing is
                // stamped or posted.
                MotionEvent motionEvent = indicatorView.lastHoverEvent;
                if (motionEvent != null) {
                    int actionMasked = motionEvent.getActionMasked();
                    // hover move (7) or hover enter (9)
                    if (actionMasked == 7 || actionMasked == 9) {
                        // uptimeMillis is monotonic and is not moved by wall-clock changes, so
                        // elapsed hover time stays consistent.
                        indicatorView.lastHoverTime = SystemClock.uptimeMillis();
                        indicatorView.post(indicatorView.hoverRunnable);
                    }
                }
                return VoidResult.INSTANCE;
            default:
                return TargetView.runSecondaryAction(indicatorView);
        }
    }
}
