/*
 * Hosts native Android views (web widget hosts, app widget host views and image views) above a
 * render view, and keeps each one sized and placed over its grid item as frames arrive. applyState
 * skips frames whose SyncSnapshot is unchanged and hands the others to syncWidgets. syncWidgets
 * computes placements, keeps a bitmap snapshot of a dragged item, prunes views that left the
 * frame, and binds each placement by kind. Child adds and removes are queued by attachView and
 * detachView and flushed by applyPendingViews, outside any draw pass. Image lookups and decodes
 * run on a two-thread pool and fill static caches that every instance shares.
 */
package unnamed;

import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.util.SizeF;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.File;
import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Children stack as renderView first and overlayView on top. Hosts are appended after them, and
 * bringOverlayToFront is called after most reordering, so overlayView remains the topmost child.
 */
public final class CacheManager extends FrameLayout {
    /**
     * Delays in ms for the WebViewRunnable posts queued after a WebView is attached to its host in
     * syncWidgets. Each entry adds one post, so adding a value adds one more retry.
     */
    public static final long[] RETRY_DELAYS_MS = {120L, 360L, 900L};
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Shared by all instances and limited to two worker threads. File lookups (ProviderTask), full
     * decodes (ImageDecodeTask) and sized decodes (WebDecodeTask) all queue here, so at most two
     * of them run at once.
     */
    public static final ExecutorService imageExecutor = Executors.newFixedThreadPool(2, new ThreadNamer(1));
    /**
     * Static map from image key to its ImageWidgetAssetBinding, reached through cachedImageFiles.
     * Because it is static, clearAllCaches or pruning in one instance also drops entries that
     * another instance reads.
     */
    public static final HashMap sharedImageCache = new HashMap();
    /**
     * Static set of drawable keys, in the sizeKey form, whose full decode failed; it is reached
     * through sharedFailedDecodes. queueFullDecode skips these keys unless the request is pinned,
     * and invalidateKey clears the entries that start with a changed signature.
     */
    public static final HashSet sharedFailedKeys = new HashSet();
    /**
     * Static LRU of preview bitmaps keyed "signature|widthPx|heightPx", built with 8 as its size
     * argument. bindImageWidget shows these while no full drawable is available yet.
     */
    public static final LruCacheBase sharedBitmapCache = new LruCacheBase(8);
    /**
     * Static LRU of Drawable.ConstantState keyed by sizeKey. Each hit is turned into a fresh
     * drawable with newDrawable().mutate(), so hosts showing the same image do not share drawable
     * state.
     */
    public static final LruCacheBase sharedDrawableCache = new LruCacheBase(8);
    /**
     * Key of the web widget currently reported to CacheLogger as displayed. Change it through
     * setFocusedKey so that the previous key is also reported as hidden.
     */
    public String focusedKey;
    /**
     * Scroll offset and orientation seen by the previous computePlacements call. A null value, or
     * a changed orientation, makes the next call discard all cached rects instead of shifting
     * them.
     */
    public Float lastPageOffset;
    public Orientation3 lastLayoutSpec;
    public long lastEventTime;
    public Boolean lastWideFlag;
    public Boolean wasDisplayTarget;
    /**
     * Quick Access entrance state: the slot (orientation plus entrance token) it was started for,
     * its start time in elapsedRealtime ms, and its total length. A zero start or a zero length
     * means no entrance is running.
     */
    public QuickAccessSlot quickAccessState;
    public long quickAccessStartMs;
    public long quickAccessDurationMs;
    /**
     * Image key whose animation is paused because that item is being dragged; isPlaybackAllowed
     * returns false for this key.
     */
    public String reorderSuspendedKey;
    /**
     * Bitmap snapshot that stands in for the dragged view. While it is set, the source view is
     * kept INVISIBLE and the snapshot ImageView is the one that gets positioned.
     */
    public ActiveOverlay activeOverlay;
    /**
     * Greater than zero while dispatchDraw runs. applyState, scheduleFlush and applyPendingViews
     * read it so that children are never added or removed during a draw pass.
     */
    public int dispatchDepth;
    /**
     * Latest frame and flags handed to applyState during a draw pass. Later calls overwrite them,
     * and syncScheduled keeps that path to a single posted SyncPoster.
     */
    public BrowserRenderFrame pendingState;
    public boolean pendingFirst;
    public boolean syncScheduled;
    public AssetCache observedHost;
    public DecodeBlock observerSubscription;
    /**
     * Set when scheduleFlush posts a SyncPoster; while it is true, scheduleFlush posts nothing
     * more. It also makes applyState run a sync even when the frame is unchanged.
     */
    public boolean invalidateScheduled;
    /**
     * Timing statistics for the sync log line in applyState. They are summed across syncs and
     * reset to zero each time a line is logged.
     */
    public int syncSampleCount;
    public long syncTotalNanos;
    public long syncMaxNanos;
    public long lastLogMs;
    /**
     * Snapshot of the last frame that synced without error. applyState skips syncWidgets when the
     * new snapshot equals this one and nothing else is pending; setting it to null forces the next
     * sync.
     */
    public SyncSnapshot lastSyncSnapshot;
    public BrowserRenderFrame pendingWebState;
    /**
     * When either flag is true, applyState syncs even an unchanged frame. Both are cleared after a
     * successful sync.
     */
    public boolean hasPendingWeb;
    public boolean hasPendingWidgets;
    public final AssetView renderView;
    public final WidgetOverlayView overlayView;
    public final int identityHash;
    /**
     * Access-ordered map (third constructor argument true) from web widget key to its WebHostView.
     * Every get moves the entry to the end, so iteration starts at the least recently used key.
     */
    public final LinkedHashMap webViews = new LinkedHashMap(4, 0.75F, true);
    /**
     * Signature from the last createWebView result for each key. When a new result differs, the
     * key's deferred and blocked marks are cleared.
     */
    public final HashMap webSourceUrls = new HashMap();
    /**
     * Signature that the WebView currently in a host was created for. syncWidgets reuses that
     * WebView only while this value matches the new signature.
     */
    public final HashMap webLoadedUrls = new HashMap();
    /**
     * Keys for which no WebView is created; syncWidgets releases the host of any placed key found
     * in this set.
     */
    public final HashSet webDeferredKeys = new HashSet();
    /**
     * Keys whose WebView CacheLogger reports as held by another instance. syncWidgets leaves these
     * keys without a WebView until that ownership ends.
     */
    public final HashSet webBlockedKeys = new HashSet();
    /**
     * Transparent touch views laid over web widgets while reorder mode is active. They are keyed
     * like webViews and created in positionOverlay.
     */
    public final LinkedHashMap overlayViews = new LinkedHashMap(2, 0.75F, true);
    public final LinkedHashMap appWidgetHosts = new LinkedHashMap(2, 0.75F, true);
    /**
     * Same role as overlayViews, but for app widget hosts; created in placeAppWidgetView.
     */
    public final LinkedHashMap placeholderViews = new LinkedHashMap(2, 0.75F, true);
    /**
     * For each app widget key: the "id|package|class" signature its host view was built for, its
     * resolved provider info, and its last size in dp, packed with width in the high half and
     * height in the low half.
     */
    public final HashMap appWidgetSignatures = new HashMap();
    public final HashMap appWidgetInfos = new HashMap();
    public final HashMap appWidgetSizes = new HashMap();
    /**
     * Access-ordered map from image key to its ImageHostView. pruneStaleViews trims it past its
     * cap in iteration order, so the least recently accessed hosts are released first.
     */
    public final LinkedHashMap imageHosts = new LinkedHashMap(8, 0.75F, true);
    /**
     * For each image key: the signature bound to the host, the signature of the drawable being
     * shown, and the bitmap cache key of the preview being shown. showImageDrawable sets the
     * second and clears the third.
     */
    public final HashMap imageLoadedPaths = new HashMap();
    public final HashMap imageDisplayKeys = new HashMap();
    public final HashMap imageBitmapKeys = new HashMap();
    /**
     * Keys whose latest placement was pinned, meaning the item was the activation pulse item.
     */
    public final HashSet animatedKeys = new HashSet();
    /**
     * Drawable key, in the sizeKey form, most recently wanted for each image host.
     */
    public final HashMap imagePendingSizes = new HashMap();
    /**
     * Cache keys that already have a decode submitted. add() returning false is what stops a
     * second submission of the same key.
     */
    public final HashSet pendingFullDecodes = new HashSet();
    public final HashSet pendingSizedDecodes = new HashSet();
    public final HashSet sharedFailedDecodes = sharedFailedKeys;
    public final HashMap cachedImageFiles = sharedImageCache;
    /**
     * Image keys whose file lookup has been submitted, so getCachedImage starts at most one lookup
     * per key.
     */
    public final HashSet pendingFileLookups = new HashSet();
    /**
     * Image keys known to have no file. bindImageWidget releases their hosts, and getCachedImage
     * does not look them up again.
     */
    public final HashSet missingImageKeys = new HashSet();
    /**
     * uptimeMillis at which each "image-widget-" key was last placed or on a nearby page.
     * pruneStaleViews reads it to keep hosts seen in the last 1500 ms hidden instead of releasing
     * them.
     */
    public final HashMap lastSeenTimes = new HashMap();
    public final LruCacheBase bitmapCache = sharedBitmapCache;
    public final LruCacheBase drawableCache = sharedDrawableCache;
    /**
     * Move-animation state for each key: the last target rect laid out, the rect a running move
     * started from, and the time that move started. computePlacements reads and writes all three.
     */
    public final LinkedHashMap currentRects = new LinkedHashMap();
    public final HashMap previousRects = new HashMap();
    public final HashMap rectFadeStarts = new HashMap();
    /**
     * Decides from the frame's motion token and the clock whether placements are animating;
     * computePlacements calls markAnimating when a move starts.
     */
    public final DebounceGate throttle = new DebounceGate(0);
    /**
     * Reused rect buffers: scratchRect holds grid cell rects, and scratchRect2 is the buffer that
     * computeWidgetRect passes to RectMath.
     */
    public final RectF scratchRect = new RectF();
    public final RectF scratchRect2 = new RectF();
    /**
     * Display id seen by the last sync. -1 means none seen yet, so the first sync only records the
     * id.
     */
    public int lastDisplayId = -1;
    /**
     * Global switch for image widget playback. Change it through setImageWidgetPlaybackAllowed so
     * that hosts already running are updated.
     */
    public boolean imageWidgetPlaybackAllowed = true;
    public boolean pendingForce = true;
    /**
     * Views waiting to be added or removed as children. These are insertion-ordered sets, so each
     * view is queued once and flushed in request order; attachView and detachView each take the
     * view out of the opposite set.
     */
    public final LinkedHashSet viewsToAttach = new LinkedHashSet();
    public final LinkedHashSet viewsToDetach = new LinkedHashSet();

    /**
     * Both views fill the layout (-1 is MATCH_PARENT), and overlayView is added second so that it
     * draws over renderView.
     */
    public CacheManager(Context context) {
        super(context);
        AssetView assetView = new AssetView(context);
        this.renderView = assetView;
        this.overlayView = new WidgetOverlayView(context, this);
        // The identity hash is how CacheLogger tells this instance apart as the owner of the
        // WebViews it creates.
        this.identityHash = System.identityHashCode(this);
        new LinkedHashMap();
        // The render view does not draw tooltips in its main pass; a LayoutListener receives its
        // tooltip overlay invalidations instead.
        assetView.setDrawTooltipInMainPass(false);
        assetView.setOnTooltipOverlayInvalidated(new LayoutListener(this, 1));
        addView(assetView, new LayoutParams(-1, -1));
        addView(this.overlayView, new LayoutParams(-1, -1));
    }

    /**
     * Releases or hides child views whose keys are not in keepWeb, then trims every per-key map to
     * match. keepWeb holds the keys of all kinds to keep; image hosts in retainedImages are only
     * hidden. Flag bits: 2 uses keepWeb as retainedImages and ignores keepImages; 4 reads
     * uptimeMillis instead of the uptime argument; 8 hides, rather than releases, image hosts seen
     * within 1500 ms. clearAll passes 6 with an empty set, syncWidgets passes 8 with placed and
     * nearby keys, or 12 with every image key retained.
     */
    public static void pruneStaleViews(CacheManager manager, Set keepWeb, Set keepImages, long uptime, int flags) {
        Set retainedImages = keepWeb;
        if ((flags & 2) == 0) {
            retainedImages = keepImages;
        }
        long now = (flags & 4) != 0 ? SystemClock.uptimeMillis() : uptime;
        boolean offscreenMode = (flags & 8) != 0;
        HashMap pendingSizes = manager.imagePendingSizes;
        HashMap displayKeys = manager.imageDisplayKeys;
        HashMap loadedPaths = manager.imageLoadedPaths;
        HashMap cachedFiles = manager.cachedImageFiles;
        HashSet missingKeys = manager.missingImageKeys;
        HashMap loadedUrls = manager.webLoadedUrls;
        HashMap lastSeen = manager.lastSeenTimes;
        LinkedHashMap imageHosts = manager.imageHosts;
        HashMap fadeStarts = manager.rectFadeStarts;
        HashMap previousRects = manager.previousRects;
        LinkedHashMap currentRects = manager.currentRects;
        Iterator it = manager.webViews.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            if (!keepWeb.contains(entry.getKey())) {
                // Checked before release, so that only a host which held a WebView or a loaded
                // signature is logged to CacheLogger.
                boolean hadWebView = ((WebHostView) entry.getValue()).getWebView() != null || loadedUrls.get(entry.getKey()) != null;
                ((WebHostView) entry.getValue()).release();
                ((WebHostView) entry.getValue()).setVisibility(8);
                manager.detachView((View) entry.getValue());
                if (hadWebView) {
                    CacheLogger.INSTANCE.log(manager.identityHash, (String) entry.getKey(), "browser2");
                }
                // Reports the removed key as no longer displayed and clears the focus directly.
                if (ObjectEquality.areEqual(manager.focusedKey, entry.getKey())) {
                    CacheLogger.setDisplayed((String) entry.getKey(), false);
                    manager.focusedKey = null;
                }
                loadedUrls.remove(entry.getKey());
                manager.removeOverlayView((String) entry.getKey());
                currentRects.remove(entry.getKey());
                previousRects.remove(entry.getKey());
                fadeStarts.remove(entry.getKey());
                it.remove();
            }
        }
        Iterator it2 = manager.appWidgetHosts.entrySet().iterator();
        while (it2.hasNext()) {
            Map.Entry entry = (Map.Entry) it2.next();
            if (!keepWeb.contains(entry.getKey())) {
                // releaseAppWidgetHost leaves the map entry in place, so the iterator removes it
                // here.
                manager.releaseAppWidgetHost((String) entry.getKey(), (AppWidgetHostView) entry.getValue());
                currentRects.remove(entry.getKey());
                previousRects.remove(entry.getKey());
                fadeStarts.remove(entry.getKey());
                it2.remove();
            }
        }
        Iterator it3 = imageHosts.entrySet().iterator();
        while (it3.hasNext()) {
            Map.Entry entry = (Map.Entry) it3.next();
            if (!keepWeb.contains(entry.getKey())) {
                missingKeys.remove(entry.getKey());
                currentRects.remove(entry.getKey());
                previousRects.remove(entry.getKey());
                fadeStarts.remove(entry.getKey());
                // Retained image hosts keep their bitmap and display state and are only stopped
                // and hidden, so showing them again needs no new decode.
                if (retainedImages.contains(entry.getKey())) {
                    ImageHostView imageHostView = (ImageHostView) entry.getValue();
                    imageHostView.stopAnimation();
                    imageHostView.setVisibility(8);
                    continue;
                }
                Long seenAt;
                // Example: a key seen at 10000 ms with now at 11200 gives a gap of 1200, which is
                // at most 1500, so the host is only hidden. At 11600 the gap is 1600 and the key
                // falls through to full release below.
                if (offscreenMode && (seenAt = (Long) lastSeen.get((String) entry.getKey())) != null && now - seenAt <= 1500L) {
                    boolean wasVisible = ((ImageHostView) entry.getValue()).getVisibility() == 0;
                    ImageHostView imageHostView = (ImageHostView) entry.getValue();
                    imageHostView.stopAnimation();
                    imageHostView.setVisibility(8);
                    if (wasVisible) {
                        String key = (String) entry.getKey();
                        if ((String) loadedPaths.get(entry.getKey()) == null) {
                            String displayKey = (String) displayKeys.get(entry.getKey());
                        }
                        int variant = ((ImageHostView) entry.getValue()).variant;
                        imageHosts.size();
                    }
                } else {
                    // Full release: releaseImageHost drops the per-key display state, and the
                    // following lines drop the cached binding, the pending size and the last-seen
                    // time.
                    manager.releaseImageHost((String) entry.getKey(), (ImageHostView) entry.getValue());
                    cachedFiles.remove(entry.getKey());
                    pendingSizes.remove(entry.getKey());
                    lastSeen.remove(entry.getKey());
                    it3.remove();
                }
            }
        }
        Set sourceKeys = manager.webSourceUrls.keySet();
        Collection keepCollection = (Collection) keepWeb;
        // retainAll on a keySet view removes the matching map entries, so these lines trim the web
        // maps and sets down to the kept keys.
        sourceKeys.retainAll(keepCollection);
        loadedUrls.keySet().retainAll(keepCollection);
        manager.webDeferredKeys.retainAll(keepCollection);
        manager.webBlockedKeys.retainAll(keepCollection);
        Iterator it4 = manager.overlayViews.entrySet().iterator();
        while (it4.hasNext()) {
            Map.Entry entry = (Map.Entry) it4.next();
            if (!keepWeb.contains(entry.getKey())) {
                ((View) entry.getValue()).setVisibility(8);
                manager.detachView((View) entry.getValue());
                it4.remove();
            }
        }
        manager.appWidgetSignatures.keySet().retainAll(keepCollection);
        manager.appWidgetInfos.keySet().retainAll(keepCollection);
        manager.appWidgetSizes.keySet().retainAll(keepCollection);
        Iterator it5 = manager.placeholderViews.entrySet().iterator();
        while (it5.hasNext()) {
            Map.Entry entry = (Map.Entry) it5.next();
            if (!keepWeb.contains(entry.getKey())) {
                ((View) entry.getValue()).setVisibility(8);
                manager.detachView((View) entry.getValue());
                it5.remove();
            }
        }
        // Caps image hosts at the larger of 8 and the kept plus retained count. Example: 3 kept
        // and 2 retained give a cap of 8; with 12 hosts, entries outside keepWeb are released from
        // the least recently accessed end until 8 remain. Kept keys are skipped, but retained keys
        // that are not in keepWeb can be trimmed here.
        int size = keepWeb.size();
        int maxHosts = Math.max(8, retainedImages.size() + size);
        Iterator it6 = imageHosts.entrySet().iterator();
        while (imageHosts.size() > maxHosts && it6.hasNext()) {
            Map.Entry entry = (Map.Entry) it6.next();
            if (!keepWeb.contains(entry.getKey())) {
                manager.releaseImageHost((String) entry.getKey(), (ImageHostView) entry.getValue());
                cachedFiles.remove(entry.getKey());
                missingKeys.remove(entry.getKey());
                lastSeen.remove(entry.getKey());
                it6.remove();
            }
        }
        // Trims the image maps. Display state is kept only for live hosts. Pending sizes also keep
        // retained keys. Cached bindings and seen times also keep kept keys. Missing marks keep
        // retained and kept keys. Rect state keeps only the kept keys.
        Set hostKeys = imageHosts.keySet();
        Collection hostCollection = (Collection) hostKeys;
        loadedPaths.keySet().retainAll(hostCollection);
        displayKeys.keySet().retainAll(hostCollection);
        manager.imageBitmapKeys.keySet().retainAll(hostCollection);
        Iterable imageIterable = (Iterable) retainedImages;
        pendingSizes.keySet().retainAll(CollectionOps.union(hostKeys, imageIterable));
        LinkedHashSet hostsAndImages = CollectionOps.union(hostKeys, imageIterable);
        Iterable keepIterable = (Iterable) keepWeb;
        cachedFiles.keySet().retainAll(CollectionOps.union(hostsAndImages, keepIterable));
        lastSeen.keySet().retainAll(CollectionOps.union(CollectionOps.union(hostKeys, imageIterable), keepIterable));
        missingKeys.retainAll(CollectionOps.union(retainedImages, keepIterable));
        currentRects.keySet().retainAll(keepCollection);
        previousRects.keySet().retainAll(keepCollection);
        fadeStarts.keySet().retainAll(keepCollection);
    }

    /**
     * Decodes the file at a power-of-two sample size that still covers reqWidth by reqHeight. The
     * first decode reads only the bounds; the factor then doubles while both halved dimensions
     * stay at or above the request. Example: 4000x3000 for 500x400 accepts 2 and 4, then 8 gives
     * 375 < 400, so 4 is used and yields 1000x750. Unknown bounds or a non-positive request decode
     * at full size. RGB_565 uses 2 bytes per pixel with no alpha. BitmapFactory returns null when
     * it cannot decode.
     */
    public static Bitmap decodeSampledBitmap(File file, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        int sampleSize = 1;
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        BitmapFactory.Options options2 = new BitmapFactory.Options();
        int outWidth = options.outWidth;
        int outHeight = options.outHeight;
        if (outWidth > 0 && outHeight > 0 && reqWidth > 0 && reqHeight > 0) {
            while (true) {
                int doubled = sampleSize * 2;
                if (outWidth / doubled < reqWidth || outHeight / doubled < reqHeight) {
                    break;
                }
                sampleSize = doubled;
            }
        }
        options2.inSampleSize = sampleSize;
        options2.inPreferredConfig = Bitmap.Config.RGB_565;
        return BitmapFactory.decodeFile(file.getAbsolutePath(), options2);
    }

    /**
     * Builds the drawable cache key "signature|w|h" after halving both sides together until they
     * fit within 640x480, each side kept at least 1. Example: 1300x500 becomes 650x250, then
     * 325x125, giving "sig|325|125". queueFullDecode halves the same way, so its decode size
     * matches this key.
     */
    public static String sizeKey(int width, int height, String signature) {
        int scaledWidth = Math.max(width, 1);
        int scaledHeight = Math.max(height, 1);
        while (true) {
            Integer boxedWidth = Integer.valueOf(scaledWidth);
            Integer boxedHeight = Integer.valueOf(scaledHeight);
            if (scaledWidth > 640 || scaledHeight > 480) {
                scaledWidth = Math.max(boxedWidth.intValue() / 2, 1);
                scaledHeight = Math.max(boxedHeight.intValue() / 2, 1);
            } else {
                return signature + "|" + boxedWidth + "|" + boxedHeight;
            }
        }
    }

    /**
     * Only a change of key recomputes playback for every image host.
     */
    private final void setReorderSuspendedImageKey(String imageKey) {
        if (ObjectEquality.areEqual(this.reorderSuspendedKey, imageKey)) {
            return;
        }
        this.reorderSuspendedKey = imageKey;
        updateAnimationState();
    }

    /**
     * Returns the rect for a placement's drag snapshot or touch overlay. Web and app widget rects
     * are inset 10 px per side, matching the inset their host views get when bound; image
     * placements use their rect unchanged. Any other type logs a warning and gets null.
     */
    public static RectF placementRect(WidgetPlacement placement) {
        if (!(placement instanceof CacheEntryInfo) && !(placement instanceof AppWidgetPlacement)) {
            if (placement instanceof ImagePlacement) {
                return new RectF(((ImagePlacement) placement).rect);
            }
            CoroutineLog.warn();
            return null;
        }
        return new RectF(placement.bounds().left + 10.0F, placement.bounds().top + 10.0F, placement.bounds().right - 10.0F, placement.bounds().bottom - 10.0F);
    }

    /**
     * Schedules three WebViewPoster runs on the WebView: immediately, after 32 ms and after 120
     * ms. applyViewTransform calls this when a web host's layout changes.
     */
    public static void refreshWebViewLayout(WebView webView) {
        webView.post(new WebViewPoster(webView, 3));
        webView.postDelayed(new WebViewPoster(webView, 4), 32L);
        webView.postDelayed(new WebViewPoster(webView, 5), 120L);
    }

    /**
     * Drops every view and all per-key state. The overlay goes first, with a null placement, so
     * its source view is not repositioned. pruneStaleViews with flags 6 and an empty set then
     * releases every web, widget and image host. The null snapshot makes the next applyState sync
     * even an unchanged frame.
     */
    public final void clearAll() {
        this.lastSyncSnapshot = null;
        clearOverlay(null);
        setReorderSuspendedImageKey(null);
        pruneStaleViews(this, EmptySetValue.INSTANCE, null, 0L, 6);
        this.webSourceUrls.clear();
        this.webDeferredKeys.clear();
        this.webBlockedKeys.clear();
        this.lastPageOffset = null;
        this.lastLayoutSpec = null;
        setFocusedKey(null);
    }

    /**
     * Hides an app widget host and its placeholder, queues their removal and drops the cached
     * info; the caller removes the entry from appWidgetHosts. The count pairs with the increment
     * in bindAppWidget: the shared host listens while any host view exists, the count never drops
     * below 0, and stopListening runs when it reaches 0, with any error ignored.
     */
    public final void releaseAppWidgetHost(String key, AppWidgetHostView host) {
        host.setVisibility(8);
        detachView(host);
        View placeholder = (View) this.placeholderViews.remove(key);
        if (placeholder != null) {
            placeholder.setVisibility(8);
            detachView(placeholder);
        }
        this.appWidgetSignatures.remove(key);
        this.appWidgetInfos.remove(key);
        this.appWidgetSizes.remove(key);
        WidgetHostHolder lock = WidgetHostHolder.LOCK;
        Context context = getContext();
        synchronized (lock) {
            int refCount = WidgetHostHolder.hostRefCount - 1;
            if (refCount < 0) {
                refCount = 0;
            }
            WidgetHostHolder.hostRefCount = refCount;
            if (refCount == 0) {
                try {
                    WidgetHostHolder.hostFor(context).stopListening();
                } catch (Throwable ignored) {
                }
            }
        }
    }

    /**
     * Clears the host's image and the per-key display state, and queues the host's removal. The
     * caller must remove it from imageHosts; cachedImageFiles and lastSeenTimes are also left for
     * the caller to clear.
     */
    public final void releaseImageHost(String key, ImageHostView host) {
        HashMap loadedPaths = this.imageLoadedPaths;
        String loadedPath = (String) loadedPaths.get(key);
        HashMap displayKeys = this.imageDisplayKeys;
        if (loadedPath == null) {
            String displayKey = (String) displayKeys.get(key);
        }
        int variant = host.variant;
        this.imageHosts.size();
        host.clearImage();
        host.setVisibility(8);
        detachView(host);
        loadedPaths.remove(key);
        displayKeys.remove(key);
        this.imageBitmapKeys.remove(key);
        this.animatedKeys.remove(key);
        this.imagePendingSizes.remove(key);
    }

    /**
     * Removes the drag snapshot. If placement belongs to the overlay's item and the source view is
     * still a child, the source is moved to that placement and shown again. Otherwise the source
     * keeps whatever visibility it has. Passing null only removes the snapshot.
     */
    public final void clearOverlay(WidgetPlacement placement) {
        ActiveOverlay overlay = this.activeOverlay;
        if (overlay == null) {
            return;
        }
        View sourceView = overlay.sourceView;
        ImageView imageView = overlay.imageView;
        if (ObjectEquality.areEqual(placement != null ? placement.key() : null, overlay.key) && sourceView.getParent() == this) {
            RectF rect = placementRect(placement);
            applyViewTransform(sourceView, rect.left, rect.top, rect.width(), rect.height(), placement.transform());
            sourceView.setVisibility(0);
        }
        imageView.setImageDrawable(null);
        imageView.setVisibility(8);
        detachView(imageView);
        this.activeOverlay = null;
    }

    /**
     * Hides and queues removal of the web widget's touch overlay, if the key has one.
     */
    public final void removeOverlayView(String key) {
        View view = (View) this.overlayViews.remove(key);
        if (view != null) {
            view.setVisibility(8);
            detachView(view);
        }
    }

    /**
     * Submits a full-quality decode at the capped size that sizeKey uses. It is skipped when that
     * key already failed (unless pinned), when a drawable is already cached under it, or when the
     * same key is in flight. The task receives both the capped decode size and the original
     * widthPx and heightPx.
     */
    public final void queueFullDecode(String key, File file, String signature, int widthPx, int heightPx, int blendMode, boolean pinned) {
        int scaledWidth = Math.max(widthPx, 1);
        int scaledHeight = Math.max(heightPx, 1);
        while (true) {
            Integer boxedWidth = Integer.valueOf(scaledWidth);
            Integer boxedHeight = Integer.valueOf(scaledHeight);
            if (scaledWidth > 640 || scaledHeight > 480) {
                scaledWidth = Math.max(boxedWidth.intValue() / 2, 1);
                scaledHeight = Math.max(boxedHeight.intValue() / 2, 1);
            } else {
                int decodeWidth = boxedWidth.intValue();
                int decodeHeight = boxedHeight.intValue();
                String drawableKey = sizeKey(decodeWidth, decodeHeight, signature);
                if ((pinned || !this.sharedFailedDecodes.contains(drawableKey)) && this.drawableCache.get(drawableKey) == null && this.pendingFullDecodes.add(drawableKey)) {
                    imageExecutor.execute(new ImageDecodeTask(this, file, signature, decodeWidth, decodeHeight, drawableKey, key, blendMode, widthPx, heightPx, pinned));
                }
                return;
            }
        }
    }

    /**
     * Submits a preview decode at the exact pixel size. Unless pinned, it is skipped when a full
     * drawable for the capped size already exists; it is always skipped when the bitmap is already
     * cached or in flight.
     */
    public final void queueSizedDecode(String key, File file, String signature, int widthPx, int heightPx, int blendMode, boolean pinned) {
        String bitmapKey = signature + "|" + widthPx + "|" + heightPx;
        String drawableKey = sizeKey(widthPx, heightPx, signature);
        if ((pinned || this.drawableCache.get(drawableKey) == null) && this.bitmapCache.get(bitmapKey) == null && this.pendingSizedDecodes.add(bitmapKey)) {
            imageExecutor.execute(new WebDecodeTask(this, file, widthPx, heightPx, bitmapKey, key, signature, blendMode));
        }
    }

    /**
     * While the view is detached and not drawing, pending child changes are applied at once.
     * Otherwise one SyncPoster is posted, and invalidateScheduled then blocks any further posts.
     */
    public final void scheduleFlush() {
        if (!isAttachedToWindow() && this.dispatchDepth == 0) {
            applyPendingViews();
            return;
        }
        if (this.invalidateScheduled) {
            return;
        }
        this.invalidateScheduled = true;
        post(new SyncPoster(this, 1));
    }

    /**
     * Entry point for each frame. During a draw pass the frame is stored and a sync is posted.
     * Otherwise a SyncSnapshot of the frame's relevant fields is compared with the last one, and
     * syncWidgets runs only when it differs or work is pending. On success the snapshot is stored
     * and the pending flags cleared; on failure the error is logged and everything is cleared so
     * the next frame rebuilds.
     */
    public final void applyState(BrowserRenderFrame frame, boolean first, boolean force) {
        int focusedIndex = frame.focusedIndex;
        SectionType surface = frame.surfaceKind;
        LayoutMode4 mode = frame.mode;
        List items = frame.items;
        // Child views must not change during dispatchDraw. A second call in the same pass only
        // replaces the stored frame, because syncScheduled shows a post is already queued.
        if (this.dispatchDepth > 0) {
            this.pendingState = frame;
            this.pendingFirst = first;
            this.pendingForce = force;
            if (!this.syncScheduled) {
                this.syncScheduled = true;
                post(new SyncPoster(this, 0));
                return;
            }
        } else {
            long placementToken = frame.gridPlacementMotionToken;
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // animating comes from the throttle and the motion token. Together with any running
            // move animation, it decides whether gridPlacements are hashed into the snapshot.
            boolean animating = this.throttle.shouldAnimate(placementToken, elapsedRealtime);
            HashMap previousRects = this.previousRects;
            boolean rectsMoving = animating || !previousRects.isEmpty();
            SyncMotion motion = frame.gridPlacementMotion;
            int itemCount = items.size();
            int visibleStart = frame.visibleStart;
            int visibleEnd = frame.visibleEndExclusive;
            // Float fields are stored as raw bits, so the snapshot's equality compares them bit
            // for bit.
            int scrollBits = Float.floatToIntBits(frame.gridScrollOffset);
            int targetScrollBits = Float.floatToIntBits(frame.gridTargetScrollOffset);
            int scaleBits = Float.floatToIntBits(frame.focusScale);
            Long activationPulseId = frame.activationPulseItemStableId;
            int artworkHash = frame.artworkAnchorOverrides.hashCode();
            // gridPlacements count only when reorder mode, a drag or a move animation is active.
            // At rest their hash is 0, so a placement change alone does not trigger a sync.
            int placementsHash = !frame.reorderModeActive && motion == null && !rectsMoving ? 0 : frame.gridPlacements.hashCode();
            long motionToken = frame.gridPlacementMotionToken;
            boolean reorderActive = frame.reorderModeActive;
            Integer tokensHash = null;
            Boolean motionActive = motion != null ? Boolean.valueOf(motion.active) : null;
            Long motionItemId = motion != null ? Long.valueOf(motion.itemStableId) : null;
            Integer motionStartIndex = motion != null ? Integer.valueOf(motion.startIndex) : null;
            Integer motionEndIndex = motion != null ? Integer.valueOf(motion.endIndex) : null;
            Float anchorX;
            Integer motionAnchorX;
            if (motion != null && (anchorX = motion.anchorX) != null) {
                motionAnchorX = Float.floatToIntBits(anchorX);
            } else {
                motionAnchorX = null;
            }
            Float anchorY;
            Integer motionAnchorY;
            if (motion != null && (anchorY = motion.anchorY) != null) {
                motionAnchorY = Float.floatToIntBits(anchorY);
            } else {
                motionAnchorY = null;
            }
            Integer motionOffsetX = motion != null ? Integer.valueOf(Float.floatToIntBits(motion.offsetX)) : null;
            Integer motionOffsetY = motion != null ? Integer.valueOf(Float.floatToIntBits(motion.offsetY)) : null;
            Long motionDurationMs = motion != null ? Long.valueOf(motion.durationMs) : null;
            if (motion != null) {
                List tokens = motion.tokens;
                if (tokens != null) {
                    tokensHash = tokens.hashCode();
                }
            }
            SyncSnapshot currentSnapshot = new SyncSnapshot(mode, surface, focusedIndex, itemCount, visibleStart, visibleEnd, scrollBits, targetScrollBits, scaleBits, activationPulseId, artworkHash, placementsHash,
                    motionToken, reorderActive, motionActive, motionItemId, motionStartIndex, motionEndIndex, motionAnchorX, motionAnchorY, motionOffsetX, motionOffsetY, motionDurationMs, tokensHash, first, force);
            // Records the frame when a Quick Access grid holds any item whose routeSecondaryId
            // passes the "web-widget-" prefix test.
            if (mode == LayoutMode4.Grid && surface == SectionType.QuickAccess && !items.isEmpty()) {
                Iterator it = items.iterator();
                while (it.hasNext()) {
                    String routeId = ((BrowserRenderItem) it.next()).routeSecondaryId;
                    if (routeId != null && IntParser.startsWithFlag(routeId, "web-widget-", false)) {
                        this.pendingWebState = frame;
                        break;
                    }
                }
            }
            boolean unchanged = currentSnapshot.equals(this.lastSyncSnapshot);
            AbstractCollection detachQueue = this.viewsToDetach;
            AbstractCollection attachQueue = this.viewsToAttach;
            // A sync also runs for an unchanged frame while a pending flag is set, a move
            // animation runs, children are queued, or a flush is posted.
            if (!unchanged || this.hasPendingWeb || this.hasPendingWidgets || !previousRects.isEmpty() || !attachQueue.isEmpty() || !detachQueue.isEmpty() || this.invalidateScheduled) {
                boolean timing = DebugFlags.isEnabled();
                long startNanos = timing ? System.nanoTime() : 0L;
                Object result;
                // Any Throwable from syncWidgets is wrapped in a Failure instead of propagating to
                // the caller.
                try {
                    syncWidgets(frame, first, force, animating);
                    result = UnitValue.INSTANCE;
                } catch (Throwable e) {
                    result = new Failure(e);
                }
                if (!(result instanceof Failure)) {
                    UnitValue done = (UnitValue) result;
                    this.lastSyncSnapshot = currentSnapshot;
                    this.hasPendingWeb = false;
                    this.hasPendingWidgets = false;
                    if (timing) {
                        long elapsedNanos = System.nanoTime() - startNanos;
                        this.syncSampleCount++;
                        this.syncTotalNanos += elapsedNanos;
                        this.syncMaxNanos = Math.max(this.syncMaxNanos, elapsedNanos);
                        // Converts nanoseconds to ms with one decimal, rounded down by the long
                        // division. Example: 4,567,890 ns divided by 100000 is 45, and 45 / 10.0
                        // gives 4.5 ms.
                        double durationMs = elapsedNanos / 100000L / 10.0;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        // Logs when this sync took 4 ms or more; otherwise logs at most once per
                        // second. The average and maximum cover every sync since the last line.
                        if (!(durationMs < 4.0) || uptimeMillis - this.lastLogMs >= 1000L) {
                            this.lastLogMs = uptimeMillis;
                            long totalNanos = this.syncTotalNanos;
                            int samples = this.syncSampleCount;
                            // The average uses long division and treats zero samples as one, so it
                            // cannot divide by zero.
                            double avgMs = totalNanos / (samples < 1 ? 1 : samples) / 100000L / 10.0;
                            double maxMs = this.syncMaxNanos / 100000L / 10.0;
                            int loggedItems = items.size();
                            int visibleSpan = frame.visibleEndExclusive - frame.visibleStart;
                            int visibleCount = visibleSpan < 0 ? 0 : visibleSpan;
                            int sampleCount = this.syncSampleCount;
                            int webHostCount = this.webViews.size();
                            int androidHostCount = this.appWidgetHosts.size();
                            int imageHostCount = this.imageHosts.size();
                            int childCount = getChildCount();
                            int attachCount = attachQueue.size();
                            int detachCount = detachQueue.size();
                            StringBuilder builder = new StringBuilder("sync mode=");
                            builder.append(mode);
                            builder.append(" surface=");
                            builder.append(surface);
                            builder.append(" focused=");
                            LogLines.appendPair(focusedIndex, loggedItems, " items=", " visible=", builder);
                            builder.append(visibleCount);
                            builder.append(" durationMs=");
                            builder.append(durationMs);
                            builder.append(" avgMs=");
                            builder.append(avgMs);
                            builder.append(" maxMs=");
                            builder.append(maxMs);
                            builder.append(" samples=");
                            builder.append(sampleCount);
                            LogPairs.appendPair(webHostCount, androidHostCount, " webHosts=", " androidHosts=", builder);
                            LogPairs.appendPair(imageHostCount, childCount, " imageHosts=", " children=", builder);
                            String message = LogLines.appendPairToString(attachCount, detachCount, " pendingAttach=", " pendingDetach=", builder);
                            Log.i("HomeOverlaySync", message);
                            DiagnosticsLogger.INSTANCE.log("HomeOverlaySync", message);
                            this.syncSampleCount = 0;
                            this.syncTotalNanos = 0L;
                            this.syncMaxNanos = 0L;
                        }
                    }
                }
                // Only a Failure yields a cause here, so a successful sync skips this block.
                Throwable error = ResultWrapper.exceptionOf(result);
                if (error != null) {
                    int failedItems = items.size();
                    Log.e("HomeWebWidget", "overlaySyncFailed frameMode=" + mode + " focused=" + focusedIndex + " items=" + failedItems, error);
                    // clearAll drops all hosts and the snapshot, so the next frame rebuilds every
                    // view.
                    clearAll();
                }
            }
        }
    }

    /**
     * Brings the children in line with frame. It first handles display changes and works out the
     * dragged item. For a non-empty grid it then computes placements, manages the drag snapshot
     * and prunes views that are neither placed nor on nearby pages. Next it binds each placement
     * by kind, prefetches image widgets on nearby pages, and updates focus and rect state. Any
     * other frame hides the image hosts and releases everything else.
     */
    public final void syncWidgets(BrowserRenderFrame frame, boolean first, boolean force, boolean animating) {
        LinkedHashMap appWidgetHosts = this.appWidgetHosts;
        HashSet webDeferredKeys = this.webDeferredKeys;
        HashMap webSourceUrls = this.webSourceUrls;
        LinkedHashMap imageHosts = this.imageHosts;
        HashSet webBlockedKeys = this.webBlockedKeys;
        int ownerId = this.identityHash;
        LinkedHashMap webViews = this.webViews;
        HashMap webLoadedUrls = this.webLoadedUrls;
        // The display id comes from this view, else from the render view, else from the context.
        Display display = getDisplay();
        int displayId;
        if (display != null) {
            displayId = display.getDisplayId();
        } else {
            Display renderDisplay = this.renderView.getDisplay();
            if (renderDisplay != null) {
                displayId = renderDisplay.getDisplayId();
            } else {
                displayId = getContext().getDisplay().getDisplayId();
            }
        }
        int previousDisplayId = this.lastDisplayId;
        // A move from one known display to another drops the snapshot and releases all WebViews
        // with reason "display-change". The first sync, with -1 stored, only records the id.
        if (previousDisplayId != displayId) {
            this.lastDisplayId = displayId;
            if (previousDisplayId != -1) {
                clearOverlay(null);
                if (!webViews.isEmpty()) {
                    String.valueOf(previousDisplayId);
                    String.valueOf(displayId);
                    releaseWebViews("display-change");
                }
            }
        }
        SyncMotion motion = frame.gridPlacementMotion;
        LayoutMode4 mode = frame.mode;
        float targetOffset = frame.gridTargetScrollOffset;
        PagerSpec metrics = frame.gridMetrics;
        List items = frame.items;
        String suspendedKey;
        // Linear search for the dragged item. Only a "home-image-widget" item suspends playback,
        // and its routeSecondaryId is used as the image key.
        if (motion != null) {
            long movingId = motion.itemStableId;
            Iterator it = items.iterator();
            Object candidate;
            do {
                if (!it.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = it.next();
            } while (((BrowserRenderItem) candidate).stableId != movingId);
            BrowserRenderItem movingItem = (BrowserRenderItem) candidate;
            if (movingItem != null) {
                suspendedKey = movingItem.routeSecondaryId;
                if (!ObjectEquality.areEqual(movingItem.routePrimaryId, "home-image-widget")) {
                    suspendedKey = null;
                }
            } else {
                suspendedKey = null;
            }
        } else {
            suspendedKey = null;
        }
        setReorderSuspendedImageKey(suspendedKey);
        LayoutMode4 grid = LayoutMode4.Grid;
        if (mode == grid && !items.isEmpty()) {
            long uptimeMillis = SystemClock.uptimeMillis();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // The entrance runs only on forced syncs. A QuickAccessSlot is built when the grid is
            // a Quick Access surface with a nonzero entrance token. An equal slot keeps the
            // running timeline; a different one restarts it.
            if (force) {
                int entranceToken = frame.gridEntranceToken;
                QuickAccessSlot slot;
                if (mode == grid && frame.surfaceKind == SectionType.QuickAccess && entranceToken != 0 && !items.isEmpty()) {
                    Orientation3 orientation = metrics.orientation;
                    slot = new QuickAccessSlot(orientation, entranceToken);
                } else {
                    slot = null;
                }
                if (slot == null) {
                    this.quickAccessState = null;
                    this.quickAccessStartMs = 0L;
                    this.quickAccessDurationMs = 0L;
                } else if (!ObjectEquality.areEqual(this.quickAccessState, slot)) {
                    this.quickAccessState = slot;
                    this.quickAccessStartMs = elapsedRealtime;
                    int focused = frame.focusedIndex;
                    int overscanStart = frame.overscanStart;
                    int overscanEnd = frame.overscanEndExclusive;
                    // The duration covers the item farthest from focus. It takes the largest
                    // Manhattan grid distance over the overscan range (or the visible range if
                    // that is empty), times 34 ms, plus 165 ms of growth and 115 ms of settle.
                    // Example: a farthest distance of 4 gives 4*34 + 280 = 416 ms.
                    int lastIndex = items.size() - 1;
                    ItemPosition focusPosition = GridMath.itemPosition(MathUtil.clampInt(focused, 0, lastIndex < 0 ? 0 : lastIndex), frame);
                    int index;
                    if (overscanEnd > overscanStart) {
                        index = MathUtil.clampInt(overscanStart, 0, items.size());
                    } else {
                        index = MathUtil.clampInt(frame.visibleStart, 0, items.size());
                    }
                    int end = overscanEnd > overscanStart ? MathUtil.clampInt(overscanEnd, index, items.size()) : MathUtil.clampInt(frame.visibleEndExclusive, index, items.size());
                    boolean found = false;
                    int maxDistance = 0;
                    for (; index < end; index++) {
                        ItemPosition position = GridMath.itemPosition(index, frame);
                        if (position != null) {
                            int distance;
                            if (focusPosition != null) {
                                int dx = Math.abs(position.x - focusPosition.x);
                                distance = Math.abs(position.y - focusPosition.y) + dx;
                            } else {
                                distance = 0;
                            }
                            if (found) {
                                distance = Math.max(maxDistance, distance);
                            }
                            maxDistance = distance;
                            found = true;
                        }
                    }
                    this.quickAccessDurationMs = (long) ((maxDistance < 0 ? 0 : maxDistance) * 34.0F + 165.0F + 115.0F);
                }
            } else {
                this.quickAccessState = null;
                this.quickAccessStartMs = 0L;
                this.quickAccessDurationMs = 0L;
            }
            // Placements cover only on-screen widget items, with their move and entrance animation
            // already applied.
            GrowableList placements = computePlacements(frame, elapsedRealtime, force, animating);
            SyncMotion activeMotion = frame.gridPlacementMotion;
            // Key of the dragged item, chosen in the same order computePlacements uses: web widget
            // id, then app widget key, then a home-image-widget route id.
            String movingKey;
            if (activeMotion != null) {
                long movingId = activeMotion.itemStableId;
                Iterator it = items.iterator();
                Object candidate;
                do {
                    if (!it.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = it.next();
                } while (((BrowserRenderItem) candidate).stableId != movingId);
                BrowserRenderItem movingItem = (BrowserRenderItem) candidate;
                if (movingItem != null) {
                    CacheKey2 webSpec = movingItem.webWidgetPayload;
                    if (webSpec == null || (movingKey = webSpec.id) == null) {
                        ImageWidgetSpec widgetSpec = movingItem.androidWidgetPayload;
                        if (widgetSpec != null) {
                            movingKey = widgetSpec.key;
                        } else {
                            movingKey = movingItem.routeSecondaryId;
                            if (!ObjectEquality.areEqual(movingItem.routePrimaryId, "home-image-widget")) {
                                movingKey = null;
                            }
                        }
                    }
                } else {
                    movingKey = null;
                }
            } else {
                movingKey = null;
            }
            WidgetPlacement movingPlacement;
            if (movingKey != null) {
                ListIterator it = placements.listIterator(0);
                Object match = null;
                while (it.hasNext()) {
                    Object next = it.next();
                    if (ObjectEquality.areEqual(((WidgetPlacement) next).key(), movingKey)) {
                        match = next;
                        break;
                    }
                }
                movingPlacement = (WidgetPlacement) match;
            } else {
                movingPlacement = null;
            }
            ActiveOverlay overlay = this.activeOverlay;
            // The snapshot is dropped when nothing is dragged, or when it was made for a different
            // item, duration or key. Its source view goes back to its placement if that key is
            // still placed.
            if (activeMotion == null || movingKey == null || overlay != null && (overlay.stableId != activeMotion.itemStableId || overlay.durationMs != activeMotion.durationMs || !ObjectEquality.areEqual(overlay.key, movingKey))) {
                ListIterator it = placements.listIterator(0);
                Object match = null;
                while (it.hasNext()) {
                    Object next = it.next();
                    if (ObjectEquality.areEqual(((WidgetPlacement) next).key(), overlay != null ? overlay.key : null)) {
                        match = next;
                        break;
                    }
                }
                clearOverlay((WidgetPlacement) match);
            }
            if (activeMotion != null && movingKey != null) {
                // The dragged item has no placement this frame because it is off screen, so the
                // snapshot is hidden but kept.
                if (movingPlacement == null) {
                    ActiveOverlay current = this.activeOverlay;
                    if (current != null) {
                        current.imageView.setVisibility(4);
                    }
                } else {
                    View sourceView;
                    if (movingPlacement instanceof CacheEntryInfo) {
                        sourceView = (View) webViews.get(((CacheEntryInfo) movingPlacement).key.id);
                    } else if (movingPlacement instanceof AppWidgetPlacement) {
                        sourceView = (View) appWidgetHosts.get(((AppWidgetPlacement) movingPlacement).spec.key);
                    } else {
                        if (!(movingPlacement instanceof ImagePlacement)) {
                            CoroutineLog.warn();
                            return;
                        }
                        sourceView = (View) imageHosts.get(((ImagePlacement) movingPlacement).key);
                    }
                    captureOverlay:
                    if (sourceView != null) {
                        ActiveOverlay current = this.activeOverlay;
                        if (current != null) {
                            if (current.sourceView == sourceView) {
                                sourceView.setVisibility(4);
                                positionActiveOverlay(current, movingPlacement);
                                break captureOverlay;
                            }
                            clearOverlay(movingPlacement);
                        }
                        movingPlacement.key();
                        // Snapshot the moving view into a bitmap of at most ~1 megapixel
                        Bitmap snapshot = null;
                        // Views that are not measured yet (width or height of 0) get no snapshot.
                        int sourceWidth = sourceView.getWidth();
                        Integer boxedWidth = sourceWidth;
                        if (sourceWidth <= 0) {
                            boxedWidth = null;
                        }
                        if (boxedWidth != null) {
                            int widthValue = boxedWidth;
                            int sourceHeight = sourceView.getHeight();
                            Integer boxedHeight = sourceHeight;
                            if (sourceHeight <= 0) {
                                boxedHeight = null;
                            }
                            if (boxedHeight != null) {
                                int heightValue = boxedHeight;
                                // The scale keeps the snapshot within 1024 px on its longer side
                                // and within the pixel budget, and never enlarges it. Example:
                                // 2000x1500 gives min(1024/2000 = 0.512, sqrt(1048576/3000000) ≈
                                // 0.591) = 0.512, so the bitmap is 1024x768.
                                float areaLimit = (float) Math.sqrt(1.048576E06F / ((long) heightValue * widthValue));
                                float scale = Math.min(1.0F, Math.min(1024.0F / Math.max(widthValue, heightValue), areaLimit));
                                float widthF = widthValue;
                                int bitmapWidth = ArrayUtils2.roundToInt(widthF * scale);
                                if (bitmapWidth < 1) {
                                    bitmapWidth = 1;
                                }
                                float heightF = heightValue;
                                int bitmapHeight = ArrayUtils2.roundToInt(scale * heightF);
                                if (bitmapHeight < 1) {
                                    bitmapHeight = 1;
                                }
                                // On an exception or OutOfMemoryError, the partial bitmap is
                                // recycled and no snapshot is made; the source view then stays
                                // visible.
                                try {
                                    snapshot = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
                                    Canvas canvas = new Canvas(snapshot);
                                    canvas.scale(bitmapWidth / widthF, bitmapHeight / heightF);
                                    sourceView.draw(canvas);
                                } catch (Exception e) {
                                    if (snapshot != null) {
                                        snapshot.recycle();
                                    }
                                    snapshot = null;
                                } catch (OutOfMemoryError e) {
                                    if (snapshot != null) {
                                        snapshot.recycle();
                                    }
                                    snapshot = null;
                                }
                            }
                        }
                        if (snapshot != null) {
                            Context context = getContext();
                            // The snapshot view ignores input and copies the source's outline, so
                            // it clips the same way the source does.
                            ImageView imageView = new ImageView(context);
                            imageView.setClickable(false);
                            imageView.setFocusable(false);
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                            imageView.setImageBitmap(snapshot);
                            imageView.setClipToOutline(sourceView.getClipToOutline());
                            imageView.setOutlineProvider(sourceView.getOutlineProvider());
                            String overlayKey = movingPlacement.key();
                            long stableId = activeMotion.itemStableId;
                            long durationMs = activeMotion.durationMs;
                            ActiveOverlay created = new ActiveOverlay(overlayKey, stableId, durationMs, snapshot, imageView, sourceView);
                            this.activeOverlay = created;
                            // The snapshot is attached and the queue flushed before the source is
                            // hidden. Inside a draw pass, applyPendingViews only schedules the
                            // flush.
                            attachView(imageView);
                            applyPendingViews();
                            // INVISIBLE keeps the source view in layout while the snapshot moves
                            // in its place.
                            sourceView.setVisibility(4);
                            positionActiveOverlay(created, movingPlacement);
                        }
                    }
                }
            }
            HashSet visibleKeys = new HashSet();
            ListIterator placementIterator = placements.listIterator(0);
            while (placementIterator.hasNext()) {
                visibleKeys.add(((WidgetPlacement) placementIterator.next()).key());
            }
            // The dragged item's key is kept even when its placement is off screen, so its host
            // survives pruning.
            ActiveOverlay keptOverlay = this.activeOverlay;
            if (keptOverlay != null) {
                String overlayKey = keptOverlay.key;
                if (overlayKey != null) {
                    visibleKeys.add(overlayKey);
                }
            }
            RectF scratch = this.scratchRect;
            Iterable slots;
            // In paged layouts, image widget slots are gathered from one page before to one page
            // after the span of the current, target and focus pages. Example: current 2, target 3
            // and focus 2 with 6 pages gives pages 1 to 4. Other layouts have no slots.
            if (metrics.layoutMode != LayoutMode.Paged) {
                slots = EmptyListValue.INSTANCE;
            } else {
                int lastPage = metrics.pageCount - 1;
                if (lastPage < 0) {
                    lastPage = 0;
                }
                float pageSize = metrics.pageSize;
                if (pageSize < 1.0F) {
                    pageSize = 1.0F;
                }
                int currentPage = MathUtil.clampInt(ArrayUtils2.roundToInt(frame.gridScrollOffset / pageSize), 0, lastPage);
                int targetPage = MathUtil.clampInt(ArrayUtils2.roundToInt(targetOffset / pageSize), 0, lastPage);
                int focusPage = MathUtil.clampInt(metrics.focusPage, 0, lastPage);
                int lowPage = Math.min(currentPage, Math.min(targetPage, focusPage)) - 1;
                int firstPage = lowPage < 0 ? 0 : lowPage;
                int highPage = Math.max(currentPage, Math.max(targetPage, focusPage)) + 1;
                int endPage = highPage <= lastPage ? highPage : lastPage;
                PageProgression pageRange = new PageRange(firstPage, endPage, 1);
                GrowableList slotList = ListUtils.newBuilder();
                int itemIndex = 0;
                for (Object element : items) {
                    int nextIndex = itemIndex + 1;
                    // Stops with an index overflow error if the item counter wraps negative.
                    if (itemIndex < 0) {
                        ListUtils.throwIndexOverflow();
                        throw null;
                    }
                    BrowserRenderItem item = (BrowserRenderItem) element;
                    String slotKey = item.routeSecondaryId;
                    if (!ObjectEquality.areEqual(item.routePrimaryId, "home-image-widget")) {
                        slotKey = null;
                    }
                    if (slotKey != null) {
                        ItemPosition position = GridMath.itemPosition(itemIndex, frame);
                        if (position != null) {
                            int page = position.index;
                            int rangeFirst = pageRange.first;
                            int rangeLast = pageRange.last;
                            if (rangeFirst <= page && page <= rangeLast) {
                                // The slot size is the widget rect within the cell, at least 1x1
                                // px, so prefetch decodes match the size bindImageWidget will ask
                                // for.
                                GridMath.fillRect(frame, position, scratch);
                                RectF widgetRect = computeWidgetRect(frame, scratch).rect;
                                int slotWidth = ArrayUtils2.roundToInt(widgetRect.width());
                                if (slotWidth < 1) {
                                    slotWidth = 1;
                                }
                                int slotHeight = ArrayUtils2.roundToInt(widgetRect.height());
                                if (slotHeight < 1) {
                                    slotHeight = 1;
                                }
                                slotList.add(new ImageSlot(slotKey, page, slotWidth, slotHeight));
                            }
                        }
                    }
                    itemIndex = nextIndex;
                }
                slots = ListUtils.build(slotList);
            }
            HashSet slotKeys = new HashSet();
            for (ImageSlot slot : (Iterable<ImageSlot>) slots) {
                slotKeys.add(slot.key);
            }
            boolean pageChanging;
            // A page change is under way when the scroll offset and the target offset differ by
            // more than 1 px.
            if (metrics.layoutMode == LayoutMode.Paged && Math.abs(frame.gridScrollOffset - targetOffset) > 1.0F) {
                pageChanging = true;
            } else {
                pageChanging = false;
            }
            int lastPage = metrics.pageCount - 1;
            int maxPage = lastPage < 0 ? 0 : lastPage;
            float pageSize = metrics.pageSize;
            int targetPage = MathUtil.clampInt(ArrayUtils2.roundToInt(targetOffset / (pageSize < 1.0F ? 1.0F : pageSize)), 0, maxPage);
            // Marks "image-widget-" keys as seen now, whether they are placed or only on a nearby
            // page.
            for (String key : (LinkedHashSet<String>) CollectionOps.union(visibleKeys, slotKeys)) {
                if (IntParser.startsWithFlag(key, "image-widget-", false)) {
                    this.lastSeenTimes.put(key, uptimeMillis);
                }
            }
            // Flag 8 only: placed keys stay, nearby-page image hosts are hidden, recently seen
            // image hosts are hidden, and the rest are released.
            pruneStaleViews(this, visibleKeys, slotKeys, uptimeMillis, 8);
            ListIterator iterator = placements.listIterator(0);
            String scrollFocusKey = null;
            boolean decodeQueued = false;
            while (iterator.hasNext()) {
                WidgetPlacement placement = (WidgetPlacement) iterator.next();
                if (placement instanceof CacheEntryInfo) {
                    CacheEntryInfo webPlacement = (CacheEntryInfo) placement;
                    CacheKey2 spec = webPlacement.key;
                    String specId = spec.id;
                    ActiveOverlay current = this.activeOverlay;
                    // While the snapshot stands in for this web widget, its host stays INVISIBLE
                    // and only the touch overlay follows the placement.
                    if (ObjectEquality.areEqual(current != null ? current.key : null, specId)) {
                        View host = (WebHostView) webViews.get(spec.id);
                        if (host != null) {
                            host.setVisibility(4);
                        }
                        RectF rect = placementRect(placement);
                        positionOverlay(spec.id, frame.reorderModeActive, rect.left, rect.top, rect.width(), rect.height(), webPlacement.transform);
                    } else {
                        CacheLogger logger = CacheLogger.INSTANCE;
                        String lookupKey = spec.id;
                        boolean deleted;
                        // Keys that CacheLogger lists as deleted lose their host, signatures,
                        // marks and touch overlay here.
                        synchronized (logger) {
                            deleted = CacheLogger.deletedKeys.containsKey(lookupKey);
                        }
                        if (deleted) {
                            WebHostView host = (WebHostView) webViews.remove(spec.id);
                            if (host != null) {
                                boolean hadWebView = host.getWebView() != null || webLoadedUrls.get(spec.id) != null;
                                host.release();
                                host.setVisibility(8);
                                detachView(host);
                                if (hadWebView) {
                                    logger.log(ownerId, spec.id, "browser2-deleted");
                                }
                            }
                            webSourceUrls.remove(spec.id);
                            webLoadedUrls.remove(spec.id);
                            webDeferredKeys.remove(spec.id);
                            webBlockedKeys.remove(spec.id);
                            removeOverlayView(spec.id);
                            if (ObjectEquality.areEqual(this.focusedKey, spec.id)) {
                                setFocusedKey(null);
                            }
                        } else {
                            Display currentDisplay = getDisplay();
                            int currentDisplayId;
                            if (currentDisplay != null) {
                                currentDisplayId = currentDisplay.getDisplayId();
                            } else {
                                Display renderDisplay = this.renderView.getDisplay();
                                if (renderDisplay != null) {
                                    currentDisplayId = renderDisplay.getDisplayId();
                                } else {
                                    currentDisplayId = getContext().getDisplay().getDisplayId();
                                }
                            }
                            // A display other than id 0 or -1 counts as secondary. A null
                            // wasDisplayTarget accepts any display; otherwise the display kind
                            // must equal it, or the host is released and logged as
                            // "browser2-non-target".
                            boolean secondaryDisplay = currentDisplayId != -1 && currentDisplayId != 0;
                            Boolean targetFlag = this.wasDisplayTarget;
                            boolean targetMatches;
                            if (targetFlag != null && !targetFlag.equals(secondaryDisplay)) {
                                targetMatches = false;
                            } else {
                                targetMatches = true;
                            }
                            if (!targetMatches) {
                                WebHostView host = (WebHostView) webViews.remove(spec.id);
                                if (host != null) {
                                    boolean hadWebView = host.getWebView() != null || webLoadedUrls.get(spec.id) != null;
                                    host.release();
                                    host.setVisibility(8);
                                    detachView(host);
                                    if (hadWebView) {
                                        logger.log(ownerId, spec.id, "browser2-non-target");
                                    }
                                    String removedUrl = (String) webLoadedUrls.remove(spec.id);
                                }
                                removeOverlayView(spec.id);
                                webBlockedKeys.remove(webPlacement.key.id);
                                if (ObjectEquality.areEqual(this.focusedKey, webPlacement.key.id)) {
                                    setFocusedKey(null);
                                }
                            } else {
                                // Request fields are normalised: the id is trimmed, spans are
                                // clamped to 1..3, a Url source whose URL does not resolve becomes
                                // Empty, and ttl, size limit and size hint are raised to at least
                                // 0.
                                Context applicationContext = getContext().getApplicationContext();
                                CacheKey2 requestSpec = webPlacement.key;
                                String trimmedId = StringUtils2.trimmed(requestSpec.id).toString();
                                int widthSpan = MathUtil.clampInt(requestSpec.widthSpan, 1, 3);
                                int heightSpan = MathUtil.clampInt(requestSpec.heightSpan, 1, 3);
                                WebSourceKind sourceKind = requestSpec.sourceKind;
                                String url = requestSpec.url;
                                WebSourceKind urlKind = WebSourceKind.Url;
                                WebSourceKind effectiveKind = sourceKind == urlKind && ListItemKt.resolveUrl(url) == null ? WebSourceKind.Empty : sourceKind;
                                String resolvedUrl = sourceKind == urlKind ? ListItemKt.resolveUrl(url) : null;
                                long ttlMs = requestSpec.ttlMs;
                                long clampedTtl = ttlMs < 0L ? 0L : ttlMs;
                                int preference = IndexUtils.toIndex(requestSpec.preferenceIndex);
                                ScrollKind scrollKind = requestSpec.scrollKind;
                                WebWidgetFlag flag = requestSpec.flag;
                                long maxBytes = requestSpec.maxBytes;
                                long clampedMaxBytes = maxBytes < 0L ? 0L : maxBytes;
                                long sizeHint = requestSpec.sizeHint;
                                long clampedSizeHint = sizeHint < 0L ? 0L : sizeHint;
                                WebCreateResult created = ListItemKt.createWebView(applicationContext,
                                        new WebRequest(trimmedId, widthSpan, heightSpan, effectiveKind, resolvedUrl, clampedTtl, preference, scrollKind, flag, clampedMaxBytes, clampedSizeHint, 0L, 2048));
                                // A changed signature clears earlier deferred and blocked marks,
                                // so the new content gets a fresh decision.
                                if (!ObjectEquality.areEqual(webSourceUrls.get(webPlacement.key.id), created.signature)) {
                                    webDeferredKeys.remove(webPlacement.key.id);
                                    webBlockedKeys.remove(webPlacement.key.id);
                                    webSourceUrls.put(webPlacement.key.id, created.signature);
                                }
                                if (created.url != null && !webDeferredKeys.contains(webPlacement.key.id)) {
                                    // A blocked key stays without a host while CacheLogger still
                                    // shows it as loaded, pending and owned by another instance;
                                    // once that ends, the mark is lifted.
                                    if (webBlockedKeys.contains(webPlacement.key.id)) {
                                        if (logger.isLoaded(webPlacement.key.id) && logger.isPending(webPlacement.key.id) && !logger.isOwnedBy(ownerId, webPlacement.key.id)) {
                                            removeOverlayView(webPlacement.key.id);
                                            if (ObjectEquality.areEqual(this.focusedKey, webPlacement.key.id)) {
                                                setFocusedKey(null);
                                            }
                                            continue;
                                        }
                                        webBlockedKeys.remove(webPlacement.key.id);
                                    }
                                    String entryKey = webPlacement.key.id;
                                    LinkedHashMap entries;
                                    boolean movedDisplay;
                                    // Under the CacheLogger lock, checks whether the key's WebView
                                    // entry was last on a different known display.
                                    synchronized (logger) {
                                        entries = CacheLogger.entries;
                                        WebViewEntry existing = (WebViewEntry) entries.get(entryKey);
                                        int entryDisplayId;
                                        if (existing != null) {
                                            entryDisplayId = existing.displayId;
                                        } else {
                                            entryDisplayId = -1;
                                        }
                                        movedDisplay = targetMatches && entryDisplayId != -1 && currentDisplayId != -1 && entryDisplayId != currentDisplayId;
                                    }
                                    boolean ownedElsewhere;
                                    // True when another instance holds a loaded, pending WebView
                                    // for this key, unless that entry sits on another display, in
                                    // which case this instance goes on to bind it.
                                    if (logger.isLoaded(webPlacement.key.id) && logger.isPending(webPlacement.key.id) && !logger.isOwnedBy(ownerId, webPlacement.key.id) && !movedDisplay) {
                                        ownedElsewhere = true;
                                    } else {
                                        ownedElsewhere = false;
                                    }
                                    // With no host of its own and the WebView owned elsewhere, the
                                    // key is marked blocked instead of a host being created.
                                    if (webViews.get(webPlacement.key.id) == null && ownedElsewhere) {
                                        webBlockedKeys.add(webPlacement.key.id);
                                        removeOverlayView(webPlacement.key.id);
                                        if (ObjectEquality.areEqual(this.focusedKey, webPlacement.key.id)) {
                                            setFocusedKey(null);
                                        }
                                    } else {
                                        String hostKey = webPlacement.key.id;
                                        Object existingHost = webViews.get(hostKey);
                                        if (existingHost == null) {
                                            Context context = getContext();
                                            View newHost = new WebHostView(Objects.requireNonNull(context));
                                            newHost.setClipToOutline(true);
                                            attachView(newHost);
                                            webViews.put(hostKey, newHost);
                                            existingHost = newHost;
                                        }
                                        WebHostView host = (WebHostView) existingHost;
                                        host.setVisibility(0);
                                        // The corner radius comes from the smaller of scaleMin and
                                        // scaleMax, at least 1.
                                        PagerSpec gridMetrics = frame.gridMetrics;
                                        float cellMin = gridMetrics.scaleMin;
                                        float cellSize = gridMetrics.scaleMax;
                                        if (!(cellMin > cellSize)) {
                                            cellSize = cellMin;
                                        }
                                        if (cellSize < 1.0F) {
                                            cellSize = 1.0F;
                                        }
                                        float radius = RectMath.cornerRadius(cellSize);
                                        host.setOutlineProvider(new RoundOutline(radius));
                                        // The existing WebView is reused only while the host is
                                        // still its parent and it was created for the same
                                        // signature.
                                        boolean needsNewView;
                                        if (host.getWebView() != null) {
                                            View currentWebView = host.getWebView();
                                            if ((currentWebView != null ? currentWebView.getParent() : null) == host
                                                    && ObjectEquality.areEqual(webLoadedUrls.get(webPlacement.key.id), created.signature)) {
                                                needsNewView = false;
                                            } else {
                                                needsNewView = true;
                                            }
                                        } else {
                                            needsNewView = true;
                                        }
                                        if (needsNewView && host.getWebView() == null && ownedElsewhere) {
                                            webBlockedKeys.add(webPlacement.key.id);
                                            removeOverlayView(webPlacement.key.id);
                                            if (ObjectEquality.areEqual(this.focusedKey, webPlacement.key.id)) {
                                                setFocusedKey(null);
                                            }
                                        } else {
                                            // The WebView was created for this signature but now
                                            // has a different parent, so this host releases it and
                                            // blocks the key.
                                            if (host.getWebView() != null) {
                                                View currentWebView = host.getWebView();
                                                if ((currentWebView != null ? currentWebView.getParent() : null) != host
                                                        && ObjectEquality.areEqual(webLoadedUrls.get(webPlacement.key.id), created.signature)) {
                                                    host.release();
                                                    logger.log(ownerId, webPlacement.key.id, "browser2");
                                                    webLoadedUrls.remove(webPlacement.key.id);
                                                    webBlockedKeys.add(webPlacement.key.id);
                                                    removeOverlayView(webPlacement.key.id);
                                                    if (ObjectEquality.areEqual(this.focusedKey, webPlacement.key.id)) {
                                                        setFocusedKey(null);
                                                    }
                                                    continue;
                                                }
                                            }
                                            // A WebView made for an older signature is released
                                            // before a new one is created.
                                            if (needsNewView && webLoadedUrls.get(webPlacement.key.id) != null) {
                                                host.release();
                                                logger.log(ownerId, webPlacement.key.id, "browser2");
                                                webLoadedUrls.remove(webPlacement.key.id);
                                            }
                                            WebView webView;
                                            if (needsNewView) {
                                                Context context = getContext();
                                                // createView is given this instance's identity and
                                                // the callbacks; the signature is then recorded as
                                                // loaded for the key.
                                                webView = logger.createView(context, webPlacement.key.id, created, new HomeActionTask(23, this, webPlacement), new ErrorHandler2(29),
                                                        new ErrorHandler2(28), ownerId, "browser2");
                                                webLoadedUrls.put(webPlacement.key.id, created.signature);
                                            } else {
                                                webView = host.getWebView();
                                                if (webView == null) {
                                                    // A reused host without a WebView logs an error and
                                                    // ends this sync.
                                                    CoroutineLog.error("Required value was null.");
                                                    return;
                                                }
                                            }
                                            boolean attachNeeded;
                                            if (!needsNewView && webView.getParent() == host) {
                                                attachNeeded = false;
                                            } else {
                                                attachNeeded = true;
                                            }
                                            String pendingScroll;
                                            // A freshly attached WebView takes any pending scroll
                                            // stored in its logger entry. The value is read and
                                            // cleared under one lock, so it is applied once.
                                            if (attachNeeded) {
                                                host.attachWebView(webView);
                                                String scrollKey = webPlacement.key.id;
                                                synchronized (logger) {
                                                    WebViewEntry existing = (WebViewEntry) entries.get(scrollKey);
                                                    if (existing == null) {
                                                        pendingScroll = null;
                                                    } else {
                                                        pendingScroll = existing.pendingScroll;
                                                        existing.pendingScroll = null;
                                                    }
                                                }
                                            } else {
                                                pendingScroll = null;
                                            }
                                            logger.setScroll(webPlacement.key.id, created.scrollKind, created.scrollValue);
                                            // On the first sync, the focused item, if it is a
                                            // Scroll-kind web widget, becomes the focused key.
                                            if (first && webPlacement.index == frame.focusedIndex && created.scrollKind == ScrollKind.Scroll) {
                                                scrollFocusKey = webPlacement.key.id;
                                            }
                                            if (host.getInputTargetActive()) {
                                                logger.setInputTarget(webPlacement.key.id, false);
                                                host.setInputTargetActive(false);
                                            }
                                            // The WebView is made unable to take focus in every
                                            // mode.
                                            webView.setFocusable(false);
                                            webView.setFocusableInTouchMode(false);
                                            webView.setDefaultFocusHighlightEnabled(false);
                                            // The host is inset 10 px per side within the
                                            // placement rect, the same inset that placementRect
                                            // uses.
                                            RectF rect = webPlacement.rect;
                                            float left = rect.left + 10.0F;
                                            float top = rect.top + 10.0F;
                                            float width = rect.width() - 20.0F;
                                            float height = rect.height() - 20.0F;
                                            applyViewTransform(host, left, top, width, height, webPlacement.transform);
                                            positionOverlay(webPlacement.key.id, frame.reorderModeActive, left, top, width, height, webPlacement.transform);
                                            // A pending scroll is applied through a
                                            // WebViewRunnable posted to the host.
                                            if (pendingScroll != null) {
                                                host.post(new WebViewRunnable(host, webView, webPlacement, this, pendingScroll));
                                            }
                                            String restoreUrl = pendingScroll == null ? created.url : pendingScroll;
                                            // After each attach, one WebViewRunnable per
                                            // RETRY_DELAYS_MS entry is posted with the restore
                                            // URL: the pending scroll if there is one, else the
                                            // created URL.
                                            if (attachNeeded) {
                                                String retryKey = webPlacement.key.id;
                                                for (long delay : RETRY_DELAYS_MS) {
                                                    host.postDelayed(new WebViewRunnable(host, webView, retryKey, delay, restoreUrl, this), delay);
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // No URL, or the key is deferred: the host is released and
                                    // logged, and the key loses its touch overlay and focus.
                                    WebHostView host = (WebHostView) webViews.remove(webPlacement.key.id);
                                    if (host != null) {
                                        host.release();
                                        host.setVisibility(8);
                                        detachView(host);
                                        logger.log(ownerId, webPlacement.key.id, "browser2");
                                        String removedUrl = (String) webLoadedUrls.remove(webPlacement.key.id);
                                    }
                                    removeOverlayView(webPlacement.key.id);
                                    if (ObjectEquality.areEqual(this.focusedKey, webPlacement.key.id)) {
                                        setFocusedKey(null);
                                    }
                                }
                            }
                        }
                    }
                } else if (placement instanceof AppWidgetPlacement) {
                    AppWidgetPlacement widgetPlacement = (AppWidgetPlacement) placement;
                    String widgetKey = widgetPlacement.key();
                    ActiveOverlay current = this.activeOverlay;
                    // While the snapshot stands in for this widget, the host stays INVISIBLE and
                    // the placeholder follows the already inset rect. This branch reads
                    // isReorderOverlayActive, whereas bindAppWidget reads reorderModeActive.
                    if (ObjectEquality.areEqual(current != null ? current.key : null, widgetKey)) {
                        View host = (AppWidgetHostView) appWidgetHosts.get(widgetPlacement.key());
                        if (host != null) {
                            host.setVisibility(4);
                        }
                        RectF rect = placementRect(placement);
                        placeAppWidgetView(widgetPlacement.key(), frame.isReorderOverlayActive(), rect.left, rect.top, rect.width(), rect.height(), widgetPlacement.transform());
                    } else {
                        bindAppWidget(widgetPlacement, frame);
                    }
                } else {
                    // Placements come only in web, app widget and image types; Unreachable.fail
                    // handles any other.
                    if (!(placement instanceof ImagePlacement)) {
                        Unreachable.fail();
                        return;
                    }
                    ImagePlacement imagePlacement = (ImagePlacement) placement;
                    String imageKey = imagePlacement.key();
                    ActiveOverlay current = this.activeOverlay;
                    if (ObjectEquality.areEqual(current != null ? current.key : null, imageKey)) {
                        View host = (ImageHostView) imageHosts.get(imagePlacement.key());
                        if (host != null) {
                            host.setVisibility(4);
                        }
                    } else if (bindImageWidget(imagePlacement, pageChanging, targetPage)) {
                        decodeQueued = true;
                    }
                }
            }
            // The z order ends as snapshot, then its touch overlay, then its placeholder, with
            // overlayView on top of all.
            ActiveOverlay finalOverlay = this.activeOverlay;
            if (finalOverlay != null) {
                finalOverlay.imageView.bringToFront();
                View overlayTouch = (View) this.overlayViews.get(finalOverlay.key);
                if (overlayTouch != null) {
                    overlayTouch.bringToFront();
                }
                View placeholder = (View) this.placeholderViews.get(finalOverlay.key);
                if (placeholder != null) {
                    placeholder.bringToFront();
                }
                bringOverlayToFront();
            }
            if (this.imageWidgetPlaybackAllowed) {
                for (ImageSlot slot : (Iterable<ImageSlot>) slots) {
                    String slotKey = slot.key;
                    String decodeKey = slot.key;
                    int slotPage = slot.index;
                    // Prefetch for image widgets on nearby pages that have no placement this
                    // frame. Target-page slots may start a file lookup; other pages use only
                    // bindings already cached. Only animated images are decoded: a sized preview
                    // always, and a full decode only when no bindImageWidget call returned true
                    // this pass and either no page change is under way or the slot is on the
                    // target page.
                    if (!visibleKeys.contains(slotKey) && isPlaybackAllowed(slotKey)) {
                        ImageWidgetAssetBinding binding;
                        if (slotPage == targetPage) {
                            binding = getCachedImage(slotKey);
                        } else {
                            binding = (ImageWidgetAssetBinding) this.cachedImageFiles.get(slotKey);
                        }
                        if (binding != null) {
                            String signature = binding.signature;
                            File file = binding.file;
                            if (binding.animated) {
                                queueSizedDecode(decodeKey, file, signature, slot.width, slot.height, slot.index, false);
                                if (!decodeQueued && (!pageChanging || slotPage == targetPage)) {
                                    queueFullDecode(decodeKey, file, signature, slot.width, slot.height, slot.index, false);
                                }
                            }
                        }
                    }
                }
            }
            // Null unless the first-sync rule above chose a key, so focus is cleared on later
            // syncs.
            setFocusedKey(scrollFocusKey);
            // Drops rect animation state for keys that were not placed this frame.
            Iterator currentIterator = this.currentRects.keySet().iterator();
            while (currentIterator.hasNext()) {
                String key = (String) currentIterator.next();
                if (!visibleKeys.contains(key)) {
                    currentIterator.remove();
                }
            }
            Iterator previousIterator = this.previousRects.keySet().iterator();
            while (previousIterator.hasNext()) {
                String key = (String) previousIterator.next();
                if (!visibleKeys.contains(key)) {
                    previousIterator.remove();
                }
            }
            Iterator fadeIterator = this.rectFadeStarts.keySet().iterator();
            while (fadeIterator.hasNext()) {
                String key = (String) fadeIterator.next();
                if (!visibleKeys.contains(key)) {
                    fadeIterator.remove();
                }
            }
            return;
        }
        // Non-grid or empty frame: image hosts are retained but hidden, all other hosts are
        // released, and the offsets reset so the next grid starts fresh.
        clearOverlay(null);
        Set imageKeys = imageHosts.keySet();
        Set retainedImages = CollectionUtils.toSet((Iterable) imageKeys);
        pruneStaleViews(this, EmptySetValue.INSTANCE, retainedImages, 0L, 12);
        this.lastPageOffset = null;
        this.lastLayoutSpec = null;
        setFocusedKey(null);
    }

    /**
     * Reports the old key to CacheLogger as hidden and the new one as displayed. An unchanged key
     * makes no calls.
     */
    public final void setFocusedKey(String focusKey) {
        String current = this.focusedKey;
        if (ObjectEquality.areEqual(current, focusKey)) {
            return;
        }
        if (current != null) {
            CacheLogger.setDisplayed(current, false);
        }
        if (focusKey != null) {
            CacheLogger.setDisplayed(focusKey, true);
        }
        this.focusedKey = focusKey;
    }

    /**
     * Builds one placement per on-screen web widget, app widget or home-image-widget item in the
     * overscan range, or in the whole list if that range is empty. For each item it computes the
     * cell rect, a base transform (focus scale, drag lift or reorder jiggle), a move animation
     * from the previous rect, an entrance effect and an alpha. It also updates lastPageOffset,
     * lastLayoutSpec and the three rect maps.
     */
    public final GrowableList computePlacements(BrowserRenderFrame frame, long now, boolean entranceActive, boolean animating) {
        PagerSpec metrics = frame.gridMetrics;
        SyncMotion motion = frame.gridPlacementMotion;
        boolean reorderActive = frame.reorderModeActive;
        int focusIndex = frame.focusedIndex;
        int overscanStart = frame.overscanStart;
        int overscanEnd = frame.overscanEndExclusive;
        List items = frame.items;
        int end = items.size();
        Orientation3 orientation = metrics.orientation;
        float scrollOffset = frame.gridScrollOffset;
        Float previousOffset = this.lastPageOffset;
        Orientation3 previousOrientation = this.lastLayoutSpec;
        this.lastPageOffset = scrollOffset;
        this.lastLayoutSpec = orientation;
        HashMap fadeStarts = this.rectFadeStarts;
        HashMap previousRects = this.previousRects;
        LinkedHashMap currentRects = this.currentRects;
        // With the same orientation, cached rects shift by the scroll delta so that a move
        // animation follows the content; a delta under 0.01 is ignored. A changed orientation, or
        // the first call, drops all move state.
        if (previousOffset != null && previousOrientation == orientation) {
            float delta = scrollOffset - previousOffset;
            if (!(Math.abs(delta) < 0.01F)) {
                GridScrollOffset shift = LayoutMath.scrollOffsetFor(orientation, delta);
                float dx = shift.dx;
                float dy = shift.dy;
                Collection currentValues = currentRects.values();
                for (RectF rect : (Collection<RectF>) currentValues) {
                    rect.offset(dx, dy);
                }
                Collection previousValues = previousRects.values();
                for (RectF rect : (Collection<RectF>) previousValues) {
                    rect.offset(dx, dy);
                }
            }
        } else {
            currentRects.clear();
            previousRects.clear();
            fadeStarts.clear();
        }
        int index;
        if (overscanEnd > overscanStart) {
            index = MathUtil.clampInt(overscanStart, 0, end);
        } else {
            index = 0;
        }
        if (overscanEnd > overscanStart) {
            end = MathUtil.clampInt(overscanEnd, index, end);
        }
        GrowableList placements = ListUtils.newBuilder();
        for (; index < end; index++) {
            BrowserRenderItem item = (BrowserRenderItem) items.get(index);
            CacheKey2 webSpec = item.webWidgetPayload;
            ItemDefaults defaults = item.artworkOptions;
            long stableId = item.stableId;
            ImageWidgetSpec widgetSpec = item.androidWidgetPayload;
            String imageKey = item.routeSecondaryId;
            if (!ObjectEquality.areEqual(item.routePrimaryId, "home-image-widget")) {
                imageKey = null;
            }
            if (webSpec != null || widgetSpec != null || imageKey != null) {
                // Web widgets with an Empty source get no placement.
                if (webSpec != null && webSpec.sourceKind == WebSourceKind.Empty) {
                    continue;
                }
                // App widget items need a non-blank key, package and class and a positive widget
                // id; otherwise they are skipped.
                if (widgetSpec == null || !StringUtils2.isBlank(widgetSpec.key) && widgetSpec.appWidgetId > 0 && !StringUtils2.isBlank(widgetSpec.providerPackage) && !StringUtils2.isBlank(widgetSpec.providerClass)) {
                    String key;
                    if (webSpec == null || (key = webSpec.id) == null) {
                        if (widgetSpec != null) {
                            key = widgetSpec.key;
                        } else {
                            if (imageKey == null) {
                                continue;
                            }
                            key = imageKey;
                        }
                    }
                    ItemPosition position = GridMath.itemPosition(index, frame);
                    if (position != null) {
                        RectF cellRect = this.scratchRect;
                        GridMath.fillRect(frame, position, cellRect);
                        float width = cellRect.width();
                        float height = cellRect.height();
                        float scale;
                        // The focused item uses focusScale when activeScale is set.
                        if (frame.activeScale && focusIndex == index) {
                            scale = frame.focusScale;
                        } else {
                            scale = 1.0F;
                        }
                        VisualTransform baseTransform;
                        if (!reorderActive) {
                            if (scale == 1.0F) {
                                baseTransform = VisualTransform.IDENTITY;
                            } else {
                                baseTransform = new VisualTransform(scale, 0.0F, 0.0F, 0.0F, 30);
                            }
                        } else if (motion != null && motion.itemStableId == stableId) {
                            baseTransform = new VisualTransform(1.08F, 0.0F, 0.0F, 0.0F, 30);
                        } else {
                            // Reorder mode: jiggle items with a per-item phase
                            long sinceStart = SystemClock.elapsedRealtime() - frame.reorderModeStartMs;
                            if (sinceStart < 0L) {
                                sinceStart = 0L;
                            }
                            // The phase advances by 1 radian per 120 ms and differs by 0.85
                            // between neighbouring indices. Rotation peaks at 1.2 degrees times
                            // min(1, 150 / longer side), so a 300 px cell peaks at 0.6. The shift
                            // traces a circle of radius 1.65 px, with y a quarter period after x,
                            // starting from ItemPhase.offsetFor.
                            float phase = index * 0.85F + sinceStart / 120.0F;
                            float shiftPhase = ItemPhase.offsetFor(stableId) + phase;
                            float maxSide = Math.max(width, height);
                            if (maxSide < 1.0F) {
                                maxSide = 1.0F;
                            }
                            float rotationFactor = 150.0F / maxSide;
                            if (rotationFactor > 1.0F) {
                                rotationFactor = 1.0F;
                            }
                            Object identity = VisualTransform.IDENTITY;
                            float rotation = (float) Math.sin(phase) * 1.2F * rotationFactor;
                            float shiftX = (float) Math.sin(shiftPhase) * 1.65F;
                            float shiftY = (float) Math.sin(shiftPhase + 1.5707964F) * 1.65F;
                            baseTransform = new VisualTransform(scale, rotation, shiftX, shiftY, 16);
                        }
                        float left = cellRect.left;
                        float top = cellRect.top;
                        // The dragged item follows the anchor point minus the grab offset, centred
                        // on its cell size.
                        if (motion != null && motion.itemStableId == stableId) {
                            Float anchorX = motion.anchorX;
                            Float anchorY = motion.anchorY;
                            if (anchorX != null && anchorY != null) {
                                left = anchorX - motion.offsetX - width * 0.5F;
                                top = anchorY - motion.offsetY - height * 0.5F;
                            }
                        }
                        RectF itemRect = new RectF(left, top, left + width, top + height);
                        PositionedRect widgetRect;
                        // Image widgets use the smaller widget rect inside the cell. Other kinds
                        // use the cell rect itself, so for them rect and itemRect are the same
                        // object.
                        if (imageKey != null) {
                            widgetRect = computeWidgetRect(frame, itemRect);
                        } else {
                            widgetRect = null;
                        }
                        RectF rect;
                        if (widgetRect != null) {
                            rect = widgetRect.rect;
                        } else {
                            rect = itemRect;
                        }
                        boolean animateMove;
                        // Moves animate in reorder mode, while the throttle reports animation, or
                        // when a move is already running for the key. The dragged item never
                        // animates.
                        if ((reorderActive || animating || previousRects.containsKey(key)) && (motion == null || motion.itemStableId != stableId)) {
                            animateMove = true;
                        } else {
                            animateMove = false;
                        }
                        RectF lastRect = (RectF) currentRects.get(key);
                        // Any edge moving by 0.5 px or more counts as a move.
                        boolean moved = lastRect != null && (!(Math.abs(lastRect.left - rect.left) < 0.5F)
                                || !(Math.abs(lastRect.top - rect.top) < 0.5F) || !(Math.abs(lastRect.right - rect.right) < 0.5F)
                                || !(Math.abs(lastRect.bottom - rect.bottom) < 0.5F));
                        boolean startFade;
                        if (animateMove && moved) {
                            startFade = true;
                        } else {
                            startFade = false;
                        }
                        if (startFade) {
                            RectF fromRect = (RectF) previousRects.get(key);
                            // A move that starts mid-animation keeps its original from-rect, so
                            // the motion stays continuous.
                            previousRects.put(key, fromRect == null ? new RectF(lastRect) : fromRect);
                            fadeStarts.put(key, now);
                        } else if (!animateMove) {
                            previousRects.remove(key);
                            fadeStarts.remove(key);
                        }
                        // The target is stored as a copy before interpolation, so the next frame
                        // compares against where the item is going rather than where it was drawn.
                        currentRects.put(key, new RectF(rect));
                        RectF fromRect = (RectF) previousRects.get(key);
                        if (fromRect != null) {
                            Long fadeStart = (Long) fadeStarts.get(key);
                            if (fadeStart != null) {
                                long fadeElapsed = now - fadeStart;
                                if (fadeElapsed < 0L) {
                                    fadeElapsed = 0L;
                                }
                                // Moves last 130 ms with ease-out 1 - (1 - p)^2. Example: at 65
                                // ms, p is 0.5 and eased is 0.75. At p of 1 the state is cleared
                                // and the target rect is used unchanged.
                                float progress = MathUtil.clampFloat(fadeElapsed / 130.0F, 0.0F, 1.0F);
                                float remaining = 1.0F - progress;
                                float eased = 1.0F - remaining * remaining;
                                if (progress >= 1.0F) {
                                    previousRects.remove(key);
                                    fadeStarts.remove(key);
                                } else {
                                    float fromLeft = fromRect.left;
                                    float newLeft = Interpolation.blend(rect.left, fromLeft, eased, fromLeft);
                                    float fromTop = fromRect.top;
                                    float newTop = Interpolation.blend(rect.top, fromTop, eased, fromTop);
                                    float fromRight = fromRect.right;
                                    float newRight = Interpolation.blend(rect.right, fromRight, eased, fromRight);
                                    float fromBottom = fromRect.bottom;
                                    rect.set(newLeft, newTop, newRight, Interpolation.blend(rect.bottom, fromBottom, eased, fromBottom));
                                }
                            }
                        }
                        if (startFade) {
                            this.throttle.markAnimating();
                        }
                        // Rects entirely outside the viewport get no placement, although their
                        // move state has already been updated.
                        if (!(rect.top > frame.viewportHeight) && !(rect.bottom < 0.0F) && !(rect.left > frame.viewportWidth) && !(rect.right < 0.0F)) {
                            boolean contentWidget;
                            // Entrance effects apply only to non-content items, which here means
                            // app widgets.
                            if (imageKey == null && webSpec == null) {
                                contentWidget = false;
                            } else {
                                contentWidget = true;
                            }
                            EntranceEffect entrance;
                            if (entranceActive && !contentWidget) {
                                if (this.quickAccessState != null) {
                                    long startMs = this.quickAccessStartMs;
                                    long durationMs = this.quickAccessDurationMs;
                                    if (startMs > 0L && durationMs > 0L && now - startMs < durationMs) {
                                        int lastIndex = items.size() - 1;
                                        if (lastIndex < 0) {
                                            lastIndex = 0;
                                        }
                                        ItemPosition focusPosition = GridMath.itemPosition(MathUtil.clampInt(focusIndex, 0, lastIndex), frame);
                                        int distance;
                                        if (focusPosition != null) {
                                            int dx = Math.abs(position.x - focusPosition.x);
                                            distance = Math.abs(position.y - focusPosition.y) + dx;
                                        } else {
                                            distance = 0;
                                        }
                                        float sinceEntrance = now - this.quickAccessStartMs;
                                        if (distance < 0) {
                                            distance = 0;
                                        }
                                        // Each item starts 34 ms later per unit of distance from
                                        // focus. Before its start it is invisible at 0.78 scale;
                                        // over 165 ms it eases (cubic) up to 1.025; over the next
                                        // 115 ms it settles back to 1.0. Example: distance 2 at
                                        // 100 ms since start gives 32 ms local time, p ≈ 0.194,
                                        // eased ≈ 0.476 and scale ≈ 0.897.
                                        float localTime = sinceEntrance - distance * 34.0F;
                                        if (localTime < 0.0F) {
                                            entrance = new EntranceEffect(0.0F, 0.78F);
                                        } else if (localTime < 165.0F) {
                                            float inverse = 1.0F - MathUtil.clampFloat(localTime / 165.0F, 0.0F, 1.0F);
                                            float eased = 1.0F - inverse * inverse * inverse;
                                            Object none = EntranceEffect.NONE;
                                            float entranceScale = MathUtil.clampFloat(eased, 0.0F, 1.0F) * 0.245F + 0.78F;
                                            entrance = new EntranceEffect(eased, entranceScale);
                                        } else {
                                            float settleTime = localTime - 165.0F;
                                            if (settleTime < 115.0F) {
                                                float inverse = 1.0F - MathUtil.clampFloat(settleTime / 115.0F, 0.0F, 1.0F);
                                                Object none = EntranceEffect.NONE;
                                                float entranceScale = MathUtil.clampFloat(1.0F - inverse * inverse * inverse, 0.0F, 1.0F) * -0.024999976F
                                                        + 1.025F;
                                                entrance = new EntranceEffect(1, entranceScale);
                                            } else {
                                                entrance = EntranceEffect.NONE;
                                            }
                                        }
                                    } else {
                                        entrance = EntranceEffect.NONE;
                                    }
                                } else {
                                    entrance = EntranceEffect.NONE;
                                }
                            } else {
                                entrance = EntranceEffect.NONE;
                            }
                            float finalScale = baseTransform.scale * entrance.scale;
                            float alpha;
                            // Content widgets stay opaque. Others in paged layouts fade by half
                            // per page of distance from the target page, with a floor of 0.5; the
                            // target snaps to the current offset when within 0.5 px. Example: page
                            // 2 with the target at 1.5 pages gives 1 - 0.5*0.5 = 0.75.
                            if (contentWidget) {
                                alpha = 1.0F;
                            } else {
                                int page = position.index;
                                PagerSpec pager = frame.gridMetrics;
                                float target = frame.gridTargetScrollOffset;
                                LayoutMode layoutMode = pager.layoutMode;
                                float pageSize = pager.pageSize;
                                float pageAlpha;
                                if (layoutMode == LayoutMode.Paged && !(pageSize <= 0.0F)) {
                                    if (!(Math.abs(target - scrollOffset) > 0.5F)) {
                                        target = scrollOffset;
                                    }
                                    float targetPage = target / pageSize;
                                    if (page < 0) {
                                        page = 0;
                                    }
                                    pageAlpha = MathUtil.clampFloat(1.0F - MathUtil.clampFloat(Math.abs(page - targetPage), 0.0F, 1.0F) * 0.5F, 0.5F, 1.0F);
                                } else {
                                    pageAlpha = 1.0F;
                                }
                                alpha = pageAlpha * entrance.alpha;
                            }
                            float rotation = baseTransform.rotation;
                            float translationX = baseTransform.translationX;
                            float translationY = baseTransform.translationY;
                            VisualTransform transform = new VisualTransform(finalScale, rotation, translationX, translationY, alpha);
                            // Web and app widget placements carry itemRect, which is already
                            // interpolated because it is the same object as rect. Image placements
                            // carry the widget rect plus their anchor, pin flag and outline
                            // radius.
                            if (webSpec != null) {
                                placements.add(new CacheEntryInfo(index, webSpec, itemRect, transform));
                            } else if (widgetSpec != null) {
                                placements.add(new AppWidgetPlacement(widgetSpec, itemRect, transform));
                            } else {
                                // A per-item anchor override wins over the item's default offsets.
                                // The item is pinned when it is the activation pulse item.
                                AnchorOverride anchor = (AnchorOverride) frame.artworkAnchorOverrides.get(stableId);
                                int page = position.index;
                                float fractionX = anchor != null ? anchor.x : defaults.defaultOffsetX;
                                float fractionY = anchor != null ? anchor.y : defaults.defaultOffsetY;
                                Long pulseId = frame.activationPulseItemStableId;
                                boolean pinned = pulseId != null && pulseId.longValue() == stableId;
                                float outlineRadius = widgetRect != null ? widgetRect.cornerRadius : RectMath.outlineRadius(rect);
                                placements.add(new ImagePlacement(key, page, rect, transform, fractionX, fractionY, pinned, outlineRadius));
                            }
                        }
                    }
                }
            }
        }
        return ListUtils.build(placements);
    }

    /**
     * A FrameReadyEvent clears every image cache, a DecodeEvent rechecks one key, and nested
     * batches are processed recursively in order.
     */
    public final void applyEvents(BatchScrapeFlag batch) {
        for (CacheEvent event : (List<CacheEvent>) batch.items) {
            if (event instanceof FrameReadyEvent) {
                clearAllCaches();
                continue;
            }
            if (event instanceof DecodeEvent) {
                invalidateKey(((DecodeEvent) event).key);
                continue;
            }
            if (event instanceof BatchScrapeFlag) {
                applyEvents((BatchScrapeFlag) event);
            }
        }
    }

    /**
     * Brings each host's active flag in line with isPlaybackAllowed, preparing and starting, or
     * stopping, animation only where the flag changed.
     */
    public final void updateAnimationState() {
        LinkedHashMap imageHosts = this.imageHosts;
        for (Map.Entry entry : (Set<Map.Entry>) imageHosts.entrySet()) {
            String key = (String) entry.getKey();
            ImageHostView imageHostView = (ImageHostView) entry.getValue();
            boolean allowed = isPlaybackAllowed(key);
            if (imageHostView.active == allowed) {
                continue;
            }
            imageHostView.active = allowed;
            if (allowed) {
                imageHostView.prepareAnimation();
                imageHostView.startAnimation();
                continue;
            }
            imageHostView.stopAnimation();
        }
        imageHosts.size();
    }

    /**
     * Flushes queued child changes, removals first. Each queue is copied and cleared before
     * iterating, so views queued during the loop wait for the next flush. A view is removed only
     * if it is still a child, and added only if it has no parent. Inside a draw pass, the method
     * only schedules a flush.
     */
    public final void applyPendingViews() {
        if (this.dispatchDepth > 0) {
            scheduleFlush();
            return;
        }
        LinkedHashSet detachQueue = this.viewsToDetach;
        if (!detachQueue.isEmpty()) {
            Iterable pending = CollectionUtils.toList(detachQueue);
            detachQueue.clear();
            for (View view : (Iterable<View>) pending) {
                if (view.getParent() == this) {
                    removeView(view);
                }
            }
        }
        LinkedHashSet attachQueue = this.viewsToAttach;
        if (!attachQueue.isEmpty()) {
            Iterable pending = CollectionUtils.toList(attachQueue);
            attachQueue.clear();
            for (View view : (Iterable<View>) pending) {
                if (view.getParent() == null) {
                    addView(view);
                }
            }
        }
        bringOverlayToFront();
        invalidate();
    }

    /**
     * Outside reorder mode, the key's placeholder is removed. In reorder mode, a clickable,
     * non-focusable touch view is created once per key and placed over the widget, below
     * overlayView.
     */
    public final void placeAppWidgetView(String key, boolean active, float x, float y, float w, float h, VisualTransform transform) {
        LinkedHashMap placeholders = this.placeholderViews;
        if (!active) {
            View removed = (View) placeholders.remove(key);
            if (removed != null) {
                removed.setVisibility(8);
                detachView(removed);
            }
            return;
        }
        Object existing = placeholders.get(key);
        if (existing == null) {
            View created = new View(getContext());
            existing = created;
            created.setClickable(true);
            created.setFocusable(false);
            created.setOnTouchListener(new TouchListener(this, 2));
            created.setLayoutParams(new LayoutParams(-1, -1));
            attachView(created);
            placeholders.put(key, existing);
        }
        View view = (View) existing;
        view.setVisibility(0);
        applyViewTransform(view, x, y, w, h, transform);
        view.bringToFront();
        bringOverlayToFront();
    }

    /**
     * Counts the nesting of draw passes; the finally block keeps the count correct even if drawing
     * throws.
     */
    @Override
    public final void dispatchDraw(Canvas canvas) {
        this.dispatchDepth++;
        try {
            super.dispatchDraw(canvas);
        } finally {
            this.dispatchDepth--;
        }
    }

    /**
     * A NullPointerException thrown during window visibility dispatch is swallowed here and goes
     * no further.
     */
    @Override
    public final void dispatchWindowVisibilityChanged(int visibility) {
        try {
            super.dispatchWindowVisibilityChanged(visibility);
        } catch (NullPointerException ignored) {
        }
    }

    /**
     * Creates or reuses the AppWidgetHostView for placement, then sizes and places it. Provider
     * info is looked up by widget id first, then by matching the provider component among
     * installed providers; if none is found, the host is released. A changed "id|package|class"
     * signature rebuilds the host view. Size options are sent only when the dp size changes.
     */
    public final void bindAppWidget(AppWidgetPlacement placement, BrowserRenderFrame frame) {
        ImageWidgetSpec spec = placement.spec;
        int appWidgetId = spec.appWidgetId;
        // Signature example: id 42 with package "p" and class "c" gives "42|p|c"; negative ids
        // become 0.
        String signature = (appWidgetId < 0 ? 0 : appWidgetId) + "|" + StringUtils2.trimmed(spec.providerPackage).toString() + "|" + StringUtils2.trimmed(spec.providerClass).toString();
        AppWidgetProviderInfo info = (AppWidgetProviderInfo) this.appWidgetInfos.get(spec.key);
        Object none = null;
        if (info == null || !ObjectEquality.areEqual(this.appWidgetSignatures.get(spec.key), signature)) {
            info = null;
        }
        if (info == null) {
            Context context = getContext();
            AppWidgetRef ref = spec.appWidgetRef();
            ComponentName componentName = new ComponentName(ref.packageName, ref.className);
            Object lookup;
            try {
                AppWidgetManager manager = AppWidgetManager.getInstance(context);
                lookup = manager.getAppWidgetInfo(ref.widgetId);
                if (lookup == null) {
                    Iterable installedProviders = manager.getInstalledProviders();
                    Iterator it = installedProviders.iterator();
                    Object match = null;
                    while (it.hasNext()) {
                        Object candidate = it.next();
                        if (ObjectEquality.areEqual(((AppWidgetProviderInfo) candidate).provider, componentName)) {
                            match = candidate;
                            break;
                        }
                    }
                    lookup = (AppWidgetProviderInfo) match;
                }
            } catch (Throwable e) {
                lookup = new Failure(e);
            }
            info = (AppWidgetProviderInfo) (lookup instanceof Failure ? null : lookup);
        }
        LinkedHashMap hosts = this.appWidgetHosts;
        String key = spec.key;
        if (info == null) {
            AppWidgetHostView removed = (AppWidgetHostView) hosts.remove(key);
            if (removed != null) {
                releaseAppWidgetHost(spec.key, removed);
            }
            return;
        }
        AppWidgetHostView hostView = (AppWidgetHostView) hosts.get(key);
        if (hostView != null && !ObjectEquality.areEqual(this.appWidgetSignatures.get(spec.key), signature)) {
            releaseAppWidgetHost(spec.key, hostView);
            this.appWidgetHosts.remove(spec.key);
            hostView = null;
        }
        if (hostView == null) {
            Object created;
            try {
                Context context = getContext();
                // One AppWidgetHost, built on the application context with the fixed host id
                // shown, is shared by all instances.
                AppWidgetHost host = WidgetHostHolder.sharedHost;
                if (host == null) {
                    host = new AppWidgetHost(context.getApplicationContext(), 39013);
                    WidgetHostHolder.sharedHost = host;
                }
                AppWidgetHostView newView = host.createView(getContext(), spec.appWidgetId, info);
                created = newView;
                newView.setAppWidget(spec.appWidgetId, info);
                newView.setPadding(0, 0, 0, 0);
                newView.setFocusable(false);
                newView.setOnTouchListener(new TouchListener(this, 0));
                newView.setLayoutParams(new LayoutParams(-1, -1));
            } catch (Throwable e) {
                created = new Failure(e);
            }
            // A failed createView drops the cached info, signature and size, and leaves the key
            // with no host.
            hostView = (AppWidgetHostView) (!(created instanceof Failure) ? created : none);
            if (hostView == null) {
                this.appWidgetInfos.remove(spec.key);
                this.appWidgetSignatures.remove(spec.key);
                this.appWidgetSizes.remove(spec.key);
                return;
            }
            this.appWidgetHosts.put(spec.key, hostView);
            attachView(hostView);
            WidgetHostHolder lock = WidgetHostHolder.LOCK;
            Context context = getContext();
            synchronized (lock) {
                // The first live host view starts the shared host listening; any error is ignored.
                if (++WidgetHostHolder.hostRefCount == 1) {
                    try {
                        WidgetHostHolder.hostFor(context).startListening();
                    } catch (Throwable ignored) {
                    }
                }
            }
        }
        this.appWidgetInfos.put(spec.key, info);
        this.appWidgetSignatures.put(spec.key, signature);
        hostView.setVisibility(0);
        hostView.setClipToOutline(true);
        PagerSpec metrics = frame.gridMetrics;
        float cellSize = metrics.scaleMin;
        float cellMax = metrics.scaleMax;
        cellSize = cellSize > cellMax ? cellMax : cellSize;
        hostView.setOutlineProvider(new RoundOutline(RectMath.cornerRadius(cellSize < 1.0F ? 1.0F : cellSize)));
        RectF rect = placement.rect;
        float left = rect.left + 10.0F;
        float top = rect.top + 10.0F;
        float width = rect.width() - 20.0F;
        float height = rect.height() - 20.0F;
        HashMap sizes = this.appWidgetSizes;
        float density = getResources().getDisplayMetrics().density;
        if (density < 0.1F) {
            density = 0.1F;
        }
        // The size is converted to dp with density at least 0.1 and each side at least 1, then
        // packed with width in the high 32 bits and height in the low. Example: 330x220 px at
        // density 2.75 gives 120x80 dp.
        int widthDp = (int) (width / density);
        if (widthDp < 1) {
            widthDp = 1;
        }
        int heightDp = (int) (height / density);
        if (heightDp < 1) {
            heightDp = 1;
        }
        long packedSize = heightDp | (long) widthDp << 32;
        Long lastSize = (Long) sizes.get(spec.key);
        if (lastSize == null || lastSize.longValue() != packedSize) {
            sizes.put(spec.key, packedSize);
            Context context = getContext();
            int widgetId = spec.appWidgetRef().widgetId;
            // Min and max are set to the same values, so the provider sees one fixed size.
            if (widgetId > 0 && widthDp > 0 && heightDp > 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("appWidgetMinWidth", widthDp);
                bundle.putInt("appWidgetMaxWidth", widthDp);
                bundle.putInt("appWidgetMinHeight", heightDp);
                bundle.putInt("appWidgetMaxHeight", heightDp);
                try {
                    AppWidgetManager.getInstance(context).updateAppWidgetOptions(widgetId, bundle);
                } catch (Throwable ignored) {
                }
            }
            try {
                // API 31 and later pass a list of sizes through AppWidgetCompat; older versions
                // call updateAppWidgetSize with equal min and max.
                if (Build.VERSION.SDK_INT >= 31) {
                    Bundle emptyOptions = Bundle.EMPTY;
                    AppWidgetCompat.updateSize(hostView, ListUtils.listOf(new SizeF(widthDp, heightDp)));
                } else {
                    hostView.updateAppWidgetSize(null, widthDp, heightDp, widthDp, heightDp);
                }
            } catch (Throwable ignored) {
            }
        }
        // The host and its placeholder both use the rect inset 10 px per side.
        applyViewTransform(hostView, left, top, width, height, placement.transform);
        placeAppWidgetView(spec.key, frame.reorderModeActive, left, top, width, height, placement.transform);
    }

    /**
     * Switches to a new AssetCache: it closes the old subscription, adds a LayoutListener,
     * refreshes the cache and keeps a DecodeBlock tied to both. Passing the same cache again does
     * nothing.
     */
    public final void observeHost(AssetCache assetCache) {
        if (this.observedHost == assetCache) {
            return;
        }
        DecodeBlock subscription = this.observerSubscription;
        if (subscription != null) {
            subscription.close();
        }
        this.observedHost = assetCache;
        LayoutListener layoutListener = new LayoutListener(this, 0);
        assetCache.listeners.add(layoutListener);
        assetCache.refresh();
        this.observerSubscription = new DecodeBlock(17, assetCache, layoutListener);
    }

    /**
     * Shows drawable on host and records signature as the displayed one. Animated images repeat
     * without end (count -1), any Animatable is started, and the key's bitmap preview key and
     * missing mark are cleared.
     */
    public final void showImageDrawable(String key, ImageHostView host, String signature, Drawable drawable, int variant) {
        host.variant = variant;
        boolean animated = drawable instanceof AnimatedImageDrawable;
        Animatable animatable = null;
        AnimatedImageDrawable animatedDrawable;
        if (animated) {
            animatedDrawable = (AnimatedImageDrawable) drawable;
        } else {
            animatedDrawable = null;
        }
        if (animatedDrawable != null) {
            animatedDrawable.setRepeatCount(-1);
        }
        host.setImageDrawable(drawable);
        host.onImageChanged();
        if (drawable instanceof Animatable) {
            animatable = (Animatable) drawable;
        }
        if (animatable != null) {
            animatable.start();
        }
        host.startAnimation();
        this.imageDisplayKeys.put(key, signature);
        this.imageBitmapKeys.remove(key);
        this.missingImageKeys.remove(key);
    }

    public final AssetView getRenderView() {
        return this.renderView;
    }

    /**
     * Creates or updates the image host for placement and picks its content from the caches,
     * queueing decodes as needed. Returns false when playback is off for the key, the host was
     * released, a drawable is already showing, or a pinned preview exists; returns true otherwise,
     * which includes any outstanding lookup or decode.
     */
    public final boolean bindImageWidget(ImagePlacement placement, boolean pageChanging, int targetPage) {
        String key = placement.key;
        boolean pinned = placement.pinned;
        int page = placement.index;
        LinkedHashMap imageHosts = this.imageHosts;
        ImageHostView host = (ImageHostView) imageHosts.get(key);
        HashMap loadedPaths = this.imageLoadedPaths;
        HashMap displayKeys = this.imageDisplayKeys;
        if (host == null) {
            host = new ImageHostView(Objects.requireNonNull(getContext()));
            host.setFocusable(false);
            host.setClipToOutline(true);
            imageHosts.put(key, host);
            attachView(host);
            imageHosts.size();
        } else if (host.getVisibility() != 0) {
            if ((String) loadedPaths.get(key) == null) {
                String displayKey = (String) displayKeys.get(key);
            }
            imageHosts.size();
        }
        // Playback state is changed only when it differs, the same way updateAnimationState does
        // it.
        boolean allowed = isPlaybackAllowed(key);
        if (host.active != allowed) {
            host.active = allowed;
            if (allowed) {
                host.prepareAnimation();
                host.startAnimation();
            } else {
                host.stopAnimation();
            }
        }
        HashSet animated = this.animatedKeys;
        if (pinned) {
            animated.add(key);
        } else {
            animated.remove(key);
        }
        float fractionX = placement.fractionX;
        float fractionY = placement.fractionY;
        // Anchor fractions are clamped to 0..1, and onImageChanged runs only when they change.
        float clampedX = MathUtil.clampFloat(fractionX, 0.0F, 1.0F);
        float clampedY = MathUtil.clampFloat(fractionY, 0.0F, 1.0F);
        if (host.fractionX != clampedX || host.fractionY != clampedY) {
            host.fractionX = clampedX;
            host.fractionY = clampedY;
            host.onImageChanged();
        }
        host.variant = page;
        host.setVisibility(0);
        host.setOutlineProvider(new RoundOutline(placement.outlineRadius));
        RectF rect = placement.rect;
        // The pixel size is rounded to at least 1x1 and used for both layout and the decode cache
        // keys.
        int widthPx = ArrayUtils2.roundToInt(rect.width());
        if (widthPx < 1) {
            widthPx = 1;
        }
        int heightPx = ArrayUtils2.roundToInt(rect.height());
        if (heightPx < 1) {
            heightPx = 1;
        }
        applyViewTransform(host, rect.left, rect.top, widthPx, heightPx, placement.transform);
        if (isPlaybackAllowed(key)) {
            ImageWidgetAssetBinding binding = getCachedImage(key);
            // With no binding yet, a key known to be missing loses its host. Otherwise
            // getCachedImage has started a lookup, and the method returns true at its end.
            if (binding == null) {
                if (this.missingImageKeys.contains(key)) {
                    ImageHostView removed = (ImageHostView) imageHosts.remove(key);
                    if (removed != null) {
                        releaseImageHost(key, removed);
                        return false;
                    }
                    return false;
                }
            } else {
                // Static images are not hosted by this path; their host is released.
                if (!binding.animated) {
                    ImageHostView removed = (ImageHostView) imageHosts.remove(key);
                    if (removed != null) {
                        releaseImageHost(key, removed);
                        return false;
                    }
                    return false;
                }
                File file = binding.file;
                String signature = binding.signature;
                String loadedPath = (String) loadedPaths.get(key);
                HashMap pendingSizes = this.imagePendingSizes;
                HashMap bitmapKeys = this.imageBitmapKeys;
                // A different file signature clears whatever the host was showing.
                if (loadedPath != null && !loadedPath.equals(signature)) {
                    host.clearImage();
                    displayKeys.remove(key);
                    bitmapKeys.remove(key);
                    pendingSizes.remove(key);
                }
                loadedPaths.put(key, signature);
                String bitmapKey = signature + "|" + widthPx + "|" + heightPx;
                LruCacheBase bitmaps = this.bitmapCache;
                Bitmap exactBitmap = (Bitmap) bitmaps.get(bitmapKey);
                Drawable drawable = null;
                Bitmap previewBitmap;
                // Preview choice: the exact-size bitmap if cached, else any cached size of the
                // same signature.
                if (exactBitmap == null) {
                    String fallbackKey = findBitmapKey(signature);
                    previewBitmap = fallbackKey == null ? null : (Bitmap) bitmaps.get(fallbackKey);
                } else {
                    previewBitmap = exactBitmap;
                }
                if (exactBitmap == null) {
                    bitmapKey = findBitmapKey(signature);
                }
                // Pinned items show a still preview: animation stops, an exact-size decode is
                // queued if missing, and the preview is shown unless that key is already showing.
                // They return true only when no preview exists yet.
                if (pinned) {
                    host.stopAnimation();
                    if (exactBitmap == null) {
                        queueSizedDecode(placement.key, file, signature, widthPx, heightPx, placement.index, true);
                    }
                    if (previewBitmap != null && bitmapKey != null && !ObjectEquality.areEqual(bitmapKeys.get(key), bitmapKey)) {
                        host.showBitmap(previewBitmap, page);
                        bitmapKeys.put(key, bitmapKey);
                        displayKeys.remove(key);
                    }
                    if (previewBitmap != null) {
                        return false;
                    }
                } else {
                    // Already showing this signature, so animation is simply restarted.
                    if (ObjectEquality.areEqual(displayKeys.get(key), signature)) {
                        host.prepareAnimation();
                        host.startAnimation();
                        return false;
                    }
                    String drawableKey = sizeKey(widthPx, heightPx, signature);
                    pendingSizes.put(key, drawableKey);
                    LruCacheBase drawables = this.drawableCache;
                    Drawable.ConstantState state = (Drawable.ConstantState) drawables.get(drawableKey);
                    Drawable newDrawable;
                    Drawable exactDrawable;
                    // Drawable lookup tries the exact capped size first, else the first cached
                    // size with this signature. A fallback is shown at once, and a full decode is
                    // queued for the right size.
                    if (state != null && (newDrawable = state.newDrawable()) != null) {
                        exactDrawable = newDrawable.mutate();
                    } else {
                        exactDrawable = null;
                    }
                    if (exactDrawable == null) {
                        String prefix = signature.concat("|");
                        Iterator it = ((Iterable) drawables.snapshot().keySet()).iterator();
                        Object candidate;
                        do {
                            if (!it.hasNext()) {
                                candidate = null;
                                break;
                            }
                            candidate = it.next();
                        } while (!IntParser.startsWithFlag((String) candidate, prefix, false));
                        String fallbackKey = (String) candidate;
                        if (fallbackKey != null) {
                            Drawable.ConstantState fallbackState = (Drawable.ConstantState) drawables.get(fallbackKey);
                            if (fallbackState != null) {
                                Drawable fallbackDrawable = fallbackState.newDrawable();
                                if (fallbackDrawable != null) {
                                    drawable = fallbackDrawable.mutate();
                                }
                            }
                        }
                    } else {
                        drawable = exactDrawable;
                    }
                    if (drawable != null) {
                        showImageDrawable(placement.key, host, signature, drawable, placement.index);
                        if (exactDrawable == null) {
                            queueFullDecode(placement.key, file, signature, widthPx, heightPx, placement.index, true);
                            return false;
                        }
                        return false;
                    }
                    // No drawable yet: a preview decode is queued and any preview shown. The full
                    // decode is skipped only when a page change is under way, this page is not the
                    // target, and a preview exists.
                    if (exactBitmap == null) {
                        queueSizedDecode(placement.key, file, signature, widthPx, heightPx, placement.index, false);
                    }
                    if (previewBitmap != null && bitmapKey != null && !ObjectEquality.areEqual(bitmapKeys.get(key), bitmapKey)) {
                        host.showBitmap(previewBitmap, page);
                        bitmapKeys.put(key, bitmapKey);
                    }
                    if (!pageChanging || page == targetPage || previewBitmap == null) {
                        queueFullDecode(placement.key, file, signature, widthPx, heightPx, placement.index, true);
                        return true;
                    }
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Web widget counterpart of placeAppWidgetView: one touch view per key in reorder mode,
     * removed otherwise.
     */
    public final void positionOverlay(String key, boolean active, float x, float y, float w, float h, VisualTransform transform) {
        if (!active) {
            removeOverlayView(key);
            return;
        }
        LinkedHashMap overlays = this.overlayViews;
        Object existing = overlays.get(key);
        if (existing == null) {
            View created = new View(getContext());
            existing = created;
            created.setClickable(true);
            created.setFocusable(false);
            created.setOnTouchListener(new TouchListener(this, 1));
            created.setLayoutParams(new LayoutParams(-1, -1));
            attachView(created);
            overlays.put(key, existing);
        }
        View view = (View) existing;
        view.setVisibility(0);
        applyViewTransform(view, x, y, w, h, transform);
        view.bringToFront();
        bringOverlayToFront();
    }

    /**
     * Acts only while overlayView is a child of this layout.
     */
    public final void bringOverlayToFront() {
        View overlay = this.overlayView;
        if (overlay.getParent() == this) {
            overlay.bringToFront();
        }
    }

    /**
     * Rechecks an image key's file. If its current signature equals the cached one, only the
     * missing mark is cleared. Otherwise all per-key state goes; if a signature was cached, bitmap
     * and drawable entries and failed decodes starting with it are evicted. Finally the host is
     * released, so the next bind starts over.
     */
    public final void invalidateKey(String key) {
        HashMap cachedFiles = this.cachedImageFiles;
        ImageWidgetAssetBinding binding = (ImageWidgetAssetBinding) cachedFiles.get(key);
        String noSignature = null;
        String signature;
        if (binding != null) {
            signature = binding.signature;
        } else {
            signature = null;
        }
        Context applicationContext = getContext().getApplicationContext();
        File file = FileLookup.find(applicationContext, key);
        String fileSignature = file != null ? ComposeHelpersKt.signatureOf(file) : noSignature;
        HashSet missingKeys = this.missingImageKeys;
        AbstractMap imageHosts = this.imageHosts;
        if (signature != null && ObjectEquality.areEqual(fileSignature, signature)) {
            imageHosts.size();
            missingKeys.remove(key);
            return;
        }
        cachedFiles.remove(key);
        this.imageLoadedPaths.remove(key);
        this.imageDisplayKeys.remove(key);
        this.imageBitmapKeys.remove(key);
        this.animatedKeys.remove(key);
        this.imagePendingSizes.remove(key);
        this.pendingFileLookups.remove(key);
        this.lastSeenTimes.remove(key);
        missingKeys.remove(key);
        if (signature != null) {
            LruCacheBase bitmaps = this.bitmapCache;
            // Keys are collected first and removed afterwards, so the cache is not modified while
            // its snapshot keys are being iterated.
            Iterable bitmapKeys = (Iterable) bitmaps.snapshot().keySet();
            ArrayList staleBitmaps = new ArrayList();
            for (Object cacheKey : bitmapKeys) {
                if (IntParser.startsWithFlag((String) cacheKey, signature, false)) {
                    staleBitmaps.add(cacheKey);
                }
            }
            for (String staleKey : (ArrayList<String>) staleBitmaps) {
                bitmaps.remove(staleKey);
            }
            LruCacheBase drawables = this.drawableCache;
            Iterable drawableKeys = (Iterable) drawables.snapshot().keySet();
            ArrayList staleDrawables = new ArrayList();
            for (Object cacheKey : drawableKeys) {
                if (IntParser.startsWithFlag((String) cacheKey, signature, false)) {
                    staleDrawables.add(cacheKey);
                }
            }
            for (String staleKey : (ArrayList<String>) staleDrawables) {
                drawables.remove(staleKey);
            }
            StringFilter filter = new StringFilter(signature, 23);
            CollectionEdits.removeIf(this.sharedFailedDecodes, filter);
        }
        ImageHostView host = (ImageHostView) imageHosts.remove(key);
        if (host != null) {
            releaseImageHost(key, host);
        }
    }

    /**
     * Empties every image cache, including the static ones shared by all instances, then calls
     * invalidateKey for each host key. With the bindings gone, every host is released. The keys
     * are copied first because invalidateKey removes entries from imageHosts.
     */
    public final void clearAllCaches() {
        this.cachedImageFiles.clear();
        this.imageLoadedPaths.clear();
        this.imageDisplayKeys.clear();
        this.imageBitmapKeys.clear();
        this.animatedKeys.clear();
        this.imagePendingSizes.clear();
        this.pendingFullDecodes.clear();
        this.pendingSizedDecodes.clear();
        this.pendingFileLookups.clear();
        this.sharedFailedDecodes.clear();
        this.missingImageKeys.clear();
        this.lastSeenTimes.clear();
        this.bitmapCache.trimTo(-1);
        this.drawableCache.trimTo(-1);
        Set hostKeys = this.imageHosts.keySet();
        Iterator it = CollectionUtils.toList((Iterable) hostKeys).iterator();
        while (it.hasNext()) {
            invalidateKey((String) it.next());
        }
    }

    /**
     * False when playback is globally off, or when the key is the one suspended for a drag.
     */
    public final boolean isPlaybackAllowed(String imageKey) {
        return this.imageWidgetPlaybackAllowed && !ObjectEquality.areEqual(this.reorderSuspendedKey, imageKey);
    }

    /**
     * Forwards a touch from an overlay view to renderView, shifting a copy by the view's position
     * plus translation; scale and rotation are not applied. The copy is recycled after dispatch,
     * and the original event is left to the caller.
     */
    public final void dispatchOverlayTouch(View sourceView, MotionEvent event) {
        MotionEvent copy = MotionEvent.obtain(event);
        float left = sourceView.getLeft();
        float offsetX = sourceView.getTranslationX() + left;
        float top = sourceView.getTop();
        copy.offsetLocation(offsetX, sourceView.getTranslationY() + top);
        this.renderView.dispatchTouchEvent(copy);
        copy.recycle();
    }

    /**
     * Returns the cached binding, or null after starting one background lookup per key, unless the
     * key is known to be missing.
     */
    public final ImageWidgetAssetBinding getCachedImage(String key) {
        ImageWidgetAssetBinding binding = (ImageWidgetAssetBinding) this.cachedImageFiles.get(key);
        if (binding != null) {
            return binding;
        }
        if (!this.missingImageKeys.contains(key) && this.pendingFileLookups.add(key)) {
            this.imageHosts.size();
            ProviderTask task = new ProviderTask(13, this, key);
            imageExecutor.execute(task);
        }
        return null;
    }

    /**
     * Returns the first bitmap key the cache snapshot yields for signature at any size, or null.
     * The "|" suffix stops a signature from matching a longer one that starts the same way.
     */
    public final String findBitmapKey(String signature) {
        String prefix = signature.concat("|");
        Iterator it = ((Iterable) this.bitmapCache.snapshot().keySet()).iterator();
        while (it.hasNext()) {
            Object candidate = it.next();
            if (IntParser.startsWithFlag((String) candidate, prefix, false)) {
                return (String) candidate;
            }
        }
        return null;
    }

    /**
     * Derives the image widget rect from outer via RectMath, using min(scaleMin, scaleMax) floored
     * at 1 as the scale and scratchRect2 as the buffer.
     */
    public final PositionedRect computeWidgetRect(BrowserRenderFrame frame, RectF outer) {
        PagerSpec metrics = frame.gridMetrics;
        float cellSize = metrics.scaleMin;
        float cellMax = metrics.scaleMax;
        if (cellSize > cellMax) {
            cellSize = cellMax;
        }
        float scale = cellSize < 1.0F ? 1.0F : cellSize;
        RectF scratch = this.scratchRect2;
        return RectMath.toPositioned(RectMath.scaleRect(outer, scratch, scale), scratch);
    }

    /**
     * Updates every image host only when the value actually changes.
     */
    public final void setImageWidgetPlaybackAllowed(boolean allowed) {
        if (this.imageWidgetPlaybackAllowed == allowed) {
            return;
        }
        this.imageWidgetPlaybackAllowed = allowed;
        updateAnimationState();
    }

    /**
     * Positions view at floor(left), floor(top) with size ceil(width) by ceil(height), each at
     * least 1 px, through FrameLayout margins, then applies the transform about the view's centre.
     * Each property is written only if it differs, so an unchanged placement causes no layout pass
     * or redraw. Example: left 10.6 and width 99.2 give margin 10 and width 100.
     */
    public final void applyViewTransform(View view, float left, float top, float width, float height, VisualTransform transform) {
        int x = (int) (float) Math.floor(left);
        int y = (int) (float) Math.floor(top);
        int widthPx = (int) (float) Math.ceil(width);
        if (widthPx < 1) {
            widthPx = 1;
        }
        int heightPx = (int) (float) Math.ceil(height);
        if (heightPx < 1) {
            heightPx = 1;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        FrameLayout.LayoutParams params = layoutParams instanceof FrameLayout.LayoutParams ? (FrameLayout.LayoutParams) layoutParams : null;
        if (params == null) {
            params = new FrameLayout.LayoutParams(widthPx, heightPx);
        }
        boolean layoutChanged;
        if (params.width == widthPx && params.height == heightPx && params.leftMargin == x && params.topMargin == y) {
            layoutChanged = false;
        } else {
            params.width = widthPx;
            params.height = heightPx;
            params.leftMargin = x;
            params.topMargin = y;
            view.setLayoutParams(params);
            layoutChanged = true;
        }
        boolean transformChanged = false;
        float pivotX = widthPx * 0.5F;
        float pivotY = heightPx * 0.5F;
        if (view.getPivotX() != pivotX) {
            view.setPivotX(pivotX);
            transformChanged = true;
        }
        if (view.getPivotY() != pivotY) {
            view.setPivotY(pivotY);
            transformChanged = true;
        }
        float scale = transform.scale;
        if (view.getScaleX() != scale) {
            view.setScaleX(scale);
            transformChanged = true;
        }
        if (view.getScaleY() != scale) {
            view.setScaleY(scale);
            transformChanged = true;
        }
        float rotation = transform.rotation;
        if (view.getRotation() != rotation) {
            view.setRotation(rotation);
            transformChanged = true;
        }
        float translationX = transform.translationX;
        if (view.getTranslationX() != translationX) {
            view.setTranslationX(translationX);
            transformChanged = true;
        }
        float translationY = transform.translationY;
        if (view.getTranslationY() != translationY) {
            view.setTranslationY(translationY);
            transformChanged = true;
        }
        // Web hosts ignore the transform's alpha, are kept at elevation 0, and are raised above
        // siblings on every call. Other views are raised only when scaled above 1 and something
        // changed.
        boolean isWebHost = view instanceof WebHostView;
        float alpha = isWebHost ? 1.0F : transform.alpha;
        boolean anyChanged;
        if (view.getAlpha() == alpha) {
            anyChanged = transformChanged;
        } else {
            view.setAlpha(alpha);
            anyChanged = true;
        }
        if (isWebHost) {
            View webHost = (WebHostView) view;
            if (webHost.getElevation() != 0.0F) {
                webHost.setElevation(0.0F);
            }
            if (webHost.getTranslationZ() != 0.0F) {
                webHost.setTranslationZ(0.0F);
            }
            view.bringToFront();
            bringOverlayToFront();
        } else if (scale > 1.0F && anyChanged) {
            view.bringToFront();
            bringOverlayToFront();
        }
        if (layoutChanged) {
            view.requestLayout();
        }
        if (layoutChanged || anyChanged) {
            view.invalidate();
        }
        // A resized web host schedules its WebView's layout refreshes.
        if (layoutChanged) {
            WebHostView webHostView = isWebHost ? (WebHostView) view : null;
            if (webHostView != null) {
                WebView webView = webHostView.getWebView();
                if (webView != null) {
                    refreshWebViewLayout(webView);
                }
            }
        }
    }

    /**
     * Shows the snapshot at the placement's rect and transform, copying the source's outline and
     * keeping overlayView above it.
     */
    public final void positionActiveOverlay(ActiveOverlay overlay, WidgetPlacement placement) {
        RectF rect = placementRect(placement);
        overlay.imageView.setVisibility(0);
        View imageView = overlay.imageView;
        imageView.setOutlineProvider(overlay.sourceView.getOutlineProvider());
        applyViewTransform(imageView, rect.left, rect.top, rect.width(), rect.height(), placement.transform());
        imageView.bringToFront();
        bringOverlayToFront();
    }

    /**
     * Cancels any pending removal, then queues the view to be added unless it is already a child.
     */
    public final void attachView(View view) {
        this.viewsToDetach.remove(view);
        if (view.getParent() == this) {
            return;
        }
        this.viewsToAttach.add(view);
        scheduleFlush();
    }

    /**
     * Cancels any pending add. If the view is a child, its removal is queued; a flush is scheduled
     * whenever either queue changed.
     */
    public final void detachView(View view) {
        boolean wasQueued = this.viewsToAttach.remove(view);
        if (view.getParent() != this) {
            if (wasQueued) {
                scheduleFlush();
            }
            return;
        }
        this.viewsToDetach.add(view);
        scheduleFlush();
    }

    /**
     * Releases every web host and its per-key state, then refreshes renderView. With reason
     * "screen-swap", the CacheLogger entry is removed and its observers and WebView are destroyed.
     * With any other reason, the entry is kept, marked needsRefresh, and the release is logged.
     * The snapshot is cleared so the next frame syncs.
     */
    public final void releaseWebViews(String reason) {
        clearOverlay(null);
        if (this.webViews.isEmpty()) {
            return;
        }
        this.lastSyncSnapshot = null;
        Iterator it = this.webViews.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            boolean hadWebView = ((WebHostView) entry.getValue()).getWebView() != null || this.webLoadedUrls.get(entry.getKey()) != null;
            ((WebHostView) entry.getValue()).release();
            ((WebHostView) entry.getValue()).setVisibility(8);
            detachView((View) entry.getValue());
            if (hadWebView) {
                if (reason.equals("screen-swap")) {
                    CacheLogger logger = CacheLogger.INSTANCE;
                    String key = (String) entry.getKey();
                    synchronized (logger) {
                        WebViewEntry webEntry = (WebViewEntry) CacheLogger.entries.remove(key);
                        if (webEntry != null) {
                            if (ObjectEquality.areEqual(CacheLogger.displayedKey, key)) {
                                CacheLogger.displayedKey = null;
                            }
                            if (ObjectEquality.areEqual(CacheLogger.inputTargetKey, key)) {
                                CacheLogger.inputTargetKey = null;
                            }
                            webEntry.stateObserver.dispose();
                            webEntry.webView.getProgress();
                            webEntry.webView.getContentHeight();
                            ViewParent parent = webEntry.webView.getParent();
                            if (parent instanceof View) {
                                View parentView = (View) parent;
                            }
                            CacheLogger.detachWebView(webEntry.webView);
                            webEntry.contentObserver.dispose();
                            ListItemKt.destroyWebView(webEntry.webView);
                        }
                    }
                } else {
                    CacheLogger logger = CacheLogger.INSTANCE;
                    String key = (String) entry.getKey();
                    synchronized (logger) {
                        WebViewEntry webEntry = (WebViewEntry) CacheLogger.entries.get(key);
                        if (webEntry != null) {
                            webEntry.needsRefresh = true;
                            webEntry.webView.getProgress();
                            webEntry.webView.getContentHeight();
                            ViewParent parent = webEntry.webView.getParent();
                            if (parent instanceof View) {
                                View parentView = (View) parent;
                            }
                        }
                    }
                    String refreshKey = (String) entry.getKey();
                    logger.log(this.identityHash, refreshKey, "browser2-display-refresh");
                }
            }
            if (ObjectEquality.areEqual(this.focusedKey, entry.getKey())) {
                CacheLogger.setDisplayed((String) entry.getKey(), false);
                this.focusedKey = null;
            }
            this.webLoadedUrls.remove(entry.getKey());
            this.webBlockedKeys.remove(entry.getKey());
            this.currentRects.remove(entry.getKey());
            this.previousRects.remove(entry.getKey());
            this.rectFadeStarts.remove(entry.getKey());
            it.remove();
        }
        this.renderView.refresh();
    }
}
