/*
 * Implements a zero-argument action that closes a stack of views. It plays the Close sound through
 * the UI sound controller, clears two observable states to null and resets an observable index to
 * 0. The mode value picks only the name and signature reported to the callable-reference base. The
 * invocation steps are the same in every mode.
 */
package unnamed;

public final class CloseStackAction extends CallableReferenceBase implements ActionCallback {
   public final int mode;
   public final UiSoundController uiSoundController;
   public final ObservableState stackState;
   public final ObservableState historyState;
   public final ObservableIntState stackIndex;

   public CloseStackAction(UiSoundController uiSoundController, ObservableState stackState, ObservableState historyState, ObservableIntState stackIndex, int mode) {
      // Mode 1 reports the system-stack name and signature. Any other mode value reports the
      // history-stack ones. The leading 0 passed to the base is the arity, matching the
      // no-argument invoke.
      super(0, CoroutineLauncher.class, mode == 1 ? "closeSystemStack" : "closeHistoryStack", mode == 1 ? "NotificationsShellHostContent$closeSystemStack(Lcom/calnovik/launcher/ui/common/UiSoundController;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableIntState;Z)V" : "NotificationsShellHostContent$closeHistoryStack(Lcom/calnovik/launcher/ui/common/UiSoundController;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableIntState;Z)V", 0);
      this.mode = mode;
      this.uiSoundController = uiSoundController;
      this.stackState = stackState;
      this.historyState = historyState;
      this.stackIndex = stackIndex;
   }

   @Override
   public final Object invoke() {
      int mode = this.mode;
      UnitResult result = UnitResult.INSTANCE;
      UiEventType eventType;
      ObservableIntState indexState;
      ObservableState state;
      // Both branches run identical steps. The sound is played before any state is cleared, and
      // the index is reset last, after both states are nulled.
      switch (mode) {
         case 0:
            eventType = UiEventType.Close;
            this.uiSoundController.play(eventType);
            state = this.stackState;
            state.setValue((Object)null);
            state = this.historyState;
            state.setValue((Object)null);
            indexState = this.stackIndex;
            indexState.setIntValue(0);
            break;
         default:
            eventType = UiEventType.Close;
            this.uiSoundController.play(eventType);
            state = this.stackState;
            state.setValue((Object)null);
            state = this.historyState;
            state.setValue((Object)null);
            indexState = this.stackIndex;
            indexState.setIntValue(0);
      }

      return result;
   }
}
