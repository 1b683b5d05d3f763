/*
 * Caches one RenderNode recording and replays it, recording drawBlock again only when an input
 * differs from the one stored at the last recording. Those inputs are the owner (by identity), its
 * changeCount, size, translation, clip, rotation, pivot, colour filter, or a node that no longer
 * holds a display list. Alpha is not compared; it is set on every draw, so an alpha-only change
 * reuses the recording. reset discards the recording and restores the first-use sentinels.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.RecordingCanvas;
import android.graphics.RenderNode;

public final class CachedRenderNode {
    public RenderNode renderNode;
    public AnimatedImageResource cacheOwner;
    public long cachedVersion;
    public int cachedWidth;
    public int cachedHeight;
    public float cachedTranslationX;
    public boolean cachedClip;
    public float cachedRotation;
    public float cachedPivot;
    public PositionState cachedColorFilter;
    public final String name;

    public CachedRenderNode(String name) {
        this.name = name;
        // NaN never compares equal, so the first draw always differs on these keys; a caller
        // passing NaN for any of them makes every draw re-record.
        this.cachedTranslationX = Float.NaN;
        this.cachedRotation = Float.NaN;
        this.cachedPivot = Float.NaN;
        this.cachedVersion = Long.MIN_VALUE;
    }

    public final void reset() {
        RenderNode renderNode = this.renderNode;
        if (renderNode != null) {
            // Frees the recorded content; the node itself is dropped next, so the following draw
            // builds a fresh one.
            renderNode.discardDisplayList();
        }
        this.renderNode = null;
        this.cacheOwner = null;
        this.cachedVersion = Long.MIN_VALUE;
        this.cachedWidth = 0;
        this.cachedHeight = 0;
        this.cachedTranslationX = Float.NaN;
        this.cachedClip = false;
        this.cachedRotation = Float.NaN;
        this.cachedPivot = Float.NaN;
        this.cachedColorFilter = null;
    }

    public final void draw(Canvas canvas, AnimatedImageResource owner, int width, int height, float alpha, float translationX, boolean clip, float rotation, float pivot, PositionState colorFilter, DrawContent drawBlock) {
        RenderNode node = this.renderNode;
        if (node == null) {
            node = new RenderNode(this.name);
            this.renderNode = node;
        }

        long version = owner.changeCount;
        boolean shouldRerecord = false;
        // Translation, rotation and pivot only serve as cache keys in this class; the node is
        // always positioned at 0,0 with the given size.
        if (this.cacheOwner != owner || this.cachedVersion != version || this.cachedWidth != width || this.cachedHeight != height || this.cachedTranslationX != translationX || this.cachedClip != clip || this.cachedRotation != rotation || this.cachedPivot != pivot || !RuntimeHelpers.areEqual(this.cachedColorFilter, colorFilter) || !node.hasDisplayList()) {
            shouldRerecord = true;
        }

        if (shouldRerecord) {
            node.setPosition(0, 0, width, height);
            RecordingCanvas recordingCanvas = node.beginRecording(width, height);
            try {
                drawBlock.draw(recordingCanvas);
            } finally {
                // endRecording runs even if drawBlock throws, and in that case the cached fields
                // keep their old values.
                node.endRecording();
            }
            this.cacheOwner = owner;
            this.cachedVersion = version;
            this.cachedWidth = width;
            this.cachedHeight = height;
            this.cachedTranslationX = translationX;
            this.cachedClip = clip;
            this.cachedRotation = rotation;
            this.cachedPivot = pivot;
            this.cachedColorFilter = colorFilter;
        }

        // An alpha of 1.3 is drawn as 1.0 and -0.2 as 0.
        node.setAlpha(MathUtil.clamp(alpha, 0.0F, 1.0F));
        canvas.drawRenderNode(node);
    }
}
