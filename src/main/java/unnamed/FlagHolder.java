/*
 * Single mutable state, created once at class load and initially false.
 */
package unnamed;

public abstract class FlagHolder {
   public static final MutableState2 EMPTY_STATE;

   static {
      EMPTY_STATE = HomeComposeUtils.createMutableState(Boolean.FALSE);
   }
}
