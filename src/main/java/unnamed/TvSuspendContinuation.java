/*
 * Continuation object for RetroAchievementsRepository.findProfileForGame: on resume it stores the
 * incoming result, sets the sign bit of label, and calls findProfileForGame again with a null
 * first argument and itself.
 */
package unnamed;

public final class TvSuspendContinuation extends ContinuationBase {
   public GameRequest request;
   public Object result;
   public int label;
   public final RetroAchievementsRepository owner;

   public TvSuspendContinuation(final RetroAchievementsRepository owner, final ContinuationBase $completion) {
      super($completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(final Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.findProfileForGame(null, this);
   }
}
