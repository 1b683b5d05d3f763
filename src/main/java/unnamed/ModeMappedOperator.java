/*
 * Wraps a UnaryFunction as a DoubleUnaryOperator: the argument is boxed and passed in, and the
 * Number result is read back as a double.
 */
package unnamed;

import java.util.function.DoubleUnaryOperator;

public final class ModeMappedOperator implements DoubleUnaryOperator {
  public final int mode;
  public final UnaryFunction function;

  public ModeMappedOperator(int mode, UnaryFunction function) {
    this.mode = mode;
    this.function = function;
  }

  @Override
  public final double applyAsDouble(double arg) {
    // Both branches run the same call, so mode does not change the result.
    switch (mode) {
      case 0:
        return (((Number) function.invoke(arg)).doubleValue());
      default:
        return (((Number) function.invoke(arg)).doubleValue());
    }
  }
}
