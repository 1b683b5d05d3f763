/*
 * Holds an opacity reader and a boolean setting as one immutable pair, with equality, hashing and
 * a readable string form built from the two fields.
 */
package unnamed;

public final class GlassPickerTuning {
  public final SettingValueReader opacity;
  public final BooleanSetting onOpacityChange;

  public GlassPickerTuning(SettingValueReader opacity, BooleanSetting onOpacityChange) {
    this.opacity = opacity;
    this.onOpacityChange = onOpacityChange;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof GlassPickerTuning)) return false;

    GlassPickerTuning that = (GlassPickerTuning) other;

    // Fields are compared by reference, not with equals, so two instances are equal only when they
    // hold the very same reader and setting objects.
    if (opacity != that.opacity) return false;
    if (onOpacityChange != that.onOpacityChange) return false;

    return true;
  }

  @Override
  public final int hashCode() {
    int result = opacity.hashCode();
    result = 31 * result + onOpacityChange.hashCode();
    return result;
  }

  @Override
  public final String toString() {
    return "GlassPickerTuning(opacity=" + opacity + ", onOpacityChange=" + onOpacityChange + ")";
  }
}
