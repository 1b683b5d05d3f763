/*
 * Draws a small section-header badge. It shows either an icon found for the label, or the label
 * text inside a bordered box, both sized by a scale clamped to 0.65–1.2. SectionHeader follows the
 * composer's restart-group protocol. It builds a dirty mask from changed and defaults, then skips
 * the body when nothing needs redrawing. Each derived value is cached through rememberedValue and
 * updateRememberedValue: clamped scale, icon size, icon id, border width and scaled style. It
 * finally registers a SectionHeaderBlock so the composer can rerun it with the same arguments.
 */
package unnamed;

public abstract class SectionHeaders {
    static {
        ColorUtils2.color(4294941770L);
    }

    public static final void SectionHeader(float scale, int changed, int defaults, Composer composer, Step modifier, String text, boolean swapText) {
        String originalText = text;
        composer.startRestartGroup(2071071735);
        int dirty;
        // For each parameter whose state the caller did not supply in changed, the composer is
        // asked whether it differs and the matching bits are set. Parameters left to their
        // defaults get fixed bits instead.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        int scaleDefault = defaults & 4;
        if (scaleDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.changed(scale) ? 256 : 128;
        }
        int swapDefault = defaults & 8;
        if (swapDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(swapText) ? 2048 : 1024;
        }
        ScopeUpdate scope;
        SectionHeaderBlock block;
        Step resolvedModifier;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            ModifierNoOp base = ModifierNoOp.INSTANCE;
            // Missing arguments get their defaults here: the empty modifier, scale 1.0, and
            // swapText true.
            if (modifierDefault != 0) {
                resolvedModifier = base;
            } else {
                resolvedModifier = modifier;
            }
            if (scaleDefault != 0) {
                scale = 1.0F;
            }
            if (swapDefault != 0) {
                swapText = true;
            }
            // The swapped text is always computed but is dropped when swapText is false.
            String displayText = TextSwapKt.swapText(dirty & 0xe, composer, text);
            if (!swapText) {
                displayText = originalText;
            }
            // Remembered slots are read by position, so these cache steps must keep this order on
            // every composition. The clamped scale is recomputed only when the scale is reported
            // as changed or the slot is still empty.
            int scaleChanged = (dirty & 0x380) == 256 ? 1 : 0;
            Object cachedScale = composer.rememberedValue();
            ComposerEmpty empty = ComposerDefaults.EMPTY;
            if (scaleChanged != 0 || cachedScale == empty) {
                cachedScale = MathUtil.coerceIn(scale, 0.65F, 1.2F);
                composer.updateRememberedValue(cachedScale);
            }
            float clampedScale = ((Number) cachedScale).floatValue();
            int calSans = composer.consume(CompositionLocals.LocalFontFamily) == FontFamilyName.CalSans ? 1 : 0;
            boolean clampedScaleChanged = composer.changed(clampedScale);
            Object cachedIconSize = composer.rememberedValue();
            if (clampedScaleChanged || cachedIconSize == empty) {
                // The icon size is 22dp times the clamped scale, handed to clampDp together with
                // 24dp and 15dp. For example, a scale of 2.0 clamps to 1.2 and passes 26.4dp.
                float size = ((Dp) ComposeUtil.clampDp(24.0F, new Dp(22.0F * clampedScale), new Dp(15.0F))).value;
                cachedIconSize = new Dp(size);
                composer.updateRememberedValue(cachedIconSize);
            }
            float iconSize = ((Dp) cachedIconSize).value;
            boolean textChanged = composer.changed(displayText);
            Object cachedIcon = composer.rememberedValue();
            if (textChanged || cachedIcon == empty) {
                // The icon id is cached per display text. A null result means the label has no
                // icon and falls through to the text box.
                cachedIcon = ListItemKt.iconForLabel(displayText);
                composer.updateRememberedValue(cachedIcon);
            }
            Integer iconRes = (Integer) cachedIcon;
            // Labels with a known icon are drawn as that icon instead of text
            if (iconRes != null) {
                composer.startReplaceGroup(2093549304);
                Painter painter = ListUtils2.painterResource(iconRes, 0, composer);
                Step iconModifier = SizeKt.size(resolvedModifier, iconSize);
                long tint = ((ColorScheme) composer.consume(ColorSchemeLocals.LocalColorScheme)).contentColor;
                ConstantsHelper.image(painter, null, iconModifier, null, null, 0.0F, new TintColorFilter(tint, 5), composer, 56, 56);
                composer.end(false);
                scope = composer.endRestartGroup();
                if (scope != null) {
                    // On the icon path, the restart block captures the original text and the
                    // resolved modifier, so a rerun starts from the same inputs.
                    block = new SectionHeaderBlock(text, resolvedModifier, scale, swapText, changed, defaults, 0);
                    scope.block = block;
                    return;
                }
                return;
            }
            // The empty replace group keeps the text path's group structure paired with the icon
            // path's.
            composer.startReplaceGroup(2093813579);
            composer.end(false);
            boolean borderScaleChanged = composer.changed(clampedScale);
            Object cachedBorderWidth = composer.rememberedValue();
            if (borderScaleChanged || cachedBorderWidth == empty) {
                // The border width is 1.5dp times the clamped scale, handed to clampDp together
                // with 2dp and 0.5dp. At scale 1.0 this passes 1.5dp.
                float width = ((Dp) ComposeUtil.clampDp(2.0F, new Dp(1.5F * clampedScale), new Dp(0.5F))).value;
                cachedBorderWidth = new Dp(width);
                composer.updateRememberedValue(cachedBorderWidth);
            }
            float borderWidth = ((Dp) cachedBorderWidth).value;
            long color = ((ColorScheme) composer.consume(ColorSchemeLocals.LocalColorScheme)).contentColor;
            TextStyle style = ((Typography) composer.consume(TypographyLocals.LocalTypography)).labelStyle;
            boolean styleChanged = composer.changed(style) | composer.changed(clampedScale);
            Object cachedStyle = composer.rememberedValue();
            // Both font size and line height are multiplied by the clamped scale, each after
            // checkArithmetic. The cache refreshes when either the base style or the scale
            // changes.
            if (styleChanged || cachedStyle == empty) {
                long fontSize = style.spanStyle.fontSize;
                TextUnits.checkArithmetic(fontSize);
                long scaledFontSize = ComposeUtil.scaleTextUnit(clampedScale, fontSize, fontSize & 0xff00000000L);
                long lineHeight = style.paragraphStyle.lineHeight;
                TextUnits.checkArithmetic(lineHeight);
                cachedStyle = TextStyle.copy(style, 0L, scaledFontSize, null, null, null, 0L, null, ComposeUtil.scaleTextUnit(clampedScale, lineHeight, lineHeight & 0xff00000000L), null, null,
                        16646141);
                composer.updateRememberedValue(cachedStyle);
            }
            TextStyle scaledStyle = (TextStyle) cachedStyle;
            float offsetY = TypographyScale.verticalOffset(clampedScale, 1.85F, composer, 0);
            // The box takes the same size as the icon, so both paths fill the same square.
            Step boxModifier = ColorUtils2.border(SizeKt.size(resolvedModifier, iconSize), borderWidth, color, BorderShapes.standard);
            MeasurePolicy measurePolicy = BoxMeasurePolicy.create(AlignmentDefaults.center, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Step materialized = ComposeStateKt.materializeModifier(composer, boxModifier);
            ComposeRoot.Companion.getClass();
            ComposeNodeFactory factory = ComposeNodeKeys.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposerKt2.set(composer, ComposeNodeKeys.setMeasurePolicy, measurePolicy);
            ComposerKt2.set(composer, ComposeNodeKeys.setCompositionLocals, localMap);
            ComposerKt2.updateKeyHash(composer, hashCode, ComposeNodeKeys.setCompositeKeyHash);
            ComposerKt2.applyDeactivationCheck(composer, ComposeNodeKeys.deactivatedNodeAssertion);
            ComposerKt2.set(composer, ComposeNodeKeys.setModifier, materialized);
            // An "X" label is nudged left, less so with the Cal Sans font
            TextKt.text(displayText,
                    CommonUtils.areEqual(displayText, "X")
                    ? OffsetKt.offset(base, (calSans != 0 ? -0.1F : -0.5F) * clampedScale, clampedScale * 0.0F).then(OffsetKt.offsetWithDefaults(base, 0.0F, offsetY, 1))
                    : OffsetKt.offsetWithDefaults(base, 0.0F, offsetY, 1), color, 0L, FontWeights.headerWeight, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, scaledStyle, composer, 1572864, 0,
                    129976);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
        }
        // The restart scope is null when the composer has no scope to update. Otherwise the block
        // is stored so that later recompositions call back in with these arguments.
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        block = new SectionHeaderBlock(text, resolvedModifier, scale, swapText, changed, defaults, 1);
        scope.block = block;
    }
}
