/*
 * Two xz7 providers with IntProvider defaults, plus a Content composable that provides them to its
 * content. Content derives SurfaceFamilies from isDark and the default shape scale, provides both
 * values, and registers a ContentUpdater so the call can be repeated with its original arguments.
 */
package unnamed;

public abstract class ProviderFactories {
    public static final xz7 shapeScaleLocal;
    public static final xz7 surfaceFamiliesLocal;

    static {
        shapeScaleLocal = new xz7(new IntProvider(13));
        surfaceFamiliesLocal = new xz7(new IntProvider(14));
    }

    public static final void Content(boolean isDark,
                              ShapeScale inputScale,
                              uw0 content,
                              ky0 composer,
                              int changed) {
        composer.f0(-1472655561);
        // Bit values 4 or 2 reflect composer.g(isDark), and 256 or 128 reflect
        // composer.h(content). 0x30 is always set for the scale argument.
        int dirty = (composer.g(isDark) ? 4 : 2) | changed | 0x30 | (composer.h(content) ? 256 : 128);
        // When U returns false the body is skipped through X(), but the ContentUpdater below is
        // still registered.
        if (composer.U(dirty & 1, (dirty & 0x93) != 146)) {
            // the passed scale is always replaced by the default one
            inputScale = ShapeScaleDefaults.g;
            // True only when composer.g reported a change in isDark, that is, when 4 was chosen
            // above.
            boolean isDarkChanged = (dirty & 0xe) == 4;
            Object rememberedValue = composer.R();
            if (isDarkChanged || rememberedValue == ey0.a) {
                // SurfaceFamilies are recomputed only for a changed isDark or an empty slot. The
                // scale is always the default, so it never triggers recomputation.
                rememberedValue = ShapeScaleDefaults.S0(isDark, inputScale);
                composer.n0(rememberedValue);
            }
            gl[] providedValues = new gl[2];
            SurfaceFamilies families = (SurfaceFamilies) rememberedValue;
            providedValues[0] = shapeScaleLocal.a(inputScale);
            providedValues[1] = surfaceFamiliesLocal.a(families);
            u39.c(providedValues,
                    content,
                    composer,
                    dirty >> 3 & 0x70 | 8);
        } else {
            composer.X();
        }
        // The updater captures inputScale as it stands. After the body ran that is
        // ShapeScaleDefaults.g, and after a skip it is the argument originally passed in.
        yk6 scope = composer.u();
        if (scope != null) {
            scope.d = new ContentUpdater(isDark,
                    inputScale,
                    content,
                    changed);
        }
    }
}
