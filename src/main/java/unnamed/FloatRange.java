/*
 * Closed float range start..endInclusive with value equality, in which every empty range equals
 * every other empty range.
 */
package unnamed;

public final class FloatRange {
  public final float start;
  public final float endInclusive;

  public FloatRange(float start, float endInclusive) {
    this.start = start;
    this.endInclusive = endInclusive;
  }

  /**
   * Casts both arguments to Number, so a non-numeric Comparable throws ClassCastException.
   */
  public static boolean lessThanOrEquals(Comparable comparable, Comparable comparable2) {
    return ((Number) comparable).floatValue() <= ((Number) comparable2).floatValue();
  }

  public final boolean isEmpty() {
    // Written as a negated <= so that a NaN bound also makes the range empty; 2..1 is empty, while
    // 1..1 is not.
    return !(this.start <= this.endInclusive);
  }

  @Override
  public final boolean equals(Object obj) {
    if (!(obj instanceof FloatRange)) {
      return false;
    }
    if (isEmpty() && ((FloatRange) obj).isEmpty()) {
      return true;
    }
    FloatRange floatRange = (FloatRange) obj;
    return this.start == floatRange.start && this.endInclusive == floatRange.endInclusive;
  }

  @Override
  public final int hashCode() {
    return isEmpty() ? -1 : Float.hashCode(this.endInclusive) + (Float.hashCode(this.start) * 31);
  }

  @Override
  public final String toString() {
    return this.start + ".." + this.endInclusive;
  }
}
