/*
 * Immutable pair of float coordinates with value equality.
 */
package unnamed;

public final class FloatPoint extends BitFlags {
    public final float posX;
    public final float posY;

    public FloatPoint(float x, float y) {
        super(1);
        this.posX = x;
        this.posY = y;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FloatPoint)) {
            return false;
        }
        FloatPoint str = (FloatPoint) other;
        // Float.compare treats NaN as equal to NaN and keeps 0.0 and -0.0 distinct, which matches
        // hashCode.
        return Float.compare(this.posX, str.posX) == 0 && Float.compare(this.posY, str.posY) == 0;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Computes 31*hash(x)+hash(y), so swapped coordinates usually hash differently.
        return Float.hashCode(this.posY) + (Float.hashCode(this.posX) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("ReflectiveQuadTo(x=");
        sb.append(this.posX);
        sb.append(", y=");
        return StringBuilderUtils.appendAndClose(sb, this.posY, ')');
    }
}
