/*
 * Packs thirty unrelated one-argument callbacks into one Function1 and picks one by classId on
 * each invoke: cases 0 to 28, plus a default for every other id. Each branch casts target, and
 * usually arg, to the types it needs. A classId paired with a target of the wrong type fails with
 * ClassCastException only when invoke runs, not at construction. Branches that only cause side
 * effects return Unit. Others return strings, booleans, a new view, a draw outcome, a JSON object,
 * or a new callback object for the caller to keep.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Window;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.calnovik.R;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public final class ErrorHandler implements Function1 {
    /**
     * Fixed at construction; it selects the single switch branch that every invoke call runs.
     */
    public final int classId;
    /**
     * The captured object for the chosen branch; its runtime type must match the cast in that
     * branch.
     */
    public final Object target;

    /**
     * Always selects case 24, so callback is the command marked with " > " in that branch; state
     * is not stored.
     */
    public ErrorHandler(EditCommand callback, UnusedParam state) {
        this.classId = 24;
        this.target = callback;
    }

    /**
     * The caller must pair classId with a target of the type that branch casts to.
     */
    public ErrorHandler(int classId, Object target) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        Object value2 = this.target;
        switch (this.classId) {
            // An element identical to the target collection is printed as a marker instead of
            // through its own string form; String.valueOf gives "null" for a null element.
            case 0: {
                String result;
                if (arg == (CollectionView) value2) {
                    result = "(this Collection)";
                } else {
                    result = String.valueOf(arg);
                }
                return result;
            }
            // Formats one entry as key=value, for example ("a", 1) gives "a=1"; a key or value
            // that is the map itself is shown as "(this Map)".
            case 1: {
                MapView map = (MapView) value2;
                Map.Entry entry = (Map.Entry) arg;
                // getClass() serves only as a null check here and in later branches, throwing
                // NullPointerException on a null argument.
                entry.getClass();
                StringBuilder builder = new StringBuilder();
                Object bravoMapKey = entry.getKey();
                if (bravoMapKey != map) {
                    bravoMapKey = String.valueOf(bravoMapKey);
                } else {
                    bravoMapKey = "(this Map)";
                }
                builder.append(bravoMapKey);
                builder.append('=');
                Object bravoMapValue = entry.getValue();
                if (bravoMapValue != map) {
                    bravoMapValue = String.valueOf(bravoMapValue);
                } else {
                    bravoMapValue = "(this Map)";
                }
                builder.append(bravoMapValue);
                return builder.toString();
            }
            // Passes a non-null name on to the target's labelHandler.
            case 2: {
                LabelTarget labelTarget = (LabelTarget) value2;
                String name = (String) arg;
                name.getClass();
                labelTarget.labelHandler.invoke(name);
                return unit;
            }
            case 3: {
                ComposeScope ct0 = (ComposeScope) value2;
                ComposableContent content = (ComposableContent) arg;
                // Sets the content together with the value LocalReader reads from ct0 for the
                // composition local AndroidCompositionLocals_androidKt.b.
                ct0.composition.setContent(content, LocalReader.getLocal(ct0, AndroidCompositionLocals_androidKt.b));
                return unit;
            }
            // Sends one CursorEvent to the sink under Colors.key, built from the current long held
            // by tokens, the Middle button, the Cursor anchor and pressed set to true.
            case 4: {
                Tokens tokens = (Tokens) value2;
                Sink sink = (Sink) arg;
                Key data = Colors.key;
                long cantHide = tokens.get();
                PointerButton inFront = PointerButton.Middle;
                HandleAnchorType cursor = HandleAnchorType.Cursor;
                boolean pressed = true;
                sink.invoke(data, new CursorEvent(cursor, cantHide, inFront, pressed));
                return unit;
            }
            // Builds the video surface from the given context and makes it non-opaque, unfocusable
            // and unclickable. It registers the surface with the controller before returning it.
            case 5: {
                BackgroundVideoController md2 = (BackgroundVideoController) value2;
                Context inflater = (Context) arg;
                inflater.getClass();
                VideoSurfaceView player = new VideoSurfaceView(inflater);
                player.alpha = 1.0F;
                player.setOpaque(false);
                player.setFocusable(false);
                player.setFocusableInTouchMode(false);
                player.setClickable(false);
                player.setLongClickable(false);
                md2.setVideoView(player);
                return player;
            }
            case 6: {
                // The argument is ignored; each call wraps the same target in a new EffectLambda
                // of kind 7.
                BlockingCallback start = (BlockingCallback) value2;
                return new EffectLambda(7, start);
            }
            // Builds the border draw. It sizes the stroke in pixels, then takes one of three
            // outline kinds (generic path, rounded, rect) and picks between filling and stroking,
            // reusing objects cached on the holder.
            case 7: {
                BorderHolder holder = (BorderHolder) value2;
                CacheScope scope = (CacheScope) arg;
                // holder.density holds the border width, which is multiplied by scope.density()
                // below to reach pixels.
                float borderWidth = holder.density;
                DrawOutcome outcome;
                // A border is drawn only when the scaled width is non-negative (a NaN fails too)
                // and the shorter side is positive. Otherwise IndexedLambda(24) is drawn instead.
                if (scope.density() * borderWidth >= 0.0F && FloatUtils.minDimension(scope.drawParams.packedSize()) > 0.0F) {
                    float strokePx;
                    // A width equal to zero gives a one-pixel stroke. Otherwise the scaled width
                    // is rounded up: width 1.5 at density 2.75 gives ceil(4.125) = 5.
                    if (DpMath.equal(holder.density, 0.0F)) {
                        strokePx = 1.0F;
                    } else {
                        float currentWidth = holder.density;
                        strokePx = (float) Math.ceil(scope.density() * currentWidth);
                    }
                    // The stroke is capped at half the shorter side, rounded up. For a 100x6 size
                    // and strokePx 5, min(5, ceil(3)) = 3.
                    float stroke = Math.min(strokePx, (float) Math.ceil(FloatUtils.minDimension(scope.drawParams.packedSize()) / 2.0F));
                    float halfStroke = stroke / 2.0F;
                    // Packs halfStroke into both halves of a long, x in the high 32 bits and y in
                    // the low, the same packing that the size reads below use.
                    long topLeft = (long) Float.floatToRawIntBits(halfStroke) << 32 | Float.floatToRawIntBits(halfStroke) & 0xffffffffL;
                    // For a 100x60 size and a stroke of 4, the offset is (2, 2) and the inset size
                    // is 96x56. A stroke centred on that rectangle then spans exactly 0..100 by
                    // 0..60.
                    float insetWidth = Float.intBitsToFloat((int) (scope.drawParams.packedSize() >> 32)) - stroke;
                    float insetHeight = Float.intBitsToFloat((int) (scope.drawParams.packedSize() & 0xffffffffL)) - stroke;
                    long widthBits = Float.floatToRawIntBits(insetWidth);
                    long insetSize = Float.floatToRawIntBits(insetHeight) & 0xffffffffL | widthBits << 32;
                    // Used both in the fill test and as the stroke width of the generic path drawn
                    // into the bitmap.
                    float doubleStroke = stroke * 2.0F;
                    // The stroke covers the whole shape, so it is filled instead of stroked
                    boolean fillArea;
                    // For a 9x9 size with strokePx 8, the cap gives 5, and 10 > 9 selects filling.
                    if (doubleStroke > FloatUtils.minDimension(scope.drawParams.packedSize())) {
                        fillArea = true;
                    } else {
                        fillArea = false;
                    }
                    ShapeOutline outline = holder.shape.createOutline(scope.drawParams.packedSize(), scope.drawParams.getLayoutDirection(), scope);
                    // Only generic, rounded and rect outlines are handled; any other outline type
                    // reaches LogExt.fail and yields a null outcome.
                    if (outline instanceof GenericOutline) {
                        BrushSource brush = holder.brush;
                        GenericOutline genericOutline = (GenericOutline) outline;
                        Path path = genericOutline.path;
                        if (fillArea) {
                            // When filling, the outline path is drawn directly through
                            // PathDrawLambda kind 12, with no cached bitmap.
                            outcome = scope.onDraw(new PathDrawLambda(12, genericOutline, brush));
                        } else {
                            int config;
                            TintFilter tint;
                            // Solid brushes get a full-alpha TintFilter of mode 5 and bitmap
                            // config 1; other brushes get no tint and config 0. The config feeds
                            // both the reuse check and new bitmap creation.
                            if (brush instanceof SolidColorBrush) {
                                long color = ColorPalette.withAlpha(1.0F, ((SolidColorBrush) brush).color);
                                tint = new TintFilter(color, 5);
                                config = 1;
                            } else {
                                tint = null;
                                config = 0;
                            }
                            // The bitmap covers only the path bounds; their top-left corner is
                            // translated to the bitmap origin below.
                            Rect2 bounds = path.getBounds();
                            float top = bounds.top;
                            float left = bounds.left;
                            // The DrawCache lives on the holder, so its path, bitmap, canvas and
                            // drawer are reused across invocations and only created when absent.
                            if (holder.drawCache == null) {
                                holder.drawCache = new DrawCache();
                            }
                            DrawCache cache = holder.drawCache;
                            cache.getClass();
                            Path borderPath = cache.path;
                            if (borderPath == null) {
                                borderPath = PathFactory.create();
                                cache.path = borderPath;
                            }
                            // Resets the cached path, then combines the bounds rectangle with the
                            // outline using op code 0.
                            borderPath.reset();
                            Path.addRect(borderPath, bounds);
                            borderPath.op(borderPath, path, 0);
                            // Filled with the finished bitmap once drawing completes, then handed
                            // to CachedBorderDraw.
                            ValueRef bitmapRef = new ValueRef(0);
                            int bitmapWidth = (int) (float) Math.ceil(bounds.right - left);
                            // Packs the rounded-up bounds size with width high and height low.
                            // Bounds 10.2..50.7 wide give a width of ceil(40.5) = 41.
                            long bitmapSize = (int) (float) Math.ceil(bounds.bottom - top) & 0xffffffffL | (long) bitmapWidth << 32;
                            DrawCache cache2 = holder.drawCache;
                            cache2.getClass();
                            BitmapHandle bitmap = cache2.bitmap;
                            CanvasHandle canvas = cache2.canvas;
                            BitmapConfig currentConfig;
                            if (bitmap != null) {
                                int configValue = bitmap.config();
                                currentConfig = new BitmapConfig(configValue);
                            } else {
                                currentConfig = null;
                            }
                            int configMatches;
                            // configMatches is 1 when the existing bitmap's config value is 0, or
                            // when it equals the requested config. It is 0 when there is no
                            // bitmap. For example, existing config 1 with requested 0 gives 0,
                            // which forces a new bitmap.
                            if (currentConfig == null || currentConfig.value != 0) {
                                BitmapConfig existingConfig;
                                if (bitmap != null) {
                                    int configValue = bitmap.config();
                                    existingConfig = new BitmapConfig(configValue);
                                } else {
                                    existingConfig = null;
                                }
                                if (existingConfig == null || config != existingConfig.value) {
                                    configMatches = 0;
                                } else {
                                    configMatches = 1;
                                }
                            } else {
                                configMatches = 1;
                            }
                            reuse: {
                                // The cached bitmap and canvas are kept when both exist, the full
                                // draw size fits inside the bitmap, and the config matches.
                                // Otherwise a bitmap of bitmapSize and a canvas for it are created
                                // and stored in the cache.
                                if (bitmap != null && canvas != null) {
                                    float sizeWidth = Float.intBitsToFloat((int) (scope.drawParams.packedSize() >> 32));
                                    Bitmap androidBitmap = bitmap.bitmap;
                                    if (!(sizeWidth > androidBitmap.getWidth()) && !(Float.intBitsToFloat((int) (scope.drawParams.packedSize()
                                            & 0xffffffffL)) > androidBitmap.getHeight()) && configMatches != 0) {
                                        break reuse;
                                    }
                                }
                                bitmap = MathUtil.createBitmap((int) (bitmapSize >> 32), (int) (bitmapSize & 0xffffffffL), config);
                                cache2.bitmap = bitmap;
                                canvas = CanvasFactory.create(bitmap);
                                cache2.canvas = canvas;
                            }
                            // The drawer is created once and kept in the cache like the bitmap.
                            CanvasDrawer drawer = cache2.drawScope;
                            if (drawer == null) {
                                drawer = new CanvasDrawer();
                                cache2.drawScope = drawer;
                            }
                            DrawContextImpl drawContext = drawer.drawContext;
                            DrawParams params = drawer.drawParams;
                            long drawSize = SizeUtils.toSize(bitmapSize);
                            LayoutDir layoutDirection = scope.drawParams.getLayoutDirection();
                            DrawScope drawScope = drawer;
                            // The drawer's density, layout direction, canvas and size are saved,
                            // then pointed at the cache canvas. They are put back after drawing so
                            // the shared drawer keeps its earlier state.
                            DensityProvider previousDensity = params.density;
                            LayoutDir previousLayoutDirection = params.layoutDirection;
                            DrawCanvas previousCanvas = params.canvas;
                            long previousSize = params.size;
                            params.density = scope;
                            params.layoutDirection = layoutDirection;
                            params.canvas = canvas;
                            params.size = drawSize;
                            // Paired with canvas.restore() after drawing.
                            canvas.save();
                            // Draws a black rectangle over the whole drawSize area before the
                            // border path.
                            DrawScope.drawRectDefaults(drawScope, ColorPalette.BLACK, 0L, drawSize, 0.0F, null, null, 0, 58);
                            // Moves the path bounds origin to bitmap (0, 0); the finally block
                            // translates back by the same amount.
                            float translateX = -left;
                            float translateY = -top;
                            ((TransformOps) drawContext.transform).translate(translateX, translateY);
                            try {
                                // The outline path is drawn with a stroke of doubleStroke, that is
                                // twice the border width.
                                DrawScope.drawPathDefaults(drawScope, genericOutline.path, brush, 0.0F, new StrokeStyle(doubleStroke, 0.0F, 0, 0, 30), 52);
                                // Scales by (w + 1) / w and (h + 1) / h about the centre, so a
                                // 40-pixel width gives 41 / 40 = 1.025, before the combined border
                                // path is drawn.
                                float scaleX = (Float.intBitsToFloat((int) (drawScope.size() >> 32)) + 1.0F)
                                        / Float.intBitsToFloat((int) (drawScope.size() >> 32));
                                float scaleY = (Float.intBitsToFloat((int) (drawScope.size() & 0xffffffffL)) + 1.0F)
                                        / Float.intBitsToFloat((int) (drawScope.size() & 0xffffffffL));
                                long center = drawScope.center();
                                long savedSize = drawContext.getSize();
                                // The finally block restores this canvas save and the saved size
                                // even if drawing throws.
                                drawContext.getCanvas().save();
                                try {
                                    ((TransformOps) drawContext.transform).scale(scaleX, scaleY, center);
                                    DrawScope.drawPathDefaults(drawScope, borderPath, brush, 0.0F, null, 28);
                                } finally {
                                    drawContext.getCanvas().restore();
                                    drawContext.setSize(savedSize);
                                }
                            } finally {
                                ((TransformOps) drawContext.transform).translate(-translateX, -translateY);
                            }
                            canvas.restore();
                            params.density = previousDensity;
                            params.layoutDirection = previousLayoutDirection;
                            params.canvas = previousCanvas;
                            params.size = previousSize;
                            // Asks Android to prepare the bitmap for drawing before it is handed
                            // to the draw callback.
                            bitmap.bitmap.prepareToDraw();
                            bitmapRef.value = bitmap;
                            // Draws the cached bitmap at the path bounds, with the tint when one
                            // was built.
                            outcome = scope.onDraw(new CachedBorderDraw(bounds, bitmapRef, bitmapSize, tint));
                        }
                    } else if (outline instanceof RoundedOutline) {
                        BrushSource brush = holder.brush;
                        RoundRect roundRect = ((RoundedOutline) outline).roundRect;
                        // For a round rect where isSimple holds, only topLeftRadius is passed,
                        // together with the precomputed offset, inset size and stroke style.
                        if (RectUtils.isSimple(roundRect)) {
                            long cornerRadius = roundRect.topLeftRadius;
                            StrokeStyle strokeStyle = new StrokeStyle(stroke, 0.0F, 0, 0, 30);
                            outcome = scope.onDraw(new RoundRectBorderDraw(fillArea, brush, cornerRadius, halfStroke, stroke, topLeft, insetSize, strokeStyle));
                        } else {
                            // Other round rects get a cached path from the outer round rect.
                            // Unless filling, an inner round rect is combined into it with op 0.
                            if (holder.drawCache == null) {
                                holder.drawCache = new DrawCache();
                            }
                            DrawCache cache = holder.drawCache;
                            cache.getClass();
                            Path borderPath = cache.path;
                            if (borderPath == null) {
                                borderPath = PathFactory.create();
                                cache.path = borderPath;
                            }
                            borderPath.reset();
                            Path.addRoundRect(borderPath, roundRect);
                            if (!fillArea) {
                                Path innerPath = PathFactory.create();
                                // The inner rect runs from (stroke, stroke) to width minus stroke:
                                // a 100-wide rect with stroke 4 gives a right edge of 96. Each
                                // corner radius is shrunk by the stroke.
                                float innerRight = roundRect.right - roundRect.left - stroke;
                                float innerBottom = roundRect.bottom - roundRect.top - stroke;
                                long topLeftRadius = CornerUtils.shrink(stroke, roundRect.topLeftRadius);
                                long topRightRadius = CornerUtils.shrink(stroke, roundRect.topRightRadius);
                                long bottomLeftRadius = CornerUtils.shrink(stroke, roundRect.bottomLeftRadius);
                                long bottomRightRadius = CornerUtils.shrink(stroke, roundRect.bottomRightRadius);
                                Path.addRoundRect(innerPath, new RoundRect(stroke, stroke, innerRight, innerBottom, topLeftRadius, topRightRadius,
                                        bottomRightRadius, bottomLeftRadius));
                                borderPath.op(borderPath, innerPath, 0);
                            }
                            outcome = scope.onDraw(new PathDrawLambda(11, borderPath, brush));
                        }
                    } else if (outline instanceof RectOutline) {
                        BrushSource brush = holder.brush;
                        // Filling covers the full size from the origin; stroking uses the inset
                        // rectangle offset by half the stroke.
                        long offset = fillArea ? 0L : topLeft;
                        long size = fillArea ? scope.drawParams.packedSize() : insetSize;
                        PaintStyle style = fillArea ? FillStyle.INSTANCE : new StrokeStyle(stroke, 0.0F, 0, 0, 30);
                        outcome = scope.onDraw(new RectBorderDraw(brush, offset, size, style));
                    } else {
                        LogExt.fail();
                        outcome = null;
                    }
                } else {
                    outcome = scope.onDraw(new IndexedLambda(24));
                }
                return outcome;
            }
            case 8: {
                // The argument is unboxed as a Long delay for postInvalidateDelayed; a null
                // argument throws on unboxing.
                long callback2 = ((Long) arg).longValue();
                ((Postable) value2).postInvalidateDelayed(callback2);
                return unit;
            }
            // The argument is ignored and the captured resource is returned as is.
            case 9:
                return (AnimatedImageResource) value2;
            case 10: {
                BrowserAssetKey assetKey = (BrowserAssetKey) value2;
                Map.Entry delegate = (Map.Entry) arg;
                delegate.getClass();
                // Intrinsics.areEqual compares with equals and accepts nulls, so a null entry
                // value matches only a null key.
                return Intrinsics.areEqual(delegate.getValue(), assetKey);
            }
            // True when the predicate accepts either the entry's key or its value. Both must be
            // non-null BrowserAssetKey values, and the value is tested only if the key is
            // rejected.
            case 11: {
                KeyPredicate predicate = (KeyPredicate) value2;
                Map.Entry it = (Map.Entry) arg;
                it.getClass();
                Object key = it.getKey();
                key.getClass();
                BrowserAssetKey other = (BrowserAssetKey) key;
                Object value = it.getValue();
                value.getClass();
                BrowserAssetKey thisAssetKey = (BrowserAssetKey) value;
                return ((Boolean) predicate.invoke(other)).booleanValue() || ((Boolean) predicate.invoke(thisAssetKey)).booleanValue();
            }
            // True when the entry's non-null key is in the cache's cachedKeys.
            case 12: {
                AssetCache assetCache = (AssetCache) value2;
                Map.Entry e = (Map.Entry) arg;
                e.getClass();
                Object key2 = e.getKey();
                key2.getClass();
                BrowserAssetKey key3 = (BrowserAssetKey) key2;
                return assetCache.cachedKeys.contains(key3);
            }
            case 13: {
                CountHolder countHolder = (CountHolder) value2;
                CountKey candidate = (CountKey) arg;
                candidate.getClass();
                Number count = (Integer) countHolder.getCounts().get(candidate);
                String baseStr = null;
                if (count != null) {
                    // A missing or non-positive count yields null. A positive count passes the
                    // name, ":" and the count to ScopeCopy.format.
                    if (count.intValue() <= 0) {
                        count = null;
                    }
                    if (count != null) {
                        int mCurrent = count.intValue();
                        baseStr = ScopeCopy.format(candidate.name(), ":", mCurrent);
                    }
                }
                return baseStr;
            }
            case 14: {
                EffectOwner owner = (EffectOwner) value2;
                ((ScopeOwner) arg).getClass();
                // Checks that the argument is non-null, then returns a new EffectLambda of kind 9
                // over the owner.
                return new EffectLambda(9, owner);
            }
            case 15: {
                Renderer renderer = (Renderer) value2;
                Long data3 = (Long) arg;
                data3.getClass();
                // Stores a non-null Long as the renderer's pending value.
                renderer.pending = data3;
                return unit;
            }
            case 16: {
                BooleanParser b = (BooleanParser) value2;
                ProgressEvent event = (ProgressEvent) arg;
                int max = 1;
                // max is at least 1, and current is clamped into 0..max. Total 0 with current 5
                // gives max 1 and current 1.
                if (event.total >= max) {
                    max = event.total;
                }
                int current = MathUtil.clamp(event.current, 0, max);
                String label = event.label;
                String message;
                if (label != null) {
                    // The label goes into the message only when it is non-blank; a null or blank
                    // label uses the simple progress string.
                    String shownLabel = !StringChecks.isBlank(label) ? label : null;
                    if (shownLabel != null) {
                        message = b.resources.getString(R.string.notification_message_romm_preload_assets_progress,
                                Integer.valueOf(current), Integer.valueOf(max), shownLabel);
                        // Falls back to the simple count-only message if the labelled string comes
                        // back null.
                        if (message == null) {
                            message = b.resources.getString(R.string.notification_message_romm_preload_assets_progress_simple,
                                    Integer.valueOf(current), Integer.valueOf(max));
                            message.getClass();
                        }
                    } else {
                        message = b.resources.getString(R.string.notification_message_romm_preload_assets_progress_simple,
                                Integer.valueOf(current), Integer.valueOf(max));
                        message.getClass();
                    }
                } else {
                    message = b.resources.getString(R.string.notification_message_romm_preload_assets_progress_simple,
                            Integer.valueOf(current), Integer.valueOf(max));
                    message.getClass();
                }
                BackgroundTaskQueue viewModel = BackgroundTaskQueue.INSTANCE;
                // The notification is updated only while the queue already contains the
                // "romm_preload_assets" entry; otherwise the event is dropped.
                if (viewModel.contains("romm_preload_assets")) {
                    String mScrim = b.resources.getString(R.string.notification_title_romm_preload_assets);
                    mScrim.getClass();
                    viewModel.enqueue("romm_preload_assets",
                            new NotificationConfig(mScrim, message, Integer.valueOf(current), Integer.valueOf(max), false, null, null, false, false, 992));
                }
                return unit;
            }
            case 17: {
                Holder holder2 = (Holder) value2;
                DelayRequest request = (DelayRequest) arg;
                // Starts a coroutine in the holder's scope that runs LaunchBlock with the request,
                // then returns without waiting for it.
                CoroutineLauncher.launch$default(holder2.getScope(), null, null, new LaunchBlock(holder2, request, null, 1), 3);
                return unit;
            }
            case 18: {
                Window window = (Window) value2;
                ((ScopeOwner) arg).getClass();
                // Window animations are set to 0 only when a window is present; FrameUpdater(2) is
                // returned either way.
                if (window != null) {
                    window.setWindowAnimations(0);
                }
                return new FrameUpdater(2);
            }
            case 19: {
                PlaybackState waiter = (PlaybackState) value2;
                ((ScopeOwner) arg).getClass();
                // Registers the waiter with Dispatcher before returning a new EffectLambda of kind
                // 10 over it.
                Dispatcher.register(waiter);
                return new EffectLambda(10, waiter);
            }
            case 20: {
                TextBuffer textTile = (TextBuffer) value2;
                String str = (String) arg;
                str.getClass();
                // Appends the non-null string to the captured text buffer.
                textTile.append(str);
                return unit;
            }
            case 21:
                // org.json's optJSONObject returns null when the key is missing or its value is
                // not an object.
                return ((JSONObject) value2).optJSONObject((String) arg);
            case 22: {
                LinearGradientBrush stop = (LinearGradientBrush) value2;
                RectValueHolder holder = (RectValueHolder) arg;
                holder.getClass();
                // Content is drawn first, so the gradient rectangle lands on top of it.
                holder.drawContent();
                DrawScope.drawBrushRect(holder, stop, 0L, 0L, 0.0F, null, null, 5, 62);
                return unit;
            }
            case 23:
                ((ErrorState) value2).failed = true;
                return unit;
            case 24: {
                EditCommand patchClosure = (EditCommand) value2;
                EditCommand command = (EditCommand) arg;
                // The captured command is marked with " > "; all others get three spaces so the
                // descriptions line up.
                String prefix = patchClosure == command ? " > " : "   ";
                String description;
                if (command instanceof CommitTextCommand) {
                    // For the two text commands, only the text length and the cursor position are
                    // written, not the text itself.
                    StringBuilder builder = new StringBuilder("CommitTextCommand(text.length=");
                    CommitTextCommand commit = (CommitTextCommand) command;
                    builder.append(commit.text.value.length());
                    builder.append(", newCursorPosition=");
                    description = BuilderUtils.appendAndClose(builder, commit.newCursorPosition, ')');
                } else if (command instanceof SetComposingTextCommand) {
                    StringBuilder builder = new StringBuilder("SetComposingTextCommand(text.length=");
                    SetComposingTextCommand composing = (SetComposingTextCommand) command;
                    builder.append(composing.text.value.length());
                    builder.append(", newCursorPosition=");
                    description = BuilderUtils.appendAndClose(builder, composing.newCursorPosition, ')');
                } else if (command instanceof SetComposingRegionCommand) {
                    description = ((SetComposingRegionCommand) command).toString();
                } else if (command instanceof DeleteSurroundingCommand) {
                    description = ((DeleteSurroundingCommand) command).toString();
                } else if (command instanceof DeleteSurroundingCodePointsCommand) {
                    description = ((DeleteSurroundingCodePointsCommand) command).toString();
                } else if (command instanceof SetSelectionCommand) {
                    description = ((SetSelectionCommand) command).toString();
                } else if (command instanceof FinishComposingTextCommand) {
                    description = "FinishComposingTextCommand()";
                } else if (command instanceof DeleteAllCommand) {
                    description = "DeleteAllCommand()";
                } else {
                    // Any other command is named by its simple class name, or "{anonymous
                    // EditCommand}" when there is none.
                    String simpleName = ClassReflection.of(command.getClass()).simpleName();
                    description = "Unknown EditCommand: ".concat(simpleName == null ? "{anonymous EditCommand}" : simpleName);
                }
                return prefix.concat(description);
            }
            case 25: {
                ItemsHolderCollector layer = (ItemsHolderCollector) value2;
                Object[] valuesAsArray = layer.items;
                int count = layer.count;
                // Recycles the first count items; any array slots past count are left alone, and
                // the argument is ignored.
                for (int bottomRadius = 0; bottomRadius < count; ++bottomRadius) {
                    ((SizedImage) valuesAsArray[bottomRadius]).recycle();
                }
                return unit;
            }
            case 26: {
                ShapeCache shapePath = (ShapeCache) value2;
                ShapeKey shapeKey = (ShapeKey) arg;
                // Resolves a copy of the key with its first field set to null and the rest kept,
                // so the lookup ignores that field.
                return shapePath.resolve(new ShapeKey(null, shapeKey.weight, shapeKey.style, shapeKey.synthesis, shapeKey.extra)).getValue();
            }
            case 27: {
                SubscriptionHolder b2b = (SubscriptionHolder) value2;
                ((Long) arg).getClass();
                // Releases the handle of every subscription item. The Long argument is only
                // null-checked, and the iterator must be an IteratorWrapper.
                Iterator dagStats = b2b.subscription.items.iterator();
                while (true) {
                    IteratorWrapper descriptorField = (IteratorWrapper) dagStats;
                    if (descriptorField.hasNext()) {
                        SubscriptionItem item = (SubscriptionItem) descriptorField.next();
                        SettingsIcons.release(item.handle);
                    } else {
                        return unit;
                    }
                }
            }
            case 28: {
                DeferredHomeSectionCleanup source = (DeferredHomeSectionCleanup) value2;
                DeferredHomeSectionCleanup cleanup = (DeferredHomeSectionCleanup) arg;
                cleanup.getClass();
                // True when both cleanups refer to the same sourceSection object, compared by
                // identity.
                return cleanup.sourceSection == source.sourceSection;
            }
            // Reached by any classId outside 0 to 28.
            default: {
                HomeAppMenuHostDeps hostDeps = (HomeAppMenuHostDeps) value2;
                Boolean upstreamDeps = (Boolean) arg;
                upstreamDeps.getClass();
                // The runtime state is updated before the callback is notified with the same
                // non-null Boolean.
                hostDeps.runtimeState.getState().setValue(upstreamDeps);
                hostDeps.onSetPersistentNavBarOnApps.invoke(upstreamDeps);
                return unit;
            }
        }
    }
}
