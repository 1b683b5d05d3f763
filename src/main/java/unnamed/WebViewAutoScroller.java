/*
 * Turns joystick axis input into continuous WebView scrolling that is paced by Choreographer frame
 * callbacks. handleMotionEvent turns the stick deflection into per-axis velocities after a dead
 * zone and posts a frame callback. Each doFrame converts elapsed time into a distance, scrolls
 * whole pixels, carries the fraction forward and posts itself again while velocity is non-zero and
 * the view is attached. Choreographer.getInstance returns the calling thread's instance, so all
 * calls must come from the same looper thread.
 */
package unnamed;

import android.view.Choreographer;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.webkit.WebView;

public final class WebViewAutoScroller implements Choreographer.FrameCallback {
    public final WebView webView;
    /**
     * The velocities are dead-zoned axis values; at a velocity of 1 the scroll rate is 2520 pixels
     * per second.
     */
    public float velocityX = 0.0F;
    public float velocityY = 0.0F;
    /**
     * Fractional pixels not yet scrolled, carried between frames.
     */
    public float remainderX = 0.0F;
    public float remainderY = 0.0F;
    /**
     * A value of 0 means there is no previous frame, and doFrame then assumes 16 ms.
     */
    public long lastFrameTimeNanos = 0L;
    /**
     * Tracks whether a callback is pending, so that at most one is ever posted.
     */
    public boolean frameScheduled = false;

    public WebViewAutoScroller(WebView webView) {
        this.webView = webView;
    }

    public final void reset() {
        this.velocityX = 0.0F;
        this.velocityY = 0.0F;
        this.remainderX = 0.0F;
        this.remainderY = 0.0F;
        this.lastFrameTimeNanos = 0L;
        if (this.frameScheduled) {
            // Removing the pending callback stops any further scrolling after a reset.
            Choreographer.getInstance().removeFrameCallback(this);
            this.frameScheduled = false;
        }
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        // Cleared first because this callback has now fired; otherwise the repost below would be
        // skipped and the loop would stop.
        this.frameScheduled = false;
        if (this.velocityX == 0.0F && this.velocityY == 0.0F) {
            // Clearing the time makes the next start use the 16 ms default rather than the gap
            // since scrolling last stopped.
            this.lastFrameTimeNanos = 0L;
        } else if (!this.webView.isAttachedToWindow()) {
            this.lastFrameTimeNanos = 0L;
        } else {
            long lastTime = this.lastFrameTimeNanos;
            float deltaMs;
            if (lastTime == 0L) {
                deltaMs = 16.0F;
            } else {
                long elapsed = frameTimeNanos - lastTime;
                if (elapsed < 0L) {
                    elapsed = 0L;
                }

                // Elapsed time is clamped to 1–34 ms. A 100 ms stall counts as 34 ms, and a clock
                // that goes backwards counts as 1 ms.
                deltaMs = MathUtil.clamp((float) elapsed / 1000000.0F, 1.0F, 34.0F);
            }

            this.lastFrameTimeNanos = frameTimeNanos;
            // Pixels per unit of velocity for this frame; 16 ms gives 0.016 × 2520 = 40.32, so a
            // velocity of 0.5 adds 20.16.
            float distance = deltaMs / 1000.0F * 2520.0F;
            this.remainderX += this.velocityX * distance;
            this.remainderY += this.velocityY * distance;
            // scroll by whole pixels and keep the fractional rest for the next frame
            int dx = ComposeRenderer2.roundToInt(this.remainderX);
            int dy = ComposeRenderer2.roundToInt(this.remainderY);
            // Only whole pixels are scrolled; if 20.16 accumulates and dx comes back as 20, the
            // remaining 0.16 stays for the next frame.
            if (dx != 0 || dy != 0) {
                this.webView.scrollBy(dx, dy);
                this.remainderX -= (float) dx;
                this.remainderY -= (float) dy;
            }

            // The callback reposts only while the view is attached, and the zero-velocity and
            // detached branches above do not repost, so the loop ends there.
            if (!this.frameScheduled && this.webView.isAttachedToWindow()) {
                this.frameScheduled = true;
                Choreographer.getInstance().postFrameCallback(this);
            }

        }
    }

    public final boolean handleMotionEvent(MotionEvent event) {
        // only joystick move events
        if (event.getActionMasked() != 2 || (event.getSource() & 16777232) != 16777232) {
            return false;
        }
        // For each direction, the one of two axes deflected further wins, and a tie keeps the
        // first; for example, 0.3 against -0.6 gives -0.6.
        float horizontal = event.getAxisValue(11);
        float horizontalAlt = event.getAxisValue(12);
        if (!(Math.abs(horizontal) >= Math.abs(horizontalAlt))) {
            horizontal = horizontalAlt;
        }

        float vertical = event.getAxisValue(14);
        float verticalAlt = event.getAxisValue(13);
        if (!(Math.abs(vertical) >= Math.abs(verticalAlt))) {
            vertical = verticalAlt;
        }

        InputDevice device = event.getDevice();
        InputDevice.MotionRange range;
        float flat;
        // The flat value comes from the device's motion range for that axis, and is 0 when the
        // event has no device or the axis has no range.
        if (device != null && (range = device.getMotionRange(11, event.getSource())) != null) {
            flat = range.getFlat();
        } else {
            flat = 0.0F;
        }

        device = event.getDevice();
        float verticalFlat;
        if (device != null && (range = device.getMotionRange(14, event.getSource())) != null) {
            verticalFlat = range.getFlat();
        } else {
            verticalFlat = 0.0F;
        }

        device = event.getDevice();
        float horizontalAltFlat;
        if (device != null && (range = device.getMotionRange(12, event.getSource())) != null) {
            horizontalAltFlat = range.getFlat();
        } else {
            horizontalAltFlat = 0.0F;
        }

        device = event.getDevice();
        float verticalAltFlat;
        if (device != null && (range = device.getMotionRange(13, event.getSource())) != null) {
            verticalAltFlat = range.getFlat();
        } else {
            verticalAltFlat = 0.0F;
        }

        // dead zone is the largest reported flat value, at least 0.12
        float[] flats = {verticalFlat, horizontalAltFlat, verticalAltFlat, 0.12F};
        for (int index = 0; index < 4; index++) {
            flat = Math.max(flat, flats[index]);
        }

        // The same dead zone is applied to both directions.
        this.velocityX = AxisFilter.applyDeadZone(horizontal, flat);
        this.velocityY = AxisFilter.applyDeadZone(vertical, flat);
        // When the stick is fully released, the state is reset and the event is left unconsumed.
        if (this.velocityX == 0.0F && this.velocityY == 0.0F) {
            this.reset();
            return false;
        }

        // A callback is posted only when none is pending; an already running loop picks up the new
        // velocities on its next frame.
        if (!this.frameScheduled && this.webView.isAttachedToWindow()) {
            this.frameScheduled = true;
            Choreographer.getInstance().postFrameCallback(this);
        }

        return true;
    }
}
