/*
 * Holds one decoded asset, which is an optional bitmap plus an optional drawable, and manages the
 * drawable's animation by counting its users. addCallback registers a user in an identity set and
 * starts the animation. removeCallback drops a user, and once none remain, scheduleStopIfUnused
 * either posts a delayed stop on the shared main-thread handler or clears the frame cache at once.
 * renderFrame snapshots a running animation into a lazily created DrawableBitmapCache, and each
 * change bumps two counters and notifies the single listener. release tears everything down the
 * first time; later calls can only recycle the bitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public final class CacheValue {

    /**
     * 全局共享的主线程 Handler
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final AssetKey key;
    public final Bitmap bitmap;
    public final int density;
    public final boolean isPermanent;

    public Drawable drawable;
    /**
     * Backed by an IdentityHashMap, so two distinct callback objects that compare equal still
     * count as separate users. It is null whenever no user is registered.
     */
    public Set callbacks;
    public ActionCallback listener;

    /**
     * Once true, the drawable, callbacks and listener have been dropped, and most methods return
     * early.
     */
    public boolean released;

    /**
     * Holds the delayed stop currently posted on mainHandler, or null when none is pending.
     */
    public ObjectRunnable stopRunnable;
    public boolean prepared;
    public DrawableBitmapCache frameCache;
    /**
     * changeCount and frameVersion each grow by one on every notifyFrameChanged.
     */
    public long changeCount;
    public long frameVersion;

    public CacheValue(AssetKey key, Bitmap bitmap, Drawable drawable, int density, boolean isPermanent) {
        this.key = key;
        this.bitmap = bitmap;
        this.drawable = drawable;
        this.density = density;
        this.isPermanent = isPermanent;
        DrawableCallbackDispatcher callback = new DrawableCallbackDispatcher(0, this);
        AnimatedImageDrawable madeDrawable = drawable instanceof AnimatedImageDrawable ? (AnimatedImageDrawable) drawable : null;
        if (madeDrawable != null) {
            // A repeat count of -1 makes an AnimatedImageDrawable loop indefinitely.
            madeDrawable.setRepeatCount(-1);
        }
        Drawable drawableInstance = this.drawable;
        if (drawableInstance != null) {
            drawableInstance.setCallback(callback);
        }
    }

    /**
     * 立即回收一个 CacheValue 及其持有的资源
     */
    public static void recycleNow(CacheValue value) {
        value.release(true);
    }

    /**
     * 注册一个回调触发时机
     */
    public void addCallback(Object callback) {
        // A released instance or a non-animatable drawable registers nothing, so such callers are
        // never tracked.
        if (released) {
            return;
        }
        Drawable current = drawable;
        if (!(current instanceof Animatable)) {
            return;
        }
        Set newCallbacks = this.callbacks;
        if (newCallbacks == null) {
            newCallbacks = Collections.newSetFromMap(new IdentityHashMap());
            this.callbacks = newCallbacks;
        }
        // add returns false for an object already present. In that case the listener is still
        // notified if startAnimation had to restart a stopped animation.
        boolean addedCallback = newCallbacks.add(callback);
        // Cancelling here keeps a stop scheduled by an earlier removeCallback from halting the
        // animation that this new user wants.
        cancelPendingStop();
        boolean didStartAnimation = startAnimation();
        if (addedCallback || didStartAnimation) {
            notifyFrameChanged();
        }
    }

    public void cancelPendingStop() {
        Runnable pendingStop = this.stopRunnable;
        if (pendingStop != null) {
            mainHandler.removeCallbacks(pendingStop);
        }
        // The field is cleared even when nothing was posted, so scheduleStopIfUnused can later
        // post a fresh stop.
        this.stopRunnable = null;
    }

    public void release(boolean recycleBitmap) {
        Bitmap bitmap2;
        Bitmap toRecycle = null;
        // On a repeat call only the bitmap is left to free. So release(false) followed by
        // release(true) still recycles it.
        if (this.released) {
            if (!recycleBitmap || (bitmap2 = this.bitmap) == null) {
                return;
            }
            if (!bitmap2.isRecycled()) {
                toRecycle = bitmap2;
            }
            if (toRecycle != null) {
                toRecycle.recycle();
                return;
            }
            return;
        }
        this.released = true;
        cancelPendingStop();
        this.callbacks = null;
        this.listener = null;
        Drawable existing = this.drawable;
        if (existing != null) {
            Animatable existingAnimatable = existing instanceof Animatable ? (Animatable) existing : null;
            if (existingAnimatable != null) {
                existingAnimatable.stop();
            }
            // Detaching the callback and removing messages whose token is the drawable stops any
            // further invalidations or queued posts for it.
            existing.setCallback(null);
            mainHandler.removeCallbacksAndMessages(existing);
        }
        this.drawable = null;
        clearFrameCache();
        if (recycleBitmap && (bitmap2 = this.bitmap) != null) {
            // A bitmap that was already recycled elsewhere is left alone.
            if (!bitmap2.isRecycled()) {
                toRecycle = bitmap2;
            }
            if (toRecycle != null) {
                toRecycle.recycle();
            }
        }
    }

    public void notifyFrameChanged() {
        changeCount++;
        frameVersion++;
        ActionCallback actionCallbackListener = this.listener;
        if (actionCallbackListener != null) {
            actionCallbackListener.onChanged();
        }
    }

    public long getFrameVersion() {
        return frameVersion;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public int getDensity() {
        return density;
    }

    public boolean getHasCallbacks() {
        Set set = this.callbacks;
        // True only while at least one user is registered; removeCallback resets an emptied set to
        // null.
        return (set == null || set.isEmpty()) ? false : true;
    }

    public boolean getHasRenderedFrame() {
        DrawableBitmapCache drawableCache = this.frameCache;
        Bitmap bitmap = null;
        if (drawableCache != null) {
            Bitmap bitmap2 = drawableCache.bitmap;
            // A frame counts as rendered only if the cache has a bitmap, has marked it rendered,
            // and that bitmap has not been recycled.
            if (bitmap2 != null && drawableCache.rendered) {
                if (!bitmap2.isRecycled()) {
                    bitmap = bitmap2;
                }
            }
        }
        return bitmap != null;
    }

    /**
     * The height comes from the bitmap first, then from a positive intrinsic drawable height, and
     * otherwise falls back to 1. For example, a drawable reporting -1 yields 1, so renderFrame is
     * never given a height of zero from this fallback.
     */
    public int getHeight() {
        Integer c = null;
        Bitmap bitmap = this.bitmap;
        if (bitmap != null) {
            return bitmap.getHeight();
        }
        Drawable d = this.drawable;
        if (d != null) {
            Integer intrinsicHeight = d.getIntrinsicHeight();
            if (intrinsicHeight.intValue() > 0) {
                c = intrinsicHeight;
            }
        }
        return c != null ? c.intValue() : 1;
    }

    public AssetKey getKey() {
        return key;
    }

    /**
     * Uses the same fallback order as getHeight, applied to the width.
     */
    public int getWidth() {
        Integer c = null;
        Bitmap bitmap = this.bitmap;
        if (bitmap != null) {
            return bitmap.getWidth();
        }
        Drawable d = this.drawable;
        if (d != null) {
            Integer intrinsicWidth = d.getIntrinsicWidth();
            if (intrinsicWidth.intValue() > 0) {
                c = intrinsicWidth;
            }
        }
        return c != null ? c.intValue() : 1;
    }

    public boolean isAnimated() {
        return this.drawable instanceof Animatable;
    }

    public boolean isAnimating() {
        Drawable existingDrawable = this.drawable;
        return (existingDrawable instanceof Animatable ? (Animatable) existingDrawable : null) != null && ((Animatable) existingDrawable).isRunning();
    }

    public boolean isUnusable() {
        Bitmap bitmap = this.bitmap;
        return bitmap == null || prepared || bitmap.isRecycled();
    }

    /**
     * Valid means not released, the bitmap not recycled, and at least one of bitmap or drawable
     * present. A released instance is invalid even if its bitmap survives.
     */
    public boolean isValid() {
        if (released != false) {
            return false;
        }
        Bitmap bitmap = this.bitmap;
        if (bitmap != null && bitmap.isRecycled()) {
            return false;
        }
        Drawable existingDrawable = this.drawable;
        return bitmap != null || existingDrawable != null;
    }

    /**
     * Returns null unless the instance is live and its drawable is an Animatable that is currently
     * running. In that case it draws the current frame into the cache, sized by getWidth and
     * getHeight.
     */
    public Bitmap renderFrame() {
        Bitmap bitmap = null;
        if (!released) {
            Drawable startDrawable = this.drawable;
            if (startDrawable instanceof Animatable && ((Animatable) startDrawable).isRunning()) {
                DrawableBitmapCache frameBitmapCache = this.frameCache;
                if (frameBitmapCache == null) {
                    frameBitmapCache = new DrawableBitmapCache();
                    this.frameCache = frameBitmapCache;
                }
                bitmap = frameBitmapCache.renderToBitmap(this, getWidth(), getHeight());
            }
        }
        return bitmap;
    }

    /**
     * Succeeds only once, because prepared then blocks later calls. A missing or recycled bitmap,
     * or a released instance, also returns false.
     */
    public boolean prepareForDraw() {
        Bitmap bitmapVar = this.bitmap;
        if (bitmapVar == null || released || bitmapVar.isRecycled() || prepared) {
            return false;
        }
        prepared = true;
        bitmapVar.prepareToDraw();
        return true;
    }

    public void removeCallback(Object callback) {
        Set set = this.callbacks;
        if (set != null) {
            // Stop scheduling happens only when an existing user is removed and the set becomes
            // empty. Removing an unknown callback changes nothing.
            boolean isSubsetRemoved = set.remove(callback);
            if (isSubsetRemoved) {
                if (set.isEmpty()) {
                    this.callbacks = null;
                    scheduleStopIfUnused();
                }
            }
        }
    }

    public void clearFrameCache() {
        DrawableBitmapCache cache = this.frameCache;
        if (cache != null) {
            cache.recycle();
        }
        this.frameCache = null;
    }

    /**
     * Unlike addCallback, this notifies the listener even when the animation was already running.
     */
    public void restartAnimation() {
        if (released) {
            return;
        }
        cancelPendingStop();
        Drawable drawableA = this.drawable;
        boolean isAnimatable = drawableA instanceof Animatable;
        if (isAnimatable) {
            startAnimation();
            notifyFrameChanged();
        }
    }

    public void setListener(ActionCallback actionCallback) {
        this.listener = actionCallback;
    }

    /**
     * Returns true only when it actually started a stopped animation. A drawable that is already
     * running, or one that is not animatable, gives false.
     */
    public boolean startAnimation() {
        Drawable drawable2 = this.drawable;
        Animatable typeChecked = drawable2 instanceof Animatable ? (Animatable) drawable2 : null;
        if (typeChecked != null) {
            if (typeChecked.isRunning()) {
                return false;
            }
            Drawable startDrawable = this.drawable;
            AnimatedImageDrawable madeDrawable = startDrawable instanceof AnimatedImageDrawable ? (AnimatedImageDrawable) startDrawable : null;
            if (madeDrawable != null) {
                // The repeat count is set again before every start, so a restarted animated image
                // also loops indefinitely.
                madeDrawable.setRepeatCount(-1);
            }
            typeChecked.start();
            return true;
        }
        return false;
    }

    public void scheduleStopIfUnused() {
        if (released) {
            return;
        }
        // If a user registered again after the removal, the animation stays alive and any pending
        // stop is dropped.
        if (getHasCallbacks()) {
            cancelPendingStop();
            return;
        }
        Drawable stopDrawable = this.drawable;
        if (stopDrawable == null) {
            return;
        }
        Animatable isAnimatable = stopDrawable instanceof Animatable ? (Animatable) stopDrawable : null;
        boolean isActive = isAnimatable != null && isAnimatable.isRunning();
        if (isActive) {
            // 动画仍在运行：300ms 后再处理停止
            if (stopRunnable == null) {
                ObjectRunnable stopRunnable2 = new ObjectRunnable(6, this);
                stopRunnable = stopRunnable2;
                mainHandler.postDelayed(stopRunnable2, 300L);
            }
        } else {
            // When the animation is not running there is nothing to wait for, so pending stops,
            // messages tokened by the drawable, and cached frames are all dropped now.
            cancelPendingStop();
            mainHandler.removeCallbacksAndMessages(stopDrawable);
            clearFrameCache();
        }
    }
}
