/*
 * A five-argument composable lambda that draws a full-width toggle row for two boolean flags. It
 * first records whether each flag changed in the dirty bits, then skips the group when the
 * composer allows it. The title, description and both MutableStates are passed on to a remembered
 * ToggleRowContent.
 */
package unnamed;

public final class ConsoleDialogContent implements Function5 {
   public final MutableState primaryState;
   public final MutableState secondaryState;
   public final String title;
   public final String description;

   public ConsoleDialogContent(MutableState primaryState, MutableState secondaryState, String title, String description) {
      this.primaryState = primaryState;
      this.secondaryState = secondaryState;
      this.title = title;
      this.description = description;
   }

   @Override
   public final Object invoke(Object scope, Object firstArg, Object secondArg, Object composerArg, Object changedArg) {
      boolean firstFlag = (Boolean)firstArg;
      boolean secondFlag = (Boolean)secondArg;
      Composer composer = (Composer)composerArg;
      int changed = (Integer)changedArg;
      int dirty = changed;
      // Bits 16 and 32, mask 48, carry the first flag's change state. The composer is asked only
      // when the caller supplied neither bit: 32 means changed, 16 means unchanged.
      if ((changed & 48) == 0) {
         int bits;
         if (composer.isChanged(firstFlag)) {
            bits = 32;
         } else {
            bits = 16;
         }

         dirty = changed | bits;
      }

      int dirtyAll = dirty;
      // The same scheme applies to the second flag with bits 128 and 256, mask 384.
      if ((changed & 384) == 0) {
         int bits;
         if (composer.isChanged(secondFlag)) {
            bits = 256;
         } else {
            bits = 128;
         }

         dirtyAll = dirty | bits;
      }

      // 1169 masks bits 1, 16, 128 and 1024. Trace: with changed 0 and both flags unchanged,
      // dirtyAll is 144, which differs from 1168, so rendering is requested. With changed 1024 and
      // both flags unchanged, the masked value is 1168, so shouldRender gets false.
      if (composer.shouldRender(dirtyAll & 1, (dirtyAll & 1169) != 1168)) {
         SettingsIcons.renderToggleRow(SizeKt.fillWidthFraction(Modifier.Companion, 1.0F), null, ComposeHelpers.rememberComposableLambda(-71346740, new ToggleRowContent(secondFlag, this.primaryState, firstFlag, this.secondaryState, this.title, this.description), composer), composer, 3078, 6);
      } else {
         composer.skipCurrentGroup();
      }

      return Unit.INSTANCE;
   }
}
