/*
 * Continuation frame for updateAccountPreload: invokeSuspend stores the result, sets the top bit
 * of label, and re-enters that method with null and false for the other arguments and this frame
 * last.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class ResumableMapFrame extends ContinuationBase {
   public RetroAchievementsRepository state;
   public IntHolder owner;
   public LinkedHashMap map;
   public Object result;
   public int label;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return RetroAchievementsRepository.updateAccountPreload(null, null, null, null, false, null, null, null, null, this);
   }

   public ResumableMapFrame(Continuation2 completion) {
      super(completion);
   }
}
