/*
 * Continuation object for DiscordManager.refreshToken: on resume it stores the incoming result,
 * sets the sign bit of label, and calls refreshToken again with itself, returning whatever that
 * call returns.
 */
package unnamed;

import com.calnovik.discord.DiscordManager;

public final class AppSuspendContinuation2 extends ContinuationBase {
   public Object result;
   public int label;
   public final DiscordManager owner;

   public AppSuspendContinuation2(final DiscordManager owner, final ContinuationBase $completion) {
      super($completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(final Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.refreshToken(this);
   }
}
