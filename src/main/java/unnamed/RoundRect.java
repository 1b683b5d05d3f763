/*
 * Immutable rounded rectangle: four float edges plus four corner radii, each corner packing an x
 * and a y radius into one long. equals and hashCode cover all eight fields, comparing edges with
 * Float.compare and corners with PackedLongs.sameValue. toString picks the shortest description:
 * one radius when every corner and both axes match, separate x and y when corners match but axes
 * differ, otherwise each corner through PackedLongs.describe.
 */
package unnamed;

public final class RoundRect {

    public final float left;

    public final float top;

    public final float right;

    public final float bottom;

    public final long topLeftCorner;

    public final long topRightCorner;

    public final long bottomRightCorner;

    public final long bottomLeftCorner;

    static {
        // Runs once at class initialization; the created value is not stored here.
        RoundRectFactory.create(0.0F, 0.0F, 0.0F, 0.0F, 0L);
    }

    public RoundRect(float left, float top, float right, float bottom, long topLeftCorner, long topRightCorner, long bottomRightCorner, long bottomLeftCorner) {
        super();
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.topLeftCorner = topLeftCorner;
        this.topRightCorner = topRightCorner;
        this.bottomRightCorner = bottomRightCorner;
        this.bottomLeftCorner = bottomLeftCorner;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RoundRect) {
                RoundRect roundRect = (RoundRect) other;
                // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike
                // ==, which keeps equals consistent with the Float.hashCode used in hashCode.
                if (Float.compare(this.left, roundRect.left) == 0 && Float.compare(this.top, roundRect.top) == 0
                        && Float.compare(this.right, roundRect.right) == 0 && Float.compare(this.bottom, roundRect.bottom) == 0
                        && PackedLongs.sameValue(this.topLeftCorner, roundRect.topLeftCorner)
                        && PackedLongs.sameValue(this.topRightCorner, roundRect.topRightCorner)
                        && PackedLongs.sameValue(this.bottomRightCorner, roundRect.bottomRightCorner)
                        && PackedLongs.sameValue(this.bottomLeftCorner, roundRect.bottomLeftCorner)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Seeds with left's hash times 31 and folds the other fields in declaration order, ending
        // by adding bottomLeft's Long.hashCode; field order matters to the result.
        int result = Float.hashCode(this.left) * 31;
        result = HashCodes.mixFloat(this.top, result, 31);
        result = HashCodes.mixFloat(this.right, result, 31);
        result = HashCodes.mixFloat(this.bottom, result, 31);
        result = StringFormat.mixLong(this.topLeftCorner, result, 31);
        result = StringFormat.mixLong(this.topRightCorner, result, 31);
        result = StringFormat.mixLong(this.bottomRightCorner, result, 31);
        return Long.hashCode(this.bottomLeftCorner) + result;
    }

    @Override
    public final String toString() {
        String rect = FloatFormat.format(this.left) + ", " + FloatFormat.format(this.top) + ", " + FloatFormat.format(this.right) + ", " + FloatFormat.format(this.bottom);
        long topLeft = this.topLeftCorner;
        long topRight = this.topRightCorner;
        boolean sameTop = PackedLongs.sameValue(topLeft, topRight);
        long bottomRight = this.bottomRightCorner;
        long bottomLeft = this.bottomLeftCorner;
        // The compact forms need all corners alike, tested topLeft with topRight, topRight with
        // bottomRight and bottomRight with bottomLeft.
        if (sameTop && PackedLongs.sameValue(topRight, bottomRight) && PackedLongs.sameValue(bottomRight, bottomLeft)) {
            // A corner holds its x radius in the high 32 bits and its y radius in the low 32 bits.
            int xBits = (int) (topLeft >> 32);
            float x = Float.intBitsToFloat(xBits);
            // The mask keeps only the low 32 bits, so the y radius bits are read exactly whatever
            // the sign of the packed long.
            int yBits = (int) (topLeft & 0xffffffffL);
            // Float == here means NaN radii never take the single-radius form and 0.0 matches
            // -0.0; e.g. x = 4 and y = 4 print radius=, while x = 4 and y = 2 print x= and y=.
            if (x == Float.intBitsToFloat(yBits)) {
                return StringBuilders.of("RoundRect(rect=", rect, ", radius=").append(FloatFormat.format(Float.intBitsToFloat(xBits))).append(')')
                        .toString();
            }
            return StringBuilders.of("RoundRect(rect=", rect, ", x=").append(FloatFormat.format(Float.intBitsToFloat(xBits))).append(", y=")
                    .append(FloatFormat.format(Float.intBitsToFloat(yBits))).append(')').toString();
        }
        // Reached when any corner differs from its neighbour; each corner is printed through
        // PackedLongs.describe.
        return StringBuilders.of("RoundRect(rect=", rect, ", topLeft=").append((Object) PackedLongs.describe(topLeft)).append(", topRight=")
                .append((Object) PackedLongs.describe(topRight)).append(", bottomRight=").append((Object) PackedLongs.describe(bottomRight)).append(", bottomLeft=")
                .append((Object) PackedLongs.describe(bottomLeft)).append(')').toString();
    }
}
