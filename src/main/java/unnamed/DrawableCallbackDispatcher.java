/*
 * Routes a drawable's invalidate and scheduling callbacks to one of two targets chosen by kind: 0
 * means an AnimatedImageResource, and any other value means a DrawableStatePainter. Scheduled
 * runnables are posted at the given uptime on a main-thread Handler that each target type holds.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Handler;

public final class DrawableCallbackDispatcher implements Drawable.Callback {
    /**
     * Decides how target is cast in every callback. A target of the wrong class throws
     * ClassCastException on the first callback.
     */
    public final int kind;
    public final Object target;

    public DrawableCallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void invalidateDrawable(Drawable who) {
        int i = this.kind;
        Object obj = this.target;
        who.getClass();
        switch (i) {
            case 0:
                AnimatedImageResource animatedImageResource = (AnimatedImageResource) obj;
                // frameVersion advances before the listener runs, and it still advances when there
                // is no listener.
                animatedImageResource.frameVersion++;
                Action listener = animatedImageResource.listener;
                if (listener != null) {
                    listener.invoke();
                    break;
                }
                break;
            default:
                DrawableStatePainter painter = (DrawableStatePainter) obj;
                // Every invalidation yields a new tick value and re-reads the intrinsic size, so
                // observers of either value see the change.
                painter.invalidateTick.setValue(((Number) painter.invalidateTick.getValue()).intValue() + 1);
                long size = DrawablePainterSupport.intrinsicSizeOf(painter.drawable);
                painter.intrinsicSize.setValue(new LongPackedAlt(size));
                break;
        }
    }

    @Override
    public final void scheduleDrawable(Drawable who, Runnable what, long when) {
        int i = this.kind;
        who.getClass();
        what.getClass();
        switch (i) {
            case 0:
                // Using who as the token ties the runnable to this drawable, so the matching
                // removal affects only that drawable's post.
                AnimatedImageResource.mainHandler.postAtTime(what, who, when);
                break;
            default:
                ((Handler) DrawablePainterSupport.mainHandler.getValue()).postAtTime(what, when);
                break;
        }
    }

    @Override
    public final void unscheduleDrawable(Drawable who, Runnable what) {
        int i = this.kind;
        who.getClass();
        what.getClass();
        switch (i) {
            case 0:
                AnimatedImageResource.mainHandler.removeCallbacks(what, who);
                break;
            default:
                ((Handler) DrawablePainterSupport.mainHandler.getValue()).removeCallbacks(what);
                break;
        }
    }
}
