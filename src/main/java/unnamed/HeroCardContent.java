/*
 * Composable content for a hero menu card: invoke draws a padded box stacking an optional icon
 * image, a translucent tint layer, a three-stop gradient layer and a row. The row holds a badge
 * image or tint icon, a column with the entry's label and optional subtitle, and an optional
 * spinner. All eight fields are final and read only inside invoke, so a different look needs a new
 * instance. Each layout node follows the same sequence: remember a measure policy, materialize the
 * modifier, create or reuse the node, then push the policy, local map, key hash and modifier
 * through the node setters.
 */
package unnamed;

public final class HeroCardContent implements Invokable {
    /**
     * Applied as padding to the outer box, so it insets every layer drawn inside it.
     */
    public final CardInsets palette;
    public final ThemeMediaSelection icon;
    public final MenuEntry content;
    public final boolean dimmed;
    public final boolean highlighted;
    /**
     * Controls the 18-unit spinner drawn at the end of the row, not a divider line.
     */
    public final boolean showDivider;
    /**
     * Used for the title, the tint icon and the spinner; only the subtitle uses subtitleColor.
     */
    public final long textColor;
    public final long subtitleColor;

    public HeroCardContent(CardInsets palette, ThemeMediaSelection icon, MenuEntry content, boolean dimmed, boolean highlighted, boolean showDivider, long textColor, long subtitleColor) {
        this.palette = palette;
        this.icon = icon;
        this.content = content;
        this.dimmed = dimmed;
        this.highlighted = highlighted;
        this.showDivider = showDivider;
        this.textColor = textColor;
        this.subtitleColor = subtitleColor;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        // composerValue must be a UiComposer and changedValue a Number, or these casts throw.
        UiComposer composer = (UiComposer) composerValue;
        int intValue = ((Number) changedValue).intValue();
        Float stopMiddle = 0.52F;
        Float stopEnd = 1.0F;
        Float stopStart = 0.0F;
        // The low bits of changedValue decide whether the body runs; when shouldExecute returns
        // false, skipToGroupEnd moves past this group's recorded content and the same unit value
        // is returned.
        boolean shouldCompose = composer.shouldExecute(intValue & 1, (intValue & 3) != 2);
        UnitResult unit = UnitResult.INSTANCE;
        if (shouldCompose) {
            BaseModifier baseModifier = SizeModifiers.baseModifier;
            Step paddedModifier = InsetModifiers.padding(baseModifier, this.palette);
            // Top-start alignment, so layers that don't fill the box are placed from its top-left
            // corner.
            BoxLayoutPolicy rememberBoxMeasurePolicy = BoxLayouts.rememberBoxMeasurePolicy(Alignments.topStart, false);
            // The composer's compositeKeyHash is narrowed to an int here and later written into
            // the node through setCompositeKeyHash.
            int i = Long.hashCode(composer.compositeKeyHash);
            LocalValueMap currentCompositionLocalMap = composer.currentCompositionLocalMap();
            Step composedModifier2 = ModifierMaterializer.materialize(composer, paddedModifier);
            ComposeNodeFactory composeNodeFactory = ComposeNodeKeys.constructor;
            composer.startReusableNode();
            // A new node is created only while the composer is inserting; otherwise the existing
            // node is reused and the setters below update it in place.
            if (composer.inserting) {
                composer.createNode(composeNodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNodeKeys.setMeasurePolicy;
            // Each setter acts on the node just started, so these calls must follow createNode or
            // useNode.
            NodeUpdates.set(composer, setMeasurePolicy, rememberBoxMeasurePolicy);
            NodeSetter setLocalMap = ComposeNodeKeys.setLocalMap;
            NodeUpdates.set(composer, setLocalMap, currentCompositionLocalMap);
            Integer keyHash = i;
            NodeSetter setCompositeKeyHash = ComposeNodeKeys.setCompositeKeyHash;
            NodeUpdates.setInt(composer, keyHash, setCompositeKeyHash);
            NodeReconciler reconciler = ComposeNodeKeys.reconciler;
            NodeUpdates.reconcile(composer, reconciler);
            NodeSetter setModifier = ComposeNodeKeys.setModifier;
            NodeUpdates.set(composer, setModifier, composedModifier2);
            ThemeMediaSelection themeMediaSelection = this.icon;
            MenuEntry menuEntry = this.content;
            if (themeMediaSelection != null) {
                // Each branch opens its own replace group with a distinct key, even when empty, so
                // switching between icon and no icon replaces that group's content rather than
                // mixing slot state.
                composer.startReplaceGroup(1348413876);
                LocalKey.setIcon(themeMediaSelection, menuEntry.label, Defaults.zeroHelper, 640, 192, baseModifier, composer, 224640);
                composer.endReplaceGroup(false);
            } else {
                composer.startReplaceGroup(1348776173);
                composer.endReplaceGroup(false);
            }
            boolean dimmed = this.dimmed;
            boolean highlighted = this.highlighted;
            // The tint layer appears only when not dimmed: highlighted cards get baseColor at
            // alpha 0.42, others altColor at 0.48.
            if (!dimmed) {
                composer.startReplaceGroup(1348819449);
                BoxLayouts.box(AppliedModifier.tinted(baseModifier, highlighted ? ColorPalette.withAlpha(0.42f, ColorPalette.baseColor) : ColorPalette.withAlpha(0.48f, ColorPalette.altColor), AppliedModifier.iconVector), composer, 0);
                composer.endReplaceGroup(false);
            } else {
                composer.startReplaceGroup(1349238445);
                composer.endReplaceGroup(false);
            }
            GradientBrush gradient;
            // Stops sit at 0, 0.52 and 1; highlighted fades baseColor through alpha 0.78, 0.38,
            // 0.12, while the other case fades altColor through 0.88, 0.52, 0.18, so it is more
            // opaque at every stop.
            if (highlighted) {
                CopyResult[] copyResultArr = new CopyResult[3];
                long j2 = ColorPalette.baseColor;
                copyResultArr[0] = new CopyResult(stopStart, new ColorPalette(ColorPalette.withAlpha(0.78f, j2)));
                long withAlpha = ColorPalette.withAlpha(0.38f, j2);
                copyResultArr[1] = new CopyResult(stopMiddle, new ColorPalette(withAlpha));
                long withAlpha2 = ColorPalette.withAlpha(0.12f, j2);
                copyResultArr[2] = new CopyResult(stopEnd, new ColorPalette(withAlpha2));
                gradient = EmptyMarker.linearGradient(copyResultArr);
            } else {
                CopyResult[] copyResultArr2 = new CopyResult[3];
                long j = ColorPalette.altColor;
                copyResultArr2[0] = new CopyResult(stopStart, new ColorPalette(ColorPalette.withAlpha(0.88f, j)));
                long withAlpha3 = ColorPalette.withAlpha(0.52f, j);
                copyResultArr2[1] = new CopyResult(stopMiddle, new ColorPalette(withAlpha3));
                long withAlpha4 = ColorPalette.withAlpha(0.18f, j);
                copyResultArr2[2] = new CopyResult(stopEnd, new ColorPalette(withAlpha4));
                gradient = EmptyMarker.linearGradient(copyResultArr2);
            }
            // Emitted after the icon and tint, so the gradient layer is drawn above them in the
            // box.
            BoxLayouts.box(AppliedModifier.brushed(baseModifier, gradient), composer, 0);
            // Row children are centered and spaced 18 apart inside padding of 26 and 18.
            SpacedArrangement rowArrangement = new SpacedArrangement(18.0f, true, new ArrangementAlignment(2));
            LayoutAlignment center = Alignments.center;
            Step rowModifier = Modifiers.padding(baseModifier, 26.0f, 18.0f);
            // The row repeats the box's create-or-reuse and setter sequence; applyKeyHash receives
            // both the key-hash setter and the reconciler that the box applied separately.
            RowPolicy rowPolicy = RowLayout.rememberMeasurePolicy(rowArrangement, center, composer, 54);
            int i4 = Long.hashCode(composer.compositeKeyHash);
            LocalValueMap currentCompositionLocalMap2 = composer.currentCompositionLocalMap();
            Step composedModifier3 = ModifierMaterializer.materialize(composer, rowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(composeNodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(composer, setMeasurePolicy, rowPolicy);
            NodeUpdates.set(composer, setLocalMap, currentCompositionLocalMap2);
            InlineHelpers.applyKeyHash(i4, composer, setCompositeKeyHash, composer, reconciler);
            NodeUpdates.set(composer, setModifier, composedModifier3);
            // When badgeNumber is non-null, its int value is passed to PainterResources.painterFor
            // and the image is drawn at size 78.
            Number badgeNumber = menuEntry.badgeNumber;
            Companion modifier = Companion.INSTANCE;
            // Set when the badge image was drawn, so the tint icon is skipped
            UnitResult drawnBadge;
            if (badgeNumber == null) {
                composer.startReplaceGroup(-16399730);
                composer.endReplaceGroup(false);
                drawnBadge = null;
            } else {
                composer.startReplaceGroup(-16399729);
                ConstantsHelper.image(PainterResources.painterFor(badgeNumber.intValue(), 0, composer), null, SizeModifiers.size(modifier, 78.0f), null, Defaults.noopHelper, 0.0f, null, composer, 25016, 104);
                composer.endReplaceGroup(false);
                drawnBadge = unit;
            }
            long textColor = this.textColor;
            // The outer group wraps an inner one for the tint being null or present; a present
            // tint is drawn at size 54 in textColor.
            if (drawnBadge == null) {
                composer.startReplaceGroup(-16073640);
                VectorIcon tint = menuEntry.tint;
                if (tint == null) {
                    composer.startReplaceGroup(-16073641);
                    composer.endReplaceGroup(false);
                } else {
                    composer.startReplaceGroup(-16073640);
                    TextLabel.label(tint, null, SizeModifiers.size(modifier, 54.0f), textColor, composer, 432, 0);
                    composer.endReplaceGroup(false);
                }
                composer.endReplaceGroup(false);
            } else {
                composer.startReplaceGroup(-1524549884);
                composer.endReplaceGroup(false);
            }
            SpacedArrangement columnArrangement = new SpacedArrangement(0.0f, true, new ArrangementAlignment(2));
            // ScalingConfig is materialized directly as the column's modifier, unlike the padded
            // modifiers used for the box and row.
            ScalingConfig scalingConfig = new ScalingConfig(1.0f, true);
            ColumnPolicy columnPolicy = ColumnLayout.rememberMeasurePolicy(columnArrangement, Alignments.centerVertically, composer, 6);
            int i5 = Long.hashCode(composer.compositeKeyHash);
            LocalValueMap currentCompositionLocalMap3 = composer.currentCompositionLocalMap();
            Step composedModifier4 = ModifierMaterializer.materialize(composer, scalingConfig);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(composeNodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(composer, setMeasurePolicy, columnPolicy);
            NodeUpdates.set(composer, setLocalMap, currentCompositionLocalMap3);
            InlineHelpers.applyKeyHash(i5, composer, setCompositeKeyHash, composer, reconciler);
            NodeUpdates.set(composer, setModifier, composedModifier4);
            String str = menuEntry.label;
            ThemeLocal compositionLocal2 = ThemeTokenResolver.ThemeTokensLocal;
            // headlineMedium from the theme tokens is copied with a fresh TextPlatformOptions, and
            // the title is drawn with it in textColor at semi-bold weight.
            ColorToken headlineStyle = ColorToken.copy(((TextStyles) composer.consume(compositionLocal2)).headlineMedium, 0L, 0L, null, null, null, 0L, null, 0L, new TextPlatformOptions(), null, 16252927);
            TextBlocks.text(str, null, textColor, 0L, FontWeights.semiBold, null, 0L, null, 0L, 2, false, 1, 0, headlineStyle, composer, 1572864, 24960, 110522);
            String str2 = menuEntry.subtitle;
            // A null subtitle leaves only an empty group with its own key.
            if (str2 == null) {
                composer.startReplaceGroup(1671461850);
                composer.endReplaceGroup(false);
            } else {
                composer.startReplaceGroup(1671461851);
                // titleMedium is copied with its own font size passed explicitly, then drawn in
                // subtitleColor at medium weight.
                ColorToken subtitleStyle = ColorToken.copy(((TextStyles) composer.consume(compositionLocal2)).titleMedium, 0L, 0L, null, null, null, 0L, null, ((TextStyles) composer.consume(compositionLocal2)).titleMedium.spanStyle.fontSize,
                        new TextPlatformOptions(), null, 16121855);
                FontWeights medium = FontWeights.medium;
                TextBlocks.text(str2, null, this.subtitleColor, 0L, medium, null, 0L, null, 0L, 2, false, 1, 0, subtitleStyle, composer, 1572864, 24960, 110522);
                composer.endReplaceGroup(false);
            }
            // Closes the column node; the next two true closes end the row and then the outer box,
            // in reverse order of opening.
            composer.endReplaceGroup(true);
            if (this.showDivider) {
                composer.startReplaceGroup(-14426455);
                Spinners.spinner(SizeModifiers.size(modifier, 18.0f), textColor, 2.0f, 0L, 0, 0.0f, composer, 390, 56);
                composer.endReplaceGroup(false);
            } else {
                composer.startReplaceGroup(-14224087);
                composer.endReplaceGroup(false);
            }
            composer.endReplaceGroup(true);
            composer.endReplaceGroup(true);
            return unit;
        }
        composer.skipToGroupEnd();
        return unit;
    }
}
