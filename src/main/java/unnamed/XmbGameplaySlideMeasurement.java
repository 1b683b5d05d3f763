/*
 * Holds one set of measured pixel values: the width and height bounds, bottom and start offsets,
 * and two nullable Float sizes, targetHeightPx and maxComponentHeightPx. Apart from the getters,
 * the only behavior is value equality, hashing and toString over all six fields.
 */
package unnamed;

public final class XmbGameplaySlideMeasurement {
    public final float bottomOffsetPx;
    public final float maxBoundsHeightPx;
    public final float maxBoundsWidthPx;
    /**
     * Nullable. equals, hashCode and toString each treat a missing value explicitly.
     */
    public final Float maxComponentHeightPx;
    public final float startOffsetPx;
    public final Float targetHeightPx;

    public XmbGameplaySlideMeasurement(float maxBoundsWidthPx, float maxBoundsHeightPx, float bottomOffsetPx, float startOffsetPx, Float targetHeightPx, Float maxComponentHeightPx) {
        this.maxBoundsWidthPx = maxBoundsWidthPx;
        this.maxBoundsHeightPx = maxBoundsHeightPx;
        this.bottomOffsetPx = bottomOffsetPx;
        this.startOffsetPx = startOffsetPx;
        this.targetHeightPx = targetHeightPx;
        this.maxComponentHeightPx = maxComponentHeightPx;
    }

    public final float getMaxBoundsWidthPx() {
        return this.maxBoundsWidthPx;
    }

    public final float getMaxBoundsHeightPx() {
        return this.maxBoundsHeightPx;
    }

    public final float getBottomOffsetPx() {
        return this.bottomOffsetPx;
    }

    public final float getStartOffsetPx() {
        return this.startOffsetPx;
    }

    public final Float getTargetHeightPx() {
        return this.targetHeightPx;
    }

    public final Float getMaxComponentHeightPx() {
        return this.maxComponentHeightPx;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof XmbGameplaySlideMeasurement)) {
            return false;
        }
        XmbGameplaySlideMeasurement xmbGameplaySlideMeasurement = (XmbGameplaySlideMeasurement) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f. Plain ==
        // would give the opposite result in both cases. The two nullable Floats go through ye4.p.
        return Float.compare(this.maxBoundsWidthPx, xmbGameplaySlideMeasurement.maxBoundsWidthPx) == 0 && Float.compare(this.maxBoundsHeightPx, xmbGameplaySlideMeasurement.maxBoundsHeightPx) == 0 && Float.compare(this.bottomOffsetPx, xmbGameplaySlideMeasurement.bottomOffsetPx) == 0 && Float.compare(this.startOffsetPx, xmbGameplaySlideMeasurement.startOffsetPx) == 0 && ye4.p(this.targetHeightPx, xmbGameplaySlideMeasurement.targetHeightPx) && ye4.p(this.maxComponentHeightPx, xmbGameplaySlideMeasurement.maxComponentHeightPx);
    }

    public int hashCode() {
        // The four primitive floats are folded in declaration order, seeded with
        // maxBoundsWidthPx's hash times 31.
        int floatsHash = ComposeUtil.hashFloat(this.startOffsetPx, ComposeUtil.hashFloat(this.bottomOffsetPx, ComposeUtil.hashFloat(this.maxBoundsHeightPx, Float.hashCode(this.maxBoundsWidthPx) * 31, 31), 31), 31);
        Float f = this.targetHeightPx;
        // A null targetHeightPx contributes 0. For example, floatsHash = 3 gives (3 + 0) * 31 =
        // 93.
        int targetHash = (floatsHash + (f == null ? 0 : f.hashCode())) * 31;
        Float f2 = this.maxComponentHeightPx;
        // The last field is added without a trailing multiplication by 31, and a null value adds
        // 0.
        return targetHash + (f2 != null ? f2.hashCode() : 0);
    }

    public String toString() {
        return "XmbGameplaySlideMeasurement(maxBoundsWidthPx=" + this.maxBoundsWidthPx + ", maxBoundsHeightPx=" + this.maxBoundsHeightPx + ", bottomOffsetPx=" + this.bottomOffsetPx + ", startOffsetPx=" + this.startOffsetPx + ", targetHeightPx=" + this.targetHeightPx + ", maxComponentHeightPx=" + this.maxComponentHeightPx + ")";
    }
}
