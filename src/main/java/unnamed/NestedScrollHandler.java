/*
 * Receives nested scroll callbacks; the fling factor defaults to zero.
 */
package unnamed;

public interface NestedScrollHandler {

   default float getDefaultFlingFactor() {
      return 0.0F;
   }

   void onNestedScroll(TextStyleParam target, int unconsumedY, int[] consumed, int[] offsetInWindow);
}
