/*
 * Action over a SectionTransition whose which field selects the result. Case 0 returns a Boolean
 * that reports whether the transition is still active. Any other value returns the total duration
 * in nanoseconds from calculateTotalDurationNanos.
 */
package unnamed;

public final class SectionTransitionAction implements Action {
   public final int which;
   public final SectionTransition transition;

   public SectionTransitionAction(SectionTransition transition, int which) {
      this.which = which;
      this.transition = transition;
   }

   @Override
   public final Object run() {
      int which = this.which;
      SectionTransition transition = this.transition;
      switch (which) {
         case 0:
            // True if the target state differs from the current state, if the play time is
            // anything other than Long.MIN_VALUE, or if seeking is set; false only when all three
            // checks fail.
            return !Intrinsics.areEqual(transition.targetState.getValue(), transition.getCurrentState()) || transition.playTimeNanos.getLongValue() != Long.MIN_VALUE || (Boolean)transition.isSeeking.getValue();
         default:
            return transition.calculateTotalDurationNanos();
      }
   }
}
