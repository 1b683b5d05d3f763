/*
 * Immutable pair of float coefficients with value equality, a combined hash and a readable
 * toString.
 */
package unnamed;

public final class FlingResult {
    public final float distanceCoefficient;
    public final float velocityCoefficient;

    public FlingResult(float distanceCoefficient, float velocityCoefficient) {
        this.distanceCoefficient = distanceCoefficient;
        this.velocityCoefficient = velocityCoefficient;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FlingResult)) {
            return false;
        }
        FlingResult result = (FlingResult) other;
        // Float.compare rather than == makes NaN equal to NaN and 0.0f differ from -0.0f, matching
        // Float.hashCode so that equal objects always hash alike.
        if (Float.compare(this.distanceCoefficient, result.distanceCoefficient) != 0) {
            return false;
        }
        if (Float.compare(this.velocityCoefficient, result.velocityCoefficient) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Distance hash times 31 plus velocity hash, wrapping silently on int overflow.
        return ((Float.hashCode(this.distanceCoefficient) * 31) + Float.hashCode(this.velocityCoefficient));
    }

    @Override
    public final String toString() {
        // The velocity value and closing parenthesis go to StringBuilderUtils.appendFloatAndClose,
        // whose returned String is the result.
        return StringBuilderUtils.appendFloatAndClose(new StringBuilder("FlingResult(distanceCoefficient=").append(this.distanceCoefficient).append(", velocityCoefficient="), this.velocityCoefficient, ')');
    }
}
