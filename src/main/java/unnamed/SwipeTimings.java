/*
 * Fixed timing values: 300 ms fade-in, 400 ms fade-out, no delay and a 16 dp corner radius.
 */
package unnamed;

public final class SwipeTimings implements TimingSpec {
   @Override
   public final long getFadeInMillis() {
      return 300L;
   }

   @Override
   public final long getFadeOutMillis() {
      return 400L;
   }

   @Override
   public final long getDelayMillis() {
      return 0L;
   }

   @Override
   public final float getCornerRadiusDp() {
      return 16.0F;
   }
}
