/*
 * Draws a full-canvas hero image for a browser frame and cross-fades between assets as the focused
 * item changes. draw picks the hero asset key for the focused item and passes it to the
 * AssetTransition. It then either paints an anchor-editing preview directly or hands off to
 * drawTransition, which fades the outgoing image out and the target image in with a zoom.
 * drawImage paints a single image with alpha and scale, and on software canvases it uses one
 * cached bitmap per transition side for animated drawables. pauseAssets, resumeAssets and clear
 * act on the same transition, resolver and bitmap pools between frames.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;

import java.util.List;

public final class ImageAssetRenderer {

    public final AssetCache assetHandles;
    public final RenderResources drawContext;

    public final AssetTransition transition;
    public final ImageResolver layerCache;
    public final OverlayPainter placeholderPainter;

    public final DrawableBitmapCache bitmapPool;
    public final DrawableBitmapCache incomingPool;
    /**
     * Last non-zero grid entrance token seen in a QuickAccess frame; a new token resets the
     * transition.
     */
    public int lastMode;
    /**
     * The transition's changedAt value and its two keys at the time the per-side bitmaps were
     * rendered; any mismatch discards those bitmaps.
     */
    public long lastTimestamp;
    public BrowserAssetKey lastKey;
    /**
     * Holds the stableId of the item last drawn; Long.MIN_VALUE means none, so the next item
     * counts as changed unless its id is Long.MIN_VALUE.
     */
    public long startTime;
    public BrowserAssetKey pendingKey, previousKey;
    public Bitmap incomingBitmap, outgoingBitmap;
    /**
     * Next frame time the transition reported during the last draw, or null; it is reset at the
     * start of every draw.
     */
    public Long cachedTime;

    public ImageAssetRenderer(AssetCache assetCache, RenderResources renderResources) {
        // getClass() throws a NullPointerException right away on a null assetCache.
        assetCache.getClass();
        this.assetHandles = assetCache;
        this.drawContext = renderResources;
        this.transition = new AssetTransition();
        this.layerCache = new ImageResolver();
        this.placeholderPainter = new OverlayPainter();
        this.bitmapPool = new DrawableBitmapCache();
        this.incomingPool = new DrawableBitmapCache();
        this.startTime = Long.MIN_VALUE;
    }

    /**
     * Returns whether more frames are needed. This is drawTransition's result, or false after the
     * anchor preview; now must use the same time base as the transition's changedAt.
     */
    public final boolean draw(Canvas canvas, BrowserRenderFrame browserRenderFrame, LayoutConfig layoutConfig, long now) {
        int i = browserRenderFrame.gridEntranceToken;
        List<BrowserRenderItem> list = browserRenderFrame.items;
        boolean heroVisible = layoutConfig.heroEnabled;
        this.cachedTime = null;
        SectionType sectionType = browserRenderFrame.surfaceKind;
        // Ordinal 0 hides the hero, ordinal 1 uses the secondary hero flag, ordinals 2 and 3 keep
        // heroEnabled, and any other ordinal is unreachable.
        int ordinal = sectionType.ordinal();
        if (ordinal == 0) {
            heroVisible = false;
        } else if (ordinal != 1) {
            if (ordinal != 2 && ordinal != 3) {
                CoroutineErrors.unreachable();
                return false;
            }
        } else {
            heroVisible = layoutConfig.secondaryHeroEnabled;
        }
        ImageResolver imageResolver = this.layerCache;
        AssetTransition imageLoader = this.transition;
        // With the hero hidden or no items, the target is set to null and drawTransition still
        // runs, so its result decides whether more frames follow.
        if (!heroVisible || list.isEmpty()) {
            this.lastKey = null;
            AssetTransition.setTarget(imageLoader, null, now, 0L, 0L, false, 48);
            AssetCache owner = this.assetHandles;
            imageLoader.update(now, new BatchScrapeFlag(1, owner, AssetCache.class, "handle", "handle(Lcom/calnovik/launcher/ui/renderer/assets/BrowserAssetKey;)Lcom/calnovik/launcher/ui/renderer/assets/BrowserImageHandle;", 0, 0, 12), new BatchScrapeFlag(1, owner, AssetCache.class, "isMissing", "isMissing(Lcom/calnovik/launcher/ui/renderer/assets/BrowserAssetKey;)Z", 0, 0, 13), true);
            imageResolver.reset();
            return drawTransition(canvas, layoutConfig, now);
        }
        // focusedIndex is clamped into the list; for example, index 7 in a 5-item list picks item
        // 4, and -1 picks item 0.
        BrowserRenderItem browserRenderItem = list.get(MathUtil.clampInt(browserRenderFrame.focusedIndex, 0, list.size() - 1));
        // Only a QuickAccess frame with a new non-zero entrance token restarts. The tracked item
        // and key are forgotten and the transition is reset, so the steps below treat the focused
        // item as new.
        if ((sectionType == SectionType.QuickAccess && i != 0 && i != this.lastMode ? 1 : 0) != 0) {
            this.lastMode = i;
            this.startTime = Long.MIN_VALUE;
            this.lastKey = null;
            imageLoader.reset();
        }
        WidgetShape widgetShape = browserRenderItem.heroArtworkOptions;
        long stableId = browserRenderItem.stableId;
        PositionState positionState = (PositionState) browserRenderFrame.heroAnchorOverrides.get(stableId);
        // Items in Unknown sections get no hero key.
        BrowserRenderItem browserRenderItem2 = sectionType != SectionType.Unknown ? browserRenderItem : null;
        AssetCache assetCache = this.assetHandles;
        BrowserAssetKey heroKey = null;
        if (browserRenderItem2 != null) {
            BrowserAssetKey browserAssetKey = browserRenderItem2.heroAssetKey;
            if (browserAssetKey != null) {
                // A key whose source starts with "builtin:" gets no hero image.
                if (IntParser.startsWith(browserAssetKey.source, "builtin:", false)) {
                    browserAssetKey = null;
                }
                if (browserAssetKey != null) {
                    // The key is anchored to the canvas size, using the edit override's offset and
                    // zoom when present and otherwise the item's artwork options.
                    BrowserAssetKey anchoredKey = ColorUtils2.anchored(browserAssetKey, canvas.getWidth(), canvas.getHeight(), positionState != null ? positionState.offsetX : widgetShape.offsetX, positionState != null ? positionState.offsetY : widgetShape.offsetY, positionState != null ? positionState.zoom : widgetShape.zoom);
                    // A key that has failed and may not be retried is dropped, so it is not
                    // requested again.
                    heroKey = (assetCache.isFailed(anchoredKey) && !assetCache.canRetry(anchoredKey)) ? null : anchoredKey;
                }
            }
        }
        // For example, moving focus from item 12 to item 15 sets itemChanged; staying on 15 leaves
        // it false, and then only a different heroKey retargets.
        boolean itemChanged = this.startTime != stableId;
        if (itemChanged) {
            this.startTime = stableId;
        }
        if (itemChanged || !ObjectEquality.areEqual(heroKey, this.lastKey)) {
            this.lastKey = heroKey;
            // The fade delay applies only when the item itself changed and has a key; a key change
            // on the same item retargets with no delay.
            AssetTransition.setTarget(imageLoader, heroKey, now, (!itemChanged || heroKey == null) ? 0L : layoutConfig.heroFadeDelay(), 0L, false, 48);
        }
        AssetCache owner2 = this.assetHandles;
        imageLoader.update(now, new BatchScrapeFlag(1, owner2, AssetCache.class, "handle", "handle(Lcom/calnovik/launcher/ui/renderer/assets/BrowserAssetKey;)Lcom/calnovik/launcher/ui/renderer/assets/BrowserImageHandle;", 0, 0, 14), new BatchScrapeFlag(1, owner2, AssetCache.class, "isMissing", "isMissing(Lcom/calnovik/launcher/ui/renderer/assets/BrowserAssetKey;)Z", 0, 0, 15), true);
        // The transition's next frame time, if it has one, is exposed through getCachedTime.
        Number nextTime = imageLoader.nextFrameTime(now);
        if (nextTime != null) {
            this.cachedTime = Long.valueOf(nextTime.longValue());
        }
        // The anchor override only applies while that item is being edited.
        Long l = browserRenderFrame.heroAnchorEditStableId;
        if (l == null || l.longValue() != stableId) {
            positionState = null;
        }
        BrowserAssetKey browserAssetKey2;
        AnimatedImageResource anchorImage;
        // The preview needs the edited item's loaded image at viewport size; if that image is
        // missing, invalid or animated, drawing falls back to the normal transition.
        if (positionState == null || (browserAssetKey2 = browserRenderItem.heroAssetKey) == null
                || (anchorImage = assetCache.findLoaded(ColorUtils2.forViewport(browserAssetKey2, canvas.getWidth(), canvas.getHeight()))) == null
                || !anchorImage.isValid() || anchorImage.drawable instanceof Animatable) {
            anchorImage = null;
        }
        if (anchorImage == null || positionState == null) {
            return drawTransition(canvas, layoutConfig, now);
        }
        // On the preview path the transition is finished and the resolver cleared, so the edited
        // image replaces any fade in progress.
        imageLoader.finish();
        imageResolver.clear();
        RenderResources renderResources = this.drawContext;
        Rect rect = (Rect) renderResources.srcRect;
        RectF rectF = (RectF) renderResources.fullRect;
        rectF.set(0.0f, 0.0f, canvas.getWidth(), canvas.getHeight());
        int width = anchorImage.getWidth();
        int height = anchorImage.getHeight();
        float frameWidth = rectF.width();
        float frameHeight = rectF.height();
        // The source rect is computed from the edit offset and zoom and mapped onto the full
        // canvas.
        BoxSizeKt.computeSourceRect(rect, width, height, frameWidth, frameHeight, positionState.offsetX, positionState.offsetY, positionState.zoom);
        Paint paint = ((PaintSet) renderResources.paints).paint;
        int alpha = paint.getAlpha();
        // The image is drawn fully opaque, then the paint's earlier alpha is restored, because
        // this paint is shared through drawContext.
        paint.setAlpha(255);
        DrawableFitter.drawWithDefaults(anchorImage, canvas, (Rect) renderResources.srcRect, rectF, paint, false, false, 32);
        paint.setAlpha(alpha);
        placeholderPainter.draw(canvas, rectF, layoutConfig, 1.0f);
        // The preview does not ask for another frame by itself.
        return false;
    }

    /**
     * Draws one image over rectF at alpha i, clamped to 0..255, scaled by f about the centre.
     * transitionSide picks which cached bitmap slot is used, and null turns bitmap caching off.
     */
    public final void drawImage(Canvas canvas, AnimatedImageResource animatedImageResource, RectF rectF, int i, LayoutConfig layoutConfig, float f, TransitionSide transitionSide) {
        RenderResources renderResources = this.drawContext;
        Rect rect = (Rect) renderResources.srcRect;
        RectF rectF2 = (RectF) renderResources.scaledRect;
        Paint paint = ((PaintSet) renderResources.paints).paint;
        int alpha = paint.getAlpha();
        paint.setAlpha(MathUtil.clampInt(i, 0, 255));
        if (f != 1.0f) {
            rectF2.set(rectF);
            float rectWidth = rectF2.width();
            float f2 = f - 1.0f;
            // Negative insets grow the rect about its centre; for example, a 1000x500 rect at
            // f=1.1 grows by 50 on each side and 25 at top and bottom, to 1100x550.
            rectF2.inset((-(rectWidth * f2)) * 0.5f, (-(rectF2.height() * f2)) * 0.5f);
        } else {
            rectF2 = rectF;
        }
        Bitmap bitmap = null;
        // Software canvases draw animated images from a pre-rendered bitmap.
        if (transitionSide != null && (animatedImageResource.drawable instanceof Animatable) && !canvas.isHardwareAccelerated() && !(rectF2.width() <= 0.0f) && !(rectF2.height() <= 0.0f)) {
            long j = this.lastTimestamp;
            AssetTransition imageLoader = this.transition;
            long j2 = imageLoader.changedAt;
            DrawableBitmapCache drawableBitmapCache = this.bitmapPool;
            DrawableBitmapCache drawableBitmapCache2 = this.incomingPool;
            // Cached bitmaps belong to one transition; when its change time or either key differs,
            // both pools and both slots are reset.
            if (j != j2 || !ObjectEquality.areEqual(this.pendingKey, imageLoader.outgoingKey) || !ObjectEquality.areEqual(this.previousKey, imageLoader.targetKey)) {
                this.lastTimestamp = imageLoader.changedAt;
                this.pendingKey = imageLoader.outgoingKey;
                this.previousKey = imageLoader.targetKey;
                drawableBitmapCache.reset();
                drawableBitmapCache2.reset();
                this.incomingBitmap = null;
                this.outgoingBitmap = null;
            }
            int targetWidth = ComposeRenderer2.roundToInt(rectF2.width());
            int targetHeight = ComposeRenderer2.roundToInt(rectF2.height());
            // fitSize packs the width into the high 32 bits and the height into the low 32 bits.
            long fittedSize = BitmapSizing.fitSize(animatedImageResource.getWidth(), animatedImageResource.getHeight(), targetWidth, targetHeight);
            int fittedWidth = (int) (fittedSize >>> 32);
            int fittedHeight = (int) (fittedSize & 4294967295L);
            int sideOrdinal = transitionSide.ordinal();
            int i2 = 1;
            Bitmap cached;
            if (sideOrdinal != 0) {
                if (sideOrdinal != 1) {
                    CoroutineErrors.unreachable();
                    return;
                }
                cached = this.outgoingBitmap;
            } else {
                cached = this.incomingBitmap;
            }
            // i2 stays 1 only when the slot holds a bitmap that is not recycled and is exactly the
            // fitted size.
            if (cached == null || cached.isRecycled() || cached.getWidth() != fittedWidth || cached.getHeight() != fittedHeight) {
                i2 = 0;
            }
            // The bitmap is re-rendered when the cache is unusable or the image is animating; a
            // stopped image reuses its cached bitmap.
            if (i2 == 0 || animatedImageResource.isAnimating()) {
                int sideOrdinal2 = transitionSide.ordinal();
                if (sideOrdinal2 != 0) {
                    if (sideOrdinal2 != 1) {
                        CoroutineErrors.unreachable();
                        return;
                    }
                } else {
                    // The incoming side (ordinal 0) renders into bitmapPool, and the outgoing side
                    // renders into incomingPool.
                    drawableBitmapCache2 = drawableBitmapCache;
                }
                drawableBitmapCache2.getClass();
                Bitmap bitmap2 = drawableBitmapCache2.render(animatedImageResource, targetWidth, targetHeight);
                if (bitmap2 != null) {
                    int sideOrdinal3 = transitionSide.ordinal();
                    if (sideOrdinal3 != 0) {
                        if (sideOrdinal3 != 1) {
                            CoroutineErrors.unreachable();
                            return;
                        }
                        this.outgoingBitmap = bitmap2;
                    } else {
                        this.incomingBitmap = bitmap2;
                    }
                    bitmap = bitmap2;
                } else if (cached != null && i2 != 0) {
                    bitmap = cached;
                }
            } else {
                bitmap = cached;
            }
        }
        if (bitmap != null && !bitmap.isRecycled()) {
            rect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            canvas.drawBitmap(bitmap, rect, rectF2, paint);
        } else {
            // Crop the source to the target's aspect ratio, centered.
            float imageWidth = animatedImageResource.getWidth();
            int imageHeight = animatedImageResource.getHeight();
            // Heights below 1 count as 1, which avoids dividing by zero.
            float imageRatio = imageWidth / (imageHeight < 1 ? 1 : imageHeight);
            float width = rectF.width();
            float height = rectF.height();
            float targetRatio = width / (height < 1.0f ? 1.0f : height);
            // For example, a 2000x1000 image into a 1000x1000 target has imageRatio 2 > 1, so
            // cropWidth is 1000 and left is 500, and the source becomes x 500..1500.
            if (imageRatio > targetRatio) {
                int cropWidth = (int) (animatedImageResource.getHeight() * targetRatio);
                if (cropWidth < 1) {
                    cropWidth = 1;
                }
                int left = (animatedImageResource.getWidth() - cropWidth) / 2;
                rect.set(left, 0, cropWidth + left, animatedImageResource.getHeight());
            } else {
                int cropHeight = (int) (animatedImageResource.getWidth() / targetRatio);
                if (cropHeight < 1) {
                    cropHeight = 1;
                }
                int top = (animatedImageResource.getHeight() - cropHeight) / 2;
                rect.set(0, top, animatedImageResource.getWidth(), cropHeight + top);
            }
            DrawableFitter.draw(animatedImageResource, canvas, (Rect) renderResources.srcRect, rectF2, paint, !layoutConfig.lowQuality, canvas.isHardwareAccelerated());
        }
        // The shared paint's alpha is restored so later draws are not affected.
        paint.setAlpha(alpha);
    }

    /**
     * Draws the outgoing image fading out, then the target image fading and zooming in, then the
     * overlay. Returns true while the transition is still running, so the caller keeps requesting
     * frames.
     */
    public final boolean drawTransition(Canvas canvas, LayoutConfig layoutConfig, long now) {
        boolean slow = layoutConfig.slowTransitions;
        RectF rectF = (RectF) this.drawContext.fullRect;
        AssetTransition imageLoader = this.transition;
        AnimatedImageResource animatedImageResource = imageLoader.targetImage;
        if (animatedImageResource == null || !animatedImageResource.isValid()) {
            animatedImageResource = null;
        }
        BrowserAssetKey browserAssetKey = imageLoader.targetKey;
        boolean hardwareAccelerated = canvas.isHardwareAccelerated();
        boolean running = false;
        boolean preferHardware = hardwareAccelerated && !layoutConfig.lowQuality && animatedImageResource != null;
        boolean hardwareWithImage = canvas.isHardwareAccelerated() && animatedImageResource != null;
        AssetCache assetCache = this.assetHandles;
        // The resolver may supply a different resource for the target key, preferring hardware
        // when the canvas is accelerated, quality is not low and a target image exists.
        AnimatedImageResource resolved = this.layerCache.resolve(browserAssetKey, assetCache, preferHardware, hardwareWithImage);
        if (resolved != null) {
            animatedImageResource = resolved;
        }
        AnimatedImageResource outgoingCandidate = this.layerCache.lookup(imageLoader.outgoingKey);
        if (outgoingCandidate == null) {
            outgoingCandidate = imageLoader.outgoingImage;
        }
        AnimatedImageResource animatedImageResource3 = outgoingCandidate;
        // An outgoing image whose key equals the target key is skipped, so one asset never
        // cross-fades with itself.
        AnimatedImageResource outgoing = (animatedImageResource3 == null || !animatedImageResource3.isValid() || ObjectEquality.areEqual(imageLoader.outgoingKey, imageLoader.targetKey)) ? null : animatedImageResource3;
        if (animatedImageResource == null && outgoing == null) {
            // With no image to draw it returns false, and the overlay is not drawn.
            return false;
        }
        rectF.set(0.0f, 0.0f, canvas.getWidth(), canvas.getHeight());
        long changedAt = imageLoader.changedAt;
        long elapsed;
        // changedAt 0 means no transition has started, so elapsed is treated as unbounded and
        // every fade counts as complete.
        if (changedAt == 0) {
            elapsed = Long.MAX_VALUE;
        } else {
            elapsed = now - changedAt;
        }
        float f = 0.0f;
        boolean outgoingOnly = false;
        if (outgoing != null) {
            // The fade-out is linear over 300 ms; for example, 75 ms after the change the alpha is
            // (1-0.25)*255, which truncates to 191.
            float fadeOut = 1.0f - MathUtil.clampFloat(elapsed / 300.0f, 0.0f, 1.0f);
            f = Math.max(0.0f, fadeOut);
            if (animatedImageResource == null) {
                outgoingOnly = true;
            }
            int i = (int) (fadeOut * 255.0f);
            drawImage(canvas, outgoing, rectF, i, layoutConfig, 1.0f, outgoing.drawable instanceof Animatable ? TransitionSide.Outgoing : null);
        }
        DrawableBitmapCache drawableBitmapCache = this.incomingPool;
        DrawableBitmapCache drawableBitmapCache2 = this.bitmapPool;
        // A started transition fades and zooms the target in. Once the curves report it inactive,
        // the transition is finished and all bitmap caches and the resolver are dropped.
        if (animatedImageResource != null && imageLoader.changedAt != 0) {
            float fadeIn = TransitionCurves.fadeInAlpha(elapsed);
            f = Math.max(f, fadeIn);
            int i2 = (int) (fadeIn * 255.0f);
            float scale = TransitionCurves.zoomScale(elapsed, slow);
            drawImage(canvas, animatedImageResource, rectF, i2, layoutConfig, scale, animatedImageResource.drawable instanceof Animatable ? TransitionSide.Incoming : null);
            running = TransitionCurves.isActive(elapsed, slow);
            if (!running) {
                imageLoader.finish();
                drawableBitmapCache2.reset();
                drawableBitmapCache.reset();
                this.incomingBitmap = null;
                this.outgoingBitmap = null;
                this.layerCache.clear();
            }
        } else if (animatedImageResource != null) {
            drawImage(canvas, animatedImageResource, rectF, 255, layoutConfig, 1.0f, null);
            f = 1.0f;
        } else {
            // Only the outgoing image is left here; the transition lasts 500 ms with slow
            // transitions, otherwise 300 ms.
            running = elapsed < ((long) (slow ? 500 : 300));
            if (!running) {
                imageLoader.finish();
                drawableBitmapCache2.reset();
                drawableBitmapCache.reset();
                this.incomingBitmap = null;
                this.outgoingBitmap = null;
                this.layerCache.clear();
            }
        }
        // The overlay is drawn whenever any image added alpha. Its strength follows the fading
        // outgoing image only when there is no target; otherwise it is full.
        if (f > 0.0f) {
            OverlayPainter overlayPainter = this.placeholderPainter;
            if (!outgoingOnly) {
                f = 1.0f;
            }
            overlayPainter.draw(canvas, rectF, layoutConfig, f);
        }
        return running;
    }

    /**
     * Null when the last draw found no next frame time, or when it took the no-hero path, which
     * returns before this value is set.
     */
    public final Long getCachedTime() {
        return this.cachedTime;
    }

    /**
     * Lets both transition images stop if they are unused and pauses the resolver; resumeAssets
     * restarts the same three.
     */
    public final void pauseAssets() {
        AssetTransition imageLoader = this.transition;
        AnimatedImageResource animatedImageResource = imageLoader.targetImage;
        if (animatedImageResource != null) {
            animatedImageResource.scheduleStopIfUnused();
        }
        AnimatedImageResource animatedImageResource2 = imageLoader.outgoingImage;
        if (animatedImageResource2 != null) {
            animatedImageResource2.scheduleStopIfUnused();
        }
        this.layerCache.pause();
    }

    /**
     * Calls recycle on both bitmap pools and drops both slot references, so drawImage renders
     * fresh bitmaps next time.
     */
    public final void clear() {
        this.bitmapPool.recycle();
        this.incomingPool.recycle();
        this.incomingBitmap = null;
        this.outgoingBitmap = null;
    }

    public final void resumeAssets() {
        AssetTransition imageLoader = this.transition;
        AnimatedImageResource animatedImageResource = imageLoader.targetImage;
        if (animatedImageResource != null) {
            animatedImageResource.restartAnimation();
        }
        AnimatedImageResource animatedImageResource2 = imageLoader.outgoingImage;
        if (animatedImageResource2 != null) {
            animatedImageResource2.restartAnimation();
        }
        this.layerCache.resume();
    }
}
