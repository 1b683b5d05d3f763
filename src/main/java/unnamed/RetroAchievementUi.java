/*
 * Draws the achievement screens for one game: an overlay that sorts the game's achievements and
 * tracks focus, scrolling and tooltip state; a header with cover, console icon, award badge, count
 * and progress bar; individual badge tiles; and a tooltip card that places itself above or below a
 * badge. Every composable follows the same cycle: open a restart group, build change flags for its
 * parameters, run the body or skip to the group end, then register a restart block that captures
 * its arguments. Derived values are cached with rememberedValue/updateRememberedValue and rebuilt
 * only when their change checks fire. GameHeader calls GamePreviewImage, ConsoleIcon, AwardBadge,
 * ProgressSummary and ProgressBar, and the last three take their colors from awardStyle.
 * ConsoleIcon turns a console name into icon lookup candidates through makeConsoleAliases, while
 * hasMoved and clampIndex are plain arithmetic helpers.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.ColorMatrixColorFilter;
import android.view.View;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.calnovik.R;

import java.io.File;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

/**
 * Every member is static, so callers use the composables and helpers without an instance; the two
 * LayoutSpec fields are shared size presets.
 */
public abstract class RetroAchievementUi {
    /**
     * Size preset that RetroAchievementsOverlay passes to ScreenUtils.maxWidthDp and maxHeightDp
     * to derive the overlay's width and height from the current screen dimensions.
     */
    public static final LayoutSpec largeLayout = new LayoutSpec(340.0F, null, 0.72F, 360.0F, 0.82F, 0.0F, 24.0F, true);
    /**
     * Preset built with the single-argument LayoutSpec constructor; AchievementTooltip uses it to
     * cap its width and height and takes its minWidthDp as the lower bound of the card width.
     */
    public static final LayoutSpec smallLayout = new LayoutSpec(99);

    /**
     * Draws one square badge. The image source is chosen as cached file, then local file, then
     * badge URL. Locked badges are drawn grayscale with a dark scrim, and selected ones get a
     * gradient border. Position, tooltip and click callbacks share one bounds state. When no image
     * request exists, which happens in inspection mode, a tinted trophy placeholder is drawn
     * instead.
     */
    public static final void AchievementBadge(long gameId, AchievementData achievement, boolean selected, List highlightColors,
            boolean includeSoftcore, Fn1 onBoundsChanged, Fn1 onClick, Fn1 onTooltipShow, Fn0 onTooltipHide,
            UiComposer composer, int changed) {
        RectShape rectangle = Backgrounds.rectangleShape;
        // This restart group pairs with endRestartGroup near the end, so every path through the
        // body must close the groups and nodes it opens before that call.
        composer.startRestartGroup(-1321423753);
        // Each parameter owns a three-bit slot in dirty. The slot's higher bit is set when the
        // composer reports a change and its lower bit when it does not: gameId uses 4/2,
        // achievement 32/16, selected 256/128, and so on. Later tests such as (dirty & 0x70000) ==
        // 131072 read single slots to decide whether a remembered value must be rebuilt.
        int dirty = changed | (composer.changedLong(gameId) ? 4 : 2) | (composer.changed(achievement) ? 32 : 16)
                | (composer.changedBoolean(selected) ? 256 : 128) | (composer.changedInstance(highlightColors) ? 2048 : 1024)
                | (composer.changedBoolean(includeSoftcore) ? 16384 : 8192)
                | (composer.changedInstance(onBoundsChanged) ? 131072 : 65536)
                | (composer.changedInstance(onClick) ? 1048576 : 524288)
                | (composer.changedInstance(onTooltipShow) ? 8388608 : 4194304)
                | (composer.changedInstance(onTooltipHide) ? 67108864 : 33554432);
        // The comparison is false only when every masked slot holds its "unchanged" bit and the
        // force bit (dirty & 1) is clear. In that case shouldExecute can skip, and skipToGroupEnd
        // keeps the previous output.
        if (composer.shouldExecute(dirty & 1, (0x2492493 & dirty) != 38347922)) {
            // Keeps only the achievement slot; the unlocked flag below is refreshed when this
            // equals 32, the "changed" pattern.
            int achievementBits = dirty & 0x70;
            int keyBits = dirty >> 6 & 0x380 | dirty & 0x7e;
            // The same boxed 64 is used as both width and height of the badge image request.
            Integer imageSize = 64;
            String localPath = achievement.badgeLocalPath;
            String badgeName = achievement.badgeName;
            composer.startReplaceGroup(-1228308661);
            // In inspection mode no image request is built, so request stays null and the trophy
            // placeholder branch is taken. The replace group opened just above is closed on both
            // paths so the group structure stays balanced.
            boolean inspectionMode = (Boolean) composer.consume(InspectionModeLocal.local);
            ComposeSupport empty = ComposerConstants.EMPTY;
            ImageRequestValue request;
            if (inspectionMode) {
                composer.endGroup(false);
                request = null;
            } else {
                // The application context is remembered per composition context, so the badge
                // store lookup and image request receive the context returned by
                // getApplicationContext.
                Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                boolean contextChanged = composer.changed(context);
                Object contextHolder = composer.rememberedValue();
                if (contextChanged || contextHolder == empty) {
                    contextHolder = context.getApplicationContext();
                    composer.updateRememberedValue(contextHolder);
                }
                Context appContext = (Context) contextHolder;
                // The local file is resolved again only when localPath changes. It becomes null
                // when the path is null or the file is not on disk, so a stale path falls through
                // to the badge store and then the URL.
                boolean pathChanged = composer.changed(localPath);
                Object fileHolder = composer.rememberedValue();
                if (pathChanged || fileHolder == empty) {
                    File file;
                    if (localPath != null) {
                        file = new File(localPath);
                        fileHolder = file;
                    } else {
                        file = null;
                        fileHolder = null;
                    }
                    // fileHolder is null only when localPath was null, so file is non-null
                    // whenever exists() is reached.
                    if (fileHolder == null || !file.exists()) {
                        fileHolder = null;
                    }
                    composer.updateRememberedValue(fileHolder);
                }
                File localFile = (File) fileHolder;
                // keyChanged is true when the gameId slot reports a change, or when a direct
                // changedLong check reports one, or when badgeName differs. gameIdBits decides
                // whether the incoming flags can be trusted or the composer must be asked.
                int gameIdBits = keyBits & 0xe ^ 6;
                boolean keyChanged = (gameIdBits > 4 && composer.changedLong(gameId) || (keyBits & 6) == 4)
                        | composer.changed(badgeName);
                Object keyHolder = composer.rememberedValue();
                if (keyChanged || keyHolder == empty) {
                    // The store key joins the id and badge name with a bar. For example, gameId 42
                    // with badge name "abc" gives "42|abc".
                    keyHolder = gameId + "|" + badgeName;
                    composer.updateRememberedValue(keyHolder);
                }
                String cacheKey = (String) keyHolder;
                // The cached-badge lookup is redone when the key, the resolved local file or the
                // application context changes.
                boolean cacheChanged = composer.changed(cacheKey) | composer.changed(localFile) | composer.changed(appContext);
                Object cacheHolder = composer.rememberedValue();
                if (cacheChanged || cacheHolder == empty) {
                    // An existing local file is wrapped directly without a store lookup; otherwise
                    // BadgeStore.lookup is asked for a copy stored under cacheKey.
                    if (localFile != null) {
                        cacheHolder = new CachedBadge(localFile);
                    } else {
                        BadgeStore store = BadgeCache.store;
                        cacheHolder = (CachedBadge) BadgeStore.lookup(store, appContext, cacheKey, null, 12);
                    }
                    composer.updateRememberedValue(cacheHolder);
                }
                File cachedFile = ((CachedBadge) cacheHolder).file;
                Object source;
                // Source precedence is the cached file, then the local file, then
                // achievement.badgeUrl. Whichever object wins is handed to the request builder as
                // is.
                if (cachedFile == null) {
                    source = localFile;
                } else {
                    source = cachedFile;
                }
                if (source == null) {
                    source = achievement.badgeUrl;
                }
                // This repeats the keyChanged test, because each remembered slot needs its own
                // change check in the same order on every pass.
                boolean memoryKeyChanged = (gameIdBits > 4 && composer.changedLong(gameId) || (keyBits & 6) == 4)
                        | composer.changed(badgeName);
                Object memoryKeyHolder = composer.rememberedValue();
                if (memoryKeyChanged || memoryKeyHolder == empty) {
                    // memoryKey comes from BadgeCache.cacheKey, which receives the whole
                    // achievement, so it need not match the "id|name" string used for the store
                    // lookup.
                    memoryKeyHolder = BadgeCache.cacheKey(gameId, achievement);
                    composer.updateRememberedValue(memoryKeyHolder);
                }
                String memoryKey = (String) memoryKeyHolder;
                boolean requestChanged = composer.changed(source) | composer.changed(memoryKey);
                Object requestHolder = composer.rememberedValue();
                // The request is rebuilt only when the source or the memory key changes. memoryKey
                // fills two ImageSpec fields, and the request is sized 64 by 64.
                if (requestChanged || requestHolder == empty) {
                    requestHolder = ImageRequests.build(appContext,
                            new ImageSpec(source, memoryKey, memoryKey, imageSize, imageSize, null, false, 96));
                    composer.updateRememberedValue(requestHolder);
                }
                request = (ImageRequestValue) requestHolder;
                composer.endGroup(false);
            }
            // unlocked is recomputed only when the achievement slot reads 32 or the
            // includeSoftcore slot reads 16384, both "changed" patterns. Otherwise the remembered
            // result is reused.
            int unlockKeyChanged = (achievementBits == 32 ? 1 : 0) | ((dirty & 0xe000) == 16384 ? 1 : 0);
            Object unlockedHolder = composer.rememberedValue();
            if (unlockKeyChanged != 0 || unlockedHolder == empty) {
                unlockedHolder = AchievementState.isUnlocked(achievement, includeSoftcore);
                composer.updateRememberedValue(unlockedHolder);
            }
            boolean unlocked = (Boolean) unlockedHolder;
            // The desaturating matrix has no change key, so it is built once per call site and
            // reused. The filter below is keyed on this matrix's values array.
            Object matrixHolder = composer.rememberedValue();
            if (matrixHolder == empty) {
                float[] values = ColorMatrixValue.create();
                ColorMatrixValue.desaturate(values);
                ColorMatrixValue matrix = new ColorMatrixValue(values);
                composer.updateRememberedValue(matrix);
                matrixHolder = matrix;
            }
            float[] matrixValues = ((ColorMatrixValue) matrixHolder).values;
            boolean matrixChanged = composer.changed(matrixValues);
            Object filterHolder = composer.rememberedValue();
            if (matrixChanged || filterHolder == empty) {
                MatrixColorFilter filter = new MatrixColorFilter(new ColorMatrixColorFilter(matrixValues));
                filterHolder = filter;
                // The filter keeps a reference to the array it was built from, so later
                // changed(matrixValues) checks compare against the same array.
                filter.matrix = matrixValues;
                composer.updateRememberedValue(filterHolder);
            }
            ColorFilterBase grayscale = (ColorFilterBase) filterHolder;
            // contentKey is recomputed on every pass from the same inputs as memoryKey and is
            // passed to asyncImage alongside the request.
            String contentKey = BadgeCache.cacheKey(gameId, achievement);
            RoundedShape badgeShape = DpUtils.roundedCorner(8.0F);
            // The border shape uses radius 10 around the badge's radius-8 clip, matching the
            // 3-wide outline that sits outside the inset image.
            RoundedShape borderShape = DpUtils.roundedCorner(10.0F);
            Object boundsHolder = composer.rememberedValue();
            // bounds starts as null. The position, tooltip and click callbacks below all receive
            // this same state object.
            if (boundsHolder == empty) {
                boundsHolder = StateFactory.mutableStateOf(null);
                composer.updateRememberedValue(boundsHolder);
            }
            MutableValue bounds = (MutableValue) boundsHolder;
            EmptyModifier base = EmptyModifier.INSTANCE;
            // The badge is forced square, with its width taken from the parent.
            UiModifier square = ModifierUtil.aspectRatio(base, 1.0F, false);
            // The position callback is rebuilt only when the onBoundsChanged slot reads as
            // changed.
            int positionChanged = (dirty & 0x70000) == 131072 ? 1 : 0;
            Object positionHolder = composer.rememberedValue();
            if (positionChanged != 0 || positionHolder == empty) {
                positionHolder = new PositionCallback(onBoundsChanged, bounds, 6);
                composer.updateRememberedValue(positionHolder);
            }
            UiModifier positioned = ModifierUtil.onPositioned(square, (Fn1) positionHolder);
            // The pointer handler holds both tooltip callbacks, so a change in either one rebuilds
            // it.
            int pointerChanged = ((dirty & 0x1c00000) == 8388608 ? 1 : 0) | ((dirty & 0xe000000) == 67108864 ? 1 : 0);
            Object pointerHolder = composer.rememberedValue();
            if (pointerChanged != 0 || pointerHolder == empty) {
                pointerHolder = new TooltipPointerHandler(onTooltipShow, onTooltipHide, bounds);
                composer.updateRememberedValue(pointerHolder);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) pointerHolder;
            // The pointer input is attached before the clip and clickable wraps the clipped
            // modifier, so the chain runs: square, position callback, pointer input, rounded clip,
            // click handling.
            UiModifier clipped = ClipModifiers.clip(PointerInput.pointerInput(positioned, UnitValue.INSTANCE, handler), badgeShape);
            Object sourceHolder = composer.rememberedValue();
            // The interaction source is created on the first pass and then reused; clickable
            // receives it together with the remembered click callback.
            InteractionSource interactions = (InteractionSource) (sourceHolder == empty
                    ? ComposeHelpers.newInteractionSource(composer) : sourceHolder);
            int clickChanged = (dirty & 0x380000) == 1048576 ? 1 : 0;
            Object clickHolder = composer.rememberedValue();
            if (clickChanged != 0 || clickHolder == empty) {
                clickHolder = new ClickCallback(onClick, bounds, 0);
                composer.updateRememberedValue(clickHolder);
            }
            // The click callback is rebuilt only when the onClick slot reads as changed.
            UiModifier clickable = InteractionUtil.clickable(clipped, interactions, null, false, null, (Fn0) clickHolder, 28);
            float borderWidth = 3.0F;
            UiModifier border;
            // A selected badge gets a 3-wide gradient border and is padded by the same 3, so the
            // image sits inside the outline. An unselected badge gets neither border nor padding.
            if (selected) {
                // The caller's highlightColors list supplies the gradient stops of the selection
                // border.
                GradientBrush brush = new GradientBrush(highlightColors, null, 0L, 9187343241974906880L);
                border = new BorderElement(3.0F, brush, borderShape);
            } else {
                border = base;
            }
            UiModifier padded = Modifiers.padding(clickable.then(border), !selected ? 0.0F : borderWidth);
            BoxAlignment center = Alignments.center;
            // A centered box hosts either the badge image or the placeholder.
            LayoutPolicy policy = Boxes.measurePolicy(center, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.currentLocalMap();
            UiModifier materialized = ModifierMaterializer.materialize(composer, padded);
            NodeFactory factory = NodeOps.constructor;
            // Node emission: startNode, then create a node when the composer is inserting or reuse
            // the existing one. Measure policy, composition locals, key hash, the init hook and
            // the modifier are then pushed in that order, and the matching endGroup(true) closes
            // the node.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = NodeOps.setMeasurePolicy;
            NodeUpdater.set(composer, setPolicy, policy);
            NodeSetter setLocals = NodeOps.setLocals;
            NodeUpdater.set(composer, setLocals, locals);
            Integer keyHashBox = keyHash;
            NodeSetter setKeyHash = NodeOps.setCompositeKeyHash;
            NodeUpdater.setKeyHash(composer, keyHashBox, setKeyHash);
            NodeInitializer init = NodeOps.initNode;
            NodeUpdater.applyInit(composer, init);
            NodeSetter setModifier = NodeOps.setModifier;
            NodeUpdater.set(composer, setModifier, materialized);
            // A non-null request means a real image is drawn. The grayscale filter and the locked
            // scrim apply only in this branch.
            if (request != null) {
                composer.startReplaceGroup(-728506116);
                String title = achievement.title;
                // Unlocked badges draw in full color; locked ones use the remembered grayscale
                // filter.
                ColorFilterBase filter = unlocked ? null : grayscale;
                FillModifier fillMaxSize = SizeModifiers.fillMaxSize;
                AsyncImages.asyncImage(request, contentKey, true, title, ClipModifiers.clip(fillMaxSize, badgeShape), null,
                        ContentScales.crop, filter, true, composer, 102236544, 544);
                // Locked and unlocked each get their own replace group, including the empty one,
                // so toggling the state swaps groups instead of misaligning the remembered slots.
                if (!unlocked) {
                    composer.startReplaceGroup(-727985564);
                    // dark scrim over badges that are still locked
                    Boxes.emptyBox(Backgrounds.background(ClipModifiers.clip(fillMaxSize, badgeShape),
                            ColorUtils.colorFromInt(1689829060), rectangle), composer, 0);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(-727769339);
                    composer.endGroup(false);
                }
                composer.endGroup(false);
            } else {
                // The placeholder is a surfaceVariant box at 42% alpha with a 24-size trophy icon
                // tinted onSurfaceVariant at 54%.
                composer.startReplaceGroup(-727735890);
                FillModifier fillMaxSize = SizeModifiers.fillMaxSize;
                StaticLocal colorsLocal = ThemeColorLocals.local;
                UiModifier placeholder = Backgrounds.background(fillMaxSize,
                        ColorValue.withAlpha(0.42F, ((ThemeColors) composer.consume(colorsLocal)).surfaceVariant), rectangle);
                LayoutPolicy innerPolicy = Boxes.measurePolicy(center, false);
                int innerKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalMap innerLocals = composer.currentLocalMap();
                UiModifier innerModifier = ModifierMaterializer.materialize(composer, placeholder);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, setPolicy, innerPolicy);
                NodeUpdater.set(composer, setLocals, innerLocals);
                ComposeHelpers.setKeyHashAndInit(innerKeyHash, composer, setKeyHash, composer, init);
                NodeUpdater.set(composer, setModifier, innerModifier);
                VectorImage icon = ComposeUtil.trophyIcon();
                long tint = ColorValue.withAlpha(0.54F, ((ThemeColors) composer.consume(colorsLocal)).onSurfaceVariant);
                IconViews.icon(icon, null, SizeModifiers.size(base, 24.0F), tint, composer, 432, 0);
                // endGroup(true) closes the placeholder's inner box node, and endGroup(false)
                // closes its replace group.
                composer.endGroup(true);
                composer.endGroup(false);
            }
            // Closes the outer badge box node opened before the branch.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        // When a restart scope exists, it receives a block capturing every argument, so this badge
        // can be recomposed on its own.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new BadgeRestart(gameId, achievement, selected, highlightColors, includeSoftcore, onBoundsChanged,
                    onClick, onTooltipShow, onTooltipHide, changed);
        }
    }

    /**
     * Floating card describing one achievement, positioned from an anchor rectangle inside a
     * container and sized within a viewport. It estimates its height until the content reports a
     * measured one, chooses the side of the anchor with hysteresis, clamps the result inside 8 of
     * padding, and animates to the new packed offset.
     */
    public static final void AchievementTooltip(AchievementData achievement, RetroAchievementsGameDetails gameDetails,
            RectValue anchorRect, RectValue containerRect, long viewportSize, boolean visible, UiModifier modifier,
            UiComposer composer, int changed, int defaults) {
        composer.startRestartGroup(1794497995);
        int dirty;
        // A slot is probed only when the caller passed zero bits for it; non-zero caller bits are
        // kept as already known.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(achievement) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // Bit 0x40 of changed chooses whether gameDetails is compared by instance or by
            // equality.
            dirty |= ((changed & 0x40) == 0 ? composer.changed(gameDetails) : composer.changedInstance(gameDetails)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(anchorRect) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(containerRect) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedLong(viewportSize) ? 16384 : 8192;
        }
        // Bit 0x40 of defaults marks the modifier as not supplied. Its slot is then forced to the
        // "unchanged" pattern, and EmptyModifier replaces it inside the body.
        int modifierDefault = defaults & 0x40;
        UiModifier currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180000;
            currentModifier = modifier;
        } else if ((0x180000 & changed) == 0) {
            currentModifier = modifier;
            dirty |= composer.changed(modifier) ? 1048576 : 524288;
        } else {
            currentModifier = modifier;
        }
        RestartScope scope;
        TooltipRestart restart;
        UiModifier finalModifier;
        if (composer.shouldExecute(dirty & 1, (0x82493 & dirty) != 533650)) {
            if (modifierDefault != 0) {
                currentModifier = EmptyModifier.INSTANCE;
            }
            // Nothing is drawn when achievement, anchorRect or containerRect is null, or when the
            // viewport is packed as 0L. Each of these exits still registers a restart block, so
            // the tooltip is composed again once the inputs change.
            if (achievement == null) {
                scope = composer.endRestartGroup();
                if (scope != null) {
                    restart = new TooltipRestart(achievement, gameDetails, anchorRect, containerRect, viewportSize, visible,
                            currentModifier, changed, defaults, 2);
                    scope.block = restart;
                    return;
                }
                return;
            }
            String title = achievement.title;
            String description = achievement.description;
            String type = achievement.type;
            long id = achievement.id;
            if (anchorRect == null) {
                scope = composer.endRestartGroup();
                if (scope != null) {
                    restart = new TooltipRestart(achievement, gameDetails, anchorRect, containerRect, viewportSize, visible,
                            currentModifier, changed, defaults, 3);
                    scope.block = restart;
                    return;
                }
                return;
            }
            if (containerRect == null) {
                scope = composer.endRestartGroup();
                if (scope != null) {
                    restart = new TooltipRestart(achievement, gameDetails, anchorRect, containerRect, viewportSize, visible,
                            currentModifier, changed, defaults, 4);
                    scope.block = restart;
                    return;
                }
                return;
            }
            // A viewportSize of 0L means both packed halves, width and height, are zero.
            if (PackedIntPair.sameValue(viewportSize, 0L)) {
                scope = composer.endRestartGroup();
                if (scope != null) {
                    restart = new TooltipRestart(achievement, gameDetails, anchorRect, containerRect, viewportSize, visible,
                            currentModifier, changed, defaults, 0);
                    scope.block = restart;
                    return;
                }
                return;
            }
            boolean rectChanged = composer.changed(anchorRect) | composer.changed(containerRect);
            Object relativeHolder = composer.rememberedValue();
            ComposeSupport empty = ComposerConstants.EMPTY;
            // The anchor is moved into container coordinates. For example, anchor (120, 300, 184,
            // 364) in a container whose origin is (20, 100) becomes (100, 200, 164, 264).
            if (rectChanged || relativeHolder == empty) {
                float originX;
                float originY;
                relativeHolder = new RectValue(anchorRect.left - (originX = containerRect.left),
                        anchorRect.top - (originY = containerRect.top), anchorRect.right - originX, anchorRect.bottom - originY);
                composer.updateRememberedValue(relativeHolder);
            }
            RectValue relativeAnchor = (RectValue) relativeHolder;
            DensityInfo density = (DensityInfo) composer.consume(DensityLocals.local);
            Configuration configuration = (Configuration) composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
            long secondaryId = achievement.secondaryId;
            // The measured height resets to 0 whenever the achievement id, description or
            // secondaryId changes, so a new achievement is placed from the estimate until a
            // positive measurement is stored.
            boolean heightKeyChanged = composer.changedLong(id) | composer.changed(description) | composer.changedLong(secondaryId);
            Object heightHolder = composer.rememberedValue();
            MutableIntValue measuredHeight = (MutableIntValue) (heightKeyChanged || heightHolder == empty
                    ? ComposeHelpers.newIntState(0, composer) : heightHolder);
            boolean estimateChanged = composer.changedLong(id) | composer.changed(description);
            Object estimateHolder = composer.rememberedValue();
            // The estimate uses a ceiling division. 100 characters give (133)/34 = 3 lines, so 3 ×
            // 23 + 164 = 233. 300 characters give 9 lines, clamped to 8, so 348. An empty
            // description still counts as 3 lines, giving 233.
            if (estimateChanged || estimateHolder == empty) {
                // roughly 34 characters per line, between 3 and 8 lines
                float estimate = MathUtil.clampInt((description.length() + 33) / 34, 3, 8) * 23 + 164;
                estimateHolder = new DpValue(estimate);
                composer.updateRememberedValue(estimateHolder);
            }
            float estimatedHeight = ((DpValue) estimateHolder).value;
            Object placementHolderState = composer.rememberedValue();
            // The last chosen placement survives recompositions in this state; null means no side
            // has been chosen yet.
            if (placementHolderState == empty) {
                placementHolderState = StateFactory.mutableStateOf(null);
                composer.updateRememberedValue(placementHolderState);
            }
            StateValue placementState = (MutableValue) placementHolderState;
            // viewportSize packs the width in the high 32 bits and the height in the low 32 bits,
            // both as ints.
            float viewportWidth = (int) (viewportSize >> 32);
            float availableWidth = viewportWidth - density.toPx(8.0F) * 2.0F;
            float minWidthPx = density.toPx(260.0F);
            // The width limit is the larger of the padded viewport width and 260. At density 2, a
            // 600 px viewport gives 600 − 32 = 568 px against 520 px, so 568 px, which is 284 dp.
            // A narrow viewport therefore still allows 260.
            float widthLimit = density.toDp(!(availableWidth < minWidthPx) ? availableWidth : minWidthPx);
            float viewportHeight = (int) (viewportSize & 0xffffffffL);
            float availableHeight = viewportHeight - density.toPx(8.0F) * 2.0F;
            // The height limit is the padded viewport height, floored at 1 px so a tiny viewport
            // still yields a positive value.
            float heightLimit = density.toDp(availableHeight < 1.0F ? 1.0F : availableHeight);
            int screenWidthDp = configuration.screenWidthDp;
            int screenHeightDp = configuration.screenHeightDp;
            // maxWidth is the smaller of the smallLayout width for this screen and widthLimit. It
            // is rebuilt when either screen dimension or the limit changes.
            boolean maxWidthChanged = composer.changedInt(screenWidthDp) | composer.changedInt(screenHeightDp)
                    | composer.changedFloat(widthLimit);
            Object maxWidthHolder = composer.rememberedValue();
            LayoutSpec layout = RetroAchievementUi.smallLayout;
            if (maxWidthChanged || maxWidthHolder == empty) {
                float layoutWidth = ScreenUtils.maxWidthDp(layout, configuration.screenWidthDp, configuration.screenHeightDp);
                float width = ((DpValue) Comparisons.minOf(new DpValue(layoutWidth), new DpValue(widthLimit))).value;
                maxWidthHolder = new DpValue(width);
                composer.updateRememberedValue(maxWidthHolder);
            }
            float maxWidth = ((DpValue) maxWidthHolder).value;
            int screenWidthDp1 = configuration.screenWidthDp;
            int screenHeightDp1 = configuration.screenHeightDp;
            boolean maxHeightChanged = composer.changedInt(screenWidthDp1) | composer.changedInt(screenHeightDp1)
                    | composer.changedFloat(heightLimit);
            Object maxHeightHolder = composer.rememberedValue();
            if (maxHeightChanged || maxHeightHolder == empty) {
                // maxHeightDp takes the screen height before the width, the reverse of the
                // maxWidthDp call above.
                float layoutHeight = ScreenUtils.maxHeightDp(layout, configuration.screenHeightDp, configuration.screenWidthDp);
                float height = ((DpValue) Comparisons.minOf(new DpValue(layoutHeight), new DpValue(heightLimit))).value;
                maxHeightHolder = new DpValue(height);
                composer.updateRememberedValue(maxHeightHolder);
            }
            float maxHeight = ((DpValue) maxHeightHolder).value;
            StaticLocal typographyLocal = TypographyLocals.local;
            TextStyleSpec titleStyle = TextStyleSpec.copy(((ThemeTokens) composer.consume(typographyLocal)).titleLarge, 0L, 0L,
                    Weight.semiBold, null, null, 0L, null, 0L, null, null, 16777211);
            TextStyleSpec descriptionStyle = ((ThemeTokens) composer.consume(typographyLocal)).bodyMedium;
            // The measurer sizes title and description up front, so the card width can be chosen
            // before the content is laid out.
            TextMeasurerState measurer = TextMeasurers.remember(composer);
            boolean hasTypeIcon;
            // Only the types "missable" and "win_condition" get a type icon, which adds 38 to the
            // title row width below.
            if (!Diagnostics.areEqual(type, "missable") && !Diagnostics.areEqual(type, "win_condition")) {
                hasTypeIcon = false;
            } else {
                hasTypeIcon = true;
            }
            // The card width is recomputed only when the texts, styles, icon flag, maxWidth,
            // density or measurer change.
            boolean contentChanged = composer.changedLong(id) | composer.changed(title) | composer.changed(description)
                    | composer.changed(titleStyle) | composer.changed(descriptionStyle) | composer.changedBoolean(hasTypeIcon)
                    | composer.changedFloat(maxWidth) | composer.changed(density) | composer.changed(measurer);
            Object widthHolder = composer.rememberedValue();
            if (contentChanged || widthHolder == empty) {
                // Each measured layout's width is taken from the high 32 bits of its packed size.
                int titleWidthPx = (int) (TextMeasurerState.measure(measurer, title, titleStyle, 996).size >> 32);
                int descriptionWidthPx = (int) (TextMeasurerState.measure(measurer, description, descriptionStyle, 996).size >> 32);
                // The title row is the text width plus 40, plus 38 more with a type icon. The
                // description row is the text width plus 161. The wider row wins and is clamped.
                // For example, a 150 title with an icon gives 228 and a 300 description gives 461;
                // with maxWidth 320 the card is 320.
                float titleRowWidth = density.intToDp(titleWidthPx) + 40.0F;
                float iconExtra = hasTypeIcon ? 38.0F : 0.0F;
                DpValue titleBased = new DpValue(titleRowWidth + iconExtra);
                float descriptionRowWidth = density.intToDp(descriptionWidthPx) + 161.0F;
                DpValue descriptionBased = new DpValue(descriptionRowWidth);
                DpValue wider = titleBased.compareTo(descriptionBased) < 0 ? descriptionBased : titleBased;
                float minWidth = layout.minWidthDp;
                // The lower bound is min(minWidthDp, maxWidth), so it never exceeds the upper
                // bound when the screen allows less than minWidthDp.
                float width = ((DpValue) MathUtil.clampComparable(wider,
                        Comparisons.minOf(new DpValue(minWidth), new DpValue(maxWidth)), new DpValue(maxWidth))).value;
                widthHolder = new DpValue(width);
                composer.updateRememberedValue(widthHolder);
            }
            float tooltipWidth = ((DpValue) widthHolder).value;
            // placementHolder carries the decision into the effect below. It starts at the stored
            // side, or Below when none is stored, and is overwritten once the side is decided.
            ObjectHolder placementHolder = new ObjectHolder(0);
            TooltipPlacement stored = (TooltipPlacement) placementState.getValue();
            TooltipPlacement placement = TooltipPlacement.Below;
            placementHolder.value = stored == null ? placement : stored;
            float widthPx = density.toPx(tooltipWidth);
            // The height in pixels is the estimate capped by maxHeight. A positive measured height
            // replaces it as is, without the cap.
            float heightPx = Math.min(density.toPx(estimatedHeight), density.toPx(maxHeight));
            int measured = measuredHeight.getIntValue();
            Integer measuredBox = measured;
            // A measured value of 0 or less counts as not measured yet.
            if ((measured > 0 ? 1 : 0) == 0) {
                measuredBox = null;
            }
            if (measuredBox != null) {
                heightPx = measuredBox.intValue();
            }
            // 8 keeps the card off the viewport edges, and 14 is the gap between card and anchor.
            float screenPadding = density.toPx(8.0F);
            float margin = density.toPx(14.0F);
            float maxLeft = viewportWidth - widthPx - screenPadding;
            // leftLimit never drops below the padding, so the clamp range stays valid even when
            // the card is wider than the viewport.
            float leftLimit = maxLeft < screenPadding ? screenPadding : maxLeft;
            // The card is centered on the anchor's x center, taken from the high 32 bits of
            // center() as float bits, then clamped. With viewport 1000, width 400 and padding 16,
            // leftLimit is 584, so an anchor center of 900 gives 700, clamped to 584.
            int left = CommonUtils2.roundToInt(MathUtil.clampFloat(
                    Float.intBitsToFloat((int) (relativeAnchor.center() >> 32)) - widthPx / 2.0F, screenPadding, leftLimit));
            // These are the candidate tops on each side of the anchor, each 14 away from it.
            float belowTop = relativeAnchor.bottom + margin;
            float aboveTop = relativeAnchor.top - heightPx - margin;
            float maxTop = viewportHeight - heightPx - screenPadding;
            if (maxTop < screenPadding) {
                maxTop = screenPadding;
            }
            // Below fits when the card's bottom stays within the viewport height minus the
            // padding. Above fits when its top stays at or beyond the padding.
            boolean canFitBelow = heightPx + belowTop <= viewportHeight - screenPadding;
            boolean canFitAbove = aboveTop >= screenPadding;
            TooltipPlacement current = (TooltipPlacement) placementState.getValue();
            TooltipPlacement above = TooltipPlacement.Above;
            // keep the previous side while it still fits, to avoid flipping back and forth
            if (current == null) {
                // For the first decision, Below is used unless it does not fit. In that case Above
                // is taken even if that side does not fit either.
                if (!canFitBelow) {
                    placement = above;
                }
            } else {
                switch (current) {
                    case Below:
                        // From Below, the card moves only when below no longer fits and above
                        // does.
                        if (!canFitBelow && canFitAbove) {
                            placement = above;
                        }
                        break;
                    case Above:
                        // From Above, the card stays while above fits or while below does not fit;
                        // otherwise it falls back to Below.
                        if (canFitAbove || !canFitBelow) {
                            placement = above;
                        }
                        break;
                    default:
                        WhenErrors.noBranch();
                        return;
                }
            }
            placementHolder.value = placement;
            int ordinal = placement.ordinal();
            float top;
            // Ordinal 1 takes the below top and ordinal 0 the above top. Both are clamped to the
            // range from the padding to maxTop, so the card stays on screen even when neither side
            // fits.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    WhenErrors.noBranch();
                    return;
                }
                top = MathUtil.clampFloat(belowTop, screenPadding, maxTop);
            } else {
                top = MathUtil.clampFloat(aboveTop, screenPadding, maxTop);
            }
            // The offset packs the rounded left in the high 32 bits and the rounded top in the low
            // 32 bits. For example, left 584 and top 420 give (584 << 32) | 420.
            long offset = (long) left << 32 | CommonUtils2.roundToInt(top) & 0xffffffffL;
            Object currentPlacement = placementHolder.value;
            // The effect is launched again whenever the chosen placement changes, and it receives
            // both the holder and the placement state.
            Diagnostics.launchedEffect(composer, new EffectBlock(placementHolder, placementState, null, 15), currentPlacement);
            TweenSpec spec = Modifiers.tween(90, 6, null);
            // The packed offset is animated with a short tween, so a side switch or an anchor move
            // slides instead of jumping.
            StateValue animatedOffset = Animation2.animateValue(new OffsetBox(offset), InteractionUtil.offsetConverter, spec, null,
                    "RetroAchievementTooltipOffset", composer, 24960, 8);
            RoundedShape cardShape = DpUtils.roundedCorner(22.0F);
            // darkSurface is true when the theme surface luminance is below 0.5; it is passed to
            // the card content.
            boolean darkSurface = ColorUtils.luminance(((ThemeColors) composer.consume(ThemeColorLocals.local)).surface) < 0.5F;
            // OverlayLocals is provided as false for the card content. The content lambda receives
            // the modifier, animated offset, width, height cap, measured height state, shape,
            // styles and game details.
            Providers.provideLocal(OverlayLocals.local.provides(Boolean.FALSE),
                    ComposeUtil.composableLambda(-1441238389, new ProgressAwardCallback(finalModifier = currentModifier,
                            animatedOffset, tooltipWidth, maxHeight, measuredHeight, darkSurface, cardShape, achievement,
                            titleStyle, gameDetails, descriptionStyle), composer),
                    composer, 56);
        } else {
            composer.skipToGroupEnd();
            finalModifier = currentModifier;
        }
        // On the normal path the restart block captures the resolved modifier, so EmptyModifier is
        // kept when the caller supplied none.
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        restart = new TooltipRestart(achievement, gameDetails, anchorRect, containerRect, viewportSize, visible, finalModifier,
                changed, defaults, 1);
        scope.block = restart;
    }

    /**
     * Draws a 28-size round chip for two achievement types. "missable" shows a heavy "!" on
     * error-container colors, and "win_condition" shows the win icon on primary-container colors.
     * Any other type draws nothing.
     */
    public static final void AchievementTypeIcon(String type, UiModifier modifier, UiComposer composer, int changed) {
        composer.startRestartGroup(-917717931);
        // The modifier slot is forced with 0x30, so only type is change-tracked. The body always
        // lays out with EmptyModifier.
        int dirty = changed | (composer.changed(type) ? 4 : 2) | 0x30;
        UiModifier finalModifier;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            boolean missable = Diagnostics.areEqual(type, "missable");
            EmptyModifier base = EmptyModifier.INSTANCE;
            long iconColor;
            if (missable) {
                composer.startReplaceGroup(-1458630459);
                iconColor = ((ThemeColors) composer.consume(ThemeColorLocals.local)).onErrorContainer;
                composer.endGroup(false);
            } else {
                // Other types leave after closing their empty replace group, and the restart block
                // is given EmptyModifier.
                if (!Diagnostics.areEqual(type, "win_condition")) {
                    composer.startReplaceGroup(2027199879);
                    composer.endGroup(false);
                    RestartScope scope = composer.endRestartGroup();
                    if (scope != null) {
                        scope.block = new StringModifierRestart(type, base, changed, 3);
                        return;
                    }
                    return;
                }
                composer.startReplaceGroup(-1458628217);
                iconColor = ((ThemeColors) composer.consume(ThemeColorLocals.local)).onPrimaryContainer;
                composer.endGroup(false);
            }
            long background;
            // Only the two known types reach this point, so the non-win branch here always serves
            // "missable".
            if (Diagnostics.areEqual(type, "win_condition")) {
                composer.startReplaceGroup(-1458623192);
                background = ColorValue.withAlpha(0.88F, ((ThemeColors) composer.consume(ThemeColorLocals.local)).primaryContainer);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1458620728);
                background = ColorValue.withAlpha(0.88F, ((ThemeColors) composer.consume(ThemeColorLocals.local)).errorContainer);
                composer.endGroup(false);
            }
            long borderColor;
            if (Diagnostics.areEqual(type, "win_condition")) {
                composer.startReplaceGroup(-1458616792);
                borderColor = ColorValue.withAlpha(0.48F, ((ThemeColors) composer.consume(ThemeColorLocals.local)).primary);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1458614616);
                borderColor = ColorValue.withAlpha(0.48F, ((ThemeColors) composer.consume(ThemeColorLocals.local)).error);
                composer.endGroup(false);
            }
            // The chip is built as size 28, then a clip with radius 14 (a circle at that size),
            // then a fill at 88% alpha, then a 1-wide border at 48% alpha on the same circle.
            UiModifier chip = ColorUtils.border(Backgrounds.background(ClipModifiers.clip(SizeModifiers.size(base, 28.0F),
                    DpUtils.roundedCorner(14.0F)), background, Backgrounds.rectangleShape), 1.0F, borderColor,
                    DpUtils.roundedCorner(14.0F));
            LayoutPolicy policy = Boxes.measurePolicy(Alignments.center, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.currentLocalMap();
            UiModifier materialized = ModifierMaterializer.materialize(composer, chip);
            NodeFactory factory = NodeOps.constructor;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, NodeOps.setMeasurePolicy, policy);
            NodeUpdater.set(composer, NodeOps.setLocals, locals);
            NodeUpdater.setKeyHash(composer, keyHash, NodeOps.setCompositeKeyHash);
            NodeUpdater.applyInit(composer, NodeOps.initNode);
            NodeUpdater.set(composer, NodeOps.setModifier, materialized);
            // The content is the win icon at size 20 for "win_condition" and otherwise a single
            // "!" in titleMedium; both are tinted with iconColor.
            if (Diagnostics.areEqual(type, "win_condition")) {
                composer.startReplaceGroup(-1779446586);
                IconViews.icon(WinIcons.winConditionIcon(), null, SizeModifiers.size(base, 20.0F), iconColor, composer, 432, 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1779211482);
                TextStyleSpec style = ((ThemeTokens) composer.consume(TypographyLocals.local)).titleMedium;
                TextViews.text("!", null, iconColor, 0L, Weight.heavy, null, 0L, new TextAlignment(3), 0L, 0, false, 1, 0, style,
                        composer, 1572870, 24576, 113594);
                composer.endGroup(false);
            }
            composer.endGroup(true);
            finalModifier = base;
        } else {
            composer.skipToGroupEnd();
            finalModifier = modifier;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new StringModifierRestart(type, finalModifier, changed, 4);
        }
    }

    /**
     * Draws a label in the theme's primary color. A selected label uses labelMedium with semiBold
     * weight; otherwise it uses labelSmall with medium weight.
     */
    public static final void SelectableLabel(String text, boolean selected, int textAlign, UiModifier modifier,
            UiComposer composer, int changed) {
        composer.startRestartGroup(2110768598);
        // text and textAlign are always probed, and the modifier only when the caller passed no
        // bits for it.
        int dirty = (composer.changed(text) ? 4 : 2) | changed | (composer.changedInt(textAlign) ? 256 : 128);
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(modifier) ? 2048 : 1024;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            TextStyleSpec style;
            if (selected) {
                composer.startReplaceGroup(-708641744);
                style = ((ThemeTokens) composer.consume(TypographyLocals.local)).labelMedium;
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-708576303);
                style = ((ThemeTokens) composer.consume(TypographyLocals.local)).labelSmall;
                composer.endGroup(false);
            }
            Weight weight = selected ? Weight.semiBold : Weight.medium;
            long color = ((ThemeColors) composer.consume(ThemeColorLocals.local)).primary;
            TextAlignment alignment = new TextAlignment(textAlign);
            // dirty & 0xe keeps the text slot. shifted & 0x70 moves the modifier slot into the
            // next position of the first flag word, and shifted & 0xe moves the textAlign slot
            // into the lowest slot of the second word.
            int shifted = dirty >> 6;
            TextViews.text(text, modifier, color, 0L, weight, null, 0L, alignment, 0L, 2, false, 1, 0, style, composer,
                    dirty & 0xe | shifted & 0x70, shifted & 0xe | 0x6180, 109496);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new LabelRestart(text, selected, textAlign, modifier, changed);
        }
    }

    /**
     * Shows how widely an achievement was unlocked: a thin track with an all-unlocks fill and a
     * hardcore fill, followed by a count line and a percentage. Nothing is drawn when totalPlayers
     * is 0 or negative.
     */
    public static final void UnlockStats(AchievementData achievement, long totalPlayers, UiModifier modifier,
            UiComposer composer, int changed) {
        composer.startRestartGroup(-724249910);
        int dirty = (composer.changed(achievement) ? 4 : 2) | changed | (composer.changedLong(totalPlayers) ? 32 : 16) | 0x180;
        UiModifier finalModifier;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            long players;
            // A negative total is treated as 0, and 0 players exits before anything is drawn, so
            // the ratios below never divide by zero.
            if (totalPlayers < 0L) {
                players = 0L;
            } else {
                players = totalPlayers;
            }
            if (players <= 0L) {
                RestartScope scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.block = new StatsSkipRestart(achievement, totalPlayers, changed);
                    return;
                }
                return;
            }
            // The counts are clamped so that hardcore ≤ unlocked ≤ players, which keeps both
            // ratios in the range 0 to 1.
            long unlocked = MathUtil.clampLong(achievement.numAwarded, 0L, players);
            long hardcoreUnlocked = MathUtil.clampLong(achievement.numAwardedHardcore, 0L, unlocked);
            float playerCount = players;
            float unlockRatio = unlocked / playerCount;
            float hardcoreRatio = hardcoreUnlocked / playerCount;
            // For example, 123 unlocked of 4567 players gives a ratio of about 0.0269 and a
            // percent of about 2.69.
            float percent = 100.0F * unlockRatio;
            Object formatHolder = composer.rememberedValue();
            ComposeSupport empty = ComposerConstants.EMPTY;
            // The integer formatter is created on the first pass and reused after that.
            if (formatHolder == empty) {
                formatHolder = NumberFormat.getIntegerInstance();
                composer.updateRememberedValue(formatHolder);
            }
            NumberFormat format = (NumberFormat) formatHolder;
            boolean rateChanged = composer.changedLong(unlocked) | composer.changedLong(players);
            Object rateHolder = composer.rememberedValue();
            if (rateChanged || rateHolder == empty) {
                // Two decimals in the default locale, so 2.6932 becomes "2.69%". The string is
                // rebuilt only when unlocked or players changes.
                rateHolder = String.format(Locale.getDefault(), "%.2f%%", Arrays.copyOf(new Object[]{Float.valueOf(percent)}, 1));
                composer.updateRememberedValue(rateHolder);
            }
            Object[] rateArgs = {(String) rateHolder};
            Object[] countArgs = new Object[3];
            countArgs[0] = format.format(unlocked);
            countArgs[1] = format.format(hardcoreUnlocked);
            countArgs[2] = format.format(players);
            // The resource string receives the formatted unlocked, hardcore and total counts, in
            // that order.
            String countText = StringResources.format(R.string.home_retroachievements_achievement_unlocks_of_players, countArgs,
                    composer);
            String rateText = StringResources.format(R.string.home_retroachievements_achievement_unlock_rate, rateArgs, composer);
            RoundedShape pill = DpUtils.pill();
            EmptyModifier base = EmptyModifier.INSTANCE;
            UiModifier fullWidth = SizeModifiers.fillMaxWidth(base, 1.0F);
            // A column spaced 4 apart and centered horizontally holds the bar and the text row.
            ColumnPolicy column = Columns.measurePolicy(new SpacedArrangement(4.0F, true, new ArrangementAlign(2)),
                    Alignments.centerHorizontally, composer, 54);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.currentLocalMap();
            UiModifier materialized = ModifierMaterializer.materialize(composer, fullWidth);
            NodeFactory factory = NodeOps.constructor;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = NodeOps.setMeasurePolicy;
            NodeUpdater.set(composer, setPolicy, column);
            NodeSetter setLocals = NodeOps.setLocals;
            NodeUpdater.set(composer, setLocals, locals);
            Integer keyHashBox = keyHash;
            NodeSetter setKeyHash = NodeOps.setCompositeKeyHash;
            NodeUpdater.setKeyHash(composer, keyHashBox, setKeyHash);
            NodeInitializer init = NodeOps.initNode;
            NodeUpdater.applyInit(composer, init);
            NodeSetter setModifier = NodeOps.setModifier;
            NodeUpdater.set(composer, setModifier, materialized);
            // The track is full width, 5 high, clipped to a pill and filled with the outline color
            // at 24% alpha.
            UiModifier track = ClipModifiers.clip(SizeModifiers.height(SizeModifiers.fillMaxWidth(base, 1.0F), 5.0F), pill);
            StaticLocal colorsLocal = ThemeColorLocals.local;
            long trackColor = ColorValue.withAlpha(0.24F, ((ThemeColors) composer.consume(colorsLocal)).outline);
            RectShape rectangle = Backgrounds.rectangleShape;
            UiModifier trackBackground = Backgrounds.background(track, trackColor, rectangle);
            // The inner box aligns its children to the start, so each fill grows from the left
            // edge.
            LayoutPolicy boxPolicy = Boxes.measurePolicy(Alignments.centerStart, false);
            int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap boxLocals = composer.currentLocalMap();
            UiModifier boxModifier = ModifierMaterializer.materialize(composer, trackBackground);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setPolicy, boxPolicy);
            NodeUpdater.set(composer, setLocals, boxLocals);
            ComposeHelpers.setKeyHashAndInit(boxKeyHash, composer, setKeyHash, composer, init);
            NodeUpdater.set(composer, setModifier, boxModifier);
            // all unlocks, with the hardcore unlocks drawn on top
            Boxes.emptyBox(Backgrounds.background(SizeModifiers.fillMaxHeight(SizeModifiers.fillMaxWidth(base,
                    MathUtil.clampFloat(unlockRatio, 0.0F, 1.0F)), 1.0F),
                    ColorValue.withAlpha(0.62F, ((ThemeColors) composer.consume(colorsLocal)).primary), rectangle), composer, 0);
            Boxes.emptyBox(Backgrounds.background(SizeModifiers.fillMaxHeight(SizeModifiers.fillMaxWidth(base,
                    MathUtil.clampFloat(hardcoreRatio, 0.0F, 1.0F)), 1.0F),
                    ((ThemeColors) composer.consume(colorsLocal)).primary, rectangle), composer, 0);
            composer.endGroup(true);
            // The flow row lets the count text and the rate text wrap onto a second line when they
            // do not fit side by side.
            FlowLayouts.flowRow(SizeModifiers.fillMaxWidth(base, 1.0F), null,
                    ComposeUtil.composableLambda(2132502142, new TextPairContent(2, countText, rateText), composer), composer,
                    3078, 6);
            // Closes the column node opened for the bar and the texts.
            composer.endGroup(true);
            finalModifier = base;
        } else {
            composer.skipToGroupEnd();
            finalModifier = modifier;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new StatsRestart(achievement, totalPlayers, finalModifier, changed);
        }
    }

    /**
     * Pill label for an award kind, using the label, brush, border and accent from awardStyle. A
     * kind whose style has no label draws nothing; in awardStyle only ordinals 1 and 2 carry a
     * label.
     */
    public static final void AwardBadge(AwardKind kind, UiComposer composer, int changed) {
        composer.startRestartGroup(1639630998);
        int dirty = (composer.changedInt(kind.ordinal()) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            AwardStyle style = awardStyle(kind, composer);
            String label = style.label;
            if (label == null) {
                RestartScope scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.block = new AwardBadgeRestart(kind, changed, 0);
                    return;
                }
                return;
            }
            UiModifier clipped = ClipModifiers.clip(EmptyModifier.INSTANCE, DpUtils.pill());
            FillBrush brush = style.badgeBrush;
            // A missing brush becomes a transparent two-stop gradient and a missing border becomes
            // transparent, so the pill still gets both a background and a border.
            if (brush == null) {
                ColorValue[] colors = new ColorValue[2];
                long transparent = ColorValue.TRANSPARENT;
                colors[0] = new ColorValue(transparent);
                colors[1] = new ColorValue(transparent);
                brush = ComposeSupport.horizontalGradient(Providers.listOf(colors));
            }
            UiModifier background = Backgrounds.backgroundBrush(clipped, brush);
            ColorValue border = style.badgeBorder;
            // The border is 1 wide on the pill shape, with 9 horizontal and 4 vertical padding
            // inside it.
            UiModifier padded = Modifiers.paddingSymmetric(ColorUtils.border(background, 1.0F,
                    border != null ? border.value : ColorValue.TRANSPARENT, DpUtils.pill()), 9.0F, 4.0F);
            LayoutPolicy policy = Boxes.measurePolicy(Alignments.center, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.currentLocalMap();
            UiModifier materialized = ModifierMaterializer.materialize(composer, padded);
            NodeFactory factory = NodeOps.constructor;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, NodeOps.setMeasurePolicy, policy);
            NodeUpdater.set(composer, NodeOps.setLocals, locals);
            NodeUpdater.setKeyHash(composer, keyHash, NodeOps.setCompositeKeyHash);
            NodeUpdater.applyInit(composer, NodeOps.initNode);
            NodeUpdater.set(composer, NodeOps.setModifier, materialized);
            TextStyleSpec labelStyle = ((ThemeTokens) composer.consume(TypographyLocals.local)).labelMedium;
            Weight weight = Weight.semiBold;
            // The text color is the style accent for ordinal 1, plain white for ordinal 2, and
            // onSurfaceVariant otherwise.
            int ordinal = kind.ordinal();
            long textColor;
            if (ordinal != 1) {
                if (ordinal != 2) {
                    composer.startReplaceGroup(-1549539636);
                    textColor = ((ThemeColors) composer.consume(ThemeColorLocals.local)).onSurfaceVariant;
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(-1549543839);
                    composer.endGroup(false);
                    textColor = ColorValue.WHITE;
                }
            } else {
                composer.startReplaceGroup(-1549541625);
                composer.endGroup(false);
                textColor = style.accentColor;
            }
            TextViews.text(label, null, textColor, 0L, weight, null, 0L, null, 0L, 1, false, 1, 0, labelStyle, composer, 1572864,
                    24960, 110522);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new AwardBadgeRestart(kind, changed, 1);
        }
    }

    /**
     * Game cover tile. It prefers an image request built from the game id and icon, then falls
     * back to a painter from previewSource, and finally to a 36-size trophy icon. All of these sit
     * on a rounded-8 surfaceVariant background.
     */
    public static final void GamePreviewImage(RetroAchievementsGameDetails gameDetails, GameSummary summary,
            PreviewSource previewSource, UiModifier modifier, UiComposer composer, int changed) {
        composer.startRestartGroup(-1152815268);
        int dirty = changed | (composer.changedInstance(gameDetails) ? 4 : 2) | (composer.changed(summary) ? 32 : 16)
                | (composer.changedInstance(previewSource) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            // This outer replace group is closed exactly once on each path below, inside whichever
            // branch is taken.
            composer.startReplaceGroup(1054154070);
            // 96 converted to whole pixels is the requested decode size on both the request path
            // and the preview path.
            int sizePx = ((DensityInfo) composer.consume(DensityLocals.local)).roundToPx(96.0F);
            AsyncPainter asyncPainter = null;
            long id;
            Long gameId;
            // The id comes from gameDetails first and from summary second, and stays null when
            // both are absent.
            if (gameDetails != null) {
                id = gameDetails.id;
                gameId = id;
            } else if (summary == null) {
                gameId = null;
            } else {
                id = summary.id;
                gameId = id;
            }
            String icon;
            // The icon falls back on its own, so details without an imageIcon still use the
            // summary's icon.
            if (gameDetails == null || (icon = gameDetails.imageIcon) == null) {
                if (summary != null) {
                    icon = summary.imageIcon;
                } else {
                    icon = null;
                }
            }
            // A null request moves the lookup on to previewSource.
            ImageRequestValue request = BadgeCache.rememberRequest(gameId, icon, sizePx, "context-preview", composer);
            PainterBase painter;
            if (request != null) {
                composer.startReplaceGroup(-496352762);
                asyncPainter = Painters.rememberAsync(request, composer);
                composer.endGroup(false);
                composer.endGroup(false);
                painter = asyncPainter;
            } else {
                composer.startReplaceGroup(-496285492);
                composer.endGroup(false);
                if (previewSource == null) {
                    composer.startReplaceGroup(-496246495);
                    composer.endGroup(false);
                    painter = null;
                } else {
                    composer.startReplaceGroup(-496246494);
                    painter = PreviewPainters.remember(previewSource, gameId, sizePx, sizePx,
                            "retro-achievements-context-preview", composer, 1576328, 0);
                    composer.endGroup(false);
                }
                if (painter != null) {
                    composer.endGroup(false);
                } else {
                    composer.endGroup(false);
                    // asyncPainter is still null on this path, so painter stays null and the
                    // trophy placeholder is drawn.
                    painter = asyncPainter;
                }
            }
            UiModifier clipped = ClipModifiers.clip(modifier, DpUtils.roundedCorner(8.0F));
            StaticLocal colorsLocal = ThemeColorLocals.local;
            UiModifier background = Backgrounds.background(clipped,
                    ColorValue.withAlpha(0.38F, ((ThemeColors) composer.consume(colorsLocal)).surfaceVariant),
                    Backgrounds.rectangleShape);
            LayoutPolicy policy = Boxes.measurePolicy(Alignments.center, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.currentLocalMap();
            UiModifier materialized = ModifierMaterializer.materialize(composer, background);
            NodeFactory factory = NodeOps.constructor;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, NodeOps.setMeasurePolicy, policy);
            NodeUpdater.set(composer, NodeOps.setLocals, locals);
            NodeUpdater.setKeyHash(composer, keyHash, NodeOps.setCompositeKeyHash);
            NodeUpdater.applyInit(composer, NodeOps.initNode);
            NodeUpdater.set(composer, NodeOps.setModifier, materialized);
            if (painter != null) {
                composer.startReplaceGroup(925586694);
                // The painter fills the tile with crop scaling inside the rounded clip.
                Images.image(painter, null, SizeModifiers.fillMaxSize, null, ContentScales.crop, 0.0F, null, composer, 25016, 104);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(925814606);
                VectorImage placeholder = ComposeUtil.trophyIcon();
                long tint = ColorValue.withAlpha(0.56F, ((ThemeColors) composer.consume(colorsLocal)).onSurfaceVariant);
                IconViews.icon(placeholder, null, SizeModifiers.size(EmptyModifier.INSTANCE, 36.0F), tint, composer, 432, 0);
                composer.endGroup(false);
            }
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new PreviewRestart(gameDetails, summary, previewSource, modifier, changed, 1);
        }
    }

    /**
     * Draws a 24-size console icon. The icon lookup gets the optional icon name, the console name
     * and the aliases derived from it, and honors the dark icon style when the theme is dark.
     */
    public static final void ConsoleIcon(String consoleName, String iconName, UiComposer composer, int changed) {
        composer.startRestartGroup(-1460214295);
        int dirty = (composer.changed(consoleName) ? 4 : 2) | changed | (composer.changed(iconName) ? 32 : 16);
        boolean darkIcons = false;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            int sizePx = ((DensityInfo) composer.consume(DensityLocals.local)).roundToPx(24.0F);
            // The candidate list is rebuilt when either the consoleName slot or the iconName slot
            // reads as changed.
            int keysChanged = ((dirty & 0xe) == 4 ? 1 : 0) | ((dirty & 0x70) != 32 ? 0 : 1);
            Object candidatesHolder = composer.rememberedValue();
            if (keysChanged != 0 || candidatesHolder == ComposerConstants.EMPTY) {
                // With a non-blank iconName the list is iconName, consoleName, then the aliases;
                // otherwise it is the aliases followed by consoleName. distinct drops repeats
                // while keeping first positions. For example, iconName "x" with consoleName "Y"
                // gives x, Y, then aliases of Y.
                candidatesHolder = CollectionUtils.toList(CollectionUtils.distinct(iconName != null && !StringUtils2.isBlank(iconName)
                        ? CollectionUtils.plusAll(ListBuilder.of(iconName, consoleName, consoleName), makeConsoleAliases(consoleName))
                        : CollectionUtils.plus(makeConsoleAliases(consoleName), consoleName)));
                composer.updateRememberedValue(candidatesHolder);
            }
            List candidates = (List) candidatesHolder;
            String primary = (String) CollectionUtils.firstOrNull(candidates);
            // primary falls back to iconName or consoleName only when the candidate list is empty.
            if (primary == null) {
                if (iconName == null) {
                    primary = consoleName;
                } else {
                    primary = iconName;
                }
            }
            // The fallback name is iconName when present, otherwise consoleName.
            String fallback = iconName == null ? consoleName : iconName;
            Integer width = sizePx;
            Integer height = sizePx;
            // The dark icon style flag is read only in dark mode; in light mode darkIcons stays
            // false.
            if ((Boolean) composer.consume(ThemeLocals.darkMode)) {
                composer.startReplaceGroup(-1202868489);
                darkIcons = (Boolean) composer.consume(ThemeLocals.darkIconStyle);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1365783742);
                composer.endGroup(false);
            }
            // rememberIcon receives the primary name, the fallback and the full candidate list,
            // and its painter is drawn at 24 with fit scaling.
            Images.image(ConsoleIcons.rememberIcon(primary, fallback, candidates, null, darkIcons, width, height,
                    "retro-achievements-console-icon", composer, 100666368, 0, 0).painter, null,
                    SizeModifiers.size(EmptyModifier.INSTANCE, 24.0F), null, ContentScales.fit, 0.0F, null, composer, 25016, 104);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ConsoleIconRestart(changed, 3, consoleName, iconName);
        }
    }

    /**
     * Full-screen overlay for a game's achievements. It derives highlight colors, a column count
     * and the overlay size, sorts the achievements, and keeps focused index, tooltip target and
     * scroll state per screen and selection. It launches effects for input, startup, scrolling and
     * selection, and routes back presses and dismissal to onDismiss. All of this state is handed
     * to the dialog content lambda.
     */
    public static final void RetroAchievementsOverlay(RetroAchievementsState state, boolean includeSoftcore, PairValue screenKey,
            Fn0 onDismiss, Fn1 onFocusChanged, Fn1 onAchievementSelected, Fn0 onSearch, Fn0 onRetry, Fn1 onQuery,
            Fn0 onInputAction, Map previewSources, Map consoleIcons, UiModifier modifier, UiComposer composer, int changed) {
        RetroAchievementsGameDetails details = state.gameDetails;
        composer.startRestartGroup(-1101511693);
        // dirty holds slots for the first ten parameters, but only state, includeSoftcore,
        // screenKey, onDismiss, onFocusChanged, onAchievementSelected, onSearch and onInputAction
        // are probed. dirty1 holds previewSources, consoleIcons and a forced modifier slot.
        int dirty = changed | (composer.changed(state) ? 4 : 2) | (composer.changedBoolean(includeSoftcore) ? 32 : 16)
                | (composer.changedInstance(screenKey) ? 256 : 128) | (composer.changedInstance(onDismiss) ? 2048 : 1024)
                | (composer.changedInstance(onFocusChanged) ? 16384 : 8192)
                | (composer.changedInstance(onAchievementSelected) ? 131072 : 65536)
                | (composer.changedInstance(onSearch) ? 1048576 : 524288)
                | (composer.changedInstance(onInputAction) ? 536870912 : 268435456);
        int dirty1 = (composer.changedInstance(previewSources) ? 4 : 2) | (composer.changedInstance(consoleIcons) ? 32 : 16) | 0x180;
        UiModifier finalModifier;
        // The body runs unless both flag words show only "unchanged" patterns in their masked
        // slots.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x10092493) != 269034642 || (dirty1 & 0x93) != 146)) {
            Configuration configuration = (Configuration) composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            View view = (View) composer.consume(AndroidCompositionLocals_androidKt.getLocalView());
            // The navigation and key-click sound players are created here and handed to the dialog
            // content.
            Fn0 navigationSound = UiSounds.rememberPlayer(SoundType.Navigation, true, composer);
            Fn0 clickSound = UiSounds.rememberPlayer(SoundType.KeyClick, true, composer);
            ThemePalette palette = (ThemePalette) composer.consume(PaletteLocals.local);
            boolean paletteChanged = composer.changed(palette);
            Object colorsHolder = composer.rememberedValue();
            ComposeSupport empty = ComposerConstants.EMPTY;
            // Highlight colors follow the palette when it is available; otherwise three fixed
            // colors are used. The list is rebuilt only when the palette changes.
            if (paletteChanged || colorsHolder == empty) {
                if (palette.available) {
                    colorsHolder = PaletteLocals.colors(palette);
                } else {
                    ColorValue[] colors = new ColorValue[3];
                    long first = ColorUtils.colorFromLong(4279752191L);
                    colors[0] = new ColorValue(first);
                    long second = ColorUtils.colorFromLong(4284839935L);
                    colors[1] = new ColorValue(second);
                    long third = ColorUtils.colorFromLong(4294927046L);
                    colors[2] = new ColorValue(third);
                    colorsHolder = Providers.listOf(colors);
                }
                composer.updateRememberedValue(colorsHolder);
            }
            List highlightColors = (List) colorsHolder;
            Object readyHolder = composer.rememberedValue();
            if (readyHolder == empty) {
                // ready starts false. It is handed to StartupEffect and the dialog content, and
                // its current value feeds rememberInputState.
                readyHolder = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(readyHolder);
            }
            MutableValue ready = (MutableValue) readyHolder;
            Long selectedId = state.selectedId;
            // listKey pairs screenKey with the selected id. The focused index, tooltip target and
            // scroll state are all recreated when it changes, so a new screen or selection starts
            // at index 0 with no tooltip and a fresh scroll position.
            PairValue listKey = new PairValue(screenKey, selectedId);
            boolean indexKeyChanged = composer.changed(listKey);
            Object indexHolder = composer.rememberedValue();
            MutableIntValue focusedIndex = (MutableIntValue) (indexKeyChanged || indexHolder == empty
                    ? ComposeHelpers.newIntState(0, composer) : indexHolder);
            boolean tooltipKeyChanged = composer.changed(listKey);
            Object tooltipHolder = composer.rememberedValue();
            if (tooltipKeyChanged || tooltipHolder == empty) {
                tooltipHolder = StateFactory.mutableStateOf(null);
                composer.updateRememberedValue(tooltipHolder);
            }
            MutableValue tooltipTarget = (MutableValue) tooltipHolder;
            boolean listKeyChanged = composer.changed(listKey);
            Object listStateHolder = composer.rememberedValue();
            ScrollListState listState = (ScrollListState) (listKeyChanged || listStateHolder == empty
                    ? StringUtils.newListState(composer) : listStateHolder);
            FocusHandle focus = FocusHandles.remember(composer);
            // The list is sorted again when the includeSoftcore slot reads as changed or the
            // details' achievement list changes. Without details an empty list is kept, so later
            // code can call size() without a null check.
            boolean sortChanged = (dirty & 0x70) == 32 | composer.changed(details != null ? details.achievements : null);
            Object sortedHolder = composer.rememberedValue();
            if (sortChanged || sortedHolder == empty) {
                List sorted;
                if (details != null) {
                    List unsorted = details.achievements;
                    UnlockSelector selector = new UnlockSelector(2, includeSoftcore);
                    ComparatorChain comparator = new ComparatorChain(26, selector);
                    sorted = CollectionUtils.sortedWith(unsorted, new ComparatorChain(27, comparator));
                } else {
                    sorted = null;
                }
                sortedHolder = sorted == null ? EmptyItems.INSTANCE : sorted;
                composer.updateRememberedValue(sortedHolder);
            }
            List achievements = (List) sortedHolder;
            boolean columnsChanged = composer.changedInt(configuration.screenWidthDp);
            Object columnsHolder = composer.rememberedValue();
            if (columnsChanged || columnsHolder == empty) {
                int widthDp = configuration.screenWidthDp;
                // Columns by screen width: 1000 dp or more gives 7, 720 to 999 gives 6, anything
                // narrower gives 5. For example, 800 dp gives 6.
                columnsHolder = widthDp >= 1000 ? 7 : widthDp >= 720 ? 6 : 5;
                composer.updateRememberedValue(columnsHolder);
            }
            int columns = ((Number) columnsHolder).intValue();
            Boolean readyValue = (Boolean) ready.getValue();
            // The input action wraps onInputAction with the view, so it is rebuilt when either one
            // changes.
            boolean actionChanged = (dirty & 0x70000000) == 536870912 | composer.changedInstance(view);
            Object actionHolder = composer.rememberedValue();
            if (actionChanged || actionHolder == empty) {
                actionHolder = new ViewAction(11, onInputAction, view);
                composer.updateRememberedValue(actionHolder);
            }
            InputState input = ModifierUtil.rememberInputState(screenKey, null, false, readyValue, (Fn0) actionHolder, composer,
                    dirty >> 6 & 0xe | 0x180, 34);
            int screenWidthDp = configuration.screenWidthDp;
            int screenHeightDp = configuration.screenHeightDp;
            boolean layoutWidthChanged = composer.changedInt(screenWidthDp) | composer.changedInt(screenHeightDp);
            Object layoutWidthHolder = composer.rememberedValue();
            // The overlay's size comes from largeLayout and the screen size, and both values are
            // rebuilt only when the screen width or height changes.
            LayoutSpec layout = RetroAchievementUi.largeLayout;
            if (layoutWidthChanged || layoutWidthHolder == empty) {
                float width = ScreenUtils.maxWidthDp(layout, configuration.screenWidthDp, configuration.screenHeightDp);
                layoutWidthHolder = new DpValue(width);
                composer.updateRememberedValue(layoutWidthHolder);
            }
            float layoutWidth = ((DpValue) layoutWidthHolder).value;
            int screenWidthDp1 = configuration.screenWidthDp;
            int screenHeightDp1 = configuration.screenHeightDp;
            boolean layoutHeightChanged = composer.changedInt(screenWidthDp1) | composer.changedInt(screenHeightDp1);
            Object layoutHeightHolder = composer.rememberedValue();
            if (layoutHeightChanged || layoutHeightHolder == empty) {
                float height = ScreenUtils.maxHeightDp(layout, configuration.screenHeightDp, configuration.screenWidthDp);
                layoutHeightHolder = new DpValue(height);
                composer.updateRememberedValue(layoutHeightHolder);
            }
            float layoutHeight = ((DpValue) layoutHeightHolder).value;
            Boolean inputEnabled = input.enabled;
            // The input effect is rebuilt when input or the state slot changes, and launched again
            // when the input's enabled flag or listKey changes.
            boolean inputChanged = composer.changed(input) | (dirty & 0xe) == 4;
            Object inputEffectHolder = composer.rememberedValue();
            if (inputChanged || inputEffectHolder == empty) {
                inputEffectHolder = new EffectBlock(input, state, null, 16);
                composer.updateRememberedValue(inputEffectHolder);
            }
            Diagnostics.launchedEffectTwoKeys(inputEnabled, listKey, (Fn2) inputEffectHolder, composer);
            int dismissChanged = (dirty & 0x1c00) == 2048 ? 1 : 0;
            Object backHolder = composer.rememberedValue();
            if (dismissChanged != 0 || backHolder == empty) {
                backHolder = new BackAction(onDismiss, 13);
                composer.updateRememberedValue(backHolder);
            }
            // Back presses call onDismiss through the remembered BackAction, which is rebuilt only
            // when the onDismiss slot reads as changed.
            ModifierUtil.backHandler(false, (Fn0) backHolder, composer, 0, 1);
            Object startupHolder = composer.rememberedValue();
            MutableValue readyState;
            // StartupEffect is created on the first pass and launched with UnitValue.INSTANCE as
            // its only key, so recompositions do not launch it again.
            if (startupHolder == empty) {
                startupHolder = new StartupEffect(readyState = ready, null, 6);
                composer.updateRememberedValue(startupHolder);
            } else {
                readyState = ready;
            }
            Diagnostics.launchedEffect(composer, (Fn2) startupHolder, UnitValue.INSTANCE);
            // ScrollEffect holds the list state, list, focused index and tooltip target, and is
            // launched again when the number of achievements changes.
            Integer count = achievements.size();
            boolean scrollChanged = composer.changed(listState) | composer.changed(focusedIndex)
                    | composer.changedInstance(achievements) | composer.changed(tooltipTarget);
            Object scrollHolder = composer.rememberedValue();
            if (scrollChanged || scrollHolder == empty) {
                scrollHolder = new ScrollEffect(listState, achievements, focusedIndex, tooltipTarget, null);
                composer.updateRememberedValue(scrollHolder);
            }
            Diagnostics.launchedEffect(composer, (Fn2) scrollHolder, count);
            Integer focused = focusedIndex.getIntValue();
            // SelectionEffect is rebuilt when onFocusChanged, the list or any shared state
            // changes, and launched again when the list or the focused index changes.
            boolean selectionChanged = (0xe000 & dirty) == 16384 | composer.changedInstance(achievements)
                    | composer.changed(focusedIndex) | composer.changed(tooltipTarget) | composer.changed(listState)
                    | composer.changed(focus);
            Object selectionHolder = composer.rememberedValue();
            MutableValue tooltipState;
            FocusHandle focusHandle;
            MutableIntValue indexState;
            if (!selectionChanged && selectionHolder != empty) {
                tooltipState = tooltipTarget;
                focusHandle = focus;
                indexState = focusedIndex;
            } else {
                SelectionEffect effect = new SelectionEffect(onFocusChanged, achievements, listState, focusHandle = focus,
                        indexState = focusedIndex, tooltipState = tooltipTarget, null);
                composer.updateRememberedValue(effect);
                selectionHolder = effect;
            }
            Diagnostics.launchedEffectTwoKeys(achievements, focused, (Fn2) selectionHolder, composer);
            // The dialog content receives the shared states, sizes, sounds, callbacks and maps,
            // and is shown through Overlays.overlay with onDismiss.
            ComposableBody content = ComposeUtil.composableLambda(1542310965,
                    new DialogContent(achievements, state, readyState, layoutWidth, configuration, layoutHeight, input,
                            indexState, navigationSound, columns, onSearch, clickSound, tooltipState, listState,
                            onAchievementSelected, context, onDismiss, includeSoftcore, previewSources, consoleIcons, focusHandle,
                            highlightColors, onFocusChanged), composer);
            EmptyModifier base = EmptyModifier.INSTANCE;
            Overlays.overlay(onDismiss, base, 0L, null, false, false, null, null, content, composer,
                    dirty >> 9 & 0xe | 0x6000030, 252);
            finalModifier = base;
        } else {
            composer.skipToGroupEnd();
            finalModifier = modifier;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new OverlayRestart(state, includeSoftcore, screenKey, onDismiss, onFocusChanged, onAchievementSelected,
                    onSearch, onRetry, onQuery, onInputAction, previewSources, consoleIcons, finalModifier, changed);
        }
    }

    /**
     * Draws a 160-high column, spaced 14 and centered, holding the message text above a search
     * button that calls onSearch.
     */
    public static final void ManualSearchPrompt(String message, Fn0 onSearch, UiComposer composer, int changed) {
        composer.startRestartGroup(998988838);
        int dirty = changed | (composer.changed(message) ? 4 : 2) | (composer.changedInstance(onSearch) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            EmptyModifier base = EmptyModifier.INSTANCE;
            UiModifier area = SizeModifiers.height(SizeModifiers.fillMaxWidth(base, 1.0F), 160.0F);
            ColumnPolicy column = Columns.measurePolicy(new SpacedArrangement(14.0F, false, new ArrangementAlign(3)),
                    Alignments.centerHorizontally, composer, 54);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.currentLocalMap();
            UiModifier materialized = ModifierMaterializer.materialize(composer, area);
            NodeFactory factory = NodeOps.constructor;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, NodeOps.setMeasurePolicy, column);
            NodeUpdater.set(composer, NodeOps.setLocals, locals);
            NodeUpdater.setKeyHash(composer, keyHash, NodeOps.setCompositeKeyHash);
            NodeUpdater.applyInit(composer, NodeOps.initNode);
            NodeUpdater.set(composer, NodeOps.setModifier, materialized);
            // A null message is shown as blank text, so the button keeps its position.
            String text = message == null ? "" : message;
            UiModifier fullWidth = SizeModifiers.fillMaxWidth(base, 1.0F);
            TextStyleSpec style = ((ThemeTokens) composer.consume(TypographyLocals.local)).bodyMedium;
            TextViews.text(text, fullWidth, ((ThemeColors) composer.consume(ThemeColorLocals.local)).onSurfaceVariant, 0L, null,
                    null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, style, composer, 48, 0, 130040);
            ScreenUtils.button(StringResources.get(R.string.home_retroachievements_manual_search_button, composer), onSearch, null,
                    false, true, false, SearchIcons.searchIcon(), null, false, null, null, 0.0F, null, null, false, false, null,
                    null, composer, dirty & 0x70 | 0x6000, 0, 524204);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SearchPromptRestart(message, onSearch, changed, 11);
        }
    }

    /**
     * Header row for a game: a 96-size cover, then a column with title row, progress summary and a
     * 14-high progress bar. Every value falls back from game details to summary to user progress,
     * and the award kind is derived from the summary's highest award text or from the counts.
     */
    public static final void GameHeader(RetroAchievementsState state, boolean includeSoftcore, Map previewSources,
            Map consoleIcons, UiComposer composer, int changed) {
        composer.startRestartGroup(412094343);
        int dirty = changed | (composer.changedInstance(state) ? 4 : 2) | (composer.changedBoolean(includeSoftcore) ? 32 : 16)
                | (composer.changedInstance(previewSources) ? 256 : 128) | (composer.changedInstance(consoleIcons) ? 2048 : 1024);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            RetroAchievementsGameDetails details = state.gameDetails;
            UserProgress progress = state.progress;
            GameSummary summary = state.summary;
            String blank = "";
            String title;
            // The title falls back from details to summary to progress, and a missing progress
            // title becomes "".
            if (details == null || (title = details.title) == null) {
                if (summary != null) {
                    title = summary.title;
                } else {
                    // With neither details nor summary, progress must be present, because its
                    // fields are read directly here and below.
                    title = progress.title;
                    if (title == null) {
                        title = "";
                    }
                }
            }
            String consoleName;
            if (details == null || (consoleName = details.consoleName) == null) {
                if (summary != null) {
                    consoleName = summary.consoleName;
                } else {
                    consoleName = null;
                }
                if (consoleName == null) {
                    consoleName = "";
                }
            }
            ProgressInfo info;
            if (details != null) {
                // Full details give a computed progress that takes precedence over the stored
                // counts for earned, total and fraction.
                info = AchievementState.progress(details, includeSoftcore);
            } else {
                info = null;
            }
            long earned;
            // Without computed progress, earned counts all unlocks when includeSoftcore is set and
            // hardcore unlocks otherwise, read from summary or else progress.
            if (info != null) {
                earned = info.earned;
            } else if (includeSoftcore) {
                if (summary != null) {
                    earned = summary.numAwarded;
                } else {
                    earned = progress.numAwarded;
                }
            } else if (summary != null) {
                earned = summary.numAwardedHardcore;
            } else {
                earned = progress.numAwardedHardcore;
            }
            long total;
            if (info != null) {
                total = info.total;
            } else if (summary != null) {
                total = summary.numAchievements;
            } else {
                total = progress.numAchievements;
            }
            float fraction;
            if (info != null) {
                fraction = info.fraction;
            } else if (total > 0L) {
                // For example, 12 earned of 40 gives 0.3. A total of 0 or less gives 0, so there
                // is no division by zero.
                fraction = MathUtil.clampFloat((float) earned / total, 0.0F, 1.0F);
            } else {
                fraction = 0.0F;
            }
            // 0 is used when neither details nor summary exists. The id keys both the
            // previewSources and the consoleIcons maps.
            long gameId = details != null ? details.id : summary != null ? summary.id : 0L;
            long hardcoreEarned;
            // The hardcore count is read from summary or progress even when computed progress
            // exists.
            if (summary != null) {
                hardcoreEarned = summary.numAwardedHardcore;
            } else {
                hardcoreEarned = progress.numAwardedHardcore;
            }
            String award;
            if (summary != null) {
                award = summary.highestAward;
            } else {
                award = null;
            }
            // The award text is trimmed and lowercased with Locale.ROOT, so matching does not
            // depend on the device locale.
            String trimmed = StringUtils2.trim(award != null ? award : blank).toString();
            Locale locale = Locale.ROOT;
            String normalized = StringUtils.lowercase(locale, trimmed, locale);
            // "master" gives Mastered, and "complete" or "completion" gives Completed. "beaten"
            // with at least one hardcore unlock gives BeatenHardcore. With no usable text:
            // hardcore ≥ total > 0 keeps Mastered, earned ≥ total > 0 gives Completed, and
            // anything else gives None. For example, no award with 40 of 40 hardcore gives
            // Mastered.
            boolean mastered = StringUtils2.contains(normalized, "master", false);
            AwardKind kind = AwardKind.Mastered;
            if (!mastered) {
                boolean complete = StringUtils2.contains(normalized, "complete", false);
                AwardKind completed = AwardKind.Completed;
                if (!complete && !StringUtils2.contains(normalized, "completion", false)) {
                    if (StringUtils2.contains(normalized, "beaten", false) && hardcoreEarned > 0L) {
                        kind = AwardKind.BeatenHardcore;
                    } else if (total <= 0L || hardcoreEarned < total) {
                        if (total <= 0L || earned < total) {
                            kind = AwardKind.None;
                        } else {
                            kind = completed;
                        }
                    }
                } else {
                    kind = completed;
                }
            }
            EmptyModifier base = EmptyModifier.INSTANCE;
            UiModifier fullWidth = SizeModifiers.fillMaxWidth(base, 1.0F);
            // The outer row is spaced 14 and top-aligned. It holds the cover, then a weighted
            // column spaced 8 that takes the remaining width.
            RowPolicy row = Rows.measurePolicy(new SpacedArrangement(14.0F, true, new ArrangementAlign(2)), Alignments.top,
                    composer, 54);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.currentLocalMap();
            UiModifier materialized = ModifierMaterializer.materialize(composer, fullWidth);
            NodeFactory factory = NodeOps.constructor;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = NodeOps.setMeasurePolicy;
            NodeUpdater.set(composer, setPolicy, row);
            NodeSetter setLocals = NodeOps.setLocals;
            NodeUpdater.set(composer, setLocals, locals);
            Integer keyHashBox = keyHash;
            NodeSetter setKeyHash = NodeOps.setCompositeKeyHash;
            NodeUpdater.setKeyHash(composer, keyHashBox, setKeyHash);
            NodeInitializer init = NodeOps.initNode;
            NodeUpdater.applyInit(composer, init);
            NodeSetter setModifier = NodeOps.setModifier;
            NodeUpdater.set(composer, setModifier, materialized);
            // The map lookup uses the boxed gameId; a missing entry gives null, and
            // GamePreviewImage handles null by falling back to its placeholder.
            GamePreviewImage(details, summary, (PreviewSource) previewSources.get(gameId), SizeModifiers.size(base, 96.0F),
                    composer, 3592);
            if (!(1.0F > 0.0)) {
                Requirements.fail("invalid weight; must be greater than zero");
            }
            WeightModifier weight = new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
            ColumnPolicy column = Columns.measurePolicy(new SpacedArrangement(8.0F, true, new ArrangementAlign(2)),
                    Alignments.startHorizontal, composer, 6);
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap columnLocals = composer.currentLocalMap();
            UiModifier columnModifier = ModifierMaterializer.materialize(composer, weight);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setPolicy, column);
            NodeUpdater.set(composer, setLocals, columnLocals);
            ComposeHelpers.setKeyHashAndInit(columnKeyHash, composer, setKeyHash, composer, init);
            NodeUpdater.set(composer, setModifier, columnModifier);
            UiModifier titleRowWidth = SizeModifiers.fillMaxWidth(base, 1.0F);
            // The title row is spaced 8 and vertically centered: an optional console icon, the
            // title taking the remaining width, then the award badge.
            RowPolicy titleRow = Rows.measurePolicy(new SpacedArrangement(8.0F, true, new ArrangementAlign(2)),
                    Alignments.centerVertically, composer, 54);
            int titleKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap titleLocals = composer.currentLocalMap();
            UiModifier titleModifier = ModifierMaterializer.materialize(composer, titleRowWidth);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setPolicy, titleRow);
            NodeUpdater.set(composer, setLocals, titleLocals);
            ComposeHelpers.setKeyHashAndInit(titleKeyHash, composer, setKeyHash, composer, init);
            NodeUpdater.set(composer, setModifier, titleModifier);
            // The console icon appears only for a non-blank console name, and its icon name comes
            // from consoleIcons by game id.
            if (!StringUtils2.isBlank(consoleName)) {
                composer.startReplaceGroup(-1003846011);
                ConsoleIcon(consoleName, (String) consoleIcons.get(gameId), composer, 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1003642279);
                composer.endGroup(false);
            }
            composer.startReplaceGroup(-1694941686);
            // A blank title falls back to the generic title resource.
            String displayTitle = StringUtils2.isBlank(title)
                    ? StringResources.get(R.string.home_retroachievements_title, composer) : title;
            composer.endGroup(false);
            TextStyleSpec titleStyle = ((ThemeTokens) composer.consume(TypographyLocals.local)).titleLarge;
            Weight titleWeight = Weight.semiBold;
            long titleColor = ((ThemeColors) composer.consume(ThemeColorLocals.local)).onSurface;
            if (!(1.0F > 0.0)) {
                Requirements.fail("invalid weight; must be greater than zero");
            }
            TextViews.text(displayTitle, new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), titleColor,
                    0L, titleWeight, null, 0L, null, 0L, 2, false, 1, 0, titleStyle, composer, 1572864, 24960, 110520);
            // AwardBadge draws nothing for kinds whose style has no label.
            AwardBadge(kind, composer, 0);
            // Closes the title row; the summary and bar below are placed in the column.
            composer.endGroup(true);
            ProgressSummary(earned, total, fraction, kind, composer, 0);
            ProgressBar(fraction, kind, SizeModifiers.height(SizeModifiers.fillMaxWidth(base, 1.0F), 14.0F), composer, 384);
            // This closes the column node, and the next call closes the outer row node.
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new HeaderRestart(state, includeSoftcore, previewSources, consoleIcons, changed);
        }
    }

    /**
     * Loading row: a 22-size spinner next to the loading text, centered in a 160-high full-width
     * box. There are no parameters, so shouldExecute sees only the caller's flags.
     */
    public static final void DetailsLoading(int changed, UiComposer composer) {
        composer.startRestartGroup(-1189050323);
        if (composer.shouldExecute(changed & 1, changed != 0)) {
            EmptyModifier base = EmptyModifier.INSTANCE;
            UiModifier area = SizeModifiers.height(SizeModifiers.fillMaxWidth(base, 1.0F), 160.0F);
            LayoutPolicy policy = Boxes.measurePolicy(Alignments.center, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.currentLocalMap();
            UiModifier materialized = ModifierMaterializer.materialize(composer, area);
            NodeFactory factory = NodeOps.constructor;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = NodeOps.setMeasurePolicy;
            NodeUpdater.set(composer, setPolicy, policy);
            NodeSetter setLocals = NodeOps.setLocals;
            NodeUpdater.set(composer, setLocals, locals);
            Integer keyHashBox = keyHash;
            NodeSetter setKeyHash = NodeOps.setCompositeKeyHash;
            NodeUpdater.setKeyHash(composer, keyHashBox, setKeyHash);
            NodeInitializer init = NodeOps.initNode;
            NodeUpdater.applyInit(composer, init);
            NodeSetter setModifier = NodeOps.setModifier;
            NodeUpdater.set(composer, setModifier, materialized);
            RowPolicy row = Rows.measurePolicy(new SpacedArrangement(12.0F, true, new ArrangementAlign(2)),
                    Alignments.centerVertically, composer, 54);
            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap rowLocals = composer.currentLocalMap();
            UiModifier rowModifier = ModifierMaterializer.materialize(composer, base);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setPolicy, row);
            NodeUpdater.set(composer, setLocals, rowLocals);
            ComposeHelpers.setKeyHashAndInit(rowKeyHash, composer, setKeyHash, composer, init);
            NodeUpdater.set(composer, setModifier, rowModifier);
            ProgressIndicators.circular(SizeModifiers.size(base, 22.0F), 0L, 2.0F, 0L, 0, 0.0F, composer, 390, 58);
            String text = StringResources.get(R.string.home_retroachievements_details_loading, composer);
            TextStyleSpec style = ((ThemeTokens) composer.consume(TypographyLocals.local)).bodyMedium;
            TextViews.text(text, null, ((ThemeColors) composer.consume(ThemeColorLocals.local)).onSurfaceVariant, 0L, null, null,
                    0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066);
            // The row node closes first, then the outer box node.
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new LoadingRestart(changed, 17);
        }
    }

    /**
     * Draws message text, or blank text when it is null, centered in a 160-high full-width box.
     */
    public static final void StatusMessage(int changed, UiComposer composer, String message) {
        composer.startRestartGroup(-1152880921);
        int dirty = changed | (composer.changed(message) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            UiModifier area = SizeModifiers.height(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F), 160.0F);
            LayoutPolicy policy = Boxes.measurePolicy(Alignments.center, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.currentLocalMap();
            UiModifier materialized = ModifierMaterializer.materialize(composer, area);
            NodeFactory factory = NodeOps.constructor;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, NodeOps.setMeasurePolicy, policy);
            NodeUpdater.set(composer, NodeOps.setLocals, locals);
            NodeUpdater.setKeyHash(composer, keyHash, NodeOps.setCompositeKeyHash);
            NodeUpdater.applyInit(composer, NodeOps.initNode);
            NodeUpdater.set(composer, NodeOps.setModifier, materialized);
            String text = message == null ? "" : message;
            TextStyleSpec style = ((ThemeTokens) composer.consume(TypographyLocals.local)).bodyMedium;
            TextViews.text(text, null, ((ThemeColors) composer.consume(ThemeColorLocals.local)).onSurfaceVariant, 0L, null, null,
                    0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new MessageRestart(message, changed, 7);
        }
    }

    /**
     * Pill showing a trophy tinted with the award accent, an "earned of total" text and a percent
     * chip. The background gradient depends on dark mode, and the accent comes from awardStyle.
     */
    public static final void ProgressSummary(long earned, long total, float fraction, AwardKind kind, UiComposer composer,
            int changed) {
        composer.startRestartGroup(2111254702);
        int dirty = changed | (composer.changedLong(earned) ? 4 : 2) | (composer.changedLong(total) ? 32 : 16)
                | (composer.changedFloat(fraction) ? 256 : 128) | (composer.changedInt(kind.ordinal()) ? 2048 : 1024);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            boolean dark = (Boolean) composer.consume(ThemeLocals.darkMode);
            AwardStyle style = awardStyle(kind, composer);
            GradientBrush backgroundBrush;
            // Dark and light mode each use their own two-stop gradient at fixed opacities.
            if (dark) {
                ColorValue[] colors = new ColorValue[2];
                long start = ColorValue.withAlpha(0.96F, ColorUtils.colorFromLong(4281481026L));
                colors[0] = new ColorValue(start);
                long end = ColorValue.withAlpha(0.96F, ColorUtils.colorFromLong(4280296492L));
                colors[1] = new ColorValue(end);
                List list = Providers.listOf(colors);
                backgroundBrush = new GradientBrush(list, null, 0L, 9187343241974906880L);
            } else {
                ColorValue[] colors = new ColorValue[2];
                long start = ColorValue.withAlpha(0.82F, ColorValue.WHITE);
                colors[0] = new ColorValue(start);
                long end = ColorValue.withAlpha(0.78F, ColorUtils.colorFromLong(4292402403L));
                colors[1] = new ColorValue(end);
                List list = Providers.listOf(colors);
                backgroundBrush = new GradientBrush(list, null, 0L, 9187343241974906880L);
            }
            RoundedShape pill = DpUtils.pill();
            EmptyModifier base = EmptyModifier.INSTANCE;
            UiModifier filled = Backgrounds.backgroundBrush(ClipModifiers.clip(base, pill), backgroundBrush);
            long white = ColorValue.WHITE;
            // The pill gets a 1-wide white border at 42% alpha, with 10 horizontal and 6 vertical
            // padding inside it.
            UiModifier padded = Modifiers.paddingSymmetric(ColorUtils.border(filled, 1.0F, ColorValue.withAlpha(0.42F, white),
                    DpUtils.pill()), 10.0F, 6.0F);
            RowPolicy row = Rows.measurePolicy(new SpacedArrangement(6.0F, true, new ArrangementAlign(2)),
                    Alignments.centerVertically, composer, 54);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.currentLocalMap();
            UiModifier materialized = ModifierMaterializer.materialize(composer, padded);
            NodeFactory factory = NodeOps.constructor;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = NodeOps.setMeasurePolicy;
            NodeUpdater.set(composer, setPolicy, row);
            NodeSetter setLocals = NodeOps.setLocals;
            NodeUpdater.set(composer, setLocals, locals);
            Integer keyHashBox = keyHash;
            NodeSetter setKeyHash = NodeOps.setCompositeKeyHash;
            NodeUpdater.setKeyHash(composer, keyHashBox, setKeyHash);
            NodeInitializer init = NodeOps.initNode;
            NodeUpdater.applyInit(composer, init);
            NodeSetter setModifier = NodeOps.setModifier;
            NodeUpdater.set(composer, setModifier, materialized);
            VectorImage icon = ComposeUtil.trophyIcon();
            long accent = style.accentColor;
            IconViews.icon(icon, null, SizeModifiers.size(base, 18.0F), accent, composer, 432, 0);
            // The resource string receives earned and total as boxed longs, in that order.
            String countText = StringResources.format(R.string.dual_detail_achievements_text, new Object[]{earned, total}, composer);
            StaticLocal typographyLocal = TypographyLocals.local;
            TextStyleSpec countStyle = ((ThemeTokens) composer.consume(typographyLocal)).titleSmall;
            Weight weight = Weight.semiBold;
            StaticLocal colorsLocal = ThemeColorLocals.local;
            TextViews.text(countText, null, ((ThemeColors) composer.consume(colorsLocal)).onSurface, 0L, weight, null, 0L, null,
                    0L, 0, false, 0, 0, countStyle, composer, 1572864, 0, 131002);
            // The percent chip is a pill with a translucent white fill in dark mode or a tinted
            // fill in light mode, padded 7 by 2.
            UiModifier percentBox = Modifiers.paddingSymmetric(Backgrounds.background(ClipModifiers.clip(base, DpUtils.pill()),
                    dark ? ColorValue.withAlpha(0.14F, white) : ColorValue.withAlpha(0.86F, ColorUtils.colorFromLong(4293454832L)),
                    Backgrounds.rectangleShape), 7.0F, 2.0F);
            LayoutPolicy boxPolicy = Boxes.measurePolicy(Alignments.center, false);
            int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap boxLocals = composer.currentLocalMap();
            UiModifier boxModifier = ModifierMaterializer.materialize(composer, percentBox);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setPolicy, boxPolicy);
            NodeUpdater.set(composer, setLocals, boxLocals);
            ComposeHelpers.setKeyHashAndInit(boxKeyHash, composer, setKeyHash, composer, init);
            NodeUpdater.set(composer, setModifier, boxModifier);
            // The fraction is clamped to the range 0 to 1, scaled to 100 and truncated, so 0.875
            // shows as "87%" and values above 1 show as "100%".
            String percentText = ComposeHelpers.concat((int) (MathUtil.clampFloat(fraction, 0.0F, 1.0F) * 100.0F), "%");
            TextStyleSpec percentStyle = ((ThemeTokens) composer.consume(typographyLocal)).labelLarge;
            TextViews.text(percentText, null, ((ThemeColors) composer.consume(colorsLocal)).onSurfaceVariant, 0L, null, null, 0L,
                    null, 0L, 1, false, 1, 0, percentStyle, composer, 0, 24960, 110586);
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SummaryRestart(earned, total, fraction, kind, changed);
        }
    }

    /**
     * Progress bar: a pill track whose color depends on dark mode, an optional award border, and a
     * fill whose width is the clamped fraction drawn with the award's progress brush.
     */
    public static final void ProgressBar(float fraction, AwardKind kind, UiModifier modifier, UiComposer composer, int changed) {
        composer.startRestartGroup(-2135409830);
        int dirty = (composer.changedFloat(fraction) ? 4 : 2) | changed | (composer.changedInt(kind.ordinal()) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            boolean dark = (Boolean) composer.consume(ThemeLocals.darkMode);
            AwardStyle style = awardStyle(kind, composer);
            RoundedShape pill = DpUtils.pill();
            UiModifier track = Backgrounds.background(ClipModifiers.clip(modifier, pill),
                    dark ? ColorValue.withAlpha(0.2F, ColorValue.WHITE) : ColorUtils.colorFromLong(4292006610L),
                    Backgrounds.rectangleShape);
            ColorValue borderColor = style.progressBorder;
            EmptyModifier base = EmptyModifier.INSTANCE;
            UiModifier border;
            // An award without a progress border gets EmptyModifier in its place.
            if (borderColor == null || (border = ColorUtils.border(base, 1.0F, borderColor.value, pill)) == null) {
                border = base;
            }
            // The 2 padding sits inside the track and its border, so the fill is inset from the
            // edge.
            UiModifier padded = Modifiers.padding(track.then(border), 2.0F);
            LayoutPolicy policy = Boxes.measurePolicy(Alignments.centerStart, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.currentLocalMap();
            UiModifier materialized = ModifierMaterializer.materialize(composer, padded);
            NodeFactory factory = NodeOps.constructor;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, NodeOps.setMeasurePolicy, policy);
            NodeUpdater.set(composer, NodeOps.setLocals, locals);
            NodeUpdater.setKeyHash(composer, keyHash, NodeOps.setCompositeKeyHash);
            NodeUpdater.applyInit(composer, NodeOps.initNode);
            NodeUpdater.set(composer, NodeOps.setModifier, materialized);
            // The fill takes the full height and the clamped fraction of the width. For example,
            // 0.3 covers 30% of the inner width, and negative values draw nothing.
            Boxes.emptyBox(Backgrounds.backgroundBrush(ClipModifiers.clip(SizeModifiers.fillMaxWidth(
                    SizeModifiers.fillMaxHeight(base, 1.0F), MathUtil.clampFloat(fraction, 0.0F, 1.0F)), pill),
                    style.progressBrush), composer, 0);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ProgressBarRestart(fraction, kind, modifier, changed);
        }
    }

    /**
     * Reports movement when any edge shifts by more than 3. A left edge going from 10 to 13.5
     * counts as moved, while a shift of exactly 3 does not.
     */
    public static final boolean hasMoved(RectValue previousAnchor, RectValue nextAnchor) {
        return Math.abs(previousAnchor.left - nextAnchor.left) > 3.0F || Math.abs(previousAnchor.top - nextAnchor.top) > 3.0F
                || Math.abs(previousAnchor.right - nextAnchor.right) > 3.0F
                || Math.abs(previousAnchor.bottom - nextAnchor.bottom) > 3.0F;
    }

    /**
     * Adds raw to currentIndex and clamps the sum to the range 0 to maxIndex − 1, so maxIndex acts
     * as an item count. For example, raw 1, current 4, max 5 gives 4, and raw −1 with current 0
     * gives 0. A count of 0 or less returns 0.
     */
    public static final int clampIndex(int raw, int maxIndex, int currentIndex) {
        if (maxIndex <= 0) {
            return 0;
        }
        return MathUtil.clampInt(raw + currentIndex, 0, maxIndex - 1);
    }

    /**
     * Builds lookup aliases for a console name. The name is normalized, each rule adds its alias
     * group when the normalized name contains or equals the rule's phrases, and then each
     * separator-split piece of the raw name is added. The result keeps first-insertion order with
     * duplicates removed.
     */
    public static final List makeConsoleAliases(String consoleName) {
        Locale locale = Locale.ROOT;
        // Normalization lowercases with Locale.ROOT and turns "&" into "and". Each run of
        // characters outside a–z and 0–9 becomes one space, and the result is trimmed. For
        // example, "Foo & Bar-2" becomes "foo and bar 2".
        String normalized = StringUtils3.replace(StringUtils.lowercase(locale, consoleName, locale), "&", "and", false);
        Pattern pattern = Pattern.compile("[^a-z0-9]+");
        String collapsed = pattern.matcher(normalized).replaceAll(" ");
        String normalized2 = StringUtils2.trim(collapsed).toString();
        // A LinkedHashSet keeps the order in which aliases are first added and silently drops
        // repeats.
        LinkedHashSet aliases = new LinkedHashSet<>();
        // Most rules match by containment, so a longer name that includes a phrase also matches.
        // Some short forms must equal the whole normalized name, so they do not match inside
        // unrelated words.
        if (StringUtils2.contains(normalized2, "super nintendo", false) || Intrinsics.areEqual(normalized2, "snes") || StringUtils2.contains(normalized2, "super famicom", false)) {
            ListUtils2.addAll(aliases, new String[]{"snes", "sfc", "super_nintendo", "super nintendo", "super-famicom", "super famicom"});
        }
        if (StringUtils2.contains(normalized2, "nintendo entertainment system", false) || Intrinsics.areEqual(normalized2, "nes") || StringUtils2.contains(normalized2, "famicom", false)) {
            ListUtils2.addAll(aliases, new String[]{"nes", "famicom", "fds", "nintendo entertainment system", "family computer"});
        }
        if (StringUtils2.contains(normalized2, "nintendo 64", false) || Intrinsics.areEqual(normalized2, "n64")) {
            ListUtils2.addAll(aliases, new String[]{"n64", "nintendo 64"});
        }
        if (Intrinsics.areEqual(normalized2, "nintendo ds") || Intrinsics.areEqual(normalized2, "ds") || Intrinsics.areEqual(normalized2, "nds")) {
            ListUtils2.addAll(aliases, new String[]{"nds", "nintendo ds", "nintendo_ds", "ds"});
        }
        if (StringUtils2.contains(normalized2, "game boy advance", false) || Intrinsics.areEqual(normalized2, "gba")) {
            ListUtils2.addAll(aliases, new String[]{"gba", "game boy advance"});
        }
        if (StringUtils2.contains(normalized2, "game boy color", false) || Intrinsics.areEqual(normalized2, "gbc")) {
            ListUtils2.addAll(aliases, new String[]{"gbc", "game boy color"});
        }
        if (Intrinsics.areEqual(normalized2, "game boy") || Intrinsics.areEqual(normalized2, "gb")) {
            ListUtils2.addAll(aliases, new String[]{"gb", "game boy"});
        }
        if (Intrinsics.areEqual(normalized2, "virtual boy") || Intrinsics.areEqual(normalized2, "vb") || Intrinsics.areEqual(normalized2, "virtualboy")) {
            ListUtils2.addAll(aliases, new String[]{"virtualboy", "virtual_boy", "virtual boy", "vb"});
        }
        if (StringUtils2.contains(normalized2, "genesis", false) || StringUtils2.contains(normalized2, "mega drive", false)) {
            ListUtils2.addAll(aliases, new String[]{"megadrive", "genesis", "mega drive", "sega genesis"});
        }
        if (StringUtils2.contains(normalized2, "sega cd", false) || StringUtils2.contains(normalized2, "mega cd", false)) {
            ListUtils2.addAll(aliases, new String[]{"segacd", "sega cd", "mega cd"});
        }
        if (StringUtils2.contains(normalized2, "32x", false)) {
            ListUtils2.addAll(aliases, new String[]{"sega32xna", "32x", "sega 32x", "genesis 32x"});
        }
        if (StringUtils2.contains(normalized2, "master system", false)) {
            ListUtils2.addAll(aliases, new String[]{"mastersystem", "master system", "sega master system"});
        }
        if (StringUtils2.contains(normalized2, "game gear", false) || Intrinsics.areEqual(normalized2, "gg")) {
            ListUtils2.addAll(aliases, new String[]{"gamegear", "game gear", "sega game gear", "gg"});
        }
        if (StringUtils2.contains(normalized2, "sg 1000", false) || StringUtils2.contains(normalized2, "sg1000", false)) {
            ListUtils2.addAll(aliases, new String[]{"sg-1000", "sg1000", "sg 1000"});
        }
        if (StringUtils2.contains(normalized2, "saturn", false)) {
            ListUtils2.addAll(aliases, new String[]{"saturn", "sega saturn"});
        }
        if (StringUtils2.contains(normalized2, "dreamcast", false)) {
            ListUtils2.addAll(aliases, new String[]{"dreamcast", "sega dreamcast"});
        }
        if (StringUtils2.contains(normalized2, "playstation 2", false) || Intrinsics.areEqual(normalized2, "ps2")) {
            ListUtils2.addAll(aliases, new String[]{"ps2", "playstation 2"});
        }
        // This rule skips names that also match the portable or the numbered variant, so those
        // names get only their own alias groups.
        if ((StringUtils2.contains(normalized2, "playstation", false) || Intrinsics.areEqual(normalized2, "psx")) && !StringUtils2.contains(normalized2, "portable", false) && !StringUtils2.contains(normalized2, "playstation 2", false)) {
            ListUtils2.addAll(aliases, new String[]{"psx", "playstation", "sony playstation"});
        }
        if (StringUtils2.contains(normalized2, "portable", false) || Intrinsics.areEqual(normalized2, "psp")) {
            ListUtils2.addAll(aliases, new String[]{"psp", "playstation portable", "sony playstation portable"});
        }
        if (StringUtils2.contains(normalized2, "gamecube", false) || StringUtils2.contains(normalized2, "game cube", false)) {
            ListUtils2.addAll(aliases, new String[]{"gc", "gamecube", "game cube", "nintendo gamecube"});
        }
        if (Intrinsics.areEqual(normalized2, "wii")) {
            ListUtils2.addAll(aliases, new String[]{"wii", "nintendo wii"});
        }
        if (StringUtils2.contains(normalized2, "wii u", false) || StringUtils2.contains(normalized2, "wiiu", false)) {
            ListUtils2.addAll(aliases, new String[]{"wiiu", "wii u", "nintendo wii u"});
        }
        if (StringUtils2.contains(normalized2, "pc engine", false) || StringUtils2.contains(normalized2, "turbografx", false) || StringUtils2.contains(normalized2, "turbo grafx", false)) {
            ListUtils2.addAll(aliases, new String[]{"tg16", "pcengine", "pc engine", "turbografx16", "turbografx 16", "turbo grafx 16"});
        }
        // A name matching this rule also contains the phrase tested just above, so both alias
        // groups are added, the broader one first.
        if (StringUtils2.contains(normalized2, "turbo grafx cd", false) || StringUtils2.contains(normalized2, "turbografx cd", false) || StringUtils2.contains(normalized2, "pc engine cd", false)) {
            ListUtils2.addAll(aliases, new String[]{"tg-cd", "turbografx cd", "turbo grafx cd", "pc engine cd"});
        }
        if (StringUtils2.contains(normalized2, "pc fx", false) || StringUtils2.contains(normalized2, "pcfx", false)) {
            ListUtils2.addAll(aliases, new String[]{"pcfx", "pc-fx", "pc fx"});
        }
        if (StringUtils2.contains(normalized2, "atari 2600", false)) {
            ListUtils2.addAll(aliases, new String[]{"atari2600", "atari 2600", "a2600", "2600"});
        }
        if (StringUtils2.contains(normalized2, "atari 5200", false)) {
            ListUtils2.addAll(aliases, new String[]{"atari5200", "atari 5200", "a5200", "5200"});
        }
        if (StringUtils2.contains(normalized2, "atari 7800", false)) {
            ListUtils2.addAll(aliases, new String[]{"atari7800", "atari 7800", "a7800", "7800"});
        }
        if (StringUtils2.contains(normalized2, "atari lynx", false) || Intrinsics.areEqual(normalized2, "lynx")) {
            ListUtils2.addAll(aliases, new String[]{"atarilynx", "atari lynx", "lynx"});
        }
        if (StringUtils2.contains(normalized2, "atari jaguar", false) || Intrinsics.areEqual(normalized2, "jaguar")) {
            ListUtils2.addAll(aliases, new String[]{"atarijaguar", "atari jaguar", "jaguar"});
        }
        if (StringUtils2.contains(normalized2, "atari st", false)) {
            ListUtils2.addAll(aliases, new String[]{"atarist", "atari st"});
        }
        // The more specific phrase is tested first, so its aliases come before the shorter
        // phrase's group, which also matches.
        if (StringUtils2.contains(normalized2, "neo geo pocket color", false)) {
            ListUtils2.addAll(aliases, new String[]{"ngpc", "neo geo pocket color"});
        }
        if (StringUtils2.contains(normalized2, "neo geo pocket", false)) {
            ListUtils2.addAll(aliases, new String[]{"ngp", "neo geo pocket", "neogeo pocket"});
        }
        if (StringUtils2.contains(normalized2, "neo geo cd", false)) {
            ListUtils2.addAll(aliases, new String[]{"neogeocd", "neo geo cd", "neogeo cd"});
        }
        if (StringUtils2.contains(normalized2, "colecovision", false) || StringUtils2.contains(normalized2, "coleco vision", false)) {
            ListUtils2.addAll(aliases, new String[]{"colecovision", "colecovision", "coleco vision"});
        }
        if (StringUtils2.contains(normalized2, "odyssey 2", false) || StringUtils2.contains(normalized2, "odyssey2", false)) {
            ListUtils2.addAll(aliases, new String[]{"odyssey2", "odyssey 2", "magnavox odyssey 2"});
        }
        if (StringUtils2.contains(normalized2, "vectrex", false)) {
            ListUtils2.addAll(aliases, new String[]{"vectrex", "gce vectrex"});
        }
        if (StringUtils2.contains(normalized2, "channel f", false)) {
            ListUtils2.addAll(aliases, new String[]{"channelf", "channel f", "fairchild channel f"});
        }
        if (StringUtils2.contains(normalized2, "arcadia", false)) {
            ListUtils2.addAll(aliases, new String[]{"arcadia", "arcadia 2001", "emerson arcadia 2001"});
        }
        if (StringUtils2.contains(normalized2, "super cassette vision", false)) {
            ListUtils2.addAll(aliases, new String[]{"scv", "super cassette vision"});
        }
        // Containment here, combined with exact equality for the bare form below, keeps the
        // numbered name from also receiving the bare alias.
        if (StringUtils2.contains(normalized2, "msx2", false)) {
            ListUtils2.addAll(aliases, new String[]{"msx2", "msx 2"});
        }
        if (Intrinsics.areEqual(normalized2, "msx")) {
            ListUtils2.addAll(aliases, new String[]{"msx"});
        }
        if (StringUtils2.contains(normalized2, "zx spectrum", false)) {
            ListUtils2.addAll(aliases, new String[]{"zxspectrum", "zx spectrum"});
        }
        if (StringUtils2.contains(normalized2, "zx81", false) || StringUtils2.contains(normalized2, "zx 81", false)) {
            ListUtils2.addAll(aliases, new String[]{"zx81", "zx 81"});
        }
        if (StringUtils2.contains(normalized2, "amstrad cpc", false)) {
            ListUtils2.addAll(aliases, new String[]{"amstradcpc", "amstrad cpc"});
        }
        if (StringUtils2.contains(normalized2, "commodore 64", false) || Intrinsics.areEqual(normalized2, "c64")) {
            ListUtils2.addAll(aliases, new String[]{"c64", "commodore 64"});
        }
        if (StringUtils2.contains(normalized2, "vic 20", false) || StringUtils2.contains(normalized2, "vic20", false)) {
            ListUtils2.addAll(aliases, new String[]{"vic20", "vic 20"});
        }
        if (StringUtils2.contains(normalized2, "amiga", false)) {
            ListUtils2.addAll(aliases, new String[]{"amiga", "commodore amiga"});
        }
        if (StringUtils2.contains(normalized2, "apple ii", false) || StringUtils2.contains(normalized2, "apple 2", false)) {
            ListUtils2.addAll(aliases, new String[]{"apple2", "apple ii", "apple 2"});
        }
        if (StringUtils2.contains(normalized2, "dos", false) || Intrinsics.areEqual(normalized2, "pc")) {
            ListUtils2.addAll(aliases, new String[]{"dos", "pc", "ms dos"});
        }
        if (StringUtils2.contains(normalized2, "pc 8800", false) || StringUtils2.contains(normalized2, "pc88", false)) {
            ListUtils2.addAll(aliases, new String[]{"pc88", "pc-8800", "pc 8800"});
        }
        if (StringUtils2.contains(normalized2, "pc 9800", false) || StringUtils2.contains(normalized2, "pc98", false)) {
            ListUtils2.addAll(aliases, new String[]{"pc98", "pc-9800", "pc 9800"});
        }
        if (StringUtils2.contains(normalized2, "x68000", false) || StringUtils2.contains(normalized2, "x 68000", false)) {
            ListUtils2.addAll(aliases, new String[]{"x68000", "x 68000"});
        }
        if (StringUtils2.contains(normalized2, "fm towns", false) || StringUtils2.contains(normalized2, "fmtowns", false)) {
            ListUtils2.addAll(aliases, new String[]{"fmtowns", "fm towns"});
        }
        if (Intrinsics.areEqual(normalized2, "x1") || StringUtils2.contains(normalized2, "sharp x1", false)) {
            ListUtils2.addAll(aliases, new String[]{"x1", "sharp x1"});
        }
        // The color variant is tested first, so its aliases come before the base group, which also
        // matches through containment.
        if (StringUtils2.contains(normalized2, "wonder swan color", false) || StringUtils2.contains(normalized2, "wonderswan color", false)) {
            ListUtils2.addAll(aliases, new String[]{"wonderswancolor", "wonderswan color"});
        }
        if (StringUtils2.contains(normalized2, "wonder swan", false) || StringUtils2.contains(normalized2, "wonderswan", false)) {
            ListUtils2.addAll(aliases, new String[]{"wonderswan", "wonder swan"});
        }
        if (StringUtils2.contains(normalized2, "pokemon mini", false) || StringUtils2.contains(normalized2, "pokemini", false)) {
            ListUtils2.addAll(aliases, new String[]{"pokemini", "pokemon mini"});
        }
        if (StringUtils2.contains(normalized2, "game and watch", false) || StringUtils2.contains(normalized2, "game watch", false)) {
            ListUtils2.addAll(aliases, new String[]{"gameandwatch", "game and watch", "game & watch"});
        }
        if (StringUtils2.contains(normalized2, "n gage", false) || StringUtils2.contains(normalized2, "ngage", false)) {
            ListUtils2.addAll(aliases, new String[]{"ngage", "n-gage", "n gage"});
        }
        if (StringUtils2.contains(normalized2, "supervision", false)) {
            ListUtils2.addAll(aliases, new String[]{"supervision", "watara supervision"});
        }
        if (StringUtils2.contains(normalized2, "mega duck", false) || StringUtils2.contains(normalized2, "megaduck", false)) {
            ListUtils2.addAll(aliases, new String[]{"megaduck", "mega duck"});
        }
        if (StringUtils2.contains(normalized2, "arduboy", false)) {
            ListUtils2.addAll(aliases, new String[]{"arduboy"});
        }
        if (StringUtils2.contains(normalized2, "wasm 4", false) || StringUtils2.contains(normalized2, "wasm4", false)) {
            ListUtils2.addAll(aliases, new String[]{"wasm4", "wasm-4", "wasm 4"});
        }
        if (StringUtils2.contains(normalized2, "tic 80", false) || StringUtils2.contains(normalized2, "tic80", false)) {
            ListUtils2.addAll(aliases, new String[]{"tic80", "tic-80", "tic 80"});
        }
        if (StringUtils2.contains(normalized2, "uzebox", false)) {
            ListUtils2.addAll(aliases, new String[]{"uzebox"});
        }
        if (StringUtils2.contains(normalized2, "thomson to8", false) || Intrinsics.areEqual(normalized2, "to8")) {
            ListUtils2.addAll(aliases, new String[]{"to8", "thomson to8"});
        }
        if (StringUtils2.contains(normalized2, "3do", false)) {
            ListUtils2.addAll(aliases, new String[]{"3do", "3do interactive multiplayer"});
        }
        if (StringUtils2.contains(normalized2, "cd i", false) || StringUtils2.contains(normalized2, "cdi", false)) {
            ListUtils2.addAll(aliases, new String[]{"cdimono1", "cdi", "cd-i", "philips cd-i"});
        }
        if (StringUtils2.contains(normalized2, "arcade", false)) {
            ListUtils2.addAll(aliases, new String[]{"arcade", "mame"});
        }
        // also keep each part of the raw name split on separators
        Iterator iterator = StringUtils2.split(6, consoleName, new String[]{"/", "\\", "-", "(", ")"}).iterator();
        // The raw name is split on slash, backslash, hyphen and parentheses, and each trimmed
        // non-blank piece is added. For example, "Foo/Bar (Baz)" adds "Foo", "Bar" and "Baz", and
        // the empty piece after ")" is skipped.
        while (iterator.hasNext()) {
            String candidate = StringUtils2.trim((String) iterator.next()).toString();
            if (!StringUtils2.isBlank(candidate)) {
                aliases.add(candidate);
            }
        }
        // Rule aliases come before the raw name pieces, and a name with no separators adds itself
        // as its last entry.
        return CollectionUtils.toList(aliases);
    }

    /**
     * Chooses colors and labels for an award kind by ordinal and dark mode. The result holds a
     * progress brush, a progress border, an accent color, a label, a badge brush and a badge
     * border. Ordinals 1 and 2 are fully styled with a label, ordinal 4 has colors but no label,
     * ordinals 0 and 3 share a flat default, and any other ordinal throws.
     */
    public static final AwardStyle awardStyle(AwardKind kind, UiComposer composer) {
        boolean dark = (Boolean) composer.consume(ThemeLocals.darkMode);
        int ordinal = kind.ordinal();
        if (ordinal != 0) {
            // Ordinal 1 picks its gradient, border and accent by dark mode. The same border color
            // serves both the progress bar and the badge, and the label comes from the
            // completed-award string.
            if (ordinal == 1) {
                composer.startReplaceGroup(536947055);
                long start = ColorUtils.colorFromLong(dark ? 2866653222L : 3151536128L);
                ColorValue startColor = new ColorValue(start);
                long end = ColorUtils.colorFromLong(dark ? 3607089738L : 3722751232L);
                GradientBrush progressBrush = ComposeSupport.horizontalGradient(
                        Providers.listOf(new ColorValue[]{startColor, new ColorValue(end)}));
                long border = dark ? ColorUtils.colorFromLong(3874668082L) : ColorUtils.colorFromLong(4292386816L);
                ColorValue progressBorder = new ColorValue(border);
                long accent = ColorUtils.colorFromLong(dark ? 4294955594L : 4292913152L);
                String label = StringResources.get(R.string.home_retroachievements_award_completed, composer);
                long badgeStart = ColorUtils.colorFromInt(dark ? 870164518 : 584622080);
                ColorValue badgeStartColor = new ColorValue(badgeStart);
                long badgeEnd = ColorUtils.colorFromInt(dark ? 1157616202 : 870624512);
                GradientBrush badgeBrush = ComposeSupport.horizontalGradient(
                        Providers.listOf(new ColorValue[]{badgeStartColor, new ColorValue(badgeEnd)}));
                long badgeBorderValue = dark ? ColorUtils.colorFromLong(3874668082L) : ColorUtils.colorFromLong(4292386816L);
                ColorValue badgeBorder = new ColorValue(badgeBorderValue);
                AwardStyle style = new AwardStyle(progressBrush, progressBorder, accent, label, badgeBrush, badgeBorder);
                composer.endGroup(false);
                return style;
            }
            // Ordinal 2 uses one fixed gradient for both progress and badge in either theme; only
            // the border color differs between dark and light.
            if (ordinal == 2) {
                composer.startReplaceGroup(536926463);
                ColorValue[] colors = new ColorValue[2];
                long start = ColorUtils.colorFromLong(4294945280L);
                colors[0] = new ColorValue(start);
                long end = ColorUtils.colorFromLong(4294956091L);
                colors[1] = new ColorValue(end);
                GradientBrush progressBrush = ComposeSupport.horizontalGradient(Providers.listOf(colors));
                long border = dark ? ColorUtils.colorFromLong(3438461230L) : ColorUtils.colorFromLong(4291925760L);
                ColorValue progressBorder = new ColorValue(border);
                long accent = ColorUtils.colorFromLong(4294951450L);
                String label = StringResources.get(R.string.home_retroachievements_award_mastery, composer);
                ColorValue[] badgeColors = new ColorValue[2];
                long badgeStart = ColorUtils.colorFromLong(4294945280L);
                badgeColors[0] = new ColorValue(badgeStart);
                long badgeEnd = ColorUtils.colorFromLong(4294956091L);
                badgeColors[1] = new ColorValue(badgeEnd);
                GradientBrush badgeBrush = ComposeSupport.horizontalGradient(Providers.listOf(badgeColors));
                long badgeBorderValue = dark ? ColorUtils.colorFromLong(3438461230L) : ColorUtils.colorFromLong(4291925760L);
                ColorValue badgeBorder = new ColorValue(badgeBorderValue);
                AwardStyle style = new AwardStyle(progressBrush, progressBorder, accent, label, badgeBrush, badgeBorder);
                composer.endGroup(false);
                return style;
            }
            // Ordinal 3 skips this block and falls through to the default style below, while any
            // ordinal other than 3 or 4 throws here.
            if (ordinal != 3) {
                if (ordinal != 4) {
                    throw StringUtils.unexpectedBranch(536926743, composer, false);
                }
                // Ordinal 4 gets its own fill, border and accent but no label or badge colors, so
                // AwardBadge draws nothing for it.
                composer.startReplaceGroup(536978875);
                composer.endGroup(false);
                long start = ColorUtils.colorFromLong(dark ? 4292994538L : 4287271065L);
                ColorValue startColor = new ColorValue(start);
                long end = ColorUtils.colorFromLong(dark ? 4288324526L : 4284573811L);
                GradientBrush progressBrush = ComposeSupport.horizontalGradient(
                        Providers.listOf(new ColorValue[]{startColor, new ColorValue(end)}));
                long border = ColorUtils.colorFromLong(dark ? 2581126886L : 2573297779L);
                ColorValue progressBorder = new ColorValue(border);
                long accent = ColorUtils.colorFromLong(dark ? 4292731882L : 4285758342L);
                return new AwardStyle(progressBrush, progressBorder, accent, null, null, null);
            }
        }
        // Default for ordinals 0 and 3: both gradient stops are the same color, which gives a flat
        // fill. It has no border, label or badge brush.
        composer.startReplaceGroup(537001416);
        composer.endGroup(false);
        long start = dark ? ColorUtils.colorFromLong(4293320939L) : ColorUtils.colorFromLong(4286346882L);
        ColorValue startColor = new ColorValue(start);
        long end = dark ? ColorUtils.colorFromLong(4293320939L) : ColorUtils.colorFromLong(4286346882L);
        GradientBrush progressBrush = ComposeSupport.horizontalGradient(
                Providers.listOf(new ColorValue[]{startColor, new ColorValue(end)}));
        long accent = dark ? ColorUtils.colorFromLong(4293320939L) : ColorUtils.colorFromLong(4286346882L);
        return new AwardStyle(progressBrush, null, accent, null, null, null);
    }
}
