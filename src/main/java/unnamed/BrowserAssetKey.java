/*
 * Immutable value key for one browser asset request. It holds a source string, item kind, variant,
 * target width and height, decode mode, crop anchor and scale, and an optional composition console
 * key. The constructor rejects null for four of these, and equals and hashCode cover the same ten
 * fields, so two keys built from identical inputs match in hash-based collections. The getters
 * only return the public final fields.
 */
package unnamed;

public final class BrowserAssetKey {
    public final float cropAnchorX;
    public final float cropAnchorY;
    public final float cropScale;
    public final CoverMode decodeMode;
    public final int height;
    public final ItemType kind;
    public final String source;
    public final int width;
    public final String variant;
    /**
     * The only reference field that may be null: equals compares it through Checks.areEqual, and
     * hashCode adds 0 for it when it is null.
     */
    public final String compositionConsoleKey;

    public BrowserAssetKey(String source, ItemType kind, String variant, int width, int height, CoverMode decodeMode, float cropAnchorX, float cropAnchorY, float cropScale, String compositionConsoleKey) {
        // Calling getClass() on each argument throws NullPointerException for a null source, kind,
        // variant or decodeMode before any field is assigned. compositionConsoleKey gets no such
        // check.
        source.getClass();
        kind.getClass();
        variant.getClass();
        decodeMode.getClass();
        this.source = source;
        this.kind = kind;
        this.variant = variant;
        this.width = width;
        this.height = height;
        this.decodeMode = decodeMode;
        this.cropAnchorX = cropAnchorX;
        this.cropAnchorY = cropAnchorY;
        this.cropScale = cropScale;
        this.compositionConsoleKey = compositionConsoleKey;
    }

    public final float getCropAnchorX() {
        return this.cropAnchorX;
    }

    public final float getCropAnchorY() {
        return this.cropAnchorY;
    }

    public final float getCropScale() {
        return this.cropScale;
    }

    public final CoverMode getDecodeMode() {
        return this.decodeMode;
    }

    public final int getHeight() {
        return this.height;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BrowserAssetKey)) {
            return false;
        }
        BrowserAssetKey browserAssetKey = (BrowserAssetKey) other;
        if (!Checks.areEqual(this.source, browserAssetKey.source)) {
            return false;
        }
        if (this.kind != browserAssetKey.kind) {
            return false;
        }
        if (!Checks.areEqual(this.variant, browserAssetKey.variant)) {
            return false;
        }
        if (this.width != browserAssetKey.width) {
            return false;
        }
        // The height and decode mode tests are folded into one condition, so a mismatch in either
        // falls through to the final return false.
        if (this.height == browserAssetKey.height && this.decodeMode == browserAssetKey.decodeMode) {
            if (Float.compare(this.cropAnchorX, browserAssetKey.cropAnchorX) != 0) {
                return false;
            }
            // Float.compare is used instead of ==, so a NaN anchor or scale equals another NaN,
            // while 0.0f and -0.0f count as different values.
            return Float.compare(this.cropAnchorY, browserAssetKey.cropAnchorY) == 0 && Float.compare(this.cropScale, browserAssetKey.cropScale) == 0 && Checks.areEqual(this.compositionConsoleKey, browserAssetKey.compositionConsoleKey);
        }
        return false;
    }

    public final ItemType getKind() {
        return this.kind;
    }

    public final String getSource() {
        return this.source;
    }

    public final String getVariant() {
        return this.variant;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31 in the same order that equals compares them, passing
        // each helper the running total. source, kind, variant and decodeMode are dereferenced
        // directly; the constructor guarantees they are non-null.
        int sourceHash = this.source.hashCode() * 31;
        int variantHash = HashHelper.addString((this.kind.hashCode() + sourceHash) * 31, 31, this.variant);
        int widthHash = IntHashHelper.addInt(this.width, variantHash, 31);
        int heightHash = IntHashHelper.addInt(this.height, widthHash, 31);
        int decodeModeHash = (this.decodeMode.hashCode() + heightHash) * 31;
        int anchorXHash = MiscUtils.addFloat(this.cropAnchorX, decodeModeHash, 31);
        int anchorYHash = MiscUtils.addFloat(this.cropAnchorY, anchorXHash, 31);
        int scaleHash = MiscUtils.addFloat(this.cropScale, anchorYHash, 31);
        String consoleKey = this.compositionConsoleKey;
        // The composition key is added last without a further multiply by 31, and a null key adds
        // 0.
        return scaleHash + (consoleKey == null ? 0 : consoleKey.hashCode());
    }

    public final int getWidth() {
        return this.width;
    }

    @Override
    public final String toString() {
        return "BrowserAssetKey(source=" + this.source + ", kind=" + this.kind + ", variant=" + this.variant + ", width=" + this.width + ", height=" + this.height + ", decodeMode=" + this.decodeMode + ", cropAnchorX=" + this.cropAnchorX + ", cropAnchorY=" + this.cropAnchorY + ", cropScale=" + this.cropScale + ", compositionConsoleKey=" + this.compositionConsoleKey + ")";
    }
}
