/*
 * Produces a value on demand, chosen by kind. Kind 0 creates a TaskObserver, adds it to the source
 * owner's observers list and returns it. Any other kind returns a LazyValue over the source.
 */
package unnamed;

public final class ObservableTask implements ActionCallback {
   public final int kind;
   public final TaskSource source;

   public ObservableTask(TaskSource source, int kind) {
      this.kind = kind;
      this.source = source;
   }

   public final Object invoke() {
      switch (this.kind) {
         case 0:
            TaskObserver observer = new TaskObserver();
            this.source.owner().observers.add(observer);
            return observer;
         case 1:
         default:
            return new LazyValue(new ObjectRunnable(12, this.source));
      }
   }
}
