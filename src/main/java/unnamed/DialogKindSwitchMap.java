/*
 * A lookup table indexed by DialogKind ordinal: ScraperProgress maps to 1 and every other kind
 * stays 0. A switch on this table therefore sees a single case.
 */
package unnamed;

public abstract class DialogKindSwitchMap {
   public static final int[] $SwitchMap$unnamed$DialogKind;

   static {
      int[] mapping = new int[DialogKind.values().length];
      try {
         mapping[DialogKind.ScraperProgress.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$unnamed$DialogKind = mapping;
   }
}
