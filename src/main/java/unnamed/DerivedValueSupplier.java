package unnamed;

public final class DerivedValueSupplier implements ActionCallback {
   public final int kind;
   public final UpdateAvailability update;

   public DerivedValueSupplier(UpdateAvailability update, int kind) {
      this.kind = kind;
      this.update = update;
   }

   // Kind 0 resolves the screen for the update; any other kind yields the version label.
   @Override
   public final Object invoke() {
      int kind = this.kind;
      UpdateAvailability update = this.update;
      switch(kind) {
      case 0:
         return KnownScreens.screenFor(update.details);
      default:
         // For example a versionName of 2.1 gives "v2.1".
         return "v".concat(update.versionName);
      }
   }
}
