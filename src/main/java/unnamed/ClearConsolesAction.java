/*
 * Cancels a running scan job and its notification task, clears the pending detach-views setting,
 * then reloads the view model. The kind only picks the task name: "retro_data:all_consoles" for
 * any nonzero kind and "retro_hash:all_consoles" for zero. Both branches take the same steps in
 * the same order: cancel the job if there is one, cancel the named task if it is registered, set
 * the setting to null, then reload.
 */
package unnamed;

public final class ClearConsolesAction implements ActionCallback {
   public final int kind;
   public final ScraperMenu callback;
   public final ScanViewModel viewModel;

   public ClearConsolesAction(ScraperMenu callback, ScanViewModel viewModel, int kind) {
      this.kind = kind;
      this.callback = callback;
      this.viewModel = viewModel;
   }

   public final Object invoke() {
      int kind = this.kind;
      Unit unit = Unit.INSTANCE;
      NotificationSender sender;
      ScanViewModel viewModel;
      if (kind != 0) {
         viewModel = this.viewModel;
         ScraperMenu job = this.callback;
         if (job != null) {
            job.cancel(null);
         }

         sender = NotificationSender.INSTANCE;
         // hasTask is checked first, so cancelTask is only called for a task that is registered.
         if (sender.hasTask("retro_data:all_consoles")) {
            sender.cancelTask("retro_data:all_consoles");
         }

         viewModel.owner.settings.pendingDetachViews().setValue(null);
         viewModel.reload();
      } else {
         viewModel = this.viewModel;
         ScraperMenu job = this.callback;
         if (job != null) {
            job.cancel(null);
         }

         sender = NotificationSender.INSTANCE;
         if (sender.hasTask("retro_hash:all_consoles")) {
            sender.cancelTask("retro_hash:all_consoles");
         }

         viewModel.owner.settings.pendingDetachViews().setValue(null);
         viewModel.reload();
      }

      return unit;
   }
}
