/*
 * Immutable value holding a center point and a size in pixels, with value-based equals, hashCode
 * and toString.
 */
package unnamed;

public final class DiscordOverlayOrigin {

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DiscordOverlayOrigin)) {
            return false;
        }
        DiscordOverlayOrigin o = (DiscordOverlayOrigin) other;
        // Float.compare is used instead of ==, so NaN equals NaN and 0.0F differs from -0.0F;
        // fields are checked in order and the first mismatch returns false.
        if (Float.compare(this.centerXpx, o.centerXpx) != 0) return false;
        if (Float.compare(this.centerYpx, o.centerYpx) != 0) return false;
        if (Float.compare(this.widthPx, o.widthPx) != 0) return false;
        return Float.compare(this.heightPx, o.heightPx) == 0;
    }

    public final int hashCode() {
        // Float.hashCode also separates 0.0F from -0.0F and gives all NaNs one hash, which keeps
        // hashCode in step with equals; fields are folded in the same order as in equals.
        int result = Float.hashCode(this.centerXpx) * 31;
        result = ComposeUtil.combineHash(this.centerYpx, result, 31);
        result = ComposeUtil.combineHash(this.widthPx, result, 31);
        return result + Float.hashCode(this.heightPx);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("DiscordOverlayOrigin(centerXpx=");
        sb.append(this.centerXpx);
        sb.append(", centerYpx=");
        sb.append(this.centerYpx);
        sb.append(", widthPx=");
        sb.append(this.widthPx);
        sb.append(", heightPx=");
        sb.append(this.heightPx);
        sb.append(')');
        return sb.toString();
    }

    public final float centerXpx;
    public final float centerYpx;
    public final float widthPx;
    public final float heightPx;

    public DiscordOverlayOrigin(float centerXpx, float centerYpx, float widthPx, float heightPx) {
        this.centerXpx = centerXpx;
        this.centerYpx = centerYpx;
        this.widthPx = widthPx;
        this.heightPx = heightPx;
    }
}
