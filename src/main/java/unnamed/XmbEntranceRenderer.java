/*
 * draw keeps the valid items, then decides whether to keep the shown set, adopt the new one, or
 * start a crossfade. It then sizes a card from scale, margins and size limits, and moves a
 * visibility state machine forward by elapsed time. Shadow, items and a rounded border are painted
 * inside one alpha layer, and further frames are asked for through requestFrame. keys, items,
 * previousItems and the two start times carry state between calls, and reset empties them.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// Draws a 16:9 preview card that fades in and out, crossfades between item sets
// and cycles through several items.
public final class XmbEntranceRenderer {
    /**
     * The time the current fade-in or fade-out began, or 0 when no fade is running.
     */
    public long stateStartTime;
    /**
     * When nonzero and previousItems is non-empty, this is the start of the 180 ms crossfade from
     * previousItems to items.
     */
    public long crossfadeStartTime;
    public final Resources resources;
    public final EffectReceiverBridge bridge;
    public final Paint borderPaint;
    public final Rect sourceRect;
    public final RectF shadowRect;
    public final RectF frameRect;
    public final RectF cardRect;
    public final Path clipPath;
    public final Engine engine;
    public VisibilityState visibility;
    /**
     * The keys of items, in order, used to tell whether a list matches what is shown.
     */
    public List keys;
    public List items;
    public List previousItems;

    public XmbEntranceRenderer(Resources resources) {
        EffectReceiverBridge bridge = new EffectReceiverBridge();
        resources.getClass();
        this.resources = resources;
        this.bridge = bridge;
        // Paint(1) sets the anti-alias flag. This paint is reused for the border, and its shader,
        // color and width are set again on each draw.
        Paint paint = new Paint(1);
        paint.setStyle(Paint.Style.STROKE);
        this.borderPaint = paint;
        sourceRect = new Rect();
        shadowRect = new RectF();
        frameRect = new RectF();
        cardRect = new RectF();
        clipPath = new Path();
        this.engine = new Engine(this.bridge);
        visibility = VisibilityState.Hidden;
        EmptyList3 empty = EmptyList3.INSTANCE;
        keys = empty;
        items = empty;
        previousItems = empty;
    }

    public static boolean drawWithDefaults(XmbEntranceRenderer renderer, Canvas canvas, ArrayList list, boolean darkMode,
            boolean alignStart, float bottomMargin, float startMargin, Float availableWidth, Float availableHeight,
            Float preferredHeight, boolean visible, boolean cycling, boolean forceUpdate, long time,
            ErrorHandler onAnimationFrame) {
        // Fixed defaults: scale 0.94, end margin 2 dp, no fixed height, and animate true.
        return renderer.draw(canvas, list, darkMode, alignStart, 0.94F, bottomMargin, startMargin, 2.0F, availableWidth,
                availableHeight, preferredHeight, null, visible, cycling, forceUpdate, time, true, onAnimationFrame);
    }

    public final void clear() {
        // Same as reset.
        reset();
    }

    public final boolean draw(Canvas canvas, List list, boolean darkMode, boolean alignStart, float scale,
            float bottomMargin, float startMargin, float endMargin, Float availableWidth, Float availableHeight,
            Float preferredHeight, Float fixedHeight, boolean visible, boolean cycling, boolean forceUpdate, long time,
            boolean animate, FrameRequester onAnimationFrame) {
        // list must be non-null. Only items whose isValid returns true are used, both from list
        // and from the items already shown.
        list.getClass();
        ArrayList validItems = new ArrayList<>();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (((CacheValue) item).isValid()) {
                validItems.add(item);
            }
        }
        Iterable current = this.items;
        ArrayList validCurrent = new ArrayList<>();
        for (Object item : current) {
            if (((CacheValue) item).isValid()) {
                validCurrent.add(item);
            }
        }
        // Without forceUpdate, a non-empty valid current set wins over the incoming list. New
        // content is taken only when forced or when nothing valid is shown.
        if (!forceUpdate && !validCurrent.isEmpty()) {
            validItems = validCurrent;
        }
        if (validItems.isEmpty()) {
            // With nothing valid, the state returns to hidden and the method returns false without
            // painting.
            reset();
            return false;
        }
        List keys = this.keys;
        int size = validItems.size();
        int keyCount = keys.size();
        EmptyList3 empty = EmptyList3.INSTANCE;
        update: {
            // Same keys in the same order: only refresh the item list.
            if (size == keyCount) {
                // A size difference, or a key mismatch at any index, falls through to the rebuild
                // branches below.
                Iterator indices = ListUtils.indices(validItems).iterator();
                int index;
                do {
                    if (!((RangeIterator) indices).hasNext) {
                        this.items = validItems;
                        break update;
                    }
                    index = ((IndexIterator) indices).nextInt();
                } while (((CacheValue) validItems.get(index)).key.equals(keys.get(index)));
            }
            // Without force, keys are only seeded when they are empty, as on the first call after
            // reset. A mismatching list otherwise leaves keys and items as they were.
            if (!forceUpdate) {
                if (this.keys.isEmpty()) {
                    ArrayList newKeys = new ArrayList<>(CollectionsUtil.capacityFor(validItems, 10));
                    Iterator itemIterator = validItems.iterator();
                    while (itemIterator.hasNext()) {
                        newKeys.add(((CacheValue) itemIterator.next()).key);
                    }
                    this.keys = newKeys;
                    this.items = validItems;
                }
            } else {
                // A forced change while visible, with content already shown, keeps the valid old
                // items for a crossfade that starts at time. Otherwise any pending crossfade is
                // cancelled.
                if (visible && !this.keys.isEmpty()) {
                    Iterable shown = this.items;
                    ArrayList previous = new ArrayList<>();
                    for (Object item : shown) {
                        if (((CacheValue) item).isValid()) {
                            previous.add(item);
                        }
                    }
                    this.previousItems = previous;
                    this.crossfadeStartTime = time;
                } else {
                    this.previousItems = empty;
                    this.crossfadeStartTime = 0L;
                }
                ArrayList newKeys = new ArrayList<>(CollectionsUtil.capacityFor(validItems, 10));
                Iterator itemIterator = validItems.iterator();
                while (itemIterator.hasNext()) {
                    newKeys.add(((CacheValue) itemIterator.next()).key);
                }
                this.keys = newKeys;
                this.items = validItems;
            }
        }
        Resources resources = this.resources;
        float density = resources.getDisplayMetrics().density;
        // This is the fallback height, in pixels with no density factor. Scale is clamped to
        // 0.5–1.25, so 0.94 gives 0.94 × 456 / 1.7777778 ≈ 241.1.
        float cardHeight = MathUtil.clamp(scale, 0.5F, 1.25F) * 456.0F / 1.7777778F;
        // 72 dp in pixels. It is the floor for the limit-based height and the minimum accepted
        // preferredHeight.
        float minCardHeight = density * 72.0F;
        float widthValue;
        Float width;
        // Only finite positive sizes count. Null, zero, negative, infinite and NaN values all
        // become null, since Math.abs(NaN) <= MAX_VALUE is false.
        if (availableWidth != null && Math.abs(widthValue = availableWidth.floatValue()) <= Float.MAX_VALUE
                && widthValue > 0.0F) {
            width = availableWidth;
        } else {
            width = null;
        }
        float heightValue;
        Float height;
        if (availableHeight != null && Math.abs(heightValue = availableHeight.floatValue()) <= Float.MAX_VALUE
                && heightValue > 0.0F) {
            height = availableHeight;
        } else {
            height = null;
        }
        // The limit is the smaller of width divided by 16/9 and the available height, using
        // whichever exist. A width of 1600 and a height of 800 give min(900, 800) = 800.
        Iterator limits = ArrayUtil.filterNotNull(
                new Float[]{width != null ? Float.valueOf(width.floatValue() / 1.7777778F) : null, height}).iterator();
        Float limit;
        if (!limits.hasNext()) {
            limit = null;
        } else {
            float smallest = ((Number) limits.next()).floatValue();
            while (limits.hasNext()) {
                smallest = Math.min(smallest, ((Number) limits.next()).floatValue());
            }
            limit = smallest;
        }
        Float boundedHeight;
        if (limit != null) {
            // Keeps 8% slack but never goes below 72 dp, so a limit of 800 gives 736.
            float reduced = limit * 0.92F;
            float floor = resources.getDisplayMetrics().density * 72.0F;
            boundedHeight = reduced < floor ? floor : reduced;
        } else {
            boundedHeight = null;
        }
        float fixedValue;
        Float fixed;
        if (fixedHeight != null && Math.abs(fixedValue = fixedHeight.floatValue()) <= Float.MAX_VALUE
                && fixedValue > 0.0F) {
            fixed = fixedHeight;
        } else {
            fixed = null;
        }
        float preferredValue;
        Float preferred;
        // A preferredHeight under 72 dp is ignored unless a fixed height is also given.
        if (preferredHeight != null && Math.abs(preferredValue = preferredHeight.floatValue()) <= Float.MAX_VALUE
                && preferredValue > 0.0F && (fixed != null || preferredValue >= minCardHeight)) {
            preferred = preferredHeight;
        } else {
            preferred = null;
        }
        if (boundedHeight != null && preferred != null) {
            boundedHeight = Math.min(boundedHeight.floatValue(), preferred.floatValue());
        } else if (boundedHeight == null) {
            boundedHeight = preferred;
        }
        // A fixed height is capped by the bounded height when both exist, so fixed 300 with
        // bounded 736 gives 300. Otherwise whichever exists is used, and with neither the scale
        // fallback stays.
        if (fixed != null && boundedHeight != null) {
            cardHeight = Math.min(fixed.floatValue(), boundedHeight.floatValue());
        } else if (fixed != null) {
            cardHeight = fixed;
        } else if (boundedHeight != null) {
            cardHeight = boundedHeight;
        }
        // unit is the card height measured against 120 dp. A card 240 dp tall gives unit 2 and a
        // 20 px shadow offset.
        float unit = cardHeight / (120.0F * density);
        float cardWidth = cardHeight * 1.7777778F;
        // Margins are in dp and converted with density. The card's bottom edge sits bottomMargin
        // above the canvas bottom.
        float bottom = canvas.getHeight() - bottomMargin * density;
        float left;
        if (alignStart) {
            left = startMargin * density;
        } else {
            // End alignment places the card flush to the right edge, then shifts it left by the
            // end margin.
            left = (canvas.getWidth() - cardWidth) - endMargin * density;
        }
        float top = bottom - cardHeight;
        float right = cardWidth + left;
        RectF cardRect = this.cardRect;
        cardRect.set(left, top, right, bottom);
        this.frameRect.set(cardRect);
        float shadowOffset = unit * 10.0F;
        RectF shadowRect = this.shadowRect;
        shadowRect.set(cardRect);
        shadowRect.offset(shadowOffset, shadowOffset);
        VisibilityState state = this.visibility;
        VisibilityState hiddenState = VisibilityState.Hidden;
        VisibilityState visibleState = VisibilityState.Visible;
        VisibilityState hidingState = VisibilityState.Hiding;
        VisibilityState showingState = VisibilityState.Showing;
        // Hidden becomes Showing and starts a fade-in. Hiding jumps straight to Visible with no
        // reverse fade. When not visible, Visible or Showing becomes Hiding and starts a fade-out.
        // Every other state stays as it is.
        if (visible) {
            if (state == hiddenState) {
                this.visibility = showingState;
                this.stateStartTime = time;
            } else if (state == hidingState) {
                this.visibility = visibleState;
                this.stateStartTime = 0L;
            }
        } else if (state == visibleState || state == showingState) {
            this.visibility = hidingState;
            this.stateStartTime = time;
        }
        // Fade in while showing and fade out while hiding, over 140 ms.
        int ordinal = this.visibility.ordinal();
        float alpha;
        // The branches treat ordinal 0 as transparent, 1 as a fade-in that ends in Visible, 2 as
        // opaque, and 3 as a fade-out that ends in Hidden.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        CoroutineErrors.unreachable();
                        return false;
                    }
                    // 70 ms into hiding gives progress 0.5 and alpha 0.5. Once progress reaches 1
                    // the state becomes Hidden and nothing is drawn.
                    float progress = MathUtil.clamp((time - this.stateStartTime) / 140.0F, 0.0F, 1.0F);
                    if (progress >= 1.0F) {
                        this.visibility = hiddenState;
                        alpha = 0.0F;
                    } else {
                        alpha = 1.0F - progress;
                    }
                } else {
                    alpha = 1.0F;
                }
            } else {
                alpha = MathUtil.clamp((time - this.stateStartTime) / 140.0F, 0.0F, 1.0F);
                if (alpha >= 1.0F) {
                    this.visibility = visibleState;
                }
            }
        } else {
            alpha = 0.0F;
        }
        // A fully transparent frame paints nothing and returns false.
        if (!(alpha <= 0.0F)) {
            // The layer bounds cover both the card and the offset shadow, so they fade together.
            // The layer alpha is alpha × 255, rounded and clamped to 0–255.
            int layer = canvas.saveLayerAlpha(Math.min(cardRect.left, shadowRect.left),
                    Math.min(cardRect.top, shadowRect.top), Math.max(cardRect.right, shadowRect.right),
                    Math.max(cardRect.bottom, shadowRect.bottom),
                    MathUtil.clampInt(ComposeRenderer2.roundToInt(alpha * 255.0F), 0, 255));
            float shadowRadius = resources.getDisplayMetrics().density * 10.0F;
            PaintSet paints = (PaintSet) bridge.paints;
            this.engine.drawShadow(canvas, shadowRect, shadowRadius, darkMode, paints);
            float crossfade;
            if (this.crossfadeStartTime != 0L && !this.previousItems.isEmpty()) {
                // Once the crossfade completes, the old items are dropped so later frames skip
                // them.
                crossfade = MathUtil.clamp((time - this.crossfadeStartTime) / 180.0F, 0.0F, 1.0F);
                if (crossfade >= 1.0F) {
                    this.previousItems = empty;
                    this.crossfadeStartTime = 0L;
                }
            } else {
                crossfade = 1.0F;
            }
            // This is checked after that clearing, so the frame that ends the crossfade draws only
            // the new items at full opacity.
            boolean crossfading = crossfade < 1.0F && !this.previousItems.isEmpty();
            if (crossfading) {
                Iterable previous = this.previousItems;
                ArrayList validPrevious = new ArrayList<>();
                for (Object item : previous) {
                    if (((CacheValue) item).isValid()) {
                        validPrevious.add(item);
                    }
                }
                // The old items are drawn first at 1 − crossfade, then the new items on top at
                // crossfade. At 90 ms both are drawn at 0.5.
                drawItems(canvas, validPrevious, time, animate && visible && cycling, cycling, 1.0F - crossfade);
            }
            drawItems(canvas, validItems, time, animate && visible && cycling, cycling, crossfading ? crossfade : 1.0F);
            List drawnItems = validItems;
            float cornerRadius = density * 10.0F;
            Paint borderPaint = this.borderPaint;
            borderPaint.setShader(null);
            // The border is a translucent dark stroke in dark mode and translucent white
            // otherwise. It is 1.8 dp wide with the same 10 dp radius as the clip.
            borderPaint.setColor(darkMode ? Color.argb(82, 0, 0, 0) : Color.argb(128, 255, 255, 255));
            borderPaint.setStrokeWidth(density * 1.8F);
            canvas.drawRoundRect(cardRect, cornerRadius, cornerRadius, borderPaint);
            canvas.restoreToCount(layer);
            VisibilityState currentState = this.visibility;
            boolean transitioning = currentState == showingState || currentState == hidingState;
            long delay = 16L;
            // Showing, hiding or crossfading asks for the next frame in 16 ms.
            if (animate && (transitioning || crossfading)) {
                onAnimationFrame.requestFrame(16L);
            }
            // While cycling, wake up for the next 6 s slide or keep animating the 800 ms crossfade.
            if (animate && visible && cycling) {
                int count = drawnItems.size();
                long cycle = 6000L;
                if (count > 1) {
                    // phase is time mod 6000, made non-negative. In the first 800 ms the delay
                    // stays 16 ms; after that it waits until the next slide, so phase 2000 waits
                    // 4000 ms. The delay is never set below 16 ms, and a single item waits 6000
                    // ms.
                    long phase = (time % 6000L + 6000L) % 6000L;
                    if (phase >= 800L) {
                        cycle = 6000L - phase;
                        if (cycle >= 16L) {
                            delay = cycle;
                        }
                    }
                } else {
                    delay = cycle;
                }
                onAnimationFrame.requestFrame(delay);
            }
            // Returns true while visible or while still Showing or Hiding after this frame.
            if (visible || transitioning) {
                return true;
            }
        }
        return false;
    }

    public final void drawItem(Canvas canvas, CacheValue item, int alpha, boolean animated) {
        // Sets the shared image paint's alpha, clamped to 0–255, for this draw only, then restores
        // the old alpha. The whole item, from 0,0 to its width and height, is drawn into cardRect.
        Paint paint = ((PaintSet) bridge.paints).imagePaint;
        int previousAlpha = paint.getAlpha();
        paint.setAlpha(MathUtil.clampInt(alpha, 0, 255));
        int width = item.getWidth();
        int height = item.getHeight();
        sourceRect.set(0, 0, width, height);
        RectF cardRect = this.cardRect;
        ImageDrawer.draw(item, canvas, sourceRect, cardRect, paint, animated, 32);
        paint.setAlpha(previousAlpha);
    }

    public final void drawItems(Canvas canvas, ArrayList list, long time, boolean animated, boolean cycling,
            float opacity) {
        // Does nothing for an empty list or zero opacity. Otherwise it clips to the rounded card
        // and restores the canvas afterwards.
        if (!list.isEmpty() && !(opacity <= 0.0F)) {
            int save = canvas.save();
            Path clipPath = this.clipPath;
            clipPath.reset();
            float radius = resources.getDisplayMetrics().density * 10.0F;
            clipPath.addRoundRect(cardRect, radius, radius, Path.Direction.CW);
            canvas.clipPath(clipPath);
            if (list.size() != 1 && cycling) {
                long phase = (time % 6000L + 6000L) % 6000L;
                // The index moves forward every 6000 ms. With 3 items at time 12400, index is 2,
                // phase is 400 and progress is 0.5, so items 1 and 2 each draw at half of opacity
                // × 255. At 13000 the phase is past 800, so only item 2 is drawn.
                int index = (int) (time / 6000L % list.size());
                // Wraps around so the first item fades in over the last one.
                int previousIndex = index == 0 ? list.size() - 1 : index - 1;
                float progress = MathUtil.clamp(phase / 800.0F, 0.0F, 1.0F);
                if (phase < 800L) {
                    drawItem(canvas, (CacheValue) list.get(previousIndex),
                            ComposeRenderer2.roundToInt((1.0F - progress) * 255.0F * opacity), animated);
                    drawItem(canvas, (CacheValue) list.get(index), ComposeRenderer2.roundToInt(progress * 255.0F * opacity),
                            animated);
                } else {
                    drawItem(canvas, (CacheValue) list.get(index), ComposeRenderer2.roundToInt(opacity * 255.0F), animated);
                }
            } else {
                // With a single item, or when not cycling, only the first item is drawn.
                drawItem(canvas, (CacheValue) CollectionsKt2.first(list), ComposeRenderer2.roundToInt(opacity * 255.0F),
                        animated);
            }
            canvas.restoreToCount(save);
        }
    }

    public final void reset() {
        // After reset, the next draw with valid items seeds keys again and starts a fresh fade-in
        // with no crossfade.
        visibility = VisibilityState.Hidden;
        stateStartTime = 0L;
        EmptyList3 empty = EmptyList3.INSTANCE;
        keys = empty;
        items = empty;
        previousItems = empty;
        crossfadeStartTime = 0L;
    }
}
