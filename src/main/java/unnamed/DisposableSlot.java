/*
 * Callback holding a SwitchTask: success clears the reference, and failure rethrows the error
 * unchanged through sneakyThrow, even when it is a checked exception.
 */
package unnamed;

public final class DisposableSlot extends ResultCallback {
   public SwitchTask task;

   @Override
   public final void onFailure(Throwable error) {
      throw DisposableSlot.<RuntimeException>sneakyThrow(error);
   }

   @Override
   public final void onSuccess() {
      this.task = null;
   }

   // Rethrows a checked throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
