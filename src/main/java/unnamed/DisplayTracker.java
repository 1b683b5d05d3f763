package unnamed;

import android.hardware.display.DisplayManager;
import android.os.Handler;

/**
 * Keeps a VideoFrameHelperAdapter supplied with the refresh rate of display 0 between onSelected
 * and onCleared.
 */
public final class DisplayTracker implements DisplayObserver, DisplayManager.DisplayListener {
    public VideoFrameHelperAdapter callback;
    public final DisplayManager displayManager;

    public DisplayTracker(DisplayManager displayManager) {
        this.displayManager = displayManager;
    }

    @Override // unnamed.DisplayObserver
    public final void onSelected(VideoFrameHelperAdapter callback) {
        this.callback = callback;
        // Display changes are delivered on the handler returned by ArrayUtils.backgroundHandler,
        // so updateRefreshRate can run off the main thread.
        this.displayManager.registerDisplayListener(this, ArrayUtils.backgroundHandler(null));
        // Pushes the current rate once at start, because the listener reports only later changes
        // to display 0.
        callback.updateRefreshRate(this.displayManager.getDisplay(0));
    }

    @Override // unnamed.DisplayObserver
    public final void onCleared() {
        this.displayManager.unregisterDisplayListener(this);
        // Cleared after unregistering so that a change event already queued finds no callback and
        // returns.
        this.callback = null;
    }

    @Override // android.hardware.display.DisplayManager.DisplayListener
    public final void onDisplayAdded(int displayId) {
    }

    @Override // android.hardware.display.DisplayManager.DisplayListener
    public final void onDisplayChanged(int displayId) {
        VideoFrameHelperAdapter videoFrameHelperAdapter;
        // Only display 0 is followed; events for any other display, or after onCleared, are dropped.
        if (displayId != 0 || (videoFrameHelperAdapter = this.callback) == null) {
            return;
        }
        videoFrameHelperAdapter.updateRefreshRate(this.displayManager.getDisplay(0));
    }

    @Override // android.hardware.display.DisplayManager.DisplayListener
    public final void onDisplayRemoved(int displayId) {
    }
}
