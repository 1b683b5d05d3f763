/*
 * Composes the detail view of one ROM inside a constraints scope. It converts the scope's size to
 * pixels, derives a per-ROM asset key, builds a fitted title key and a cropped hero key, starts
 * two launched effects, and hands a remembered detail state to BrowserLabels.drawLabel. Each
 * derived value lives in a composer remember slot and is recomputed only when its inputs report a
 * change. The slots are read in a fixed order on every run, so reordering the steps would pair
 * values with the wrong slots.
 */
package unnamed;

import android.content.Context;

public final class RomDetailContent implements ComposableFunction3 {
    public final RomItem rom;
    public final boolean useTitle;
    public final FrameScheduler callbacks;
    public final Context context;
    public final AssetCache assetCache;
    public final float horizontalPadding;
    public final float verticalPadding;
    public final long animationDuration;
    public final boolean showBackdrop;
    public final boolean showShadow;
    public final boolean isPreview;
    public final boolean isCompact;
    public final Alignment2 shape;
    public final boolean isEnabled;
    public final IntStateCell widthState;
    public final IntStateCell heightState;

    public RomDetailContent(RomItem rom, boolean useTitle, FrameScheduler callbacks, Context context, AssetCache assetCache, float horizontalPadding, float verticalPadding, long animationDuration, boolean showBackdrop, boolean showShadow, boolean isPreview, boolean isCompact, Alignment2 shape, boolean isEnabled, IntStateCell widthState, IntStateCell heightState) {
        this.rom = rom;
        this.useTitle = useTitle;
        this.callbacks = callbacks;
        this.context = context;
        this.assetCache = assetCache;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.animationDuration = animationDuration;
        this.showBackdrop = showBackdrop;
        this.showShadow = showShadow;
        this.isPreview = isPreview;
        this.isCompact = isCompact;
        this.shape = shape;
        this.isEnabled = isEnabled;
        this.widthState = widthState;
        this.heightState = heightState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        RomItem rom = this.rom;
        String platformKey = rom.platformKey;
        ConstraintsScope scope = (ConstraintsScope) scopeArg;
        UiComposer composer = (UiComposer) composerArg;
        int changed = (Integer) changedArg;
        // When the two bits under mask 6 carry no known state for the scope, they are set to 4 if
        // the composer sees the scope as changed and to 2 otherwise.
        if ((changed & 6) == 0) {
            changed |= composer.changed(scope) ? 4 : 2;
        }
        int index = 0;
        int minSize = 1;
        // Runs the body unless the composer allows skipping; otherwise skipToGroupEnd keeps the
        // previous output.
        if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
            DensityContext density = (DensityContext) composer.consume(DensityLocals.localDensity);
            // The non-short-circuit | makes every changed call run, so each comparison is recorded
            // even when an earlier one is already true.
            boolean widthChanged = composer.changedFloat(scope.width()) | composer.changed(density);
            Object widthValue = composer.rememberedValue();
            EmptyMarker empty = ComposerSlots.empty;
            if (widthChanged || widthValue == empty) {
                int px = LayoutMath.roundToInt(density.dpToPx(scope.width()));
                // The pixel width is clamped to at least 1; a width that rounds to 0, such as
                // 0.4dp at density 1, becomes 1.
                widthValue = px < 1 ? 1 : px;
                composer.updateRememberedValue(widthValue);
            }
            int widthPx = ((Number) widthValue).intValue();
            boolean heightChanged = composer.changedFloat(scope.height()) | composer.changed(density);
            Object heightValue = composer.rememberedValue();
            if (heightChanged || heightValue == empty) {
                int px = LayoutMath.roundToInt(density.dpToPx(scope.height()));
                heightValue = px >= 1 ? px : minSize;
                composer.updateRememberedValue(heightValue);
            }
            int heightPx = ((Number) heightValue).intValue();
            String romId = rom.id;
            boolean keyChanged = composer.changed(platformKey) | composer.changed(romId);
            Object keyValue = composer.rememberedValue();
            if (keyChanged || keyValue == empty) {
                // Combines platform and id; for example, platform snes and id 42 give rom:snes:42.
                // The key feeds both asset keys and the load effect inputs.
                keyValue = "rom:" + platformKey + ":" + romId;
                composer.updateRememberedValue(keyValue);
            }
            String assetKey = (String) keyValue;
            boolean sizeChanged = composer.changed(assetKey) | composer.changedInt(widthPx) | composer.changedInt(heightPx);
            boolean useTitle = this.useTitle;
            boolean titleChanged = sizeChanged | composer.changedBoolean(useTitle);
            Object titleValue = composer.rememberedValue();
            if (titleChanged || titleValue == empty) {
                // The title key is fitted into the pixel box using an aspect chosen from the asset
                // key and useTitle, then scaled to the fitted width and height.
                SizePair titleSize = LayoutMath.fitSize(widthPx, heightPx, LayoutMath.aspectFor(assetKey, useTitle));
                titleValue = ColorUtils2.scaledTo(EmptyMarker.assetKey(assetKey, ItemType.Title, null, 0, 0, null, 0.0F, 0.0F, 0.0F, null, 1020), titleSize.width, titleSize.height);
                composer.updateRememberedValue(titleValue);
            }
            BrowserAssetKey titleAssetKey = (BrowserAssetKey) titleValue;
            boolean heroChanged = composer.changed(assetKey) | composer.changedInt(widthPx) | composer.changedInt(heightPx);
            Object heroValue = composer.rememberedValue();
            if (heroChanged || heroValue == empty) {
                BrowserAssetKey fullHeroKey = EmptyMarker.assetKey(assetKey, ItemType.Hero, null, 0, 0, null, 0.0F, 0.0F, 0.0F, null, 1020);
                // The hero key is cropped to the exact pixel box, keeping the full key's origin
                // and fit mode.
                heroValue = ColorUtils2.croppedTo(fullHeroKey, widthPx, heightPx, fullHeroKey.originX, fullHeroKey.originY, fullHeroKey.fitMode);
                composer.updateRememberedValue(heroValue);
            }
            BrowserAssetKey heroAssetKey = (BrowserAssetKey) heroValue;
            boolean keysChanged = composer.changed(heroAssetKey) | composer.changed(titleAssetKey);
            FrameScheduler callbacks = this.callbacks;
            boolean callbacksChanged = keysChanged | composer.changedInstance(callbacks);
            Context context = this.context;
            boolean loadChanged = callbacksChanged | composer.changedInstance(context) | composer.changedInstance(rom) | composer.changed(assetKey);
            Object loadValue = composer.rememberedValue();
            IntStateCell widthState = this.widthState;
            if (loadChanged || loadValue == empty) {
                // The load block is rebuilt when either asset key, the callbacks, the context, the
                // ROM or the asset key changes; it also receives widthState.
                ThemeRepository2 loadEffect = new ThemeRepository2(heroAssetKey, titleAssetKey, callbacks, context, rom, assetKey, widthState, null);
                composer.updateRememberedValue(loadEffect);
                loadValue = loadEffect;
            }
            SharedHelpers.launchedEffect(rom, titleAssetKey, heroAssetKey, (Invokable0) loadValue, composer);
            IntStateCell heightState = this.heightState;
            Integer heightStateValue = heightState.getValue();
            AssetCache assetCache = this.assetCache;
            boolean syncChanged = composer.changedInstance(assetCache) | composer.changed(titleAssetKey) | composer.changed(heroAssetKey) | composer.changedInstance(callbacks);
            Object syncValue = composer.rememberedValue();
            if (syncChanged || syncValue == empty) {
                syncValue = new GameMetadataSyncLambda(assetCache, titleAssetKey, heroAssetKey, callbacks, heightState, widthState, null, 0);
                composer.updateRememberedValue(syncValue);
            }
            // The sync effect gets the current heightState value and the two asset keys, plus a
            // block that holds both state cells.
            SharedHelpers.launchedEffect(heightStateValue, titleAssetKey, heroAssetKey, (Invokable0) syncValue, composer);
            int widthStateValue = widthState.getValue();
            boolean detailInputsChanged = composer.changed(rom) | composer.changed(titleAssetKey) | composer.changed(heroAssetKey) | composer.changed(assetCache);
            // Reading widthState here ties this step to its current value, so a new width value
            // recomputes the detail state.
            boolean detailChanged = composer.changedInt(widthStateValue) | detailInputsChanged;
            Object detailValue = composer.rememberedValue();
            if (detailChanged || detailValue == empty) {
                // 64-bit FNV-1a hash of the ROM id
                long idHash = -3750763034362895579L;
                for (; index < romId.length(); index++) {
                    idHash = (idHash ^ romId.charAt(index)) * 1099511628211L;
                }
                String title = rom.title;
                String subtitle = rom.subtitle;
                // stateKey mixes the width state value with the cache revision read at this
                // moment; for example, width state 2 and revision 5 give 2 × 31 + 5 = 67.
                int stateKey = widthState.getValue() * 31 + assetCache.getState().revision;
                detailValue = new Browser2DetailState(idHash, title, subtitle, null, titleAssetKey, heroAssetKey, stateKey, assetCache, "launched-rom-detail", 246208);
                composer.updateRememberedValue(detailValue);
            }
            Browser2DetailState detailState = (Browser2DetailState) detailValue;
            LayoutModifier modifier = ModifierDefaults.fillMax;
            // Draws with fillMax, passing useTitle and the stored padding, duration and display
            // flags, with two further flags fixed to false.
            BrowserLabels.drawLabel(detailState, this.horizontalPadding, this.verticalPadding, this.animationDuration, this.showBackdrop, this.showShadow, useTitle, false, false, this.isPreview, this.isCompact, this.shape, this.isEnabled, modifier, composer, 48);
        } else {
            composer.skipToGroupEnd();
        }
        // Returns the shared VoidResult instance whether the body ran or was skipped.
        return VoidResult.INSTANCE;
    }
}
