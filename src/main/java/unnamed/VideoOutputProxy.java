/*
 * Forwards video frame metadata and camera motion callbacks to up to two listeners each: an inner
 * one taken from a SphericalVideoView and an outer one set directly. onItemUpdated installs them
 * by message code. Each callback reaches the inner listener before the outer one.
 */
package unnamed;

import android.media.MediaFormat;

public final class VideoOutputProxy
        implements FrameMetadataCallback,
        CameraMotionCallback,
        UpdateListener {
    public FrameMetadataCallback frameMetadataListener;
    public CameraMotionCallback cameraMotionListener;
    public FrameMetadataCallback innerFrameMetadataListener;
    public CameraMotionCallback innerCameraMotionListener;

    @Override
    public final void onCameraMotion(long timeUs, float[] rotation) {
        // Null listeners are skipped, so either slot may be empty.
        CameraMotionCallback listener = this.innerCameraMotionListener;
        if (listener != null) {
            listener.onCameraMotion(timeUs, rotation);
        }
        listener = this.cameraMotionListener;
        if (listener != null) {
            listener.onCameraMotion(timeUs, rotation);
        }
    }

    @Override
    public final void onDisabled() {
        CameraMotionCallback listener = this.innerCameraMotionListener;
        if (listener != null) {
            listener.onDisabled();
        }
        listener = this.cameraMotionListener;
        if (listener != null) {
            listener.onDisabled();
        }
    }

    @Override
    public final void onItemUpdated(int what, Object context) {
        // Code 7 sets the outer frame metadata listener and code 8 the outer camera motion
        // listener; null clears the slot, and an object of another type fails the cast with
        // ClassCastException.
        if (what == 7) {
            this.frameMetadataListener = (FrameMetadataCallback) context;
            return;
        }
        if (what == 8) {
            this.cameraMotionListener = (CameraMotionCallback) context;
            return;
        }
        if (what == 10000) {
            SphericalVideoView videoView = (SphericalVideoView) context;
            // A null view clears both inner listeners. Otherwise both are read from the view now,
            // and are not read again until code 10000 arrives again. Any other code is ignored.
            if (videoView == null) {
                this.innerFrameMetadataListener = null;
                this.innerCameraMotionListener = null;
            } else {
                this.innerFrameMetadataListener = videoView.getVideoFrameMetadataListener();
                this.innerCameraMotionListener = videoView.getCameraMotionListener();
            }
        }
    }

    @Override
    public final void onVideoFrameAboutToBeRendered(long presentationTimeUs, long releaseTimeNs, FormatWrapper format, MediaFormat mediaFormat) {
        FrameMetadataCallback listener = this.innerFrameMetadataListener;
        if (listener != null) {
            listener.onVideoFrameAboutToBeRendered(presentationTimeUs, releaseTimeNs, format, mediaFormat);
        }
        listener = this.frameMetadataListener;
        if (listener != null) {
            listener.onVideoFrameAboutToBeRendered(presentationTimeUs, releaseTimeNs, format, mediaFormat);
        }
    }
}
