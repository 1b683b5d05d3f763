/*
 * Draws one frame of a layered card-stack scene onto a Canvas and keeps the animation state that
 * carries from frame to frame. draw() rebuilds currentDeck from the DeckState, copying it into
 * previousDeck when the focus mode flips. It then paints the background (hero image or
 * cross-fading backdrop with scrim, art and title), both decks through drawDeck and drawSlot
 * inside a batchDrawer frame, the focus arrow and the overlay. Redraw needs from every step go
 * into requestAfter, which draw clears first so that isRedrawPending and getRedrawTime report only
 * the current frame. A deck id change calls reset(); pause() and resume() stop and restart the
 * shared DrawState media.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.os.SystemClock;
import android.text.Layout;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps animation state across draw calls: two decks, the last deck id and focus mode, and scratch
 * objects that each slot draw reuses and overwrites.
 */
public final class StackRenderer {

    public final AssetCacheOwner assets;
    public final RenderResources resources;
    public final FocusOverlay focusOverlay;
    public final DrawState drawState;
    public final LayoutHelper layoutHelper;

    /**
     * Rebuilt from the DeckState on every frame with non-empty items.
     */
    public final CardDeck currentDeck = new CardDeck();
    /**
     * Snapshot of currentDeck taken when focus mode flips, drawn as the outgoing deck during the
     * transition and reset once 480 ms have passed.
     */
    public final CardDeck previousDeck = new CardDeck();
    public final AutoSkipper batchDrawer;

    /**
     * Shadow patches keyed by rounded density and corner radius; drawSlot caps it at 8 entries.
     */
    public final BlurCache blurCache = new BlurCache(0);

    /**
     * Starts at Integer.MIN_VALUE, so the first draw calls reset() unless the state's id is that
     * same value.
     */
    public int deckId;
    /**
     * -1 means no frame since construction or reset; otherwise 0 for idle and 1 when a focus card
     * is present.
     */
    public int lastFocusState;

    /**
     * changeTime of the first idle frame after a reset; an entrance whose changeTime still equals
     * it is delayed by 120 ms.
     */
    public long startTime;
    /**
     * Rect of the focus slot, written by drawSlot only when handleFocus is true and emptied at the
     * start of each deck pass; the arrow anchors to its bottom.
     */
    public final RectF focusBounds = new RectF();

    /**
     * Scale and alpha of the last focus slot drawn with handleFocus; they are not reset per frame,
     * so they keep earlier values when no such slot is drawn.
     */
    public float cardScale;
    public float cardAlpha;

    /**
     * Scratch transform that drawSlot fully overwrites for each slot before reading it.
     */
    public final CardTransform cardTransform = new CardTransform();

    /**
     * Set by requestAfter and cleared at the start of draw, in pause and in reset; redrawTime
     * holds the shortest requested delay.
     */
    public boolean redrawPending;
    public Long redrawTime;

    public StackRenderer(
            AssetCacheOwner assets,
            RenderResources resources,
            FocusOverlay focusOverlay) {
        this.assets = assets;
        this.resources = resources;
        this.focusOverlay = focusOverlay;
        // The scene state shares the same asset cache, resources and overlay as the slot drawing.
        this.drawState = new DrawState(assets, resources, focusOverlay);
        this.layoutHelper = new LayoutHelper(resources);
        this.batchDrawer = new AutoSkipper(assets, resources, 4);
        this.cardTransform.visible = true;
        this.cardTransform.alpha = 1f;
        this.cardTransform.scale = 1f;
        // Sentinels that make the first draw behave like the first frame after a reset.
        this.deckId = Integer.MIN_VALUE;
        this.lastFocusState = -1;
        this.cardScale = 1f;
        this.cardAlpha = 1f;
    }

    // ── 绘制主入口 ───────────────────────────────────────────────────────────────

    public final void draw(Canvas canvas, DeckState state, LayoutConfig layout) {
        // Passed inverted to batchDrawer.endFrame after the decks are drawn.
        boolean useViewportAnim = layout.preview;

        List<CardItem> items = state.items;
        int focusIndex = state.focusIndex;
        long changeTime = state.changeTime;
        CardItem focusCard = state.focusCard;
        Metrics metrics = state.metrics;
        int accent = layout.accentColor;

        // Cleared first so the caller sees only redraw requests made during this frame.
        redrawPending = false;
        redrawTime = null;

        // A new deck id drops every animation and cache before anything below reads it.
        if (deckId != state.deckId) {
            reset();
            deckId = state.deckId;
        }

        long now = SystemClock.uptimeMillis();
        int focusState = (focusCard != null ? 1 : 0);

        // Only the first idle frame after a reset records startTime; a first frame in focus mode
        // leaves it at 0.
        if (lastFocusState < 0 && focusState == 0) {
            startTime = changeTime;
        }

        CardDeck current = currentDeck;
        CardDeck previous = previousDeck;

        // Copies only on a real switch, not on the first frame; positionStates is shared by
        // reference, while per-slot arrays are copied up to count.
        if (lastFocusState >= 0 && lastFocusState != focusState) {
            // 模式切换：把当前 deck 复制到 previous，供过渡动画使用
            previous.clear();
            previous.mode = current.mode;
            previous.focusIndex = current.focusIndex;
            previous.focusSlot = current.focusSlot;
            previous.animationStart = current.animationStart;
            previous.originIndex = current.originIndex;
            previous.highlightedId = current.highlightedId;
            previous.positionStates = current.positionStates;
            previous.iconSize = current.iconSize;
            previous.iconScale = current.iconScale;
            int copied = previous.count = current.count;
            for (int slot = 0; slot < copied; slot++) {
                previous.items[slot] = current.items[slot];
                previous.sourceIndices[slot] = current.sourceIndices[slot];
                previous.centers[slot] = current.centers[slot];
                previous.widths[slot] = current.widths[slot];
                previous.heights[slot] = current.heights[slot];
            }
        }

        long entranceStart = changeTime;
        // Example: on the first idle change with changeTime 1000, animationStart becomes 1120; any
        // later change starts at its own changeTime.
        long entranceElapsed = (focusState == 0 && entranceStart == startTime) ? 120L : 0L;

        int slotSize = state.slotSize;
        current.clear();
        current.mode = focusState;
        current.focusIndex = focusIndex;
        current.animationStart = entranceStart + entranceElapsed;
        current.originIndex = state.originIndex;
        current.highlightedId = state.selectedId;
        current.positionStates = state.positionStates;
        float unit = metrics.size;
        current.iconSize = unit;
        current.iconScale = metrics.scale;

        int itemCount = items.size();
        if (itemCount != 0) {
            // Example with 100 items, visible 10..80 and focusIndex 50: the span 70 exceeds 40, so
            // centered is 30, limit 70 fits, itemCount becomes 70 and slots hold items 30..69.
            // With focusIndex 90, limit 110 does not fit, itemCount stays 100 and start becomes
            // 60.
            int start = MathUtils.clamp(state.visibleStart, 0, itemCount);
            int end = MathUtils.clamp(state.visibleEnd, start, itemCount);
            // After clamping, end is never below start, so this catches an empty visible range,
            // e.g. 5..5 with focusIndex 3 gives items 0..39.
            if (end <= start) {
                // 可见范围无效时，以焦点为中心取 40 个
                start = current.focusIndex - 20;
                if (start < 0) {
                    start = 0;
                }
                int limit = start + 40;
                end = limit > itemCount ? itemCount : limit;
            }
            // A span over 40 ignores the visible range and recentres on focusIndex, so itemCount
            // is reused as the exclusive end.
            if (end - start > 40) {
                int centered = current.focusIndex - 20;
                int limit = (centered < 0 ? 0 : centered) + 40;
                if (limit <= itemCount) {
                    itemCount = limit;
                }
                int from = itemCount - 40;
                start = from < 0 ? 0 : from;
            } else {
                itemCount = end;
            }
            for (; start < itemCount; start++) {
                // slot is the next free index; count grows at the end of each pass, so slots stay
                // packed from 0.
                int slot = current.count;
                current.items[slot] = items.get(start);
                current.sourceIndices[slot] = start;
                Float center = ListUtils.getOrNull(state.slotCenters, start);
                // Missing centres default to mid-viewport and missing sizes to 20% of slotSize.
                current.centers[slot] = center != null ? center.floatValue() : state.viewportWidth * 0.5F;
                Float width = ListUtils.getOrNull(state.slotWidths, start);
                current.widths[slot] = width != null ? width.floatValue() : slotSize * 0.2F;
                Float height = ListUtils.getOrNull(state.slotHeights, start);
                current.heights[slot] = height != null ? height.floatValue() : slotSize * 0.2F;
                // focusSlot is set only when focusIndex falls inside the window; otherwise it
                // keeps the value clear() leaves.
                if (start == current.focusIndex) {
                    current.focusSlot = slot;
                }
                current.count++;
            }
        }

        // Stored after the copy so the next frame can detect a mode flip.
        lastFocusState = focusState;

        // count is zero only when items is empty; the frame then draws just the overlay and polls
        // again in 33 ms, so the lookups below always have an item.
        if (current.count == 0) {
            batchDrawer.clear();
            layoutHelper.drawOverlay(canvas, state, layout);
            requestAfter(33L);
            return;
        }

        // Clamps so an out-of-range focusIndex, e.g. -1, still picks a card (item 0).
        int safeFocusIndex = MathUtils.clamp(focusIndex, 0, items.size() - 1);
        CardItem focusedCard = items.get(safeFocusIndex);

        // ── 背景层：backdrop、hero 图与标题 ─────────────────────────────────────
        DrawState scene = drawState;
        RectF backdropBounds = scene.bounds;
        BlendCache blend = scene.blend;
        AssetCacheOwner sceneAssets = scene.assets;
        BackdropLayer backdrop = scene.backdrop;
        boolean slowTransitions = layout.slowTransitions;
        long itemId = focusedCard.id;
        scene.redrawDelay = null;
        int mode = focusCard != null ? 1 : 0;
        int lastMode = scene.lastMode;
        // False on the first frame after reset because lastMode is -1.
        boolean modeSwitched = lastMode >= 0 && mode != lastMode;
        LoadTiming timing = state.timing;
        // The fresh flag for the new mode makes its art fade in; awaitingAssets holds animations
        // until assets resolve, and a showing backdrop starts a transition at timing.startTime
        // when positive, else now.
        if (modeSwitched) {
            if (mode == 0) {
                scene.idleFresh = true;
            } else {
                scene.focusFresh = true;
            }
            scene.awaitingAssets = true;
            if (backdrop.current != null) {
                blend.snapshot();
                long timingStart = timing.startTime;
                backdrop.startTransition(timingStart > 0L ? timingStart : now);
            }
        }
        scene.lastMode = mode;

        ArtSize artSize = ArtGeometry.measure(unit, canvas.getWidth(), canvas.getHeight());
        AssetKey rawBackground;
        AssetKey backgroundKey;
        // A background key exists only when the rules allow one and the card has a raw key; it is
        // sized to the art frame.
        if (BackgroundRules.hasBackground(layout, focusedCard) && (rawBackground = focusedCard.backgroundKey) != null) {
            backgroundKey = ColorUtils.forBackground(rawBackground, artSize.width, artSize.height);
        } else {
            backgroundKey = null;
        }
        PositionState heroState = (PositionState) state.heroStates.get(itemId);
        AssetKey backdropKey = BackdropRules.resolveKey(state, focusedCard, scene.assets,
                canvas.getWidth(), canvas.getHeight(), layout);
        AssetKey rawHero;
        AssetKey heroKey;
        if (heroState != null && (rawHero = focusedCard.heroKey) != null) {
            heroKey = ColorUtils.forHero(rawHero, canvas.getWidth(), canvas.getHeight());
        } else {
            heroKey = null;
        }
        // The hero image, when present, is the lead asset to wait for; otherwise the backdrop.
        AssetKey leadKey = heroKey == null ? backdropKey : heroKey;

        // 切换模式后等待背景与主图都就绪再开始动画
        boolean assetsReady;
        // An asset counts as resolved when there is no key, it is known unavailable or it is ready
        // in the cache, so missing assets never block. Unresolved assets poll every 16 ms; a
        // timing that is not ready retries after at least 1 ms.
        if (timing.ready) {
            if (scene.awaitingAssets) {
                boolean backgroundDone = backgroundKey == null || sceneAssets.isUnavailable(backgroundKey)
                        || sceneAssets.peekReady(backgroundKey) != null;
                boolean leadDone = leadKey == null || sceneAssets.isUnavailable(leadKey)
                        || sceneAssets.peekReady(leadKey) != null;
                if (!backgroundDone || !leadDone) {
                    scene.scheduleRedraw(16L);
                    assetsReady = false;
                } else {
                    scene.awaitingAssets = false;
                    assetsReady = true;
                }
            } else {
                assetsReady = true;
            }
        } else {
            long retryDelay = timing.retryDelay;
            scene.scheduleRedraw(retryDelay < 1L ? 1L : retryDelay);
            assetsReady = false;
        }

        if (backdropKey != null) {
            backdrop.prefetch(backdropKey);
        }
        // With no backdrop key the layer gets a zero delay; advance uses the two handlers to ask
        // the asset owner about readiness and missing assets, and only moves on when assetsReady.
        BackdropLayer.update(scene.backdrop, backdropKey, now,
                backdropKey == null ? 0L : timing.delayAt(now), focusedCard.id, false, 40);
        AssetCacheOwner readyOwner = scene.assets;
        scene.backdrop.advance(now,
                new ConsoleEventHandler(1, readyOwner, AssetCacheOwner.class, "handleVisibleReady",
                        "handleVisibleReady(Lcom/calnovik/launcher/ui/renderer/assets/BrowserAssetKey;)Lcom/calnovik/launcher/ui/renderer/assets/BrowserImageHandle;",
                        0, 0, 2),
                new ConsoleEventHandler(1, readyOwner, AssetCacheOwner.class, "isMissing",
                        "isMissing(Lcom/calnovik/launcher/ui/renderer/assets/BrowserAssetKey;)Z", 0, 0, 3),
                assetsReady);
        // The backdrop's own pending delay joins the scene's shortest redraw delay.
        Number backdropDelay = backdrop.nextDelay(now);
        if (backdropDelay != null) {
            scene.scheduleRedraw(backdropDelay.longValue());
        }

        boolean blendEnabled = BackdropRules.shouldBlend(canvas, state, layout, focusIndex, false);
        FadeState scrim = scene.scrim;
        CacheValue heroImage;
        // Only a cached, ready, non-animated hero image is used; animated drawables fall back to
        // the backdrop path.
        if (heroKey == null || (heroImage = sceneAssets.getCached(heroKey)) == null || !heroImage.isReady()
                || heroImage.drawable instanceof Animatable) {
            heroImage = null;
        }
        // The labelled block lets a running fade leave early while the code after it still runs.
        drawBackdrop:
        {
            // A hero image replaces the backdrop and gets a full-strength scrim.
            if (heroImage != null && heroState != null) {
                scene.drawImage(canvas, heroImage, 1.0F, 1.0F, layout, heroState);
                scrim.draw(canvas, layout, 1.0F);
            } else {
                CacheValue currentImage = backdrop.current;
                if (currentImage == null || !currentImage.isReady()) {
                    currentImage = null;
                }
                AssetKey currentKey = backdrop.currentKey;
                boolean allowBlend = blendEnabled && currentImage != null;
                // The blend cache may supply the incoming image when blending is allowed;
                // otherwise the backdrop's ready current image is used.
                CacheValue incoming = blend.resolve(currentKey, sceneAssets, allowBlend,
                        canvas.isHardwareAccelerated() && currentImage != null);
                if (incoming == null) {
                    incoming = currentImage;
                }
                // The outgoing image is the blend cache entry for the previous key, else the
                // previous image if ready and under a different key.
                CacheValue outgoing = blend.lookup(backdrop.previousKey);
                if (outgoing == null) {
                    outgoing = backdrop.previous;
                    if (outgoing == null || !outgoing.isReady()
                            || ObjectUtils.areEqual(backdrop.previousKey, backdrop.currentKey)) {
                        outgoing = null;
                    }
                }
                long transitionStart = backdrop.transitionStart;
                long elapsed;
                // A zero start means no transition, so elapsed is maximal and every fade counts as
                // finished.
                if (transitionStart == 0L) {
                    elapsed = Long.MAX_VALUE;
                } else {
                    elapsed = now - transitionStart;
                }
                float fadeDuration = 300.0F;
                float coverage;
                if (outgoing != null) {
                    // Linear 300 ms fade, e.g. elapsed 150 gives 0.5; at zero the blend's previous
                    // entry is released and outgoing is dropped.
                    float fadeOut = 1.0F - MathUtils.clamp(elapsed / 300.0F, 0.0F, 1.0F);
                    if (fadeOut > 0.0F) {
                        scene.drawImage(canvas, outgoing, fadeOut, 1.0F, layout, null);
                        coverage = Math.max(0.0F, fadeOut);
                    } else {
                        blend.releasePrevious();
                        coverage = 0.0F;
                        outgoing = null;
                    }
                } else {
                    coverage = 0.0F;
                }
                // During a transition the incoming image's alpha and scale come from BackdropAnim;
                // while it runs, the scrim follows coverage and a 16 ms redraw is requested,
                // otherwise the transition is finished and the blend released.
                if (incoming != null && backdrop.transitionStart != 0L) {
                    float fadeIn = BackdropAnim.alphaAt(elapsed);
                    scene.drawImage(canvas, incoming, fadeIn, BackdropAnim.scaleAt(elapsed, slowTransitions), layout, null);
                    coverage = Math.max(coverage, fadeIn);
                    if (BackdropAnim.isRunning(elapsed, slowTransitions)) {
                        if (coverage > 0.0F) {
                            scrim.draw(canvas, layout, coverage);
                        }
                        scene.scheduleRedraw(16L);
                        break drawBackdrop;
                    }
                    backdrop.finishTransition();
                    blend.releasePrevious();
                } else if (incoming != null) {
                    scene.drawImage(canvas, incoming, 1.0F, 1.0F, layout, null);
                    coverage = 1.0F;
                } else if (outgoing == null) {
                    break drawBackdrop;
                }
                // Redraws continue until 500 ms for slow transitions or 300 ms otherwise; past
                // that, an outgoing-only transition is finished here.
                if (backdrop.transitionStart != 0L && elapsed < (slowTransitions ? 500.0F : fadeDuration)) {
                    if (coverage > 0.0F) {
                        scrim.draw(canvas, layout, coverage);
                    }
                    scene.scheduleRedraw(16L);
                } else {
                    if (incoming == null) {
                        backdrop.finishTransition();
                        blend.releasePrevious();
                    }
                    if (coverage > 0.0F) {
                        scrim.draw(canvas, layout, coverage);
                    }
                }
            }
        }

        Long backdropSelected = state.backdropSelectedId;
        // The selection overlay covers the whole canvas when the backdrop selection matches the
        // focused card.
        if (backdropSelected != null && backdropSelected.longValue() == itemId) {
            backdropBounds.set(0.0F, 0.0F, canvas.getWidth(), canvas.getHeight());
            FocusOverlay sceneOverlay = scene.focusOverlay;
            if (sceneOverlay != null) {
                sceneOverlay.draw(canvas, backdropBounds, 0.0F, layout.darkTheme, layout.density);
            }
        }

        // Recomputed only when the item, background key or mode changes. Slide direction compares
        // the new focusIndex with the last one only within the same mode; modeChanged needs a real
        // earlier mode; fadeIn copies the fresh flag of the current mode.
        if (scene.lastItemId != itemId || !ObjectUtils.areEqual(scene.lastBackgroundKey, backgroundKey)
                || scene.lastKeyMode != mode) {
            int lastKeyMode = scene.lastKeyMode;
            boolean sameMode = lastKeyMode == mode && lastKeyMode >= 0;
            scene.slideDirection = sameMode ? ObjectUtils.compare(focusIndex, scene.lastFocusIndex) : 0;
            scene.modeChanged = !sameMode && scene.lastKeyMode >= 0;
            scene.fadeIn = mode == 0 ? scene.idleFresh : scene.focusFresh;
            scene.lastItemId = itemId;
            scene.lastBackgroundKey = backgroundKey;
            scene.lastKeyMode = mode;
            scene.lastFocusIndex = focusIndex;
        }

        ArtTransition art = scene.art;
        long artItemId = focusedCard.id;
        long artDelay;
        // Art waits on the timing delay only for a background key that is not known unavailable.
        if (backgroundKey != null && !sceneAssets.isUnavailable(backgroundKey)) {
            artDelay = timing.delayAt(now);
        } else {
            artDelay = 0L;
        }
        AssetCacheOwner artOwner = scene.assets;
        // modeChanged, modeSwitched or a missing background key are merged into one flag for the
        // update.
        ArtTransitionState artState = ArtTransition.update(art, artItemId, backgroundKey, now, artDelay, false,
                assetsReady, false, scene.modeChanged || modeSwitched || backgroundKey == null, false,
                new ConsoleEventHandler(1, artOwner, AssetCacheOwner.class, "handleVisibleReady",
                        "handleVisibleReady(Lcom/calnovik/launcher/ui/renderer/assets/BrowserAssetKey;)Lcom/calnovik/launcher/ui/renderer/assets/BrowserImageHandle;",
                        0, 0, 4),
                new ConsoleEventHandler(1, artOwner, AssetCacheOwner.class, "isMissing",
                        "isMissing(Lcom/calnovik/launcher/ui/renderer/assets/BrowserAssetKey;)Z", 0, 0, 5),
                320);
        // Once art is showing, the fresh flag clears, so later changes in this mode slide instead
        // of fading.
        if (artState.current != null) {
            if (mode == 0) {
                scene.idleFresh = false;
            } else {
                scene.focusFresh = false;
            }
        }
        ArtSize artFrameSize = ArtGeometry.measure(unit, canvas.getWidth(), canvas.getHeight());
        ArtLayer outgoingArt = artState.outgoing;
        if (outgoingArt != null) {
            scene.drawArt(canvas, outgoingArt, artFrameSize, 0.0F, 1.0F, unit, layout);
        }
        ArtLayer currentArt = artState.current;
        if (currentArt != null) {
            // Example: direction 1, progress 0.5 on a 1920 px canvas shifts the art by 0.019 ×
            // 1920 = 36.48 px; no shift on mode change or fade-in.
            float shift = !scene.modeChanged && !scene.fadeIn
                    ? scene.slideDirection * 0.038F * currentArt.progress
                    : 0.0F;
            float artAlpha;
            if (scene.fadeIn) {
                // Fading art takes its alpha from mix with the art's progress; otherwise it is
                // opaque.
                artAlpha = StringBuilderUtils.mix(1.0F, currentArt.progress, 0.28F, 0.72F);
            } else {
                artAlpha = 1.0F;
            }
            scene.drawArt(canvas, currentArt, artFrameSize, shift * canvas.getWidth(), artAlpha, unit, layout);
        }

        if (artState.showTitle) {
            String title = focusedCard.title;
            RenderResources sceneResources = scene.resources;
            if (!StringChecks.isBlank(title)) {
                // The shared text paint is changed for the title, so its size, alignment and
                // colour are saved here and restored after drawing.
                Paint textPaint = ((PaintSet) sceneResources.paints).textPaint;
                float textSize = textPaint.getTextSize();
                Paint.Align textAlign = textPaint.getTextAlign();
                int textColor = textPaint.getColor();
                // Size is a fraction of width chosen by height: ≤900 uses 1.95%, ≤1200 uses 2.1%,
                // else 2.4%; e.g. 1920×1080 gives 40.32 px.
                textPaint.setTextSize(canvas.getWidth()
                        * (canvas.getHeight() <= 900 ? 0.0195F : canvas.getHeight() <= 1200 ? 0.021F : 0.024F));
                textPaint.setTextAlign(Paint.Align.LEFT);
                textPaint.setColor(accent);
                // Wrap width is 82% of the canvas, floored at 1 px for the text layout.
                int textWidth = (int) (canvas.getWidth() * 0.82F);
                if (textWidth < 1) {
                    textWidth = 1;
                }
                Layout textLayout = ((TextLayoutCache) sceneResources.textLayouts).layout(title, textPaint, textWidth,
                        Layout.Alignment.ALIGN_CENTER, 1.08F);
                float titleY = scene.titlePlacement.centerY(unit, canvas.getHeight(), layout.titleAnchor);
                int save = canvas.save();
                // Centres the text block horizontally and vertically on titleY.
                canvas.translate((canvas.getWidth() - textWidth) * 0.5F, titleY - textLayout.getHeight() * 0.5F);
                textLayout.draw(canvas);
                canvas.restoreToCount(save);
                textPaint.setTextSize(textSize);
                textPaint.setTextAlign(textAlign);
                textPaint.setColor(textColor);
            }
        }

        long artNextDelay = artState.nextDelay;
        if (artNextDelay > 0L) {
            scene.scheduleRedraw(artNextDelay);
        }
        // redrawDelay was nulled at the start of the scene pass, so only this frame's shortest
        // scene delay is forwarded.
        Long sceneDelay = scene.redrawDelay;
        if (sceneDelay != null) {
            requestAfter(sceneDelay.longValue());
        }

        // ── 槽位过渡动画与卡片绘制 ─────────────────────────────────────
        focusBounds.setEmpty();
        // Maps expansion 1 to 0 and 0.35 or less to 1; e.g. expansion 0.675 gives 0.5.
        float progress = MathUtils.clamp((1f - state.expansion) / 0.65f, 0f, 1f);
        long focusStartTime = state.focusChangeTime;

        // Without a focus change time, elapsed is maximal so all timed transitions count as done.
        long animElapsed = (focusStartTime != 0L)
                ? Math.max(0L, now - focusStartTime)
                : Long.MAX_VALUE;

        boolean hasGoingToFocus = focusState == 1 && previous.mode == 0;
        boolean hasLeavingFocus = focusState == 0 && previous.mode == 1;

        float edgeAlpha = 1f;
        if (focusStartTime != 0L) {
            if (hasGoingToFocus) {
                // Waits 70 ms, then eases over 400 ms with 1 - e^(-5t), normalised so t = 1 gives
                // 1; e.g. elapsed 270 gives t 0.5 and about 0.924.
                float t = MathUtils.clamp((animElapsed - 70f) / 400f, 0f, 1f);
                float norm = 1f - (float) Math.exp(-5.0);
                edgeAlpha = MathUtils.clamp(
                        (1f - (float) Math.exp(t * -5.0f)) / norm, 0f, 1f);
            } else if (hasLeavingFocus) {
                edgeAlpha = 1f;
            }
        }

        // Moves the idle deck down by up to the canvas height plus three units as progress goes to
        // 1.
        float overlayTop = 3f * unit + canvas.getHeight();
        float safeOffset = overlayTop * progress;

        // beginFrame / endFrame 包裹本帧的卡片绘制
        batchDrawer.beginFrame();
        // endFrame runs in finally even if a deck draw throws.
        try {
            // 绘制过渡中的旧 deck
            if (hasGoingToFocus && previous.count != 0) {
                // The old deck is drawn before the current one, so the current one lies on top.
                drawDeck(canvas, previous, layout, now, safeOffset, 1f, false);
            }
            if (hasLeavingFocus && previous.count != 0 && progress > 0f) {
                // The old focus deck lifts and fades with progress, e.g. progress 0.5 gives offset
                // -0.29 units and alpha 0.5.
                drawDeck(canvas, previous, layout, now, -(1f - progress) * unit * 0.58f, progress, false);
            }

            // 绘制主 deck（始终绘制）
            float useSafeOffset = (focusState == 0)
                    ? safeOffset
                    : -(1f - edgeAlpha) * unit * 0.58f;
            // In focus mode the deck rises from -0.58 units to 0 as edgeAlpha grows; at edgeAlpha
            // 0 drawDeck returns early.
            float useSafeAlpha = (focusState == 1) ? edgeAlpha : 1f;
            drawDeck(canvas, current, layout, now, useSafeOffset, useSafeAlpha, true);
        } finally {
            batchDrawer.endFrame(!useViewportAnim);
        }

        // 绘制焦点卡片下方的指示箭头
        if (focusState == 1 || hasGoingToFocus || hasLeavingFocus) {
            // Leaving focus fades the arrow with progress; otherwise edgeAlpha drives it.
            float ghostAlpha = hasLeavingFocus ? progress : edgeAlpha;
            float scaledCardHeight = cardScale;
            float drivingAlpha = cardAlpha;

            Float cardBottom = focusBounds.bottom;
            if (focusBounds.isEmpty()) cardBottom = null;
            // Falls back to the deck baseline at 85% height when no focus slot was drawn.
            float overlayAnchorY = (cardBottom != null) ? cardBottom : canvas.getHeight() * 0.85f;

            if (focusCard != null || !(ghostAlpha <= 0f)) {
                ArrowPaint arrow = drawState.arrow;
                float statusTop = canvas.getHeight() * 0.85f;
                Paint arrowPaint = (Paint) arrow.paint;
                Path arrowPath = (Path) arrow.path;
                float density = layout.density;
                float arrowScale = density < 0.5f ? 0.5f : density;
                // Density is floored at 0.5; e.g. density 2 and unit 200 give 11.6, raised to the
                // 14 px floor.
                float arrowSize = MathUtils.clamp(unit * 0.058f, arrowScale * 7f, arrowScale * 12f);
                float arrowGap = arrowScale * 11f;
                float exitProgress = MathUtils.clamp(ghostAlpha, 0f, 1f);

                // Below full strength the arrow follows the card's bottom and scale; when settled
                // it sits at a fixed spot under the baseline.
                float baseArrowY = exitProgress < 0.999f ? overlayAnchorY + arrowGap : statusTop + arrowGap;
                float motionScale = exitProgress < 0.999f ? scaledCardHeight : 1f;
                float arrowHalfWidth = arrowSize * 0.58f * motionScale;
                float arrowHalfHeight = arrowSize * 0.34f * motionScale;

                float arrowAlpha = MathUtils.clamp(
                        exitProgress * drivingAlpha * 0.92f, 0f, 1f);

                if (!(arrowAlpha <= 0f)) {
                    float centerX = canvas.getWidth() * 0.5f;
                    float destY = baseArrowY + arrowHalfHeight;

                    // A downward triangle: its flat top edge sits at baseArrowY and its tip one
                    // full height below.
                    arrowPath.reset();
                    arrowPath.moveTo(centerX - arrowHalfWidth, destY - arrowHalfHeight);
                    arrowPath.lineTo(centerX + arrowHalfWidth, destY - arrowHalfHeight);
                    arrowPath.lineTo(centerX, destY + arrowHalfHeight);
                    arrowPath.close();

                    arrowPaint.setColor(accent);
                    // Set after the colour, since setColor replaces alpha.
                    arrowPaint.setAlpha(MathUtils.clamp((int) (arrowAlpha * 255f), 0, 255));
                    arrowPaint.setStyle(Paint.Style.FILL);

                    canvas.drawPath(arrowPath, arrowPaint);
                }
            }
        }

        layoutHelper.drawOverlay(canvas, state, layout);

        // Redraws continue for 470 ms on entering and 285 ms on leaving focus; without a
        // transition the threshold is 0, so none.
        if (animElapsed < (hasGoingToFocus ? 470f : hasLeavingFocus ? 285f : 0f)) {
            requestAfter(0L);
        }

        // After 480 ms a snapshot whose mode differs from the current one is discarded.
        if (animElapsed > 480L && previous.mode != focusState) {
            previous.reset();
        }
    }

    // ── drawDeck（槽位循环）────────────────────────────────────────────
    public final void drawDeck(Canvas canvas, CardDeck deck, LayoutConfig layout,
                               long now, float offset, float alpha,
                               boolean handleFocus) {
        // Non-focus slots are drawn first and the focus slot last so it lies on top; only the
        // focus slot gets handleFocus. An out-of-range focusSlot leaves focusBounds empty.
        int count = deck.count;
        if (count == 0) return;
        if (alpha <= 0f) return;

        int focusVisualIndex = deck.focusSlot;

        // 绘制非焦点槽位
        for (int i = 0; i < count; i++) {
            if (i == focusVisualIndex) continue;
            drawSlot(canvas, deck, i, layout, now, offset, alpha, false);
        }

        // 绘制焦点卡片（在顶层）
        if (focusVisualIndex >= 0 && focusVisualIndex < deck.count) {
            drawSlot(canvas, deck, focusVisualIndex, layout, now, offset, alpha, handleFocus);
        }
    }

    // ── drawSlot（单槽位）──────────────────────────────────────────
    public final void drawSlot(Canvas canvas, CardDeck deck, int slotIndex,
                               LayoutConfig layout, long now,
                               float offset, float alpha, boolean handleFocus) {
        // The rects come from shared resources and are overwritten per slot.
        RenderResources r = resources;
        PaintSet paints = (PaintSet) r.paints;
        RectF tmpRect = (RectF) r.tmpRect;
        RectF slotRect = (RectF) r.slotRect;

        CardItem[] items = deck.items;
        int[] indices = deck.sourceIndices;

        CardItem item = items[slotIndex];
        if (item == null) return;

        long id = item.id;
        boolean blacklisted = item.hidden;
        int sourceIndex = indices[slotIndex];
        int focusSourceIndex = deck.originIndex;
        long focusStart = deck.animationStart;
        boolean goingToFocus = deck.mode == 1;
        CardTransform transform = cardTransform;

        // ── 计算槽位入场变换 ────────────────────────────────────────
        if (focusStart <= 0L) {
            transform.visible = true;
            transform.alpha = 1f;
            transform.scale = 1f;
            transform.lift = 0f;
        } else {
            // Delay grows with distance from the origin slot, capped at 8; e.g. focus mode with
            // distance 3 waits 175 + 2 × 38 = 251 ms, idle with distance 10 waits 465 ms.
            int distance = Math.abs(sourceIndex - focusSourceIndex);
            boolean sameSlot = distance == 0;

            // 离焦点越远，入场延迟越长（最多按 8 个槽位计算）
            float delay = sameSlot ? 0f
                    : goingToFocus
                    ? 175f + (MathUtils.clamp(distance, 1, 8) - 1) * 38f
                    : 150f + (MathUtils.clamp(distance, 1, 8) - 1) * 45f;

            float slideDur = sameSlot
                    ? (goingToFocus ? 165f : 138f)
                    : (goingToFocus ? 170f : 158f);
            float settleDur = sameSlot
                    ? (goingToFocus ? 60f : 57f)
                    : (goingToFocus ? 70f : 87f);

            long elapsed = Math.max(0L, now - focusStart);
            float ease = (float) elapsed - delay;

            // Before its delay the slot is hidden and asks for a redraw when the delay ends, e.g.
            // ease -40 gives 40 ms.
            if (ease < 0f) {
                float startScale = sameSlot ? 0.50f : 0.55f;
                transform.visible = false;
                transform.alpha = 0f;
                transform.scale = startScale;
                transform.lift = 0f;
                requestAfter(Math.max(1L, (long) (-ease)));
            } else if (ease < slideDur) {
                // Cubic ease-out: halfway through a 170 ms slide, remaining is 0.5 and eased
                // 0.875; alpha follows eased while scale and lift interpolate toward 1.035 and 0.
                float remaining = 1f - MathUtils.clamp(ease / slideDur, 0f, 1f);
                float eased = 1f - remaining * remaining * remaining;
                float baseScale = sameSlot ? 0.50f : 0.55f;
                float targetScale = 1.035f;
                float baseOlf = sameSlot ? -0.32f : -0.075f;
                float targetOlf = 0f;
                float scale = StringBuilderUtils.mix(targetScale, baseScale, eased, baseScale);
                float lift = StringBuilderUtils.mix(targetOlf, baseOlf, eased, baseOlf);
                transform.visible = true;
                transform.alpha = eased;
                transform.scale = scale;
                transform.lift = lift;
                requestAfter(0L);
            } else if (ease < slideDur + settleDur) {
                // Settles the overshoot back to 1: settle 1 gives 1.035 and settle 0 gives 1.0;
                // e.g. 0.5 gives 1.004375.
                float settle = 1f - MathUtils.clamp((ease - slideDur) / settleDur, 0f, 1f);
                transform.visible = true;
                transform.alpha = 1f;
                transform.scale = (1f - settle * settle * settle) * -0.034999967f + 1.035f;
                transform.lift = 0f;
                requestAfter(0L);
            } else {
                transform.visible = true;
                transform.alpha = 1f;
                transform.scale = 1f;
                transform.lift = 0f;
            }
        }

        // Hidden slots return before touching focusBounds, so a hidden focus slot leaves it empty.
        if (!transform.visible) return;

        // ── 计算槽位矩形 ────────────────────────────────────────────────
        float slotWidth = deck.widths[slotIndex];
        float slotHeight = deck.heights[slotIndex];
        boolean isFocusSlot = indices[slotIndex] == deck.focusIndex;
        float scaleV = transform.scale;
        // The focus card is never drawn above its full size, so only other cards show the
        // overshoot.
        if (isFocusSlot && scaleV > 1.0f) scaleV = 1.0f;

        float slotS = slotWidth * scaleV;
        float slotOh = scaleV * slotHeight;
        float slotXu = deck.centers[slotIndex];
        float slotYo = (canvas.getHeight() * 0.85f) + offset;
        // lift is a fraction of slot height (negative raises), e.g. -0.32 on 200 px lifts 64 px;
        // the rect is anchored at its bottom.
        float adjustedYCurrent = transform.lift * slotHeight + slotYo;

        slotRect.set(
                slotXu - slotS * 0.5f, adjustedYCurrent - slotOh,
                slotXu + slotS * 0.5f, adjustedYCurrent
        );

        if (handleFocus) {
            // Recorded for the arrow drawn after the decks.
            focusBounds.set(slotRect);
            cardScale = transform.scale;
            cardAlpha = transform.alpha;
        }

        // Hidden items draw at 48% alpha.
        float baseAlpha = blacklisted ? 0.48f : 1.0f;
        float totalAlpha = MathUtils.clamp(transform.alpha * alpha * baseAlpha, 0f, 1f);

        if (totalAlpha <= 0f) return;

        // ── 获取图标资源 ────
        AssetKey artArchiveKey = item.iconKey;
        // No icon key means a null request key.
        AssetKey slotRectKey = (artArchiveKey != null)
                ? ColorUtils.forIcon(artArchiveKey, deck.iconSize, deck.iconScale)
                : null;

        CacheValue iconBitmap = assets.request(slotRectKey);

        AutoSkipper.prepare(batchDrawer, item, iconBitmap, slotHeight, 4);

        RectF groundRect = tmpRect;

        // ── 阴影 ─────────────────────────────────────────
        float frostS = GridDominoIcons.cornerRadius(groundRect);
        float density = layout.density;

        if (layout.shadowsEnabled) {
            Paint mPaint = paints.shadowPaint;
            BlurCache cache = blurCache;
            if (!(totalAlpha <= 0f) && !groundRect.isEmpty()) {
                float shadowScale = density < 0.5f ? 0.5f : density;
                LinkedHashMap entries = cache.entries;
                // Cache key example: density 1.5 and corner 12.4 give (150, 12). Blur radius 4.5,
                // margin 9, inner 26 and loose 3 build a 47×47 bitmap with the rounded rect from
                // 12 to 38.
                int radius = Math.max(1, ArrayUtils2.roundToInt(frostS));
                // 按密度与圆角缓存模糊阴影位图
                BlurKey bKey = new BlurKey(ArrayUtils2.roundToInt(100.0f * shadowScale), radius);
                BlurBitmap patch = (BlurBitmap) entries.get(bKey);
                if (patch == null) {
                    float blurRadius = 3.0f * shadowScale;
                    float loose = shadowScale * 2.0f;
                    int baseGround = Math.max(2, (int) (2.0f * blurRadius));
                    int inner = radius * 2 + 2;
                    int size = baseGround * 2 + inner;
                    float outside = radius;
                    Bitmap groundPaint = Bitmap.createBitmap(
                            size + (int) Math.abs(loose), size + (int) Math.abs(loose),
                            Bitmap.Config.ARGB_8888);
                    Paint rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    rectPaint.setStyle(Paint.Style.FILL);
                    rectPaint.setColor(0x36000000);
                    rectPaint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
                    float margin = baseGround;
                    float startX = margin + loose;
                    Canvas canvas2 = new Canvas(groundPaint);
                    float innerSize = inner;
                    float endX = startX + innerSize;
                    canvas2.drawRoundRect(startX, startX, endX, endX,
                            outside, outside, rectPaint);
                    patch = new BlurBitmap(groundPaint, margin, loose, innerSize, outside);
                    entries.put(bKey, patch);
                    // 最多保留 8 个，淘汰最早的
                    while (entries.size() > 8) {
                        Map.Entry entry = (Map.Entry) CollectionUtils.firstOrNull(entries.entrySet());
                        if (entry == null) break;
                        BlurBitmap oz1 = (BlurBitmap) entries.remove(entry.getKey());
                        if (oz1 != null) oz1.bitmap.recycle();
                    }
                }
                // The shared shadow paint's alpha is scaled by totalAlpha and restored after
                // drawing.
                int prevA = mPaint.getAlpha();
                int scaledAlpha = MathUtils.clamp(
                        (int) (MathUtils.clamp(totalAlpha, 0f, 1f) * prevA),
                        0, 255);
                mPaint.setAlpha(scaledAlpha);
                float shadowOffset = patch.offset;
                Rect dest = patch.dest;
                float inset = patch.inset;
                if (!patch.bitmap.isRecycled()) {
                    // The patch spreads past the ground rect by inset and reaches further right
                    // and down by the offset.
                    dest.set(
                            ArrayUtils2.roundToInt(groundRect.left - inset),
                            ArrayUtils2.roundToInt(groundRect.top - inset),
                            ArrayUtils2.roundToInt(Math.abs(shadowOffset) + (groundRect.right + inset)),
                            ArrayUtils2.roundToInt(Math.abs(shadowOffset) + (groundRect.bottom + inset)));
                    patch.ninePatch.draw(canvas, dest, mPaint);
                }
                mPaint.setAlpha(prevA);
            }
        }

        // ── 透明度层 ──────────────────────────────────────
        int saveId;
        // Below 0.999 an offscreen layer over slotRect fades icon and overlay together;
        // restoreToCount below closes either kind.
        if (totalAlpha < 0.999f) {
            saveId = canvas.saveLayerAlpha(slotRect, (int) (255f * totalAlpha));
        } else {
            saveId = canvas.save();
        }

        PositionState posState = (PositionState) deck.positionStates.get(id);
        // Routes the batch drawer's callback to requestAfter.
        ConsoleEventHandler onHeroReady = new ConsoleEventHandler(
                1, this, StackRenderer.class, "requestAfter", "requestAfter(J)V", 0, 0, 6);
        batchDrawer.draw(canvas, iconBitmap, slotRectKey, item,
                layout, isFocusSlot, posState, onHeroReady);

        // ── 高亮卡片的焦点叠加 ─────────────────────────────────────────────────
        Long rippleId = deck.highlightedId;
        // Only the highlighted card gets the focus overlay.
        if (rippleId != null && id == rippleId.longValue()) {
            if (focusOverlay != null) {
                focusOverlay.draw(canvas, groundRect,
                        GridDominoIcons.cornerRadius(groundRect),
                        layout.darkTheme, layout.density);
            }
        }

        canvas.restoreToCount(saveId);

        // ── 可见性切换标记 ─────────────────────────────────────────────
        if (layout.focusRingEnabled && item.visibilityToggleVisible) {
            float kt = density;
            if (kt < 0.5f) kt = 0.5f;
            float baseMinSize = 28.0f * kt;
            float maxButtonSize = 42.0f * kt;

            float buttonSize = MathUtils.clamp(
                    slotRect.width() * 0.34f, baseMinSize, maxButtonSize);
            float inset = 0.16f * buttonSize;

            float minInset = kt * 4.0f;
            if (inset < minInset) inset = minInset;

            float right = slotRect.right;
            float top = slotRect.top + inset;
            groundRect.set(right - buttonSize - inset, top, right - inset, top + buttonSize);

            Paint buttonPaint = paints.fillPaint;
            int originalColor = buttonPaint.getColor();

            // Colours follow the theme and are scaled by totalAlpha; the dot is reddish for hidden
            // items, and the shared paint colour is restored after.
            if (layout.darkTheme) {
                int bgA = (int) (220.0f * totalAlpha);
                buttonPaint.setColor(Color.argb(bgA, 20, 24, 32));
            } else {
                int bgA = (int) (234.0f * totalAlpha);
                buttonPaint.setColor(Color.argb(bgA, 249, 247, 255));
            }
            canvas.drawOval(groundRect, buttonPaint);

            if (blacklisted) {
                int tA = (int) (210.0f * totalAlpha);
                buttonPaint.setColor(Color.argb(tA, 231, 84, 92));
            } else {
                int vA = (int) (230.0f * totalAlpha);
                buttonPaint.setColor(Color.argb(vA, 255, 255, 255));
            }
            canvas.drawCircle(
                    groundRect.centerX(), groundRect.centerY(),
                    buttonSize * 0.15f, buttonPaint);

            // 恢复 buttonPaint
            buttonPaint.setColor(originalColor);
        }
    }

    // ── 公开接口 + 生命周期 ──────────────────────────────────────────────
    public final boolean isRedrawPending() {
        // Read by the caller after draw.
        return redrawPending;
    }

    public final Long getRedrawTime() {
        return redrawTime;
    }

    /**
     * Pauses the art, blend and backdrop media and drops pending delays so no redraw is asked for
     * while paused.
     */
    public final void pause() {
        batchDrawer.clear();
        drawState.art.pause();
        drawState.blend.pause();
        BackdropLayer backdrop = drawState.backdrop;
        CacheValue currentImage = backdrop.current;
        if (currentImage != null) {
            currentImage.pause();
        }
        CacheValue previousImage = backdrop.previous;
        if (previousImage != null) {
            previousImage.pause();
        }
        drawState.redrawDelay = null;

        redrawPending = false;
        redrawTime = null;
    }

    /**
     * Clears decks and caches and restores the sentinels so the next draw acts like the first; -1
     * densities make the scrim rebuild its caches. deckId is left to draw.
     */
    public final void reset() {
        batchDrawer.reset();
        currentDeck.reset();
        previousDeck.reset();

        drawState.art.clear();
        drawState.blend.clear();
        drawState.backdrop.clear();
        drawState.lastItemId = Long.MIN_VALUE;
        drawState.lastBackgroundKey = null;
        drawState.lastKeyMode = -1;
        drawState.lastFocusIndex = 0;
        drawState.idleFresh = true;
        drawState.focusFresh = true;
        drawState.lastMode = -1;
        drawState.awaitingAssets = false;
        drawState.redrawDelay = null;

        FadeState ft = drawState.scrim;
        ft.gradientCache = null;
        ft.vignetteCache = null;
        ft.gradientWidth = 0;
        ft.gradientHeight = 0;
        ft.gradientDensity = -1.0f;
        ft.vignetteWidth = 0;
        ft.vignetteHeight = 0;
        ft.vignetteColor = 0;
        ft.vignetteDensity = -1.0f;

        lastFocusState = -1;
        startTime = 0L;
        redrawPending = false;
        redrawTime = null;
    }

    // 标记需要重绘，并保留最短的延迟
    public final void requestAfter(long delayMs) {
        redrawPending = true;
        long nowRel = redrawTime != null ? redrawTime : delayMs;
        redrawTime = Math.min(nowRel, (delayMs < 0L) ? 0L : delayMs);
    }

    /**
     * Restarts the media and asks for an immediate redraw.
     */
    public final void resume() {
        drawState.art.resume();
        drawState.blend.resume();
        BackdropLayer backdrop = drawState.backdrop;
        CacheValue currentImage = backdrop.current;
        if (currentImage != null) {
            currentImage.resume();
        }
        CacheValue previousImage = backdrop.previous;
        if (previousImage != null) {
            previousImage.resume();
        }
        drawState.redrawDelay = 0L;
        requestAfter(0L);
    }

}
