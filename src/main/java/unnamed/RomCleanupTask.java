/*
 * Tears down a ROM's pending work: it cancels the ScraperMenu if one was given, drops the ROM path
 * from NotificationSender, clears the progress dialog and closes the home context menu when that
 * menu shows FallbackScope. Both switch branches run the same steps, so mode does not change the
 * outcome, and the result is always gq8.a.
 */
package unnamed;

public final class RomCleanupTask implements ActionCallback {
   public final int mode;
   public final ScraperMenu callback;
   public final String romPath;
   public final Invoker holder;

   public RomCleanupTask(ScraperMenu callback, String romPath, Invoker holder, int mode) {
      super();
      this.mode = mode;
      this.callback = callback;
      this.romPath = romPath;
      this.holder = holder;
   }

   @Override
   public final Object invoke() {
      switch (this.mode) {
         case 0:
            gq8 u = gq8.a;
            // The callback may be null, in which case there is nothing to cancel.
            if (this.callback != null) {
               this.callback.cancel(null);
            }

            NotificationSender sender = NotificationSender.INSTANCE;
            String path = this.romPath;
            // Removal is guarded by contains, so a path that was never registered is skipped.
            if (sender.contains(path)) {
               sender.remove(path);
            }

            FallbackScope fallback = FallbackScope.INSTANCE;
            Invoker invoker = this.holder;
            HomeRuntimeState homeState = invoker.host.runtimeState;
            homeState.getProgressDialogState().setValue((Object)null);
            // Only the fallback menu is dismissed; if the home dialog shows anything else it stays
            // open.
            if (ObjectEquality.areEqual(homeState.getHomeDialogMenuState().getValue(), fallback)) {
               ((ActionCallback)homeState.getDismissContextMenuState().getValue()).invoke();
            }

            return u;
         default:
            u = gq8.a;
            if (this.callback != null) {
               this.callback.cancel(null);
            }

            sender = NotificationSender.INSTANCE;
            path = this.romPath;
            if (sender.contains(path)) {
               sender.remove(path);
            }

            fallback = FallbackScope.INSTANCE;
            invoker = this.holder;
            homeState = invoker.host.runtimeState;
            homeState.getProgressDialogState().setValue((Object)null);
            if (ObjectEquality.areEqual(homeState.getHomeDialogMenuState().getValue(), fallback)) {
               ((ActionCallback)homeState.getDismissContextMenuState().getValue()).invoke();
            }

            return u;
      }
   }
}
