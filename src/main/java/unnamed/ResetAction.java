/*
 * An ur2 whose a() runs resetPrimary for kind 0, or resetSecondary for any other kind, on the view
 * model. It then sets the holder's progress dialog state to null and returns gq8.a.
 */
package unnamed;

public final class ResetAction implements ur2 {
   public final UiStateHolder stateHolder;
   public final ResetViewModel viewModel;
   public final int kind;

   public ResetAction(ResetViewModel viewModel, UiStateHolder stateHolder, int kind) {
      super();
      this.kind = kind;
      this.viewModel = viewModel;
      this.stateHolder = stateHolder;
   }

   @Override
   public final Object a() {
      int kind = this.kind;
      gq8 unit = gq8.a;
      UiStateHolder stateHolder = this.stateHolder;
      ResetViewModel viewModel = this.viewModel;
      switch (kind) {
         case 0:
            viewModel.resetPrimary.a();
            // Cleared only after the reset call returns; if that call throws, the dialog state is
            // left unchanged.
            stateHolder.getProgressDialogState().setValue(null);
            return unit;
         default:
            viewModel.resetSecondary.a();
            stateHolder.getProgressDialogState().setValue(null);
            return unit;
      }
   }
}
