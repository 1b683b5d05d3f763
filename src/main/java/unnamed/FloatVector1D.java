/*
 * Single-component float vector. Index 0 reads and writes the value; any other index reads as
 * 0.0f, and writes to it are ignored.
 */
package unnamed;

public final class FloatVector1D extends FloatValueVector {
  public float value;

  public FloatVector1D(final float f) {
    this.value = f;
  }

  @Override
  public final float getFloat(final int index) {
    float value = 0.0f;
    if(index == 0) {
      value = this.value;
    }
    return value;
  }

  @Override
  public final int size() {
    return 1;
  }

  @Override
  public final FloatValueVector copy() {
    // copy returns a new vector holding zero, not one holding the current value.
    return new FloatVector1D(0.0f);
  }

  @Override
  public final void clear() {
    this.value = 0.0f;
  }

  @Override
  public final void setFloat(final int index, final float value) {
    if(index == 0) {
      this.value = value;
    }
  }

  public final boolean equals(final Object o) {
    return o instanceof FloatVector1D && ((FloatVector1D) o).value == this.value;
  }

  public final int hashCode() {
    return Float.hashCode(this.value);
  }

  public final String toString() {
    return "AnimationVector1D: value = " + this.value;
  }
}
