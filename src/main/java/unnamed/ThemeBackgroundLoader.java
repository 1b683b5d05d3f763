/*
 * Loads theme appearance data inside composition. A file loader is remembered for the current name
 * and application context. That loader, the context, the name and the value collected from
 * ThemeLockHolder.flow are handed to HomeComposeUtils.rememberKeyedEffect, whose current value is
 * returned.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public abstract class ThemeBackgroundLoader {
    public static final LazyCache themeCache = new LazyCache(new ThemeCacheFactory(3));

    public static final LazyCache getThemeCache() {
        return themeCache;
    }

    public static final ThemeAppearanceColors loadThemeImage(int i, Composer composer, String str) {
        Context applicationContext = ((Context) composer.consume(AndroidCompositionLocals_androidKt.b)).getApplicationContext();
        Long l = ((Number) DelayKt.collectAsState(ThemeLockHolder.flow, composer).getValue()).longValue();
        // The low bits of i describe str. i = 4 forces a new loader, i = 6 and i = 2 report it
        // unchanged, and i = 0 falls back to composer.changed(str). The bitwise | makes
        // changedInstance run every time.
        boolean z = (((i & 14) ^ 6) > 4 && composer.changed(str) || (i & 6) == 4) | composer.changedInstance(applicationContext);
        Object rememberedValue = composer.rememberedValue();
        if (z || rememberedValue == ComposerDefaults.Empty) {
            rememberedValue = new AsyncFileLoader(str, applicationContext, null, 2);
            composer.updateRememberedValue(rememberedValue);
        }
        // (i << 6) & 384 moves bits 1 and 2 of i up to bits 7 and 8, and 6 is ORed in; for
        // example, i = 4 gives 262.
        return (ThemeAppearanceColors) HomeComposeUtils.rememberKeyedEffect(null, applicationContext, str, l, (Function2) rememberedValue, composer, ((i << 6) & 384) | 6).getValue();
    }
}
