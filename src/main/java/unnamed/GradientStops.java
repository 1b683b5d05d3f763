/*
 * Holds color stops as parallel arrays of positions and colors, with copying, resampling at new
 * positions, and value equality over both arrays.
 */
package unnamed;

import java.util.Arrays;

public final class GradientStops {
    public final float[] positions;
    public final int[] colors;

    public GradientStops(float[] fArr, int[] iArr) {
        this.positions = fArr;
        this.colors = iArr;
    }

    /**
     * Copies index by index up to the source's colors length. This object's arrays and the
     * source's positions must be at least that long, or an index exception is thrown.
     */
    public final void copyFrom(GradientStops gradientStops) {
        int i = 0;
        while (true) {
            int[] iArr = gradientStops.colors;
            if (i >= iArr.length) {
                return;
            }
            this.positions[i] = gradientStops.positions[i];
            this.colors[i] = iArr[i];
            i++;
        }
    }

    /**
     * Returns stops at the requested positions, reusing fArr itself as the new positions array.
     * Arrays.binarySearch needs positions sorted ascending.
     */
    public final GradientStops interpolate(float[] fArr) {
        int i;
        int[] iArr = new int[fArr.length];
        for (int i2 = 0; i2 < fArr.length; i2++) {
            float f = fArr[i2];
            float[] fArr2 = this.positions;
            int binarySearch = Arrays.binarySearch(fArr2, f);
            int[] iArr2 = this.colors;
            if (binarySearch >= 0) {
                i = iArr2[binarySearch];
            } else {
                // Takes the insertion point from the negative search result. Queries before the
                // first stop take the first color, and queries after the last stop take the last
                // color. For example, positions {0, 1} and query 0.25 give -2, so i3 = 1, and the
                // fraction (0.25 - 0) / (1 - 0) = 0.25 goes to lerp with colors 0 and 1.
                int i3 = -(binarySearch + 1);
                if (i3 == 0) {
                    i = iArr2[0];
                } else if (i3 == iArr2.length) {
                    i = iArr2[iArr2.length - 1];
                } else {
                    int i4 = i3 - 1;
                    float f2 = fArr2[i4];
                    i = ConstantsHelper.lerp((f - f2) / (fArr2[i3] - f2), iArr2[i4], iArr2[i3]);
                }
            }
            iArr[i2] = i;
        }
        return new GradientStops(fArr, iArr);
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null) {
                Class<?> cls = obj.getClass();
                if (GradientStops.class == cls) {
                    GradientStops gradientStops = (GradientStops) obj;
                    if (Arrays.equals(this.positions, gradientStops.positions) && Arrays.equals(this.colors, gradientStops.colors)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Arrays.hashCode(this.colors) + (Arrays.hashCode(this.positions) * 31);
    }
}
