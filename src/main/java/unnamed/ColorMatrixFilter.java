/*
 * Exposes the colour matrix of a wrapped Android ColorMatrixColorFilter, reading it on demand and
 * caching the float array, and compares filters by those matrices element by element.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

import java.util.Arrays;

/**
 * Color filter backed by an Android {@link ColorMatrixColorFilter}; the matrix values are read lazily.
 */
public final class ColorMatrixFilter extends ColorFilterBase {
    /**
     * Null until getColorMatrix succeeds; hashCode and toString read this field directly, so
     * before that call they report 0 and null.
     */
    public float[] colorMatrix;

    public final float[] getColorMatrix() {
        var cached = this.colorMatrix;
        if (cached == null) {
            var androidColorFilter = this.colorFilter;
            // Any other filter type yields null and leaves the cache empty, so a later call checks
            // the filter again.
            if (androidColorFilter instanceof ColorMatrixColorFilter) {
                var colorMatrix = new ColorMatrix();
                ((ColorMatrixColorFilter) androidColorFilter).getColorMatrix(colorMatrix);
                return this.colorMatrix = colorMatrix.getArray();
            }
            CoroutineLog.logError("Unable to obtain ColorMatrix from Android ColorMatrixColorFilter. This method was invoked on an unsupported Android version");
            return null;
        }
        return cached;

    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ColorMatrixFilter)) return false;
        // Both sides go through the getter, so the matrices are loaded before comparing; two
        // filters whose matrices both come back null compare equal.
        return Arrays.equals(getColorMatrix(), ((ColorMatrixFilter) other).getColorMatrix());
    }

    @Override
    public int hashCode() {
        return colorMatrix != null ? Arrays.hashCode(colorMatrix) : 0;
    }

    @Override
    public String toString() {
        var sb = new StringBuilder().append("ColorMatrixColorFilter(colorMatrix=");
        var colorMatrix = this.colorMatrix;
        var str = colorMatrix == null
                ? "null"
                : "ColorMatrix(values=" + Arrays.toString(colorMatrix) + ")";
        return sb.append(str).append(')').toString();
    }

    public ColorMatrixFilter(ColorFilter filter) {
        super(filter);
    }
}
