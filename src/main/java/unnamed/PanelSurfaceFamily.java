/*
 * Describes a panel surface by backdrop mode and shape tokens, and resolves the PanelStyle for a
 * selected or unselected panel. resolveStyle memoises styles in a static array on SizeModifiers
 * that every instance shares. The array is indexed only by whether the backdrop is Dark and
 * whether the state is selected, and it is cleared whenever the current color scheme object
 * changes. Shape tokens take part in equality and hashing but not in style resolution.
 */
package unnamed;

public final class PanelSurfaceFamily {

    public final ThemeMode2 backdrop;

    public final SurfaceShape2 shapeTokens;

    public PanelSurfaceFamily(ThemeMode2 backdrop, SurfaceShape2 shapeTokens) {
        this.backdrop = backdrop;
        this.shapeTokens = shapeTokens;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj instanceof PanelSurfaceFamily) && this.backdrop == ((PanelSurfaceFamily) obj).backdrop && this.shapeTokens.equals(((PanelSurfaceFamily) obj).shapeTokens)) {
            return true;
        }
        return false;
    }

    public final PanelStyle resolveStyle(IisuPanelSurfaceState state) {
        PanelStyle[] cache = SizeModifiers.styleCache;
        int selected = state.selected ? 1 : 0;
        na3 scheme = ColorSchemeFactory.current();
        ThemeMode2 backdrop = this.backdrop;
        boolean dark = backdrop == ThemeMode2.Dark;
        // Cache slot: +2 for the Dark backdrop, +1 when selected
        int index = (dark ? 2 : 0) + selected;
        // Compared by identity: any different scheme instance, even an equal one, resets the cache
        // before the slot is read, so this method never returns a style built for an earlier
        // scheme.
        if (SizeModifiers.cachedScheme != scheme) {
            SizeModifiers.cachedScheme = scheme;
            ArrayUtils.fill(0, 24, null, cache);
        }
        PanelStyle cached = cache[index];
        if (cached == null) {
            int ordinal = backdrop.ordinal();
            PanelStyle style;
            // Ordinal 1 uses the shared fallback style; any ordinal other than 0 or 1 hits
            // unreachable and returns null without caching anything.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    CoroutineLog.unreachable();
                    return null;
                }
                style = SizeModifiers.fallbackStyle(selected != 0);
            } else if (selected != 0) {
                long outline = Color2.OUTLINE;
                long contrast = Color2.CONTRAST;
                style = new PanelStyle(new IisuSurfaceContentColors(ColorUtils.fromArgb(4279309596L), ColorUtils.fromArgb(4283983220L), ColorUtils.fromArgb(4279574815L)), Color2.withAlpha(0.995f, ColorUtils.fromArgb(4292732393L)), Color2.withAlpha(0.32f, ColorUtils.fromArgb(4291219927L)), outline, ColorUtils.fromArgb(4291614686L), outline, Color2.withAlpha(0.94f, contrast), Color2.withAlpha(0.94f, contrast), Color2.withAlpha(0.98f, contrast), 2.0f, 1.0f, 1.2f, 0.0f, GridDominoIcons.create(true), 45056);
            } else {
                IisuSurfaceContentColors contentColors = new IisuSurfaceContentColors(Color2.withAlpha(0.42f, ColorUtils.fromArgb(4279309596L)), Color2.withAlpha(0.5f, ColorUtils.fromArgb(4284114034L)), Color2.withAlpha(0.72f, ColorUtils.fromArgb(4286219668L)));
                long background = Color2.withAlpha(0.986f, ColorUtils.fromArgb(4292403429L));
                long border = Color2.withAlpha(0.28f, ColorUtils.fromArgb(4290956498L));
                long outline = Color2.OUTLINE;
                long accent = ColorUtils.fromArgb(4291811550L);
                long contrast = Color2.CONTRAST;
                style = new PanelStyle(contentColors, background, border, outline, accent, outline, Color2.withAlpha(0.68f, contrast), Color2.withAlpha(0.8f, contrast), Color2.withAlpha(0.9f, contrast), 1.0f, 1.0f, 1.1f, 0.0f, GridDominoIcons.create(false), 45056);
            }
            scheme.getClass();
            // Both text-style passes receive the scheme and the dark flag. The scaled result is
            // stored in the slot and returned in one step, so a later call with the same scheme
            // and index skips construction.
            return cache[index] = HomeComposeUtils.scaleTextStyle(HomeComposeUtils.lerpTextStyle(style, scheme, true, dark), scheme, dark);
        }
        return cached;
    }

    @Override
    public final int hashCode() {
        return this.shapeTokens.hashCode() + (this.backdrop.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "IisuPanelSurfaceFamily(backdrop=" + this.backdrop + ", shapeTokens=" + this.shapeTokens + ")";
    }
}
