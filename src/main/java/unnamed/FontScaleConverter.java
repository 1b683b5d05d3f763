/*
 * Converts between SP and DP values through two parallel lookup tables by calling
 * SubtitleDecoderFactory.interpolate. SP to DP passes the tables in one order and DP to SP passes
 * them in the reverse order. Equality and hashing depend on the contents of both arrays.
 */
package unnamed;

import java.util.Arrays;

/**
 * Provides conversion between DP and SP units.
 *
 * <p>In addition to providing {@link #convertSpToDp} and {@link #convertDpToSp}, this object also
 * provides an overridden version of {@link #toString}, {@link #equals}, and {@link #hashCode}.
 */
public final class FontScaleConverter implements UnitConverter {
  public final float[] fromSpValues;
  public final float[] toDpValues;
  /**
   * The two arrays must have the same length, and that length must not be zero. Otherwise an error
   * is logged, and throw null raises a NullPointerException. The arrays are kept by reference, so
   * if the caller later changes them, conversions, equality and the hash change too.
   */
  public FontScaleConverter(float[] spValues, float[] dpValues) {
    if (spValues.length != dpValues.length || spValues.length == 0) {
      CoroutineLog.error("Array lengths must match and be nonzero");
      throw null;
    }
    this.fromSpValues = spValues;
    this.toDpValues = dpValues;
  }

  @Override
  public float convertSpToDp(float spValue) {
    return SubtitleDecoderFactory.interpolate(spValue, fromSpValues, toDpValues);
  }

  @Override
  public float convertDpToSp(float dpValue) {
    return SubtitleDecoderFactory.interpolate(dpValue, toDpValues, fromSpValues);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
        return true;
    }
    if (obj == null) {
        return false;
    }
    if (obj instanceof FontScaleConverter) {
	    FontScaleConverter other = (FontScaleConverter) obj;
		return Arrays.equals(fromSpValues, other.fromSpValues) && Arrays.equals(
			toDpValues, other.toDpValues);
	} else {
		return false;
	}
  }

  @Override
  public int hashCode() {
    int hash = Arrays.hashCode(fromSpValues) * 31;
    return Arrays.hashCode(toDpValues) + hash;
  }

  @Override
  public String toString() {
    String spArrayString = Arrays.toString(fromSpValues);
    String dpArrayString = Arrays.toString(toDpValues);
    String result = "FontScaleConverter" + "{" + "fromSpValues=";
    return result + spArrayString + ", toDpValues=" + dpArrayString + "}";
  }
}
