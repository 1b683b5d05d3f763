/*
 * CallbackDispatcher packs many unrelated one-argument callbacks into one class, and an integer
 * kind picks which behaviour runs. Each constructor stores up to four values in the untyped slots
 * first, second, third and fourth, and each constructor puts them in a different order. invoke
 * switches on kind, casts the slots to the types that branch expects, and acts on its argument.
 * Most branches return UnitResult.INSTANCE. Some return a handle (SelectionHandler3, HostAction,
 * DisposeAction) or a Boolean, and kind 23 hands off to buildGlowOverlay. Kind 21 creates nested
 * kind-22 dispatchers, so a dispatcher's kind must always match the slot layout its constructor
 * produced.
 */
package unnamed;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Paint;
import android.net.Uri;
import android.view.Display;
import android.view.View;
import android.widget.Toast;

import com.calnovik.R;
import com.calnovik.discord.DiscordMessage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The slots have no static types, so a wrong pairing of constructor and kind shows up only as a
 * ClassCastException the first time invoke runs that branch.
 */
public final class CallbackDispatcher implements UnitCallback {
    // Selects which callback body invoke() runs.
    public final int kind;
    /**
     * invoke reads these slots with per-kind casts. For example, kind 11 treats first as the
     * selected key String and second as the category List, while kind 1 treats first as the
     * search-text MutableValue and second as a FilterState.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Fixes kind 11. Groups go into third and categories into second, not in argument order,
     * because case 11 reads them from those slots.
     */
    public CallbackDispatcher(String selectedKey, Map groups, List categories, EntryHandler handler) {
        kind = 11;
        this.first = selectedKey;
        this.third = groups;
        this.second = categories;
        this.fourth = handler;
    }

    /**
     * Fixes kind 1. The slots match case 1: results in second, callbacks in third, search text in
     * first and the pending key in fourth.
     */
    public CallbackDispatcher(FilterState results, AddConsoleDialogCallbacks callbacks, MutableValue searchText, MutableValue pendingKey) {
        kind = 1;
        this.second = results;
        this.third = callbacks;
        this.first = searchText;
        this.fourth = pendingKey;
    }

    /**
     * The state goes into first and the index into third. This matches the kinds that cast first
     * to a MutableValue and third to a MutableIntValue, such as 0, 10 and 15.
     */
    public CallbackDispatcher(Object target, Object extra, MutableValue state, MutableIntValue index, int kind) {
        this.kind = kind;
        second = target;
        fourth = extra;
        first = state;
        third = index;
    }

    /**
     * The state goes into first and the other three values fill second to fourth in order. Kinds
     * 14, 16 and 17 read first as a state holder and the rest as helpers in this layout.
     */
    public CallbackDispatcher(Object target, Object extra, Object other, MutableValue state, int kind) {
        this.kind = kind;
        second = target;
        third = extra;
        fourth = other;
        first = state;
    }

    /**
     * value1 lands in first and value0 in second, so the first two arguments swap. Case 21 relies
     * on this when it calls new CallbackDispatcher(ctx, optionIdPrefix, option, consoleHost, 22):
     * ctx ends up in second and the prefix in first, which is exactly where case 22 reads them.
     */
    public CallbackDispatcher(Object value0, Object value1, Object value2, Object value3, int kind) {
        this.kind = kind;
        second = value0;
        first = value1;
        third = value2;
        fourth = value3;
    }

    /**
     * This constructor stores value0 to value3 straight into first to fourth. marker only gives it
     * a signature distinct from the five-Object constructor above; its value is not stored.
     */
    public CallbackDispatcher(int kind, Object value0, Object value1, Object value2, Object value3, boolean marker) {
        this.kind = kind;
        first = value0;
        second = value1;
        third = value2;
        fourth = value3;
    }

    /**
     * Fixes kind 26 and stores sizes, counter, items and layout in the slots case 26 reads. The
     * variant argument is not stored.
     */
    public CallbackDispatcher(ArrayList sizes, IntBox counter, List items, int variant, ScrollLayout layout) {
        this.kind = 26;
        this.second = sizes;
        this.first = counter;
        this.third = items;
        this.fourth = layout;
    }

    /**
     * Builds the brushes and the blurred stroke paint for a layered surface at the current draw
     * size, then passes everything to a CanvasOverlayPainter through scope.drawWith and returns
     * what that call returns. second holds the outline factory, first an optional tonal factory
     * (only whether it is null matters), third the shape factors and fourth the colour spec. Any
     * decoration layer whose colours are unspecified is passed as null, so the painter must accept
     * a null for each of those brushes.
     */
    private final Object buildGlowOverlay(Object arg) {
        ScreenFactory2 outlineFactory = (ScreenFactory2) this.second;
        ScreenFactory2 tonalFactory = (ScreenFactory2) this.first;
        SurfaceShape2 shape = (SurfaceShape2) this.third;
        SurfaceSpec3 spec = (SurfaceSpec3) this.fourth;
        OverlayDrawScope scope = (OverlayDrawScope) arg;
        Float one = 1.0F;
        Float zero = 0.0F;
        // The outline is recomputed on every draw from the live size, the layout direction and the
        // scope, so a resize or a right-to-left layout changes the path.
        ShapeOutline outline = outlineFactory.createOutline(scope.drawContext.size(), scope.drawContext.getLayoutDirection(), scope);
        OutlinePath path;
        // Each outline becomes a path. Rectangles and rounded rectangles are added to a new path,
        // and a generic outline reuses its own path. Any other outline type reports
        // noWhenBranchMatched and the method returns null without drawing.
        if (outline instanceof RectOutline) {
            path = PathFactory.create();
            OutlinePath.addRect(path, ((RectOutline) outline).rect);
        } else if (outline instanceof RoundedOutline) {
            path = PathFactory.create();
            OutlinePath.addRoundRect(path, ((RoundedOutline) outline).roundRect);
        } else {
            if (!(outline instanceof GenericOutline)) {
                Failures.noWhenBranchMatched();
                return null;
            }
            path = ((GenericOutline) outline).path;
        }
        // The tonal factory is not drawn from here; only whether it is present travels to the
        // painter as a flag.
        boolean hasTonal = tonalFactory != null;
        float insetFactor = shape.insetFactor;
        // Shape values are density-independent factors turned into pixels by multiplying by
        // density. Padding is fixed at 1.25 units, so at density 3 the padding is 3.75 px.
        float inset = scope.density() * insetFactor;
        float padding = scope.density() * 1.25F;
        float cornerFactor = shape.cornerFactor;
        float corner = scope.density() * cornerFactor;
        long glowColor = spec.glowColor;
        long shadeColor = spec.shadeColor;
        Paint paint;
        // The glow stroke paint exists only when the spec's glow colour is specified; otherwise
        // paint stays null and the painter gets no glow stroke.
        if (ColorUtils2.isSpecified(glowColor)) {
            long strokeColor = spec.glowColor;
            float blurRadius = shape.blurRadius * scope.density();
            float strokeFactor = shape.strokeWidth;
            float strokeWidth = scope.density() * strokeFactor;
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(ColorUtils.toArgb(strokeColor));
            paint.setStyle(Paint.Style.STROKE);
            // A stroke is centred on the path, so doubling the width leaves strokeWidth pixels on
            // each side of the outline. For example, a factor of 2 at density 2.5 gives 5 px per
            // side and a paint width of 10 px.
            paint.setStrokeWidth(strokeWidth * 2.0F);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            // A NORMAL blur softens the stroke on both sides of its edge, with blurRadius already
            // converted to pixels by density.
            paint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
        } else {
            paint = null;
        }
        // Sizes and offsets are two floats packed into one long: x in the high 32 bits, y in the low 32 bits.
        float width = Float.intBitsToFloat((int) (scope.drawContext.size() >> 32));
        // The inner size is the draw size minus the padding on both sides, clamped at zero. For
        // example, a width of 300 with 3.75 px padding gives 292.5, while a width of 5 would give
        // −2.5 and becomes 0.
        float doublePadding = padding * 2.0F;
        float paddedWidth = width - doublePadding;
        float innerWidth = paddedWidth < 0.0F ? 0.0F : paddedWidth;
        float paddedHeight = Float.intBitsToFloat((int) (scope.drawContext.size() & 0xffffffffL)) - doublePadding;
        float innerHeight = paddedHeight < 0.0F ? 0.0F : paddedHeight;
        long widthBits = Float.floatToRawIntBits(innerWidth);
        // innerWidth goes into the high 32 bits and innerHeight into the low 32 bits, the same
        // packing the draw size uses, so the painter can unpack it the same way.
        long innerSize = Float.floatToRawIntBits(innerHeight) & 0xffffffffL | widthBits << 32;
        // The shade gradient runs diagonally from (0, 2% of height) to (full width, 98% of
        // height). At a height of 400 its y runs from 8 to 392.
        float shadeTop = Float.intBitsToFloat((int) (scope.drawContext.size() & 0xffffffffL)) * 0.02F;
        long shadeStart = (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(shadeTop) & 0xffffffffL;
        float fullWidth = Float.intBitsToFloat((int) (scope.drawContext.size() >> 32));
        float shadeBottom = Float.intBitsToFloat((int) (scope.drawContext.size() & 0xffffffffL)) * 0.98F;
        long shadeEnd = (long) Float.floatToRawIntBits(fullWidth) << 32 | Float.floatToRawIntBits(shadeBottom) & 0xffffffffL;
        SurfaceDecorationSpec decoration = spec.decoration;
        Float lastStop;
        LinearBrush baseBrush;
        // The base brush needs at least one of the top, accent or bottom colours to be specified.
        // With all three unspecified, it stays null even when a decoration exists.
        if (decoration != null) {
            SurfaceDecorationSpec source;
            if (!ColorUtils2.isSpecified(decoration.topColor) && !ColorUtils2.isSpecified(decoration.accentColor)
                    && !ColorUtils2.isSpecified(decoration.bottomColor)) {
                source = null;
            } else {
                source = decoration;
            }
            if (source != null) {
                ResolvedRom[] stops = new ResolvedRom[4];
                long bottomColor = source.bottomColor;
                long topColor = source.topColor;
                Color2 topStop = new Color2(topColor);
                stops[0] = new ResolvedRom(zero, topStop);
                // The four stops are: top colour at 0, accent at 0.34, the bottom colour at half
                // its alpha at 0.92, and the bottom colour at 0.3 of its alpha at 1. A bottom
                // alpha of 0.8 therefore fades to 0.4 and then to 0.24.
                Float accentPosition = 0.34F;
                long accentColor = source.accentColor;
                Color2 accentStop = new Color2(accentColor);
                stops[1] = new ResolvedRom(accentPosition, accentStop);
                Float fadePosition = 0.92F;
                long fadedBottom = Color2.withAlpha(Color2.alpha(bottomColor) * 0.5F, bottomColor);
                Color2 fadedStop = new Color2(fadedBottom);
                stops[2] = new ResolvedRom(fadePosition, fadedStop);
                long dimBottom = Color2.withAlpha(Color2.alpha(bottomColor) * 0.3F, bottomColor);
                Color2 dimStop = new Color2(dimBottom);
                // lastStop is set to 1 on every path through this block, because the accent glow
                // below reuses it as the position of its final transparent stop.
                stops[3] = new ResolvedRom(lastStop = one, dimStop);
                // The vertical gradient spans the full draw height read from the low 32 bits of
                // the size.
                baseBrush = EmptyMarker.verticalGradient(stops, Float.intBitsToFloat((int) (scope.drawContext.size() & 0xffffffffL)), 8);
            } else {
                lastStop = one;
                baseBrush = null;
            }
        } else {
            lastStop = one;
            baseBrush = null;
        }
        ColorPalette accentGlow;
        if (decoration != null) {
            SurfaceDecorationSpec source;
            // The accent glow depends only on the accent colour, so it can appear even when the
            // base brush is null.
            if (ColorUtils2.isSpecified(decoration.accentColor)) {
                source = decoration;
            } else {
                source = null;
            }
            if (source != null) {
                ResolvedRom[] stops = new ResolvedRom[4];
                long accentColor = source.accentColor;
                // The radial stops scale the accent alpha by 1.05, 0.58 and 0.16 at positions 0,
                // 0.38 and 0.72, and end fully transparent at 1.
                long brightAccent = Color2.withAlpha(Color2.alpha(accentColor) * 1.05F, accentColor);
                Color2 brightStop = new Color2(brightAccent);
                stops[0] = new ResolvedRom(zero, brightStop);
                Float midPosition = 0.38F;
                long midAccent = Color2.withAlpha(Color2.alpha(accentColor) * 0.58F, accentColor);
                Color2 midStop = new Color2(midAccent);
                stops[1] = new ResolvedRom(midPosition, midStop);
                Float outerPosition = 0.72F;
                long faintAccent = Color2.withAlpha(Color2.alpha(accentColor) * 0.16F, accentColor);
                Color2 faintStop = new Color2(faintAccent);
                stops[2] = new ResolvedRom(outerPosition, faintStop);
                long transparent = Color2.TRANSPARENT;
                Color2 clearStop = new Color2(transparent);
                stops[3] = new ResolvedRom(lastStop, clearStop);
                // The centre sits at 26% of the width and 20% of the height, and the radius is
                // 0.96 times the larger dimension. A 400×300 surface gives a centre of (104, 60)
                // and a radius of 384.
                float centerX = Float.intBitsToFloat((int) (scope.drawContext.size() >> 32)) * 0.26F;
                float centerY = Float.intBitsToFloat((int) (scope.drawContext.size() & 0xffffffffL)) * 0.2F;
                long centerXBits = Float.floatToRawIntBits(centerX);
                accentGlow = EmptyMarker.radialGradient(stops, Float.floatToRawIntBits(centerY) & 0xffffffffL | centerXBits << 32,
                        LongPackedAlt.maxDimension(scope.drawContext.size()) * 0.96F, 8);
            } else {
                accentGlow = null;
            }
        } else {
            accentGlow = null;
        }
        ColorPalette spotGlow;
        if (decoration != null) {
            SurfaceDecorationSpec source;
            // The spot glow is a two-colour radial fade from the spot colour to transparent,
            // present only when spotColor is specified.
            if (ColorUtils2.isSpecified(decoration.spotColor)) {
                source = decoration;
            } else {
                source = null;
            }
            if (source != null) {
                Color2[] colors = new Color2[2];
                long spotColor = source.spotColor;
                colors[0] = new Color2(spotColor);
                long transparent = Color2.TRANSPARENT;
                colors[1] = new Color2(transparent);
                List list = ListUtils.listOf(colors);
                float centerX = Float.intBitsToFloat((int) (scope.drawContext.size() >> 32)) * 0.3F;
                float centerY = Float.intBitsToFloat((int) (scope.drawContext.size() & 0xffffffffL)) * 0.32F;
                long center = (long) Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(centerY) & 0xffffffffL;
                // The spot uses the smaller dimension for its radius, unlike the other radial
                // layers. A 400×300 surface gives a centre of (120, 96) and a radius of 0.84 × 300
                // = 252.
                float radius = LongPackedAlt.minDimension(scope.drawContext.size()) * 0.84F;
                spotGlow = new ColorPalette(list, null, center, radius);
            } else {
                spotGlow = null;
            }
        } else {
            spotGlow = null;
        }
        ColorPalette cornerGlow;
        if (decoration != null) {
            SurfaceDecorationSpec source;
            // The corner glow fades from cornerGlowColor to transparent and is present only when
            // that colour is specified.
            if (ColorUtils2.isSpecified(decoration.cornerGlowColor)) {
                source = decoration;
            } else {
                source = null;
            }
            if (source != null) {
                Color2[] colors = new Color2[2];
                long cornerColor = source.cornerGlowColor;
                colors[0] = new Color2(cornerColor);
                long transparent = Color2.TRANSPARENT;
                colors[1] = new Color2(transparent);
                List list = ListUtils.listOf(colors);
                float centerX = Float.intBitsToFloat((int) (scope.drawContext.size() >> 32)) * 0.9F;
                // The centre y is 102% of the height, just below the bottom edge, so only the
                // upper part of this glow falls inside the surface. At 400×300 the centre is (360,
                // 306) and the radius is 352.
                float centerY = Float.intBitsToFloat((int) (scope.drawContext.size() & 0xffffffffL)) * 1.02F;
                long center = (long) Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(centerY) & 0xffffffffL;
                float radius = LongPackedAlt.maxDimension(scope.drawContext.size()) * 0.88F;
                cornerGlow = new ColorPalette(list, null, center, radius);
            } else {
                cornerGlow = null;
            }
        } else {
            cornerGlow = null;
        }
        LinearBrush sheenBrush;
        if (decoration != null) {
            SurfaceDecorationSpec source;
            // The sheen is a band that is transparent at both ends and full sheen colour in the
            // middle, present only when sheenColor is specified.
            if (ColorUtils2.isSpecified(decoration.sheenColor)) {
                source = decoration;
            } else {
                source = null;
            }
            if (source != null) {
                Color2[] colors = new Color2[3];
                long transparent = Color2.TRANSPARENT;
                colors[0] = new Color2(transparent);
                long sheenColor = source.sheenColor;
                colors[1] = new Color2(sheenColor);
                colors[2] = new Color2(transparent);
                List list = ListUtils.listOf(colors);
                // The sheen runs from (6% of width, top) to (94% of width, bottom). At 400×300
                // that is (24, 0) to (376, 300), a slightly slanted band.
                long start = (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (scope.drawContext.size() >> 32)) * 0.06F) << 32
                        | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
                float endX = Float.intBitsToFloat((int) (scope.drawContext.size() >> 32)) * 0.94F;
                float endY = Float.intBitsToFloat((int) (scope.drawContext.size() & 0xffffffffL));
                long end = (long) Float.floatToRawIntBits(endX) << 32
                        | Float.floatToRawIntBits(endY) & 0xffffffffL;
                sheenBrush = new LinearBrush(list, null, start, end);
            } else {
                sheenBrush = null;
            }
        } else {
            sheenBrush = null;
        }
        ColorPalette rimGlow;
        if (decoration != null) {
            SurfaceDecorationSpec source;
            // Either rim colour alone enables the rim glow, and the other colour is still placed
            // in the list as it is, even if unspecified.
            if (!ColorUtils2.isSpecified(decoration.rimStartColor) && !ColorUtils2.isSpecified(decoration.rimEndColor)) {
                source = null;
            } else {
                source = decoration;
            }
            if (source != null) {
                Color2[] colors = new Color2[3];
                long rimStart = source.rimStartColor;
                colors[0] = new Color2(rimStart);
                long rimEnd = source.rimEndColor;
                colors[1] = new Color2(rimEnd);
                long transparent = Color2.TRANSPARENT;
                colors[2] = new Color2(transparent);
                List list = ListUtils.listOf(colors);
                // The rim glow is centred at 46% of the width and 56% of the height with 0.92
                // times the larger dimension as its radius. At 400×300 that is (184, 168) with a
                // radius of 368.
                float centerX = Float.intBitsToFloat((int) (scope.drawContext.size() >> 32)) * 0.46F;
                float centerY = Float.intBitsToFloat((int) (scope.drawContext.size() & 0xffffffffL)) * 0.56F;
                long center = (long) Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(centerY) & 0xffffffffL;
                float radius = LongPackedAlt.maxDimension(scope.drawContext.size()) * 0.92F;
                rimGlow = new ColorPalette(list, null, center, radius);
            } else {
                rimGlow = null;
            }
        } else {
            rimGlow = null;
        }
        LinearBrush edgeBrush;
        if (decoration != null) {
            SurfaceDecorationSpec source;
            // As with the rim, one specified edge colour is enough to build the edge brush.
            if (!ColorUtils2.isSpecified(decoration.edgeStartColor) && !ColorUtils2.isSpecified(decoration.edgeEndColor)) {
                source = null;
            } else {
                source = decoration;
            }
            if (source != null) {
                Color2[] colors = new Color2[3];
                long edgeStart = source.edgeStartColor;
                colors[0] = new Color2(edgeStart);
                long edgeEnd = source.edgeEndColor;
                colors[1] = new Color2(edgeEnd);
                long transparent = Color2.TRANSPARENT;
                colors[2] = new Color2(transparent);
                List list = ListUtils.listOf(colors);
                // The edge gradient runs from (14%, 8%) to (88%, 90%) of the size. At 400×300 that
                // is (56, 24) to (352, 270).
                float startX = Float.intBitsToFloat((int) (scope.drawContext.size() >> 32)) * 0.14F;
                float startY = Float.intBitsToFloat((int) (scope.drawContext.size() & 0xffffffffL)) * 0.08F;
                long start = (long) Float.floatToRawIntBits(startX) << 32 | Float.floatToRawIntBits(startY) & 0xffffffffL;
                float endX = Float.intBitsToFloat((int) (scope.drawContext.size() >> 32)) * 0.88F;
                float endY = Float.intBitsToFloat((int) (scope.drawContext.size() & 0xffffffffL)) * 0.9F;
                long end = (long) Float.floatToRawIntBits(endX) << 32 | Float.floatToRawIntBits(endY) & 0xffffffffL;
                edgeBrush = new LinearBrush(list, null, start, end);
            } else {
                edgeBrush = null;
            }
        } else {
            edgeBrush = null;
        }
        LinearBrush shadeBrush;
        // The shade brush runs from the shade colour at 0.62 of its alpha, through transparent in
        // the middle, to 0.24 of its alpha. It uses the shadeStart and shadeEnd points computed
        // earlier, and stays null when shadeColor is unspecified.
        if (ColorUtils2.isSpecified(shadeColor)) {
            Color2[] colors = new Color2[3];
            long strongShade = Color2.withAlpha(Color2.alpha(shadeColor) * 0.62F, shadeColor);
            colors[0] = new Color2(strongShade);
            long transparent = Color2.TRANSPARENT;
            colors[1] = new Color2(transparent);
            long weakShade = Color2.withAlpha(Color2.alpha(shadeColor) * 0.24F, shadeColor);
            colors[2] = new Color2(weakShade);
            List list = ListUtils.listOf(colors);
            shadeBrush = new LinearBrush(list, null, shadeStart, shadeEnd);
        } else {
            shadeBrush = null;
        }
        // The argument order must match the CanvasOverlayPainter constructor exactly. The paint
        // and the brushes may each be null when their colours are unspecified.
        return scope.drawWith(new CanvasOverlayPainter(path, spec, decoration, shadeBrush, paint, innerSize, padding, corner, shape,
                hasTonal, inset, baseBrush, accentGlow, spotGlow, cornerGlow, sheenBrush, rimGlow, edgeBrush));
    }

    /**
     * Copies the slots into locals once, then casts them per kind. index starts at 0 and serves as
     * a loop counter in kinds 19, 20, 24 and 26, while in kinds 5 and 25 it is read as a plain 0.
     * Any kind without its own case, including negative kinds and kinds above 28, falls to
     * default.
     */
    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        int index = 0;
        UnitResult unit = UnitResult.INSTANCE;
        Object fourth = this.fourth;
        Object third = this.third;
        Object first = this.first;
        Object second = this.second;
        switch (kind) {
            case 0: {
                List list = (List) second;
                ObservableValue route = (MutableValue) first;
                MutableIntValue primaryIndex = (MutableIntValue) third;
                MutableIntValue secondaryIndex = (MutableIntValue) fourth;
                String key = (String) arg;
                // A key missing from the list gives −1, and then neither index changes. With the
                // list [a, b, c] and the key "c", the chosen index becomes 2.
                int indexOf = list.indexOf(key);
                if (indexOf >= 0) {
                    // The current route decides which index is updated: an alternate route updates
                    // primaryIndex, and any other route updates secondaryIndex.
                    if (((NavigationRoute) route.getValue()).isAlternate()) {
                        primaryIndex.setInt(indexOf);
                    } else {
                        secondaryIndex.setInt(indexOf);
                    }
                }
                return unit;
            }
            case 1: {
                FilterState results = (FilterState) second;
                AddConsoleDialogCallbacks callbacks = (AddConsoleDialogCallbacks) third;
                MutableValue searchText = (MutableValue) first;
                MutableValue pendingKey = (MutableValue) fourth;
                String key = (String) arg;
                // Only the "console_search" key copies its stored result into the search text. A
                // missing (null) result keeps the old text, and onSearch then receives whatever
                // text is current.
                if (key.equals("console_search")) {
                    String result = (String) results.get(key);
                    searchText.setValue(result == null ? (String) searchText.getValue() : result);
                    callbacks.onSearch.invoke((String) searchText.getValue());
                }
                // Every returned key is removed and the pending key is cleared, whatever the key
                // was, so a result is consumed exactly once.
                results.remove(key);
                pendingKey.setValue(null);
                return unit;
            }
            case 2: {
                ConfigSpec2 configSpec2 = (ConfigSpec2) second;
                ItemHandle itemHandle = (ItemHandle) first;
                UnitCallback unitCallback = (UnitCallback) third;
                BoolBox changed = (BoolBox) fourth;
                AnimationTick tick = (AnimationTick) arg;
                // The tick's state is synced into the config's animation state before the value is
                // coerced, so coerce sees the latest animated value.
                DispatchHelper.syncState(tick, configSpec2.animState);
                ReadableValue current = tick.valueState;
                Object coerced = ConfigSpec2.coerce(configSpec2, current.getValue());
                // When coercion changes the value, the coerced value is written to the animation
                // state and the item first, the callback runs, and then the animation is cancelled
                // and changed is set. When coercion leaves the value alone, only the callback
                // runs.
                if (!ObjectEquality.areEqual(coerced, current.getValue())) {
                    configSpec2.animState.valueHolder.setValue(coerced);
                    itemHandle.currentValue.setValue(coerced);
                    if (unitCallback != null) {
                        unitCallback.invoke(configSpec2);
                    }
                    tick.cancel();
                    changed.value = true;
                } else if (unitCallback != null) {
                    unitCallback.invoke(configSpec2);
                }
                return unit;
            }
            case 3: {
                LayoutAccess layoutAccess = (LayoutAccess) second;
                ListEntry listEntry = (ListEntry) first;
                LauncherSettings topSetting = (LauncherSettings) third;
                LauncherSettings bottomSetting = (LauncherSettings) fourth;
                String position = (String) arg;
                // "top" maps to topSetting, "bottom" maps to bottomSetting, and any other string
                // maps to LauncherSettings.Ask. The result is stored under the entry id and
                // replaces any earlier choice for that entry.
                layoutAccess.settings.put(listEntry.id, !position.equals("top") ? position.equals("bottom") ? bottomSetting : LauncherSettings.Ask : topSetting);
                return unit;
            }
            case 4: {
                FragmentState fragmentState = (FragmentState) second;
                MutableValue firstState = (MutableValue) first;
                MutableValue secondState = (MutableValue) third;
                MutableValue thirdState = (MutableValue) fourth;
                // Installs three selection handlers, one per state holder, on the fragment state.
                // It then returns a kind-6 SelectionHandler3 that wraps the same fragment state.
                fragmentState.primaryHandler = new SelectionHandler(2, firstState);
                fragmentState.secondaryHandler = new SelectionHandler(1, secondState);
                fragmentState.tertiaryHandler = new SelectionHandler2(8, thirdState);
                return new SelectionHandler3(6, fragmentState);
            }
            case 5: {
                AssetCacheOwner imageStore = (AssetCacheOwner) second;
                String displayLabel = (String) first;
                View hostView = (View) third;
                StoreOwner storeOwner = (StoreOwner) fourth;
                // Cache statistics are read once, so the logged byte and put counts are a single
                // snapshot.
                CacheStats stats = imageStore.stats();
                ConcurrentHashMap entries = DebugLog.entries;
                Display display = hostView.getDisplay();
                // getDisplay returns null while the view is not attached to a display, and then
                // the log line shows display=null.
                Integer displayId = display != null ? Integer.valueOf(display.getDisplayId()) : null;
                String cacheName = imageStore.cacheName;
                // resident is 1 only when a store owner is present; otherwise it takes index,
                // which is still 0 here.
                int resident = storeOwner != null ? 1 : index;
                int byteCount = stats.byteCount;
                int putCount = stats.putCount;
                StringBuilder builder = new StringBuilder("display=");
                builder.append(displayId);
                builder.append(" cache=");
                builder.append(cacheName);
                builder.append(" resident=");
                BuilderUtils.appendStats(byteCount, " bytes=", " puts=", builder, resident != 0);
                // putCount is appended after appendStats has written its part, so it ends the
                // line. The returned HostAction receives the same four values that were logged.
                DebugLog.log(0L, "host-create", displayLabel, builder.append(putCount).toString());
                return new HostAction(imageStore, displayLabel, hostView, storeOwner);
            }
            case 6: {
                ParseResult parseResult = (ParseResult) second;
                SliderListener listener = (SliderListener) first;
                String key = (String) third;
                UnitCallback unitCallback = (UnitCallback) fourth;
                float floatValue = (Float) arg;
                SliderItem sliderItem = (SliderItem) parseResult;
                FloatRange range = sliderItem.range;
                // The slider value is clamped into its range before anyone sees it. With a range
                // of 0 to 10, an input of 12.5 becomes 10.
                float clamped = MathUtils.coerceIn(floatValue, range.start, range.end);
                if (listener != null) {
                    listener.onValueChanged(key, sliderItem.id, clamped);
                }
                // The fallback callback runs only when the item has no custom handler, and in that
                // case it must be non-null. The listener is optional and is notified first.
                if (sliderItem.customHandler == null) {
                    unitCallback.invoke(clamped);
                }
                return unit;
            }
            case 7: {
                InputSession session = (InputSession) second;
                AppUiHolder appUiHolder = (AppUiHolder) first;
                TextInputValue value = (TextInputValue) third;
                InputOptions options = (InputOptions) fourth;
                ViewModelOwner owner = (ViewModelOwner) arg;
                // An inactive session binds nothing, but the DisposeAction is still returned.
                if (session.isActive()) {
                    ContextTimer timer = session.timer;
                    Scheduler primary = session.primaryScheduler;
                    Scheduler secondary = session.secondaryScheduler;
                    // The holder starts empty, is given to the runner before any binding exists,
                    // and is filled with the notification binding afterwards. This lets the runner
                    // reach the binding through the holder later.
                    ItemsHolder itemsHolder = new ItemsHolder(0);
                    ActionRunner runner = new ActionRunner(timer, primary, itemsHolder, 12);
                    SessionBinding binding = appUiHolder.sessionBinding;
                    binding.start(value, options, runner, secondary);
                    NotificationBinding notificationBinding = new NotificationBinding(appUiHolder, binding);
                    // The same notification binding is published to the UI holder, the items
                    // holder and the session, so all three share one instance.
                    appUiHolder.current.set(notificationBinding);
                    itemsHolder.value = notificationBinding;
                    session.binding = notificationBinding;
                }
                return new DisposeAction(3);
            }
            case 8: {
                FloatBox lastValue = (FloatBox) second;
                ScrollConsumer consumer = (ScrollConsumer) first;
                FloatBox velocity = (FloatBox) third;
                AnimationTick tick = (AnimationTick) arg;
                // The delta is the change since the last frame. For example, a last value of 10
                // and a new value of 25 give a delta of 15.
                float delta = ((Number) tick.valueState.getValue()).floatValue() - lastValue.value;
                float consumed = consumer.consume(delta);
                // The last value and the velocity are updated after consume runs, so the next
                // frame's delta starts from this frame's value.
                lastValue.value = ((Number) tick.valueState.getValue()).floatValue();
                velocity.value = ((Number) tick.converter.fromVector.invoke(tick.velocityVector)).floatValue();
                // More than half a pixel left unconsumed stops the animation. If the consumer
                // takes only 12 of a 15 delta, the remaining 3 cancels the tick.
                if (Math.abs(delta - consumed) > 0.5F) {
                    tick.cancel();
                }
                return unit;
            }
            case 9: {
                ConfigSpec2 alphaSpec = (ConfigSpec2) second;
                TextStyleParam density = (TextStyleParam) first;
                ConfigSpec2 xSpec = (ConfigSpec2) third;
                ConfigSpec2 ySpec = (ConfigSpec2) fourth;
                LayerProperties layer = (LayerProperties) arg;
                // Alpha is applied as it is, while both translations are converted from
                // density-independent units to pixels. For example, 8 at density 2 gives 16 px.
                layer.setAlpha(((Number) alphaSpec.currentValue()).floatValue());
                layer.setTranslationX(density.toPx(((Number) xSpec.currentValue()).floatValue()));
                layer.setTranslationY(density.toPx(((Number) ySpec.currentValue()).floatValue()));
                return unit;
            }
            case 10: {
                MessageListState listState = (MessageListState) second;
                MessageInput input = (MessageInput) fourth;
                MutableValue mutableValue = (MutableValue) first;
                MutableIntValue activeIndex = (MutableIntValue) third;
                DiscordMessage discordMessage = (DiscordMessage) arg;
                // All handling of the message argument happens in handleMessage, using the list
                // state, the input, the state holder and the active index.
                ShapeOutline.handleMessage(listState, input, mutableValue, activeIndex, discordMessage);
                return unit;
            }
            case 11: {
                String selectedKey = (String) first;
                Map groups = (Map) third;
                Iterable categories = (List) second;
                EntryHandler handler = (EntryHandler) fourth;
                ListEntry listEntry = (ListEntry) arg;
                String entryId = listEntry.id;
                // The selected group is the first map entry whose key equals selectedKey. It is
                // null when the key is null or no entry matches.
                Map.Entry selectedGroup;
                if (selectedKey != null) {
                    Iterator iterator = ((Iterable) groups.entrySet()).iterator();
                    while (true) {
                        Object candidate;
                        if (iterator.hasNext()) {
                            candidate = iterator.next();
                            if (!ObjectEquality.areEqual(((Map.Entry) candidate).getKey(), selectedKey)) {
                                continue;
                            }
                        } else {
                            candidate = null;
                        }
                        selectedGroup = (Map.Entry) candidate;
                        break;
                    }
                } else {
                    selectedGroup = null;
                }
                String alternateId = listEntry.alternateId();
                // A blank alternate id counts as none, which skips the alternate-id search.
                if (StringUtils2.isBlank(alternateId)) {
                    alternateId = null;
                }
                // Prefer the group holding an entry with the same alternate id, the selected group first.
                Map.Entry matchedGroup;
                findByAlternate: {
                    if (alternateId != null) {
                        if (selectedGroup != null) {
                            Iterable value = (Iterable) selectedGroup.getValue();
                            checkSelected: {
                                notInSelected: {
                                    // An empty Collection is skipped without iterating. An
                                    // Iterable that is not a Collection is always iterated.
                                    if (!(value instanceof Collection) || !((Collection) value).isEmpty()) {
                                        Iterator iterator = value.iterator();
                                        do {
                                            if (!iterator.hasNext()) {
                                                break notInSelected;
                                            }
                                        } while (!((ListEntry) iterator.next()).alternateId().equals(alternateId));
                                        matchedGroup = selectedGroup;
                                        break checkSelected;
                                    }
                                }
                                matchedGroup = null;
                            }
                            if (matchedGroup != null) {
                                break findByAlternate;
                            }
                        }
                        // When the selected group has no entry with this alternate id, every group
                        // is scanned in map iteration order, and the first one holding such an
                        // entry wins.
                        Iterator iterator = ((Iterable) groups.entrySet()).iterator();
                        searchGroups: while (true) {
                            Object candidate;
                            if (iterator.hasNext()) {
                                candidate = iterator.next();
                                Iterable value = (Iterable) ((Map.Entry) candidate).getValue();
                                if (value instanceof Collection && ((Collection) value).isEmpty()) {
                                    continue;
                                }
                                Iterator entries = value.iterator();
                                do {
                                    if (!entries.hasNext()) {
                                        continue searchGroups;
                                    }
                                } while (!((ListEntry) entries.next()).alternateId().equals(alternateId));
                            } else {
                                candidate = null;
                            }
                            matchedGroup = (Map.Entry) candidate;
                            break;
                        }
                    } else {
                        matchedGroup = null;
                    }
                }
                // Otherwise fall back to the group holding an entry with the same id.
                String key;
                resolveKey: {
                    // The id search runs only when no group matched by alternate id, or when the
                    // matched group's key is null.
                    if (matchedGroup == null || (key = (String) matchedGroup.getKey()) == null) {
                        if (selectedGroup != null) {
                            Iterable value = (Iterable) selectedGroup.getValue();
                            checkSelectedId: {
                                idNotInSelected: {
                                    if (!(value instanceof Collection) || !((Collection) value).isEmpty()) {
                                        Iterator iterator = value.iterator();
                                        do {
                                            if (!iterator.hasNext()) {
                                                break idNotInSelected;
                                            }
                                        } while (!((ListEntry) iterator.next()).id.equals(entryId));
                                        break checkSelectedId;
                                    }
                                }
                                // Clearing selectedGroup when it lacks the entry id makes the code
                                // below fall through to scanning all groups.
                                selectedGroup = null;
                            }
                            if (selectedGroup != null) {
                                key = (String) selectedGroup.getKey();
                                break resolveKey;
                            }
                        }
                        Iterator iterator = ((Iterable) groups.entrySet()).iterator();
                        Object candidate;
                        searchIds: while (true) {
                            if (!iterator.hasNext()) {
                                candidate = null;
                                break;
                            }
                            candidate = iterator.next();
                            Iterable value = (Iterable) ((Map.Entry) candidate).getValue();
                            if (value instanceof Collection && ((Collection) value).isEmpty()) {
                                continue;
                            }
                            Iterator entries = value.iterator();
                            do {
                                if (!entries.hasNext()) {
                                    continue searchIds;
                                }
                            } while (!((ListEntry) entries.next()).id.equals(entryId));
                            break;
                        }
                        Map.Entry foundGroup = (Map.Entry) candidate;
                        // When no group contains the id, key stays null.
                        key = foundGroup != null ? (String) foundGroup.getKey() : null;
                    }
                }
                // Picks the first category whose id equals key. ObjectEquality handles null, so a
                // null key can still match a category with a null id.
                Iterator iterator = categories.iterator();
                Object candidate;
                Object match;
                do {
                    if (!iterator.hasNext()) {
                        match = null;
                        break;
                    }
                    match = candidate = iterator.next();
                } while (!ObjectEquality.areEqual(((Category) candidate).id, key));
                Category category = (Category) match;
                // The handler is called only when a category is found. For example, suppose
                // selected group A holds no entry with alternate id "s" and group B does: the key
                // becomes "B", and B's category is passed to the handler.
                if (category != null) {
                    handler.onSelected(category, listEntry);
                }
                return unit;
            }
            case 12: {
                DashboardLookup lookup = (DashboardLookup) second;
                Context context = (Context) third;
                Analytics analytics = (Analytics) fourth;
                ObservableValue homeState = (MutableValue) first;
                DashboardItem item = (DashboardItem) arg;
                ItemEntry itemEntry = (ItemEntry) lookup.entries.get(item.id);
                if (itemEntry != null) {
                    DashboardEntry target = itemEntry.target;
                    // An EmptyDashboardEntry is treated the same as having no target, so nothing
                    // opens and onLaunched does not run.
                    if (target instanceof EmptyDashboardEntry) {
                        target = null;
                    }
                    if (target != null) {
                        // Opening uses the launch options of the current grid args. onLaunched is
                        // read from the state again afterwards, so it runs only after open
                        // returns.
                        BrowserUiOps.open(target, context, analytics, ((HomeDashboardGridArgs) homeState.getValue()).launchOptions);
                        ((HomeDashboardGridArgs) homeState.getValue()).onLaunched.run();
                    }
                }
                return unit;
            }
            case 13: {
                GridSource source = (GridSource) second;
                ItemListFactory factory = (ItemListFactory) first;
                PackageQuery query = (PackageQuery) third;
                HomeDashboardGridArgs gridArgs = (HomeDashboardGridArgs) fourth;
                PickerModel model = (PickerModel) arg;
                // The source and the grid view mode are set before configure runs, so the
                // configuration applies to the grid source.
                model.setSource(source);
                model.setViewMode(ViewMode.Grid);
                PickerModel.configure(model, factory, null, query, false, false, gridArgs.layoutConfig, false, 180);
                return unit;
            }
            case 14: {
                UnitCallback unitCallback = (UnitCallback) second;
                UiStateHolder uiStateHolder = (UiStateHolder) first;
                SaveState saveState = (SaveState) third;
                DispatcherState dispatcherState = (DispatcherState) fourth;
                String selection = (String) arg;
                // A null selection is ignored entirely. Otherwise the callback runs first, then
                // the section switches to Home, and then a new UI state is published.
                if (selection != null) {
                    unitCallback.invoke(selection);
                    MutableValue section = uiStateHolder.selectedSection();
                    HomeSection home = HomeSection.Home;
                    section.setValue(home);
                    StateStream stream = HomeUiStore.state;
                    // The published state copies the current one, setting the Home section, the
                    // chosen selection and the dispatcher's current id. The two trailing ints are
                    // passed through as given.
                    HomeUiStore.update(HomeUiState.copy((HomeUiState) saveState.state.current(), home, null, selection, dispatcherState.currentId(), 0, null, false, 0, 0, null, 0, null, false, 0,
                            null, -402653186, 4194303));
                }
                return unit;
            }
            case 15: {
                ContextProvider provider = (ContextProvider) second;
                ContextProvider2 settings = (ContextProvider2) fourth;
                MutableValue mutableValue = (MutableValue) first;
                MutableIntValue activeIndex = (MutableIntValue) third;
                String userId = (String) arg;
                // Linking runs as a coroutine on the provider's scope, so this returns before the
                // task finishes.
                CoroutineLauncher.launch(provider.scope(), null, null, new LinkTask(provider, userId, settings, mutableValue, activeIndex, null, 19), 3);
                return unit;
            }
            case 16: {
                UnitCallback unitCallback = (UnitCallback) second;
                ContextProvider provider = (ContextProvider) third;
                ContextProvider2 settings = (ContextProvider2) fourth;
                MutableValue mutableValue = (MutableValue) first;
                Uri uri = (Uri) arg;
                // A null URI reports null to the callback immediately and starts no coroutine.
                if (uri == null) {
                    unitCallback.invoke(null);
                } else {
                    CoroutineLauncher.launch(provider.scope(), null, null, new LinkTask(provider, uri, settings, unitCallback, mutableValue, null, 20), 3);
                }
                return unit;
            }
            case 17: {
                BrowserState browserState = (BrowserState) second;
                ContextProvider provider = (ContextProvider) third;
                ContextProvider2 settings = (ContextProvider2) fourth;
                MutableValue modeState = (MutableValue) first;
                RefreshMode mode = (RefreshMode) arg;
                // Only the WiiSu mode checks whether the current screen size is blocked.
                if (mode == RefreshMode.WiiSu) {
                    ScreenSize size = ViewUtils.screenSize(browserState.layoutSpec);
                    SizeLimit limit = ImageLookup.findBlockedSize(browserState, size.width, size.height);
                    if (limit != null) {
                        // When the size is blocked, a short toast shows the limit's width and
                        // height and the method returns before the mode changes. The last
                        // argument, 0, is Toast.LENGTH_SHORT.
                        Toast.makeText(provider.context(),
                                provider.context()
                                .getString(R.string.quick_access_home_image_widget_orientation_blocked,
                                Integer.valueOf(limit.width), Integer.valueOf(limit.height)), 0).show();
                        return unit;
                    }
                }
                // The state is updated before the settings callback, so the callback sees the new
                // mode already in place.
                modeState.setValue(mode);
                settings.onModeChanged.invoke(mode);
                return unit;
            }
            case 18: {
                SecondaryState secondaryState = (SecondaryState) second;
                String taskKey = (String) first;
                RomCleanupTask cleanupTask = (RomCleanupTask) third;
                ScraperOptionsAction scraperOptions = (ScraperOptionsAction) fourth;
                ProgressUpdate update = (ProgressUpdate) arg;
                TaskQueue taskQueue = secondaryState.host.taskQueue;
                int current = update.current;
                int total = update.total;
                String title = update.title;
                String detail = update.detail;
                // Each progress update submits a new task carrying the current and total counts,
                // title and detail. The two ScraperActions share one options object, with variants
                // 0 and 1.
                taskQueue.submit(new RetroDataTask(taskKey, current, total, new ScraperAction(scraperOptions, 0), new ScraperAction(scraperOptions, 1), cleanupTask, title, detail, null, null, EmptyLists.INSTANCE));
                return unit;
            }
            case 19: {
                RetroDataTask task = (RetroDataTask) second;
                Context ctx = (Context) first;
                UiStateHolder uiStateHolder = (UiStateHolder) third;
                String progressText = (String) fourth;
                ItemListBuilder builder = (ItemListBuilder) arg;
                // The background button is always added for this task, unlike kind 20, which adds
                // it only when onBackground is set.
                ActionCallback backgroundAction = task.onBackground;
                String string = ctx.getString(R.string.onboarding_run_in_background);
                ItemListBuilder.addButton(builder, "retro_data_run_background", string, null, null, null, false, false, false, null,
                        new RetroDataAction(task, uiStateHolder, 0), 3580);
                // The cancel button appears only when the task has an onCancel action.
                if (task.onCancel != null) {
                    String cancelLabel = ctx.getString(R.string.launch_dialog_cancel);
                    ItemListBuilder.addButton(builder, "retro_data_cancel", cancelLabel, null, null, null, false, false, false, null,
                            new RetroDataAction(task, uiStateHolder, 1), 3580);
                }
                String phase = task.phase;
                if (phase == null) {
                    // Without a phase from the task, the default text says data is being
                    // refreshed.
                    phase = ctx.getString(R.string.home_phase_refreshing_data);
                }
                builder.addInfo("retro_data_progress", phase, new ActionWrapper(progressText, 4));
                String consoleName = task.consoleName;
                // The console and ROM rows are added only for non-blank names. The attempt row is
                // added only for a positive attempt.
                if (consoleName != null && !StringUtils2.isBlank(consoleName)) {
                    String consoleLabel = ctx.getString(R.string.add_emulator_console_title);
                    builder.addInfo("retro_data_current_console", consoleLabel, new RetroDataField(task, 0));
                }
                String romName = task.romName;
                if (romName != null && !StringUtils2.isBlank(romName)) {
                    String romLabel = ctx.getString(R.string.home_label_rom);
                    builder.addInfo("retro_data_current_rom", romLabel, new RetroDataField(task, 1));
                }
                Integer attempt = task.attempt;
                if (attempt != null && attempt.intValue() > 0) {
                    String attemptLabel = ctx.getString(R.string.home_label_attempt);
                    builder.addInfo("retro_data_current_attempt", attemptLabel, new AttemptField(1, attempt));
                }
                // At most the last six logs are shown. With eight logs, logs 3 to 8 appear
                // labelled "1" to "6", with ids built from the prefix and the zero-based index.
                List logs = CollectionUtils.takeLast(6, task.recentLogs);
                if (!logs.isEmpty()) {
                    String header = ctx.getString(R.string.home_recent_activity);
                    ItemListBuilder.addHeader(builder, "retro_data_recent_logs_header", header, null, null, 12);
                    for (Object item : logs) {
                        int next = index + 1;
                        // index goes negative only after int overflow, which is reported as an
                        // exception.
                        if (index < 0) {
                            ListUtils.throwIndexOverflow();
                            throw null;
                        }
                        String log = (String) item;
                        builder.addInfo(StringUtils.withIndex(index, "retro_data_recent_log_"), String.valueOf(next), new ActionWrapper(log, 4));
                        index = next;
                    }
                }
                return unit;
            }
            case 20: {
                HashState hashState = (HashState) second;
                Context ctx = (Context) first;
                UiStateHolder uiStateHolder = (UiStateHolder) third;
                String progressText = (String) fourth;
                ItemListBuilder builder = (ItemListBuilder) arg;
                // Here the background button depends on onBackground being present.
                if (hashState.onBackground != null) {
                    String backgroundLabel = ctx.getString(R.string.onboarding_run_in_background);
                    ItemListBuilder.addButton(builder, "hash_run_background", backgroundLabel, null, null, null, false, false, false, null,
                            new HashAction(hashState, uiStateHolder, 0), 3580);
                }
                if (hashState.onCancel != null) {
                    String cancelLabel = ctx.getString(R.string.launch_dialog_cancel);
                    ItemListBuilder.addButton(builder, "hash_cancel", cancelLabel, null, null, null, false, false, false, null, new HashAction(hashState, uiStateHolder, 1),
                            3580);
                }
                String phase = hashState.phase;
                if (phase == null) {
                    phase = ctx.getString(R.string.home_phase_generating_hashes);
                }
                builder.addInfo("hash_progress", phase, new ActionWrapper(progressText, 4));
                String consoleName = hashState.consoleName;
                if (consoleName != null && !StringUtils2.isBlank(consoleName)) {
                    String consoleLabel = ctx.getString(R.string.add_emulator_console_title);
                    // The console field uses HashField variant 1 and the ROM field variant 0, the
                    // reverse of the RetroDataField variants in kind 19.
                    builder.addInfo("hash_current_console", consoleLabel, new HashField(hashState, 1));
                }
                String romName = hashState.romName;
                if (romName != null && !StringUtils2.isBlank(romName)) {
                    String romLabel = ctx.getString(R.string.home_label_rom);
                    builder.addInfo("hash_current_rom", romLabel, new HashField(hashState, 0));
                }
                Integer attempt = hashState.attempt;
                if (attempt != null && attempt.intValue() > 0) {
                    String attemptLabel = ctx.getString(R.string.home_label_attempt);
                    builder.addInfo("hash_current_attempt", attemptLabel, new AttemptField(0, attempt));
                }
                // Logs follow the same rule as kind 19: at most the last six, labelled from 1 and
                // given ids from the zero-based index.
                List logs = CollectionUtils.takeLast(6, hashState.recentLogs);
                if (!logs.isEmpty()) {
                    String header = ctx.getString(R.string.home_recent_activity);
                    ItemListBuilder.addHeader(builder, "hash_recent_logs_header", header, null, null, 12);
                    for (Object item : logs) {
                        int next = index + 1;
                        if (index < 0) {
                            ListUtils.throwIndexOverflow();
                            throw null;
                        }
                        String log = (String) item;
                        builder.addInfo(StringUtils.withIndex(index, "hash_recent_log_"), String.valueOf(next), new ActionWrapper(log, 4));
                        index = next;
                    }
                }
                return unit;
            }
            case 21: {
                String optionIdPrefix = (String) first;
                Iterable consoleOptions = (List) second;
                ConsoleHost consoleHost = (ConsoleHost) third;
                Context ctx = (Context) fourth;
                ItemListBuilder builder = (ItemListBuilder) arg;
                String pickerId = optionIdPrefix.concat("_console_picker");
                // The list capacity comes from the option count when it is known, and defaults to
                // 10 otherwise.
                ArrayList list = new ArrayList<>(CollectionHelpers.sizeOrDefault(consoleOptions, 10));
                for (IconCompositionConsoleOption option : (Iterable<IconCompositionConsoleOption>) consoleOptions) {
                    String optionId = option.id;
                    String consoleKey = option.consoleKey;
                    String rowId = StringBuilderUtils.concat3(optionIdPrefix, "_console_", optionId);
                    String label = option.label;
                    Map iconPaths = (Map) consoleHost.iconOverrides.getValue();
                    Locale locale = Locale.US;
                    // Locale.US keeps lower-casing independent of the device locale, so keys like
                    // "I" do not become a dotless i in Turkish.
                    String lowerKey = consoleKey.toLowerCase(locale);
                    // With an icon override path for the console, the row gets a null icon plus
                    // that path. Without one, it gets the default icon and a null path.
                    IconAsset icon = (String) iconPaths.get(lowerKey) == null ? ButtonIcons.defaultIcon() : null;
                    Map iconPaths1 = (Map) consoleHost.iconOverrides.getValue();
                    String lowerKey1 = consoleKey.toLowerCase(locale);
                    String iconPath = (String) iconPaths1.get(lowerKey1);
                    // The row's editorId and the editor id added below are built the same way,
                    // "<prefix>_console_editor_<id>", which links each row to its editor.
                    String editorId = StringBuilderUtils.concat3(optionIdPrefix, "_console_editor_", option.id);
                    list.add(new MenuEntry(rowId, label, icon, null, null, iconPath, null, false, editorId, new RowFactory(23), null, null, null, null,
                            null, null, null, null, MenuRowStyle.CompactTwoLine, null, null, false, 16252120));
                }
                // The picker group is added before the editors, so every editor follows the rows
                // in the builder.
                ItemListBuilder.addGroup(builder, pickerId, null, LauncherLayoutStyle.SourcePicker, list, 6);
                for (IconCompositionConsoleOption option : (Iterable<IconCompositionConsoleOption>) consoleOptions) {
                    ItemListBuilder.addEditor(builder, StringBuilderUtils.concat3(optionIdPrefix, "_console_editor_", option.id), option.label, null, null, ButtonIcons.defaultIcon(), null,
                            new CallbackDispatcher(ctx, optionIdPrefix, option, consoleHost, 22), 236);
                }
                return unit;
            }
            case 22: {
                Context ctx = (Context) second;
                String optionIdPrefix = (String) first;
                IconCompositionConsoleOption option = (IconCompositionConsoleOption) third;
                ConsoleHost consoleHost = (ConsoleHost) fourth;
                ItemListBuilder builder = (ItemListBuilder) arg;
                String optionId = option.id;
                // The row id given here, "<prefix>_console_<id>", matches the row id built in kind
                // 21.
                ThemeProvider.showConsoleEditor(builder, ctx, StringBuilderUtils.concat3(optionIdPrefix, "_console_", optionId), consoleHost, new ConsoleTarget(optionId));
                return unit;
            }
            case 23:
                return buildGlowOverlay(arg);
            case 24: {
                ObservableValue overrideState = (MutableValue) first;
                RomCleanupTaskHolder holder = (RomCleanupTaskHolder) second;
                FloatBox scale = (FloatBox) third;
                FrameClockScope clockScope = (FrameClockScope) fourth;
                long longValue = (Long) arg;
                ObservableValue override = (ObservableValue) overrideState.getValue();
                // An override, when present, replaces the frame time used for play time, but the
                // start time below always comes from the real frame time.
                long frameTime = override != null ? ((Number) override.getValue()).longValue() : longValue;
                long startTime = holder.startTime;
                AnimationList animations = holder.animations;
                // Restart every child animation when first run or when the duration scale changed.
                if (startTime == Long.MIN_VALUE || scale.value != DispatchHelper.durationScale(clockScope.coroutineContext())) {
                    holder.startTime = longValue;
                    Object[] items = animations.items;
                    int size = animations.size;
                    for (int position = 0; position < size; position++) {
                        ((ChildAnimation) items[position]).needsReset = true;
                    }
                    scale.value = DispatchHelper.durationScale(clockScope.coroutineContext());
                }
                float currentScale = scale.value;
                // A scale of 0 jumps each child straight to its target value and flags it for
                // reset, without updating the running flag.
                if (currentScale == 0.0F) {
                    Object[] items = animations.items;
                    int size = animations.size;
                    for (; index < size; index++) {
                        ChildAnimation child = (ChildAnimation) items[index];
                        Object target = child.animation.targetValue;
                        child.value.setValue(target);
                        child.needsReset = true;
                    }
                } else {
                    // Play time is elapsed time divided by the scale, so a scale of 2 halves the
                    // speed. For example, an elapsed time of 1000 gives a play time of 500.
                    long playTime = (long) ((frameTime - holder.startTime) / currentScale);
                    Object[] items = animations.items;
                    int size = animations.size;
                    boolean allFinished = true;
                    for (int position = 0; position < size; position++) {
                        ChildAnimation child = (ChildAnimation) items[position];
                        if (!child.finished) {
                            child.parent.isRunning.setValue(Boolean.FALSE);
                            // A child flagged for reset takes the current play time as its offset,
                            // so its own elapsed time starts at 0.
                            if (child.needsReset) {
                                child.needsReset = false;
                                child.startOffset = playTime;
                            }
                            long elapsed = playTime - child.startOffset;
                            Object next = child.animation.valueAt(elapsed);
                            child.value.setValue(next);
                            child.finished = child.animation.isFinishedAt(elapsed);
                        }
                        if (!child.finished) {
                            allFinished = false;
                        }
                    }
                    // running is true while at least one child is unfinished.
                    holder.running.setValue(!allFinished);
                }
                return unit;
            }
            case 25: {
                ColorScheme2 topStart = (ColorScheme2) second;
                ColorScheme2 topEnd = (ColorScheme2) first;
                ColorScheme2 bottomEnd = (ColorScheme2) third;
                ColorScheme2 bottomStart = (ColorScheme2) fourth;
                CornerStyle corners = (CornerStyle) arg;
                // Returns true as soon as any corner differs from the stored one by reference, and
                // false when all four are the same instances.
                return corners.topStart() != topStart || corners.topEnd() != topEnd || corners.bottomEnd() != bottomEnd || corners.bottomStart() != bottomStart ? true : index != 0;
            }
            case 26: {
                List sizes = (List) second;
                IntBox counter = (IntBox) first;
                List items = (List) third;
                ScrollLayout layout = (ScrollLayout) fourth;
                MeasuredItem measured = (MeasuredItem) arg;
                PlaceableSizes placeables = measured.placeables;
                // An item without placeables contributes a total of 0.
                int count = placeables != null ? placeables.count() : 0;
                int total = 0;
                for (; index < count; index++) {
                    Axis axis = layout.axis;
                    PlaceableSizes current = measured.placeables;
                    // Each size is packed as width in the high 32 bits and height in the low 32
                    // bits. A vertical axis sums the heights and any other axis sums the widths.
                    // For example, the sizes (100, 40) and (100, 60) on a vertical axis give 100.
                    total += (int) (axis == Axis.Vertical ? (current != null ? current.sizeAt(index) : 0L) & 0xffffffffL
                            : (current != null ? current.sizeAt(index) : 0L) >> 32);
                }
                // A null sizes list skips recording, but the counter still advances.
                if (sizes != null) {
                    sizes.add(Integer.valueOf(total));
                }
                // The counter increases by one per call until it equals the item count, then stays
                // there.
                if (counter.value != items.size()) {
                    counter.value++;
                }
                return unit;
            }
            case 27: {
                PrefetchScheduler scheduler = (PrefetchScheduler) second;
                PrefetchState prefetchState = (PrefetchState) first;
                SubcomposeHandle handle = (SubcomposeHandle) third;
                LayoutMeasurer measurer = (LayoutMeasurer) fourth;
                ViewModelOwner owner = (ViewModelOwner) arg;
                // The new request replaces any earlier one on the scheduler. The returned kind-17
                // handle wraps the same scheduler.
                scheduler.request = new PrefetchRequest(prefetchState, handle, measurer);
                return new SelectionHandler3(17, scheduler);
            }
            case 28: {
                FloatBox consumedTotal = (FloatBox) second;
                FlingSpec fling = (FlingSpec) first;
                FutureHandle target = (FutureHandle) third;
                StopPredicate shouldStop = (StopPredicate) fourth;
                AnimationTick tick = (AnimationTick) arg;
                // The delta is the animated value minus what has been consumed so far. For
                // example, a total of 30 and a tick value of 45 give 15.
                float delta = ((Number) tick.valueState.getValue()).floatValue() - consumedTotal.value;
                if (!FloatChecks.isZero(delta)) {
                    // If scrollBy leaves any part of a non-zero delta unconsumed, the tick is
                    // cancelled and the total is not advanced.
                    if (!FloatChecks.isZero(delta - fling.scrollBy(target, delta))) {
                        tick.cancel();
                        return unit;
                    }
                    consumedTotal.value += delta;
                }
                // The stop predicate sees the updated total after each frame, including frames
                // with a zero delta.
                if ((Boolean) shouldStop.invoke(consumedTotal.value)) {
                    tick.cancel();
                }
                return unit;
            }
            default: {
                ActionCallback internalAction = (ActionCallback) second;
                ActionCallback dismissAction = (ActionCallback) first;
                ActionCallback externalAction = (ActionCallback) third;
                ActionCallback otherAction = (ActionCallback) fourth;
                String target = (String) arg;
                // "internal" and "external" each run their own action and then dismiss. Any other
                // string runs only otherAction, with no dismiss.
                if (target.equals("internal")) {
                    internalAction.run();
                    dismissAction.run();
                } else if (target.equals("external")) {
                    externalAction.run();
                    dismissAction.run();
                } else {
                    otherAction.run();
                }
                return unit;
            }
        }
    }
}
