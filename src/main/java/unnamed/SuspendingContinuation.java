/*
 * A suspend frame for a HomeConfig operation. The public fields carry its result, step label and
 * collected values across suspensions. invokeSuspend stores the resumed result and re-enters
 * HomeConfig.continueWith with this frame, so the work goes on from the saved label.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class SuspendingContinuation extends ContinuationFrame {
   public Object result;

   public int label;
   public Object pending;

   public boolean flag;
   public final HomeConfig owner;
   public LinkedHashSet collectedC;
   public LinkedHashSet collectedA;
   public StepState collectedB;

   public SuspendingContinuation(HomeConfig owner, ContinuationFrame completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // This sets the sign bit and keeps the low bits; a label of 2 becomes Integer.MIN_VALUE | 2.
      this.label |= Integer.MIN_VALUE;
      // Reports the owner's result, or suspension if the resumed call suspends again.
      return HomeConfig.continueWith(this.owner, this);
   }

}
