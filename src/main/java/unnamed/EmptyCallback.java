/*
 * No-op callback; the shared INSTANCE can stand in wherever a BaseCallback that does nothing is
 * needed.
 */
package unnamed;

public final class EmptyCallback extends BaseCallback {
   public static final EmptyCallback INSTANCE = new EmptyCallback();

   @Override
   public final void run() {
   }
}
