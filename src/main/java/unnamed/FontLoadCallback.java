/*
 * Clears a font cache's loading flag when a font request ends, whether it failed or succeeded,
 * unless cancelled has been set.
 */
package unnamed;

import android.graphics.Typeface;

public final class FontLoadCallback extends TypefaceCallback {
    public final ClipDataBuilderApi31 host;
    public final Typeface typeface;
    public boolean cancelled = false;

    public FontLoadCallback(ClipDataBuilderApi31 clipDataBuilderApi31, Typeface typeface) {
        this.typeface = typeface;
        this.host = clipDataBuilderApi31;
    }

    @Override
    public final void onFontRequestFailed(int i) {
        // On failure the typeface given at construction is removed, and loading is switched off
        // only if removeTypeface returns true.
        if (!this.cancelled && ((FontCache) this.host.fontCache).removeTypeface(this.typeface)) {
            ((FontCache) this.host.fontCache).setLoading(false);
        }
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean z) {
        // On success the retrieved typeface is removed instead of the stored one, under the same
        // rule.
        if (!this.cancelled && ((FontCache) this.host.fontCache).removeTypeface(typeface)) {
            ((FontCache) this.host.fontCache).setLoading(false);
        }
    }
}
