/*
 * Composable Card and Surface that take defaults from a bitmask and raise the ambient elevation.
 * Each provides the new elevation and a content color to its children through a remembered lambda.
 * surfaceModifier builds the shadow, border, background and clip chain for a surface. resolveColor
 * returns the theme's elevated surface color only for the plain surface color when tonal elevation
 * is on.
 */
package unnamed;

public abstract class SurfaceComponents {

    /**
     * Holds the cumulative elevation seen by descendants; Card and Surface each read the current
     * value and provide a new one to their content.
     */
    public static final ProvidableLocal LocalElevation = new ProvidableLocal(new DefaultFormatter(27));

    public static final void Card(ActionCallback actionCallback, Modifier modifier, boolean z, ShapeSpec shapeSpec, long j, long j2, float f, BorderSpec borderSpec, InteractionState interactionState, ComposableLambda composableLambda, Composer composer, int i, int i2) {
        InteractionState resolvedInteractionState;
        // Bit 4 defaults enabled to true, bit 256 defaults the border to null, and bit 512
        // defaults the interaction state to null.
        boolean z2 = (i2 & 4) != 0 ? true : z;
        BorderSpec borderSpec2 = (i2 & 256) != 0 ? null : borderSpec;
        InteractionState interactionState2 = (i2 & 512) != 0 ? null : interactionState;
        // When no interaction state is passed, one is remembered across recompositions; the two
        // distinct replace-group keys keep the two cases apart, and the shared end closes
        // whichever opened.
        if (interactionState2 == null) {
            composer.startReplaceGroup(-1701037204);
            Object remembered = composer.rememberedValue();
            if (remembered == ComposerDefaults.EMPTY) {
                remembered = CommonUtils.newInteractionState(composer);
            }
            resolvedInteractionState = (InteractionState) remembered;
        } else {
            composer.startReplaceGroup(2023337163);
            resolvedInteractionState = interactionState2;
        }
        composer.end(false);
        // Adds 0 to the inherited elevation, so Card's children see the parent's elevation
        // unchanged; f goes to the content separately.
        float f2 = 0.0f + ((Dp) composer.consume(LocalElevation)).value;
        ListUtils.provideLocals(new LocalValue[]{ContentColors.local.provides(new Color2(j2)), LocalElevation.provides(new Dp(f2))}, IconLibrary.rememberLambda(849208527, new CardContent(modifier, shapeSpec, j, f2, borderSpec2, resolvedInteractionState, z2, actionCallback, f, composableLambda), composer), composer, 56);
    }

    public static final void Surface(Modifier modifier, ShapeSpec shapeSpec, long j, long j2, float f, float f2, BorderSpec borderSpec, ComposableLambda composableLambda, Composer composer, int i, int i2) {
        // Bits 1, 2, 4, 8, 16, 32 and 64 each select the default for one parameter. For example,
        // i2 = 12 uses the theme surface color and its matching content color.
        Modifier modifier2 = (i2 & 1) != 0 ? ModifierCompanion.INSTANCE : modifier;
        ShapeSpec shapeSpec2 = (i2 & 2) != 0 ? FeatherIcons.defaultShape : shapeSpec;
        if ((i2 & 4) != 0) {
            j = ((AppColors) composer.consume(AppColorsKey.localColors)).surface;
        }
        // Derived from j after j may have been defaulted, so the content color follows the final
        // background color.
        long contentColor = (i2 & 8) != 0 ? AppColorsKey.contentColorFor(j, composer) : j2;
        float f3 = (i2 & 16) != 0 ? 0.0f : f;
        float f4 = (i2 & 32) != 0 ? 0.0f : f2;
        BorderSpec borderSpec2 = (i2 & 64) != 0 ? null : borderSpec;
        // Cumulative: a parent elevation of 2 with f = 3 gives children 5.
        float f5 = ((Dp) composer.consume(LocalElevation)).value + f3;
        ListUtils.provideLocals(new LocalValue[]{ContentColors.local.provides(new Color2(contentColor)), LocalElevation.provides(new Dp(f5))}, IconLibrary.rememberLambda(421772006, new PointerBoxContent(modifier2, shapeSpec2, j, f5, borderSpec2, f4, composableLambda), composer), composer, 56);
    }

    public static final Modifier surfaceModifier(Modifier modifier, ShapeSpec shapeSpec, long j, BorderSpec borderSpec, float f) {
        ShapeSpec shapeSpec2;
        Modifier border;
        Modifier shadow = ModifierCompanion.INSTANCE;
        // A shadow layer is added only for positive elevation; zero or negative elevation leaves
        // the shadow as the empty modifier.
        if (f > 0.0f) {
            Modifier layer = BatteryFullIconHolder.graphicsLayer(ModifierCompanion.INSTANCE, 1.0f, 1.0f, 1.0f, f, TransformOrigins.center, shapeSpec, false, ShadowColors.defaultColor, ShadowColors.defaultColor, 0);
            shapeSpec2 = shapeSpec;
            shadow = layer;
        } else {
            shapeSpec2 = shapeSpec;
        }
        Modifier withShadow = modifier.then(shadow);
        if (borderSpec != null) {
            float f2 = borderSpec.width;
            Brush brush = borderSpec.brush;
            border = new BorderModifier(f2, brush, shapeSpec2);
        } else {
            border = ModifierCompanion.INSTANCE;
        }
        // The chain applies the shadow, then the border, then the background, then the clip, in
        // that order.
        return SizeModifiers.clip(FeatherIcons.background(withShadow.then(border), j, shapeSpec2), shapeSpec2);
    }

    public static final long resolveColor(long j, float f, Composer composer) {
        AppColors appColors = (AppColors) composer.consume(AppColorsKey.localColors);
        boolean tonalElevationEnabled = ((Boolean) composer.consume(AppColorsKey.localTonalElevationEnabled)).booleanValue();
        // Any color other than the theme surface, or any color when tonal elevation is off, is
        // returned unchanged.
        return (Color2.equalsColor(j, appColors.surface) && tonalElevationEnabled) ? AppColorsKey.surfaceAtElevation(appColors, f) : j;
    }
}
