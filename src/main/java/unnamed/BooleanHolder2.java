/*
 * AsyncJob subclass that adds the PendingResult type and passes its active flag to the parent.
 */
package unnamed;

public final class BooleanHolder2 extends AsyncJob implements PendingResult {
   public BooleanHolder2(boolean active) {
      super(active);
   }
}
