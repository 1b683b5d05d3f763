/*
 * Immutable value for one elliptical arc command: two radii, an angle, two arc-choice flags and a
 * start point. Equality, hashing and the text form all cover the same seven fields in the same
 * order, so two segments built from identical arguments compare equal and hash alike.
 */
package unnamed;

public final class ArcToSegment extends BitFlags {
    public final float horizontalEllipseRadius;
    public final float verticalEllipseRadius;
    public final float theta;
    public final boolean isMoreThanHalf;
    public final boolean isPositiveArc;
    public final float arcStartX;
    public final float arcStartY;

    public ArcToSegment(float horizontalEllipseRadius, float verticalEllipseRadius, float theta, boolean isMoreThanHalf, boolean isPositiveArc, float arcStartX, float arcStartY) {
        // Every arc segment passes the fixed value 3 to the BitFlags base.
        super(3);
        this.horizontalEllipseRadius = horizontalEllipseRadius;
        this.verticalEllipseRadius = verticalEllipseRadius;
        this.theta = theta;
        this.isMoreThanHalf = isMoreThanHalf;
        this.isPositiveArc = isPositiveArc;
        this.arcStartX = arcStartX;
        this.arcStartY = arcStartY;
    }

    @Override
    public String toString() {
        // The text begins with "ArcTo(" rather than the class name. The helper receives the
        // builder, the last field and the closing parenthesis.
        return StringBuilderUtils.appendAndClose(new StringBuilder("ArcTo(horizontalEllipseRadius=").append(this.horizontalEllipseRadius).append(", verticalEllipseRadius=").append(this.verticalEllipseRadius).append(", theta=").append(this.theta).append(", isMoreThanHalf=").append(this.isMoreThanHalf).append(", isPositiveArc=").append(this.isPositiveArc).append(", arcStartX=").append(this.arcStartX).append(", arcStartY="), this.arcStartY, ')');
    }

    @Override
    public int hashCode() {
        // Fields are folded in declaration order with multiplier 31, so reordering these steps
        // changes every hash value even though equality is unaffected.
        int result = Float.hashCode(this.horizontalEllipseRadius) * 31;
        result = FloatHashCombiner.combineFloat(this.verticalEllipseRadius, result, 31);
        result = HashCombiner.combineBoolean(HashCombiner.combineBoolean(FloatHashCombiner.combineFloat(this.theta, result, 31), 31, this.isMoreThanHalf), 31, this.isPositiveArc);
        result = FloatHashCombiner.combineFloat(this.arcStartX, result, 31);
        return Float.hashCode(this.arcStartY) + result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ArcToSegment)) {
            return false;
        } else {
            ArcToSegment that = (ArcToSegment)other;
            // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0. This
            // matches the bit-based Float.hashCode used on the first and last fields.
            if (Float.compare(this.horizontalEllipseRadius, that.horizontalEllipseRadius) != 0) {
                return false;
            } else if (Float.compare(this.verticalEllipseRadius, that.verticalEllipseRadius) != 0) {
                return false;
            } else if (Float.compare(this.theta, that.theta) != 0) {
                return false;
            } else if (this.isMoreThanHalf != that.isMoreThanHalf) {
                return false;
            } else if (this.isPositiveArc != that.isPositiveArc) {
                return false;
            } else if (Float.compare(this.arcStartX, that.arcStartX) != 0) {
                return false;
            } else {
                return Float.compare(this.arcStartY, that.arcStartY) == 0;
            }
        }
    }
}
