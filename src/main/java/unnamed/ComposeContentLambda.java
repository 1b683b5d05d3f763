/*
 * Builds several pieces of an app's UI through one callback object: invoke reads caseId and runs
 * one of seven drawing bodies, casting the six stored arguments to the types that body needs. The
 * three call arguments carry the layout scope (where used), the composer, and an int of change
 * flags. Most bodies check the flags and composer first and call skipToGroupEnd when nothing needs
 * redrawing. Derived objects such as image requests, shapes and click handlers are kept with
 * rememberedValue/updateRememberedValue and rebuilt only when a keyed input reports a change.
 * Every branch returns the shared UnitValue.INSTANCE.
 */
package unnamed;

import android.content.Context;

import com.calnovik.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * One instance serves one case for its whole life, since caseId and the arguments are final and
 * set only in the constructors.
 */
public final class ComposeContentLambda implements ActionHandler {
    /**
     * Chooses the branch in invoke. Values 0 to 5 have their own case, and any other value,
     * including 6, runs the default folder-tab body.
     */
    public final int caseId;
    /**
     * These six slots are untyped. Each case casts them to its own types, so a caller must fill
     * them in the order and with the types that case expects, or invoke fails with
     * ClassCastException.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final Object fifthArg;
    public final Object sixthArg;

    /**
     * General constructor. It stores the arguments unchanged and takes caseId last, so it serves
     * any case, including those without a typed constructor.
     */
    public ComposeContentLambda(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, Object fifthArg, Object sixthArg, int caseId) {
        this.caseId = caseId;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.fifthArg = fifthArg;
        this.sixthArg = sixthArg;
    }

    /**
     * Typed constructor for the storage-choice case (caseId 1). Parameters are assigned by name,
     * not by position: the second parameter goes into fifthArg, and the third to fifth parameters
     * go into secondArg to fourthArg. Callers must follow this parameter order, not the field
     * order.
     */
    public ComposeContentLambda(OnboardingScrapeState firstArg, ActionCallback fifthArg, ActionCallback secondArg, ActionCallback thirdArg, ActionCallback fourthArg, Object sixthArg) {
        this.caseId = 1;
        this.firstArg = firstArg;
        this.fifthArg = fifthArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.sixthArg = sixthArg;
    }

    /**
     * Typed constructor for the popup case (caseId 4). As with the case-1 constructor, positions
     * do not match field order: the second parameter fills thirdArg, the third fills secondArg,
     * and the last two fill sixthArg and fifthArg.
     */
    public ComposeContentLambda(FloatRect firstArg, IconSource thirdArg, HeroColors secondArg, UnitCallback fourthArg, UnitCallback sixthArg, ActionCallback fifthArg) {
        this.caseId = 4;
        this.firstArg = firstArg;
        this.thirdArg = thirdArg;
        this.secondArg = secondArg;
        this.fourthArg = fourthArg;
        this.sixthArg = sixthArg;
        this.fifthArg = fifthArg;
    }

    /**
     * obj is the layout scope for cases 0, 4 and default and is unused elsewhere. obj2 is the
     * composer and obj3 the boxed change-flag int. The body reads all fields up front into locals,
     * then switches on caseId.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.caseId;
        // Sentinel that rememberedValue returns for a slot never written. Each cache step compares
        // against it so the value is built on the first pass even when no key changed.
        EmptyMarker emptyMarker = ComposerDefaults.Empty;
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        Object obj4 = this.sixthArg;
        UnitValue unit = UnitValue.INSTANCE;
        Object obj5 = this.fifthArg;
        Object obj6 = this.fourthArg;
        // Starts null on every call. Only case 1 assigns it, as the subtitle of the custom-folder
        // option.
        String str = null;
        Object obj7 = this.thirdArg;
        Object obj8 = this.secondArg;
        Object obj9 = this.firstArg;
        switch (i) {
            case 0: {
                DensityContext density = (DensityContext) obj9;
                ButtonState state = (ButtonState) obj8;
                IconSource animationProgress = (IconSource) obj7;
                Context context = (Context) obj6;
                ActionCallback onClick = (ActionCallback) obj5;
                ListState homeShowImageWidgetPreviewState = (ListState) obj4;
                MeasureScope Box = (MeasureScope) obj;
                Composer $composer = (Composer) obj2;
                int $changed = (Integer) obj3;
                // When the low flag bits hold no answer yet for the scope argument, the composer
                // is asked and the result recorded: 4 if it changed, 2 if it is the same.
                if (($changed & 6) == 0) {
                    $changed |= $composer.changed(Box) ? 4 : 2;
                }
                // The second argument is false only when bits 1 and 4 are set and bit 0 is clear
                // ((flags & 19) == 18). Otherwise the body runs. When the composer declines, the
                // else branch skips the whole group.
                if ($composer.shouldExecute($changed & 1, ($changed & 19) != 18)) {
                    float maxWidth = density.toPx(Box.getMaxWidth());
                    float maxHeight = density.toPx(Box.getMaxHeight());
                    // Padding of 28 on each side, in pixels. For example, at a density factor of
                    // 2.5 this is 70 px per side, 140 px in total.
                    float padding = density.toPx(28.0f) * 2.0f;
                    float tileSide = maxWidth - padding;
                    // The full-size tile target is the space minus padding, floored at 1 px so
                    // later divisions and sizes never get zero or negative extents. With maxWidth
                    // 1080 and padding 140, tileSide is 940.
                    if (tileSide < 1.0f) {
                        tileSide = 1.0f;
                    }
                    float tileSide2 = maxHeight - padding;
                    if (tileSide2 < 1.0f) {
                        tileSide2 = 1.0f;
                    }
                    RectValue bounds = state.bounds;
                    RomTile romTile = state.tile;
                    RectValue tileBounds = bounds;
                    // Recorded start bounds that are too small to animate from are ignored
                    if (tileBounds != null && (!(tileBounds.right - tileBounds.left > 1.0f) || !(tileBounds.bottom - tileBounds.top > 1.0f))) {
                        tileBounds = null;
                    }
                    // With no usable recorded bounds, the start is a centred box at 28% of the
                    // target. For tileSide 940 and maxWidth 1080, startWidth is 263.2 and the left
                    // edge is (1080 - 263.2) / 2 = 408.4.
                    if (tileBounds == null) {
                        float startWidth = tileSide * 0.28f;
                        float startHeight = 0.28f * tileSide2;
                        tileBounds = new RectValue((maxWidth - startWidth) / 2.0f, (maxHeight - startHeight) / 2.0f, (maxWidth + startWidth) / 2.0f, (maxHeight + startHeight) / 2.0f);
                    }
                    // Whole-pixel decode size for the image request, again floored at 1. Both
                    // values also key the request cache below, so a size change builds a new
                    // request.
                    int tileWidth = ArrayUtils2.roundToInt(tileSide);
                    if (tileWidth < 1) {
                        tileWidth = 1;
                    }
                    int tileHeight = ArrayUtils2.roundToInt(tileSide2);
                    if (tileHeight < 1) {
                        tileHeight = 1;
                    }
                    float tileLeft = (maxWidth - tileSide) / 2.0f;
                    float tileTop = (maxHeight - tileSide2) / 2.0f;
                    // Animation progress from the IconSource. The formulas below give the start
                    // rectangle at 0 and the centred full tile at 1.
                    float p = ((Number) animationProgress.getValue()).floatValue();
                    float startLeft = tileBounds.left;
                    // Left and top are blended between the target tile origin and the start origin
                    // by p, through PathBuilderExtensions.lerp.
                    float animatedLeft = PathBuilderExtensions.lerp(tileLeft, startLeft, p, startLeft);
                    float startTop = tileBounds.top;
                    float animatedTop = PathBuilderExtensions.lerp(tileTop, startTop, p, startTop);
                    float right = tileBounds.right;
                    float bottom = tileBounds.bottom;
                    // Corner radius grows with progress, from 10 at p = 0 to 18 at p = 1,
                    // converted to pixels.
                    float animatedRadius = density.toPx(8.0f * p + 10.0f);
                    String homeImageWidgetPreviewPath = romTile.id;
                    Number previewVersion = (Number) homeShowImageWidgetPreviewState.getValue();
                    // Linear blend of sizes: start + (target - start) * p. For start height 263.2
                    // and target 940, p = 0.5 gives 601.6.
                    float animatedHeight = (tileSide2 - (bottom - startTop)) * p + (bottom - startTop);
                    float animatedWidth = (tileSide - (right - startLeft)) * p + (right - startLeft);
                    long previewVersionValue = previewVersion.longValue();
                    boolean pathChanged = $composer.changed(homeImageWidgetPreviewPath);
                    // The file lookup is cached and redone only when the tile id, the preview
                    // version number or the context changes. Bumping the version in the list state
                    // forces a new lookup even for the same id.
                    boolean changedInstance$iv = $composer.changedLong(previewVersionValue) | pathChanged | $composer.changed(context);
                    Object it$iv = $composer.rememberedValue();
                    if (changedInstance$iv || it$iv == emptyMarker) {
                        it$iv = HomeImageStorage.toFile(HomeImageStorage.locate(context, romTile.id).location);
                        $composer.updateRememberedValue(it$iv);
                    }
                    File file$iv = (File) it$iv;
                    String str2 = romTile.id;
                    boolean fileChanged = $composer.changed(file$iv);
                    boolean invalid$iv = $composer.changed(str2) | fileChanged | $composer.changedInt(tileWidth) | $composer.changedInt(tileHeight);
                    Object it$ = $composer.rememberedValue();
                    // The request is rebuilt when the file, tile id or decode size changes. A null
                    // file caches a null request, which selects the text-label branch further
                    // down.
                    if (invalid$iv || it$ == emptyMarker) {
                        ImageHolder request;
                        if (file$iv != null) {
                            // The key joins tile id, absolute path, last-modified time, byte
                            // length and pixel size. A file rewritten in place, or the same file
                            // at a new size, therefore gets a fresh cache entry.
                            String cacheKey = "home-image-widget-preview|" + romTile.id + "|" + file$iv.getAbsolutePath() + "|"
                                    + file$iv.lastModified() + "|" + file$iv.length() + "|" + tileWidth + "x" + tileHeight;
                            ImageRequestBuilder build = new ImageRequestBuilder(Objects.requireNonNull(context));
                            build.data = file$iv;
                            build.size(tileWidth, tileHeight);
                            build.precision = MatchMode.EXACT;
                            build.cacheKey = cacheKey;
                            request = build.build();
                        } else {
                            request = null;
                        }
                        $composer.updateRememberedValue(request);
                        it$ = request;
                    }
                    ImageHolder previewImage = (ImageHolder) it$;
                    FillModifier fillModifier = Modifier2.fillMaxSize;
                    // Black scrim whose alpha follows progress, from 0 up to 0.62 at p = 1.
                    long scrimColor = Color2.withAlpha(p * 0.62f, Color2.BLACK);
                    ShapeValue rectangle = FeatherIcons.RECTANGLE;
                    // Full-size clickable backdrop drawn before the tile, so taps outside the tile
                    // also reach onClick.
                    BoxKt2.box(Clickable.clickable(FeatherIcons.background(fillModifier, scrimColor, rectangle), false, null, onClick, 15), $composer, 0);
                    // The offset callback is cached per animated left/top pair, so a new
                    // OffsetTranslation is made only when either coordinate changes.
                    boolean invalid$iv2 = $composer.changedFloat(animatedLeft) | $composer.changedFloat(animatedTop);
                    Object it$iv$2 = $composer.rememberedValue();
                    if (invalid$iv2 || it$iv$2 == emptyMarker) {
                        it$iv$2 = new OffsetTranslation(animatedLeft, animatedTop, 2);
                        $composer.updateRememberedValue(it$iv$2);
                    }
                    // Positions the tile by the animated offset and sizes it by the animated width
                    // and height, turned back from pixels into density units.
                    Modifier boundsModifier = Modifier2.size(ClipModifiers.offset(companion, (UnitCallback) it$iv$2), density.toDp(animatedWidth), density.toDp(animatedHeight));
                    // The graphics-layer callback depends on density, radius and progress, and is
                    // rebuilt when any of the three changes.
                    boolean invalid$iv4 = $composer.changed(density) | $composer.changedFloat(animatedRadius) | $composer.changedFloat(p);
                    Object it$iv$3 = $composer.rememberedValue();
                    if (invalid$iv4 || it$iv$3 == emptyMarker) {
                        it$iv$3 = new TransformLambda(p, animatedRadius, 0, density);
                        $composer.updateRememberedValue(it$iv$3);
                    }
                    Modifier previewModifier = ComposeHelpers.graphicsLayer(boundsModifier, (UnitCallback) it$iv$3);
                    LocalKey appColorsKey = AppColorsKey.Local;
                    // The tile itself has the theme accent background and the same onClick as the
                    // scrim.
                    Modifier allModifier2 = Clickable.clickable(FeatherIcons.background(previewModifier, ((AppColors) $composer.consume(appColorsKey)).accent, rectangle), false, null, onClick, 15);
                    MeasurementHelpers2 measurementHelpers = BoxKt2.measurePolicy(Alignment3.centerAlignment, false);
                    // The node steps below run in a fixed order: reuse or create the node, then
                    // set measure policy, composition locals, key hash, defaults and modifier. The
                    // matching endReplaceGroup(true) closes it after the content.
                    int compoundKeyHash$iv$iv = Long.hashCode($composer.compoundKeyHash);
                    CompositionLocalMap localMap$iv$iv = $composer.currentCompositionLocalMap();
                    Modifier materializedModifier = ComposedModifier.materialize($composer, allModifier2);
                    ComposeNodeCompanion.INSTANCE.getClass();
                    ComposeNodeFactory factory$iv$iv = ComposeNodeKeys.Constructor;
                    $composer.startReusableNode();
                    // Creates a node on the first insertion. On later passes the existing node is
                    // reused.
                    if ($composer.inserting) {
                        $composer.createNode(factory$iv$iv);
                    } else {
                        $composer.useNode();
                    }
                    ComposerKt2.set($composer, ComposeNodeKeys.SetMeasurePolicy, measurementHelpers);
                    ComposerKt2.set($composer, ComposeNodeKeys.SetResolvedCompositionLocals, localMap$iv$iv);
                    ComposerKt2.setCompositeKeyHash($composer, compoundKeyHash$iv$iv, ComposeNodeKeys.SetCompositeKeyHash);
                    ComposerKt2.applyDefault($composer, ComposeNodeKeys.SetDefault);
                    ComposerKt2.set($composer, ComposeNodeKeys.SetModifier, materializedModifier);
                    // The image is shown only when a request exists. Otherwise a text label in the
                    // theme font and text colour is shown. Each branch sits in its own replace
                    // group so the two layouts never share stored state.
                    if (previewImage != null) {
                        $composer.startReplaceGroup(-1345246402);
                        AsyncImage.image(previewImage, StringResolver.stringResource(R.string.quick_access_home_image_widget_preview, $composer), fillModifier, ShapeDefaults.Default, null, $composer,
                                1573248, 1976);
                        $composer.endReplaceGroup(false);
                    } else {
                        $composer.startReplaceGroup(-1344906580);
                        String homeImageWidgetLabel = StringResolver.stringResource(R.string.quick_access_home_image_widget_label, $composer);
                        FontFamily fontFamily = ((ThemeTypography) $composer.consume(ThemeTokenResolver.LocalTypography)).fontFamily;
                        TextBasic.text(homeImageWidgetLabel, null, ((AppColors) $composer.consume(appColorsKey)).textColor, 0L, null, null, 0L, ColorUtils.defaultAlignment(), 0L, 0, false, 0, 0, fontFamily, $composer,
                                0, 0, 130042);
                        $composer.endReplaceGroup(false);
                    }
                    // Closes the node opened by startReusableNode above.
                    $composer.endReplaceGroup(true);
                } else {
                    $composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                OnboardingScrapeState onboardingScrapeState = (OnboardingScrapeState) obj9;
                ActionCallback actionCallback2 = (ActionCallback) obj6;
                ActionCallback actionCallback3 = (ActionCallback) obj5;
                ActionCallback modifier = (ActionCallback) obj8;
                ActionCallback viewModel = (ActionCallback) obj7;
                Composer $composer2 = (Composer) obj2;
                int $changed2 = (Integer) obj3;
                // This case has no scope argument, so it checks only bits 0 and 4 of the flags,
                // (flags & 17) != 16, before drawing.
                if ($composer2.shouldExecute($changed2 & 1, ($changed2 & 17) != 16)) {
                    FillModifier fillModifier$iv$iv$iv = Modifier2.fillMaxSize;
                    // A top-arranged, start-aligned column filling the available size holds the
                    // prompt and the choice list.
                    RowState columnMeasurePolicy$iv$iv$iv = RowHelper.columnMeasurePolicy(ClipModifiers.topArrangement, Alignment3.startAlignment, $composer2, 0);
                    int i2 = Long.hashCode($composer2.compoundKeyHash);
                    CompositionLocalMap localMap$iv$iv$iv = $composer2.currentCompositionLocalMap();
                    Modifier scopeModifier$iv$iv$iv = ComposedModifier.materialize($composer2, fillModifier$iv$iv$iv);
                    ComposeNodeCompanion.INSTANCE.getClass();
                    ComposeNodeFactory factory$iv$iv$iv = ComposeNodeKeys.Constructor;
                    $composer2.startReusableNode();
                    if ($composer2.inserting) {
                        $composer2.createNode(factory$iv$iv$iv);
                    } else {
                        $composer2.useNode();
                    }
                    ComposerKt2.set($composer2, ComposeNodeKeys.SetMeasurePolicy, columnMeasurePolicy$iv$iv$iv);
                    ComposerKt2.set($composer2, ComposeNodeKeys.SetResolvedCompositionLocals, localMap$iv$iv$iv);
                    ComposerKt2.setCompositeKeyHash($composer2, i2, ComposeNodeKeys.SetCompositeKeyHash);
                    ComposerKt2.applyDefault($composer2, ComposeNodeKeys.SetDefault);
                    ComposerKt2.set($composer2, ComposeNodeKeys.SetModifier, scopeModifier$iv$iv$iv);
                    QuickAccessIcons.promptText(0, $composer2, StringResolver.stringResource(R.string.onboarding_asset_storage_prompt, $composer2));
                    StorageMode storageMode = onboardingScrapeState.storageMode;
                    AssetStorageLocation externalMediaLocation = onboardingScrapeState.storageLocation;
                    // Mode and location together decide which option shows as selected. At most
                    // one of the three ends up selected for a given state.
                    boolean customSelected = storageMode == StorageMode.CustomFolder;
                    boolean internalSelected = storageMode == StorageMode.DefaultPackageMedia;
                    $composer2.startReplaceGroup(380358516);
                    ItemSet storageOptions = ListUtils.createListBuilder();
                    String internalStorageLabel = StringResolver.stringResource(R.string.onboarding_asset_storage_internal, $composer2);
                    String internalStorageSummary = StringResolver.stringResource(R.string.onboarding_asset_storage_internal_subtitle, $composer2);
                    ColorProvider iconFillBuilder$iv$iv$iv2 = ColorFactory.smartphoneIcon;
                    // The smartphone icon vector is built on first use and stored in a static
                    // field. Later calls and other instances reuse it and skip the path building.
                    if (iconFillBuilder$iv$iv$iv2 == null) {
                        ImageVectorBuilder $this$apply = new ImageVectorBuilder("Filled.Smartphone", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillAlphaBuilder$iv$iv$iv2 = VectorDefaults.defaultFillType;
                        long fillColorBuilder$iv$iv$iv = Color2.BLACK;
                        SolidColor solidColor$iv$iv$iv2 = new SolidColor(fillColorBuilder$iv$iv$iv);
                        PathBuilder badgeIconBuilder$iv$iv$iv = PathBuilderExtensions.startPath(17.0f, 1.01f, 7.0f, 1.0f);
                        badgeIconBuilder$iv$iv$iv.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        badgeIconBuilder$iv$iv$iv.verticalLineToRelative(18.0f);
                        badgeIconBuilder$iv$iv$iv.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        badgeIconBuilder$iv$iv$iv.horizontalLineToRelative(10.0f);
                        badgeIconBuilder$iv$iv$iv.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        badgeIconBuilder$iv$iv$iv.verticalLineTo(3.0f);
                        badgeIconBuilder$iv$iv$iv.curveToRelative(0.0f, -1.1f, -0.9f, -1.99f, -2.0f, -1.99f);
                        badgeIconBuilder$iv$iv$iv.close();
                        badgeIconBuilder$iv$iv$iv.moveTo(17.0f, 19.0f);
                        badgeIconBuilder$iv$iv$iv.horizontalLineTo(7.0f);
                        badgeIconBuilder$iv$iv$iv.verticalLineTo(5.0f);
                        badgeIconBuilder$iv$iv$iv.horizontalLineToRelative(10.0f);
                        badgeIconBuilder$iv$iv$iv.verticalLineToRelative(14.0f);
                        badgeIconBuilder$iv$iv$iv.close();
                        ImageVectorBuilder.addPath($this$apply, badgeIconBuilder$iv$iv$iv.nodes, 0, solidColor$iv$iv$iv2);
                        iconFillBuilder$iv$iv$iv2 = $this$apply.build();
                        ColorFactory.smartphoneIcon = iconFillBuilder$iv$iv$iv2;
                    }
                    IconVisual internalStorageIcon = new IconVisual(iconFillBuilder$iv$iv$iv2);
                    // The internal option is selected only for DefaultPackageMedia mode with the
                    // Internal location. DefaultPackageMedia with the External location selects
                    // the external option instead.
                    boolean internalStorageSelected = internalSelected && externalMediaLocation == AssetStorageLocation.Internal;
                    storageOptions.add(new ItemState2("internal", internalStorageLabel, internalStorageSummary, internalStorageIcon, internalStorageSelected, 32));
                    // The external option is added only when external storage is available. The
                    // else branch opens and closes an empty group so both paths keep the same
                    // group layout.
                    if (onboardingScrapeState.externalStorageAvailable) {
                        $composer2.startReplaceGroup(-1989834222);
                        String externalStorageLabel3 = StringResolver.stringResource(R.string.onboarding_asset_storage_external, $composer2);
                        String externalStorageSummary = StringResolver.stringResource(R.string.onboarding_asset_storage_external_subtitle, $composer2);
                        // Same lazy static caching as the smartphone icon, here for the SD card
                        // vector.
                        ColorProvider iconFillBuilder$iv$iv$iv3 = ScreenUtils.sdCardIcon;
                        if (iconFillBuilder$iv$iv$iv3 == null) {
                            ImageVectorBuilder $this$apply2 = new ImageVectorBuilder("Filled.SdCard", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int fillAlphaBuilder$iv$iv$iv3 = VectorDefaults.defaultFillType;
                            long fillColorBuilder$iv$iv$iv2 = Color2.BLACK;
                            SolidColor solidColor$iv$iv$iv3 = new SolidColor(fillColorBuilder$iv$iv$iv2);
                            PathBuilder badgeIconBuilder$iv$iv$iv2 = new PathBuilder(7);
                            badgeIconBuilder$iv$iv$iv2.moveTo(18.0f, 2.0f);
                            badgeIconBuilder$iv$iv$iv2.horizontalLineToRelative(-8.0f);
                            badgeIconBuilder$iv$iv$iv2.lineTo(4.02f, 8.0f);
                            badgeIconBuilder$iv$iv$iv2.lineTo(4.0f, 20.0f);
                            badgeIconBuilder$iv$iv$iv2.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                            badgeIconBuilder$iv$iv$iv2.horizontalLineToRelative(12.0f);
                            badgeIconBuilder$iv$iv$iv2.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                            badgeIconBuilder$iv$iv$iv2.lineTo(20.0f, 4.0f);
                            badgeIconBuilder$iv$iv$iv2.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                            badgeIconBuilder$iv$iv$iv2.close();
                            badgeIconBuilder$iv$iv$iv2.moveTo(12.0f, 8.0f);
                            badgeIconBuilder$iv$iv$iv2.horizontalLineToRelative(-2.0f);
                            PathBuilderExtensions.appendPathSegment(badgeIconBuilder$iv$iv$iv2, 10.0f, 4.0f, 2.0f, 4.0f);
                            badgeIconBuilder$iv$iv$iv2.moveTo(15.0f, 8.0f);
                            badgeIconBuilder$iv$iv$iv2.horizontalLineToRelative(-2.0f);
                            badgeIconBuilder$iv$iv$iv2.lineTo(13.0f, 4.0f);
                            badgeIconBuilder$iv$iv$iv2.horizontalLineToRelative(2.0f);
                            badgeIconBuilder$iv$iv$iv2.verticalLineToRelative(4.0f);
                            badgeIconBuilder$iv$iv$iv2.close();
                            badgeIconBuilder$iv$iv$iv2.moveTo(18.0f, 8.0f);
                            badgeIconBuilder$iv$iv$iv2.horizontalLineToRelative(-2.0f);
                            PathBuilderExtensions.appendPathSegment(badgeIconBuilder$iv$iv$iv2, 16.0f, 4.0f, 2.0f, 4.0f);
                            ImageVectorBuilder.addPath($this$apply2, badgeIconBuilder$iv$iv$iv2.nodes, 0, solidColor$iv$iv$iv3);
                            iconFillBuilder$iv$iv$iv3 = $this$apply2.build();
                            ScreenUtils.sdCardIcon = iconFillBuilder$iv$iv$iv3;
                        }
                        IconVisual externalStorageIcon = new IconVisual(iconFillBuilder$iv$iv$iv3);
                        boolean externalStorageSelected = internalSelected && externalMediaLocation == AssetStorageLocation.External;
                        storageOptions.add(new ItemState2("external", externalStorageLabel3, externalStorageSummary, externalStorageIcon, externalStorageSelected, 32));
                        $composer2.endReplaceGroup(false);
                    } else {
                        $composer2.startReplaceGroup(-1989264349);
                        $composer2.endReplaceGroup(false);
                    }
                    String customStorageLabel = StringResolver.stringResource(R.string.onboarding_asset_storage_custom, $composer2);
                    String customFolderPath = onboardingScrapeState.customFolderPath;
                    // A non-null, non-blank custom folder path becomes the subtitle. A blank
                    // string falls through to the default resource subtitle.
                    if (customFolderPath != null && !StringUtils2.isBlank(customFolderPath)) {
                        str = customFolderPath;
                    }
                    if (str == null) {
                        str = ConstantsHelper.groupedString($composer2, 767124256, R.string.onboarding_asset_storage_custom_subtitle, $composer2, false);
                    } else {
                        // Empty group paired with the grouped resource lookup in the other branch,
                        // so both paths leave the same group structure.
                        $composer2.startReplaceGroup(767121621);
                        $composer2.endReplaceGroup(false);
                    }
                    ColorProvider customStorageIconFill$iv$iv$iv = ListState2.folderIcon();
                    IconVisual customStorageIcon = new IconVisual(customStorageIconFill$iv$iv$iv);
                    // The custom option is always present and comes last. The list order is
                    // internal, then external when available, then custom, and each option has a
                    // fixed string id.
                    storageOptions.add(new ItemState2("custom", customStorageLabel, str, customStorageIcon, customSelected, 32));
                    // The finished list is built inside the replace group opened above, and that
                    // group is closed right after.
                    ItemSet it$iv$iv$iv2 = ListUtils.build(storageOptions);
                    $composer2.endReplaceGroup(false);
                    // One selection handler wraps all four callbacks. It is rebuilt only when one
                    // of them changes, so the choice list keeps a stable handler between passes.
                    boolean invalid$iv$iv$iv = $composer2.changed(actionCallback3) | $composer2.changed(modifier) | $composer2.changed(viewModel) | $composer2.changed(actionCallback2);
                    Object it$iv$iv$iv3 = $composer2.rememberedValue();
                    if (invalid$iv$iv$iv || it$iv$iv$iv3 == emptyMarker) {
                        it$iv$iv$iv3 = new CallbackDispatcher(actionCallback3, modifier, viewModel, actionCallback2, 29);
                        $composer2.updateRememberedValue(it$iv$iv$iv3);
                    }
                    UnitCallback onOptionSelected = (UnitCallback) it$iv$iv$iv3;
                    Modifier allModifier$iv = Modifier2.fillMaxWidth(companion, 1.0f).then(new CoordinateRange(1.0f, true));
                    // The sixth constructor argument goes to the choice list untouched, without a
                    // cast.
                    FeatherIcons.choiceList(it$iv$iv$iv2, onOptionSelected, this.sixthArg, allModifier$iv, 3, false, null, $composer2, 24576, 96);
                    $composer2.endReplaceGroup(true);
                } else {
                    $composer2.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                Set set = (Set) obj9;
                HomeSection homeSection = (HomeSection) obj8;
                UnitCallback unitCallback = (UnitCallback) obj7;
                SectionListModel sectionListModel = (SectionListModel) obj6;
                ActionCallback actionCallback = (ActionCallback) obj5;
                SectionItemModel sectionItemModel = (SectionItemModel) obj4;
                Composer composer4 = (Composer) obj2;
                // No skip check here: on each call it provides the set as the value of the
                // availability local and runs the section content lambda under it. Only obj2 is
                // used from the call arguments.
                ListUtils.provide(SetFlow2.availability.provides(set), IconLibrary.composableLambda(-557405003, new SectionsLambda(homeSection, unitCallback, sectionListModel, actionCallback, sectionItemModel, 2), composer4), composer4, 56);
                return unit;
            }
            case 3: {
                Shape2 shape = (Shape2) obj9;
                ArrayList domains = (ArrayList) obj8;
                List scopes = (List) obj7;
                Color2 contentColor = (Color2) obj6;
                Color2 dimmedItemColor = (Color2) obj5;
                ListStyle style = (ListStyle) obj4;
                Composer $composer3 = (Composer) obj2;
                int $changed3 = (Integer) obj3;
                if ($composer3.shouldExecute($changed3 & 1, ($changed3 & 17) != 16)) {
                    // The column fills the width and is clipped to the given shape, so the list
                    // items and dividers stay inside the rounded outline.
                    Modifier baseModifier$iv$iv$iv$iv = FeatherIcons.clipToBounds(ClipShapes.clip(Modifier2.fillMaxWidth(companion, 1.0f), shape));
                    RowState columnMeasurePolicy$iv$iv$iv2 = RowHelper.columnMeasurePolicy(ClipModifiers.topArrangement, Alignment3.startAlignment, $composer3, 0);
                    int i3 = Long.hashCode($composer3.compoundKeyHash);
                    CompositionLocalMap localMap$iv$iv$iv2 = $composer3.currentCompositionLocalMap();
                    Modifier scopeModifier$iv$iv$iv2 = ComposedModifier.materialize($composer3, baseModifier$iv$iv$iv$iv);
                    ComposeNodeCompanion.INSTANCE.getClass();
                    ComposeNodeFactory factory$iv$iv$iv2 = ComposeNodeKeys.Constructor;
                    $composer3.startReusableNode();
                    if ($composer3.inserting) {
                        $composer3.createNode(factory$iv$iv$iv2);
                    } else {
                        $composer3.useNode();
                    }
                    ComposerKt2.set($composer3, ComposeNodeKeys.SetMeasurePolicy, columnMeasurePolicy$iv$iv$iv2);
                    ComposerKt2.set($composer3, ComposeNodeKeys.SetResolvedCompositionLocals, localMap$iv$iv$iv2);
                    ComposerKt2.setCompositeKeyHash($composer3, i3, ComposeNodeKeys.SetCompositeKeyHash);
                    ComposerKt2.applyDefault($composer3, ComposeNodeKeys.SetDefault);
                    ComposerKt2.set($composer3, ComposeNodeKeys.SetModifier, scopeModifier$iv$iv$iv2);
                    $composer3.startReplaceGroup(1475134114);
                    int index$iv$iv$iv = 0;
                    // Walks the domains with a running index. scopes is read at the same index, so
                    // it must have at least as many entries as domains or get throws.
                    for (Object item$iv$iv : domains) {
                        int index$iv$iv$iv2 = index$iv$iv$iv + 1;
                        // Guards against the index wrapping past Integer.MAX_VALUE. The throw
                        // after the helper is only reached if the helper returns.
                        if (index$iv$iv$iv < 0) {
                            ListUtils.throwIndexOverflow();
                            throw null;
                        }
                        ItemEntry domain = (ItemEntry) item$iv$iv;
                        ComposeScope2 composeScope$iv = (ComposeScope2) scopes.get(index$iv$iv$iv);
                        // Neighbour scopes come from getOrNull, so the first item gets a null
                        // previous scope and the last item gets a null next scope, unless it has
                        // an override.
                        ComposeScope2 previousScope$iv = (ComposeScope2) CollectionUtils.getOrNull(index$iv$iv$iv - 1, scopes);
                        // A domain's own override scope takes precedence over the next entry in
                        // the list.
                        ComposeScope2 nextScope$iv = domain.overrideScope;
                        if (nextScope$iv == null) {
                            nextScope$iv = (ComposeScope2) CollectionUtils.getOrNull(index$iv$iv$iv2, scopes);
                        }
                        // First/last flags come from the index. For a single domain both are true.
                        FilterMatcher.bindItem(domain, composeScope$iv, previousScope$iv, nextScope$iv, false, contentColor, dimmedItemColor, index$iv$iv$iv == 0, index$iv$iv$iv == domains.size() - 1, Modifier2.fillMaxWidth(companion, 1.0f), $composer3,
                                0);
                        // Dividers go only between items: three domains give dividers after items
                        // 0 and 1, none after item 2. Each divider uses the list style colour at
                        // 24% alpha.
                        if (index$iv$iv$iv != domains.size() - 1) {
                            $composer3.startReplaceGroup(-71624757);
                            ComposeHelpers.divider(null, 0.0f, Color2.withAlpha(0.24f, style.style.color), $composer3, 0, 3);
                            $composer3.endReplaceGroup(false);
                        } else {
                            $composer3.startReplaceGroup(-71474841);
                            $composer3.endReplaceGroup(false);
                        }
                        index$iv$iv$iv = index$iv$iv$iv2;
                    }
                    $composer3.endReplaceGroup(false);
                    $composer3.endReplaceGroup(true);
                } else {
                    $composer3.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                FloatRect keyRect = (FloatRect) obj9;
                IconSource progress = (IconSource) obj7;
                HeroColors colors = (HeroColors) obj8;
                UnitCallback unitCallback2 = (UnitCallback) obj6;
                UnitCallback onDismissRequest = (UnitCallback) obj4;
                ActionCallback onDismiss = (ActionCallback) obj5;
                MeasureScope BoxWithConstraints = (MeasureScope) obj;
                Composer $composer5 = (Composer) obj2;
                int $changed5 = (Integer) obj3;
                if (($changed5 & 6) == 0) {
                    $changed5 |= $composer5.changed(BoxWithConstraints) ? 4 : 2;
                }
                if ($composer5.shouldExecute($changed5 & 1, ($changed5 & 19) != 18)) {
                    // Density is read from the composition local here, not passed in as in case 0.
                    DensityContext density2 = (DensityContext) $composer5.consume(DensityLocals.LocalDensity);
                    float initialHeight;
                    // Layouts narrower than 680 use a size derived from 52% of the width through
                    // clampDp. Wider layouts use a fixed 268. The value is later used as the tile
                    // width, beside a fixed height of 88.
                    if (Dp.compare(BoxWithConstraints.getMaxWidth(), 680.0f) < 0) {
                        float narrowWidth = BoxWithConstraints.getMaxWidth() * 0.52f;
                        initialHeight = ((Dp) ConstantsHelper.clampDp(252.0f, new Dp(narrowWidth), new Dp(212.0f))).value;
                    } else {
                        initialHeight = 268.0f;
                    }
                    // Top offset follows the key's vertical centre, kept inside the available height
                    float tileX;
                    if (keyRect != null) {
                        float keyTop = keyRect.top;
                        float keyCenter = density2.toDp(keyRect.height / 2.0f + keyTop) + 6.0f;
                        Dp keyCenterDp = new Dp(keyCenter);
                        Dp minTop = new Dp(18.0f);
                        // Room for the tile's top: the maximum height minus the tile height of 88
                        // and a margin of 16.
                        float availableHeight = BoxWithConstraints.getMaxHeight() - 88.0f - 16.0f;
                        Dp availableHeightDp = new Dp(availableHeight);
                        Dp minAvailable = new Dp(18.0f);
                        // The key centre plus 6 is clamped between 18 and the available height.
                        // The upper bound is itself raised to 18 when space is short, so the range
                        // is never inverted.
                        tileX = ((Dp) MathUtils.coerceInRange(keyCenterDp, minTop, availableHeightDp.compareTo(minAvailable) < 0 ? minAvailable : availableHeightDp)).value;
                    } else {
                        // With no key rectangle the top offset is a fixed 28.
                        tileX = 28.0f;
                    }
                    // End padding is 34 on narrow layouts and 24 on wide ones. It is used only
                    // when no key rectangle exists.
                    float endPadding = Dp.compare(BoxWithConstraints.getMaxWidth(), 680.0f) < 0 ? 34.0f : 24.0f;
                    float tilePx = density2.toPx(initialHeight);
                    float tilePx2 = density2.toPx(88.0f);
                    float tileX2 = density2.toPx(tileX);
                    float maxWidth = density2.toPx(BoxWithConstraints.getMaxWidth());
                    float horizontalPadding = density2.toPx(endPadding);
                    float desiredLeft;
                    if (keyRect != null) {
                        float tx = Dp.compare(BoxWithConstraints.getMaxWidth(), 680.0f) < 0 ? 0.78f : 0.5f;
                        // The tile is shifted left of the key by 78% of its width when narrow, or
                        // 50% when wide, and kept 12 px from both edges. Example: maxWidth 1000,
                        // tilePx 600, wide, key.left 450 gives 450 - 300 = 150, inside [12, 388].
                        desiredLeft = MathUtils.coerceIn(keyRect.left - tx * tilePx, 12.0f, maxWidth - tilePx - 12.0f);
                    } else {
                        // Without a key the tile hugs the end edge minus the padding, floored at 0
                        // when the tile is wider than the space.
                        desiredLeft = maxWidth - tilePx - horizontalPadding;
                        if (desiredLeft < 0.0f) {
                            desiredLeft = 0.0f;
                        }
                    }
                    // The space left after the tile is converted to density units and used as end
                    // padding, floored at 0.
                    float maxLeft = maxWidth - tilePx - desiredLeft;
                    float endPaddingDp = density2.toDp(maxLeft < 0.0f ? 0.0f : maxLeft);
                    float peakFraction = 0.82f;
                    if (keyRect != null) {
                        // The peak sits where the key's left edge falls across the tile, kept
                        // between 18% and 82%. Continuing the example, (450 - 150) / 600 = 0.5.
                        // The narrow factor, 450 - 468 = -18 clamped to 12, gives (450 - 12) / 600
                        // = 0.73.
                        peakFraction = MathUtils.coerceIn((keyRect.left - desiredLeft) / tilePx, 0.18f, 0.82f);
                    }
                    // The shape is rebuilt only when the peak fraction changes. The same PeakShape
                    // then serves the shadow, the border and the surface.
                    boolean changed$iv4 = $composer5.changedFloat(peakFraction);
                    Object it$iv$4 = $composer5.rememberedValue();
                    if (changed$iv4 || it$iv$4 == emptyMarker) {
                        it$iv$4 = new PeakShape(peakFraction);
                        $composer5.updateRememberedValue(it$iv$4);
                    }
                    PeakShape peakShape = (PeakShape) it$iv$4;
                    // Pixel x of the peak: left edge plus the fraction of the tile width.
                    float peakX = tilePx * peakFraction + desiredLeft;
                    // Key position relative to the peak, in pixels. Fixed values of 36 and -36
                    // apply when there is no key.
                    float keyLeftPx = keyRect != null ? keyRect.left - peakX : 36.0f;
                    float peakPx = keyRect != null ? keyRect.top - tileX2 : -36.0f;
                    // The key's width relative to the tile width is clamped to 0.18–0.46, and its
                    // height relative to the 88 tile height to 0.22–0.54. With no key, the
                    // defaults are 0.74 and 0.8.
                    float keyWidthFraction = keyRect != null ? MathUtils.coerceIn(keyRect.width / tilePx, 0.18f, 0.46f) : 0.74f;
                    float keyHeightFraction = keyRect != null ? MathUtils.coerceIn(keyRect.height / tilePx2, 0.22f, 0.54f) : 0.8f;
                    BoxAlignment anchorAlignment = Alignment3.cornerAlignment;
                    Modifier baseModifier$iv$iv$iv$iv2 = Modifier2.height(Modifier2.width(ComposeHelpers.padding(DefaultModifierFactory.INSTANCE.align(companion, anchorAlignment), 0.0f, tileX, endPaddingDp, 0.0f, 9), initialHeight), 88.0f);
                    // The graphics-layer callback is rebuilt when the progress source or any of
                    // the five derived numbers changes.
                    boolean invalid$iv2 = $composer5.changedInstance(progress) | $composer5.changedFloat(keyLeftPx) | $composer5.changedFloat(peakPx) | $composer5.changedFloat(keyWidthFraction) | $composer5.changedFloat(keyHeightFraction) | $composer5.changedFloat(peakFraction);
                    Object it$iv$5 = $composer5.rememberedValue();
                    if (invalid$iv2 || it$iv$5 == emptyMarker) {
                        it$iv$5 = new PeakOffsetLambda(progress, keyLeftPx, peakPx, keyWidthFraction, keyHeightFraction, peakFraction);
                        $composer5.updateRememberedValue(it$iv$5);
                    }
                    Modifier positionedModifier = ComposeHelpers.graphicsLayer(baseModifier$iv$iv$iv$iv2, (UnitCallback) it$iv$5);
                    Object it$iv$iv$iv5 = $composer5.rememberedValue();
                    InteractionHandle interactionSource = (InteractionHandle) (it$iv$iv$iv5 == emptyMarker ? CommonUtils.rememberInteractionSource($composer5) : it$iv$iv$iv5);
                    // The click handler combines the colours with three callbacks and is rebuilt
                    // when any of them changes.
                    boolean invalid$iv$iv$iv2 = $composer5.changed(colors) | $composer5.changed(unitCallback2) | $composer5.changed(onDismissRequest) | $composer5.changed(onDismiss);
                    Object it$iv$iv$iv6 = $composer5.rememberedValue();
                    if (invalid$iv$iv$iv2 || it$iv$iv$iv6 == emptyMarker) {
                        it$iv$iv$iv6 = new ActionDisposable(colors, unitCallback2, onDismissRequest, onDismiss, 10);
                        $composer5.updateRememberedValue(it$iv$iv$iv6);
                    }
                    // The clickable modifier uses the interaction source obtained above. A shadow
                    // of 3 in the peak shape is then applied over it.
                    Modifier painterModifier$iv = SetFlow2.shadow(Clickable.clickableWithInteraction(positionedModifier, interactionSource, null, false, null, (ActionCallback) it$iv$iv$iv6, 28), peakShape, false, 3.0f, $composer5, 221184,
                            38);
                    // A 1-wide border in the highlight colour at 22% alpha, then a transparent
                    // surface in the same peak shape. The surface content comes from a lambda
                    // built from the colours.
                    Surface.surface(BorderModifiers.border(painterModifier$iv, 1.0f, Color2.withAlpha(0.22f, ColorHelpers.resolveColor(colors.highlight, $composer5)), peakShape), peakShape, Color2.TRANSPARENT, 0L, 0.0f, 0.0f, null,
                            IconLibrary.composableLambda(1811646639, new CompositeLambda(22, colors), $composer5), $composer5, 12804480, 72);
                } else {
                    $composer5.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                HistoryHost flow = (HistoryHost) obj9;
                Collection recent = (List) obj8;
                UnitCallback onClearAll = (UnitCallback) obj7;
                UnitCallback onOpenRecent = (UnitCallback) obj6;
                ActionCallback onRemoveRecent = (ActionCallback) obj5;
                MutableState isSectionExpanded = (MutableState) obj4;
                Composer $composer6 = (Composer) obj2;
                int $changed6 = (Integer) obj3;
                if ($composer6.shouldExecute($changed6 & 1, ($changed6 & 17) != 16)) {
                    String recentTitle = StringResolver.stringResource(R.string.home_notifications_history_recent, $composer6);
                    ComposableLambda cardTrailing;
                    // The trailing actions appear only when no flow is present and the recent list
                    // is non-empty. In every other case the header has no trailing content.
                    if (flow == null && !recent.isEmpty()) {
                        $composer6.startReplaceGroup(-541863205);
                        cardTrailing = IconLibrary.composableLambda(-732859465, new RecentLambda(onClearAll, onOpenRecent, onRemoveRecent, isSectionExpanded, 21), $composer6);
                        $composer6.endReplaceGroup(false);
                    } else {
                        // Empty group keeps the group layout the same as the branch with trailing
                        // actions.
                        $composer6.startReplaceGroup(-541453447);
                        $composer6.endReplaceGroup(false);
                        cardTrailing = null;
                    }
                    ColorHelpers.sectionHeader(recentTitle, null, cardTrailing, $composer6, 0, 2);
                } else {
                    $composer6.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                OnboardingScrapeState onboardingState = (OnboardingScrapeState) obj9;
                ComposeScope2 imageInsets = (ComposeScope2) obj8;
                MutableState state2 = (MutableState) obj7;
                UnitCallback onDomainSelected = (UnitCallback) obj6;
                UnitCallback onGridSnapPreviewChange = (UnitCallback) obj5;
                UnitCallback unitCallback3 = (UnitCallback) obj4;
                ListLayout Column = (ListLayout) obj;
                Composer $composer7 = (Composer) obj2;
                int $changed7 = (Integer) obj3;
                // Same scope-change probe as cases 0 and 4, here for the column scope.
                if (($changed7 & 6) == 0) {
                    $changed7 |= $composer7.changed(Column) ? 4 : 2;
                }
                if ($composer7.shouldExecute($changed7 & 1, ($changed7 & 19) != 18)) {
                    // Each tab takes a weighted share of the column through weight(1.0, fill =
                    // true), combined with a heightIn bound of 120.
                    Modifier modifier2 = Modifier2.heightIn(Column.weight(companion, 1.0f, true), 120.0f, 0.0f, 2);
                    // The unchecked cast assumes detectedFolders holds DetectedRomFolder items.
                    // Any other element type fails with ClassCastException inside the loop.
                    for (DetectedRomFolder folder : (List<DetectedRomFolder>) onboardingState.detectedFolders) {
                        // Only the last folder gets the image insets
                        ComposeScope2 imageInsetsForFolder = ObjectUtils.areEqual(folder, CollectionUtils.lastOrNull(onboardingState.detectedFolders)) ? imageInsets : null;
                        // A tab is selected when the stored string equals the folder's tabId. A
                        // null state value selects no tab unless a tabId is also null.
                        boolean selected = ObjectUtils.areEqual((String) state2.getValue(), folder.tabId);
                        // Four handlers are cached per folder, each keyed by its callback or state
                        // and the folder instance. The cache steps run in the same order each
                        // pass, and their number grows with the folder count.
                        boolean changedInstance$iv5 = $composer7.changed(state2) | $composer7.changedInstance(folder);
                        Object it$iv$6 = $composer7.rememberedValue();
                        if (changedInstance$iv5 || it$iv$6 == emptyMarker) {
                            it$iv$6 = new MultiCaseAction(0, folder, state2);
                            $composer7.updateRememberedValue(it$iv$6);
                        }
                        UnitCallback onApply = (UnitCallback) it$iv$6;
                        boolean changedInstance$iv6 = $composer7.changed(onDomainSelected) | $composer7.changedInstance(folder);
                        Object it$iv$7 = $composer7.rememberedValue();
                        if (changedInstance$iv6 || it$iv$7 == emptyMarker) {
                            // The same ValueAction type serves three handlers. The trailing 0, 1
                            // or 2 selects which behaviour a given instance has.
                            it$iv$7 = new ValueAction(onDomainSelected, folder, 0);
                            $composer7.updateRememberedValue(it$iv$7);
                        }
                        ActionCallback onEdit = (ActionCallback) it$iv$7;
                        boolean changedInstance$iv7 = $composer7.changed(onGridSnapPreviewChange) | $composer7.changedInstance(folder);
                        Object it$iv$8 = $composer7.rememberedValue();
                        if (changedInstance$iv7 || it$iv$8 == emptyMarker) {
                            it$iv$8 = new ValueAction(onGridSnapPreviewChange, folder, 1);
                            $composer7.updateRememberedValue(it$iv$8);
                        }
                        ActionCallback onPriority = (ActionCallback) it$iv$8;
                        boolean changedInstance$iv8 = $composer7.changed(unitCallback3) | $composer7.changedInstance(folder);
                        Object it$iv$9 = $composer7.rememberedValue();
                        if (changedInstance$iv8 || it$iv$9 == emptyMarker) {
                            it$iv$9 = new ValueAction(unitCallback3, folder, 2);
                            $composer7.updateRememberedValue(it$iv$9);
                        }
                        // Each folder gets a tab with its shared modifier, its insets or null, its
                        // selection flag and its four cached handlers.
                        QuickAccessIcons.folderTab(folder, modifier2, imageInsetsForFolder, selected, onApply, onEdit, onPriority, (ActionCallback) it$iv$9, $composer7, 0);
                    }
                } else {
                    $composer7.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
