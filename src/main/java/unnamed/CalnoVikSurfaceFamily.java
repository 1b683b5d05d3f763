/*
 * Builds LauncherSurface values, each pairing a resolved SurfaceLook with a shape, from a panel
 * family and an interactive family. Panel and plain interactive surfaces resolve a look from their
 * family for the given state and copy that family's shape with the caller's corner radius.
 * pillSurface can soften an idle active look and uses a fixed radius. themedInteractiveSurface
 * builds looks from fixed theme palettes and caches them in a static array in BoxSizeKt, which
 * every instance shares and which is reset whenever a different TextScale object is current.
 */
package unnamed;

public final class CalnoVikSurfaceFamily {
    public final PanelSurfaceFamily panel;
    public final InteractiveSurfaceFamily interactive;
    public final ShapeScale shapeScale;

    public CalnoVikSurfaceFamily(PanelSurfaceFamily panel, InteractiveSurfaceFamily interactive, ShapeScale shapeScale) {
        this.panel = panel;
        this.interactive = interactive;
        this.shapeScale = shapeScale;
    }

    // Bit 1 of the mask marks an omitted "active" argument, which then defaults to true.
    public static LauncherSurface interactiveSurfaceWithDefaults(CalnoVikSurfaceFamily family, float cornerRadius, boolean active, boolean focused, int mask) {
        if ((mask & 2) != 0) {
            active = true;
        }
        // On this path pressed is always false, and the result is whatever interactiveSurface
        // builds for that state.
        return family.interactiveSurface(cornerRadius, new InteractiveSurfaceState(active, focused, false));
    }

    public final LauncherSurface pillSurface(boolean active, boolean focused, boolean pressed, boolean softenIdle) {
        InteractiveSurfaceState interactiveSurfaceState = new InteractiveSurfaceState(active, focused, pressed);
        InteractiveSurfaceFamily interactiveSurfaceFamily = this.interactive;
        SurfaceLook surfaceLook = interactiveSurfaceFamily.resolve(interactiveSurfaceState);
        // Softening applies only when softenIdle is set and the pill is active, unfocused and
        // unpressed. The background keeps its color but its alpha is scaled by 0.72, so an opaque
        // background at alpha 1.0 ends at 0.72. The shadow alpha is scaled by 0.82.
        if (softenIdle && active && !focused && !pressed) {
            long background = surfaceLook.backgroundColor;
            surfaceLook = SurfaceLook.copy(surfaceLook, null, 0L, ColorPalette.withAlpha(ColorPalette.alpha(background) * 0.72f, background), ColorPalette.transparent, 0L, ColorPalette.transparent, 0L, 0L, 0L, surfaceLook.shadowAlpha * 0.82f, 0.0f, 0.0f, 0.0f, null, 0L, 60883);
        }
        SurfaceLook normalizedLook = EmptyList2.normalized(surfaceLook);
        SurfaceShape2 surfaceShape2 = interactiveSurfaceFamily.shape;
        // getClass() here only throws if shapeScale is null; its value plays no further part in
        // the pill shape.
        this.shapeScale.getClass();
        // The pill ignores any caller radius and always gets 999 in the slot where the other
        // builders pass their cornerRadius.
        return new LauncherSurface(normalizedLook, SurfaceShape2.copyWith(surfaceShape2, 999.0f, 1.1f, 222));
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CalnoVikSurfaceFamily) {
                CalnoVikSurfaceFamily that = (CalnoVikSurfaceFamily) obj;
                if (this.panel.equals(that.panel) && this.interactive.equals(that.interactive) && SharedHelpers.areEqual(this.shapeScale, that.shapeScale)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Combines panel, interactive and shapeScale with multiplier 31, in equals order. All
        // three are dereferenced, so none may be null.
        return this.shapeScale.hashCode() + ((this.interactive.hashCode() + (this.panel.hashCode() * 31)) * 31);
    }

    public final String toString() {
        return "CalnoVikSurfaceFamily(panel=" + this.panel + ", interactive=" + this.interactive + ", shapeScale=" + this.shapeScale + ")";
    }

    /**
     * Resolves the look for the exact state with no caching, then copies the interactive family's
     * shape with the given corner radius.
     */
    public final LauncherSurface interactiveSurface(float cornerRadius, InteractiveSurfaceState interactiveSurfaceState) {
        InteractiveSurfaceFamily interactiveSurfaceFamily = this.interactive;
        SurfaceLook surfaceLook = interactiveSurfaceFamily.resolve(interactiveSurfaceState);
        return new LauncherSurface(surfaceLook, SurfaceShape2.copyWith(interactiveSurfaceFamily.shape, cornerRadius, 0.0f, 254));
    }

    /**
     * Works like interactiveSurface but for the panel family, whose state carries only the raised
     * flag.
     */
    public final LauncherSurface panelSurface(float cornerRadius, boolean raised) {
        IisuPanelSurfaceState iisuPanelSurfaceState = new IisuPanelSurfaceState(raised);
        PanelSurfaceFamily panelSurfaceFamily = this.panel;
        SurfaceLook surfaceLook = panelSurfaceFamily.resolve(iisuPanelSurfaceState);
        return new LauncherSurface(surfaceLook, SurfaceShape2.copyWith(panelSurfaceFamily.shape, cornerRadius, 0.0f, 254));
    }

    public final LauncherSurface themedInteractiveSurface(float cornerRadius, boolean active, boolean focused) {
        InteractiveSurfaceFamily interactiveSurfaceFamily = this.interactive;
        ThemeMode2 themeMode2 = interactiveSurfaceFamily.themeMode;
        SurfaceLook[] surfaceLookArr = BoxSizeKt.surfaceLooks;
        TextScale textScaleCurrent = TextScales.current();
        boolean isDark = themeMode2 == ThemeMode2.Dark;
        // Cache slot: 16, plus 4 for the dark theme, 2 when active and 1 when focused
        int slot = (isDark ? 4 : 0) + 16 + (active ? 2 : 0) + (focused ? 1 : 0);
        // The cached scale is compared with the current TextScale by reference. When a different
        // object is current, it is stored and the array is filled with null from 0 to 24, so every
        // cached look is rebuilt with the new scale on next use.
        if (BoxSizeKt.cachedTextScale != textScaleCurrent) {
            BoxSizeKt.cachedTextScale = textScaleCurrent;
            ArrayHelpers.fill(0, 24, null, surfaceLookArr);
        }
        // The slot depends only on theme, active and focused. A cached look is therefore shared by
        // every instance and every corner radius; only the shape is rebuilt on each call.
        SurfaceLook surfaceLook = surfaceLookArr[slot];
        if (surfaceLook == null) {
            int iOrdinal = themeMode2.ordinal();
            SurfaceLook baseLook;
            if (iOrdinal == 0) {
                // Inactive surfaces scale several alphas by 0.7: the base becomes 0.96 × 0.7 =
                // 0.672, and the decoration, edge and sheen alphas shrink the same way. Content
                // colors switch to their own fixed, lower alphas.
                float strength = active ? 1.0f : 0.7f;
                long contentPrimary = ColorPalette.withAlpha(active ? 0.88f : 0.44f, ColorUtils2.color(4279704353L));
                long contentSecondary = ColorPalette.withAlpha(active ? 0.72f : 0.38f, ColorUtils2.color(4282337363L));
                long contentTertiary = ColorPalette.withAlpha(active ? 0.7f : 0.38f, ColorUtils2.color(4282337363L));
                IisuSurfaceContentColors iisuSurfaceContentColors = new IisuSurfaceContentColors(contentPrimary, contentSecondary, contentTertiary);
                long base = ColorPalette.withAlpha(0.96f * strength, ColorUtils2.color(4291021003L));
                // Focus raises the tint, outline, highlight, shade and glow alphas; for example,
                // the outline goes from 0.2 to 0.42.
                long tint = ColorPalette.withAlpha(focused ? 0.22f : 0.16f, ColorUtils2.color(4288653229L));
                long transparent = ColorPalette.transparent;
                long outline = ColorPalette.withAlpha(focused ? 0.42f : 0.2f, ColorUtils2.color(4287600799L));
                long white = ColorPalette.white;
                long highlight = ColorPalette.withAlpha(focused ? 0.34f : 0.2f, white);
                long shade = ColorPalette.withAlpha(focused ? 0.2f : 0.12f, ColorUtils2.color(4285758853L));
                long glow = ColorPalette.withAlpha(focused ? 0.42f : 0.24f, white);
                long decorationTop = ColorPalette.withAlpha(0.42f * strength, ColorUtils2.color(4291942105L));
                long decorationBottom = ColorPalette.withAlpha(0.84f * strength, ColorUtils2.color(4289837245L));
                float edgeAlpha = strength * 0.2f;
                long edgeLight = ColorPalette.withAlpha(edgeAlpha, white);
                long edgeTint = ColorPalette.withAlpha(edgeAlpha, ColorUtils2.color(4286548369L));
                long sheen = ColorPalette.withAlpha(0.14f * strength, white);
                long faintSheen = ColorPalette.withAlpha(0.06f * strength, white);
                SurfaceDecorationSpec decoration = new SurfaceDecorationSpec(decorationTop, decorationBottom, edgeLight, edgeTint, transparent, transparent, sheen, faintSheen, transparent, transparent);
                baseLook = new SurfaceLook(iisuSurfaceContentColors, base, tint, transparent, outline, transparent, highlight, shade, glow, 0.0f, 1.0f, 1.0f, 0.0f, decoration, 45056);
            } else {
                // Any ordinal other than 0 or 1 goes to CoroutineErrors.throwUnexpected.
                if (iOrdinal != 1) {
                    CoroutineErrors.throwUnexpected();
                    return null;
                }
                // In this branch, inactivity scales only the decoration, by 0.66, through
                // GridDominoIcons.decorationFor. The base color stays fixed, and the other colors
                // use their own active/inactive or focused/unfocused alpha pairs.
                float decorationStrength = !active ? 0.66f : 1.0f;
                long white = ColorPalette.white;
                long contentPrimary = ColorPalette.withAlpha(active ? 0.72f : 0.34f, white);
                long contentSecondary = ColorPalette.withAlpha(active ? 0.56f : 0.28f, ColorUtils2.color(4292138712L));
                long contentTertiary = ColorPalette.withAlpha(active ? 0.6f : 0.3f, white);
                IisuSurfaceContentColors iisuSurfaceContentColors2 = new IisuSurfaceContentColors(contentPrimary, contentSecondary, contentTertiary);
                long base = ColorUtils2.color(4280625195L);
                long tint = ColorPalette.withAlpha(focused ? 0.22f : 0.14f, ColorUtils2.color(4281612348L));
                long transparent = ColorPalette.transparent;
                long outline = ColorPalette.withAlpha(focused ? 0.24f : 0.1f, white);
                long highlight = ColorPalette.withAlpha(focused ? 0.2f : 0.1f, white);
                long shade = ColorPalette.withAlpha(focused ? 0.22f : 0.16f, ColorPalette.black);
                long glow = ColorPalette.withAlpha(focused ? 0.18f : 0.1f, white);
                SurfaceDecorationSpec decoration = GridDominoIcons.decorationFor(decorationStrength, 4, focused);
                baseLook = new SurfaceLook(iisuSurfaceContentColors2, base, tint, transparent, outline, transparent, highlight, shade, glow, 0.0f, 1.0f, 1.0f, 0.0f, decoration, 45056);
            }
            SurfaceLook scaledLook = HomeComposeUtils.applyTextScale(baseLook, textScaleCurrent, true, isDark);
            // The text-scale pass always runs; the adjustment pass runs only when the scale's
            // adjustment is nonzero. The result is stored, so later calls with the same slot and
            // scale skip all palette work.
            surfaceLook = textScaleCurrent.adjustment != 0 ? HomeComposeUtils.applyAdjustment(scaledLook, textScaleCurrent, isDark) : scaledLook;
            surfaceLookArr[slot] = surfaceLook;
        }
        return new LauncherSurface(surfaceLook, SurfaceShape2.copyWith(interactiveSurfaceFamily.shape, cornerRadius, 0.0f, 254));
    }
}
