/*
 * Moves a float value by a fixed step of 5 when executed: kind 0 subtracts 5 from the first
 * holder's value, any other kind adds 5, and the new value goes with all three holders to
 * CoroutineErrors.apply before the unit value is returned.
 */
package unnamed;

public final class FloatStateStepAction implements Action {
  public final int $kind;
  public final FloatStateHolder $first;
  public final FloatStateHolder $second;
  public final FloatStateHolder $third;

  public FloatStateStepAction(FloatStateHolder first, FloatStateHolder second, FloatStateHolder third, int kind) {
    this.$kind = kind;
    this.$first = first;
    this.$second = second;
    this.$third = third;
  }

  @Override
  public final Object execute() {
    switch (this.$kind) {
      case 0:
        CoroutineErrors.apply(this.$first, this.$second, this.$third, this.$first.floatValue2() - 5.0f);
        return UnitValue.INSTANCE;
      default:
        CoroutineErrors.apply(this.$first, this.$second, this.$third, this.$first.floatValue2() + 5.0f);
        return UnitValue.INSTANCE;
    }
  }
}
