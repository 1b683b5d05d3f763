/*
 * Shares one FallbackScope instance, adding nothing to MenuState.
 */
package unnamed;

public final class FallbackScope extends MenuState {
   public static final FallbackScope INSTANCE = new FallbackScope();
}
