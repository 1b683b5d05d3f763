/*
 * Builds a switch lookup table indexed by StatusKind position, mapping positions 2, 1, 4, 3 and 0
 * to cases 1 through 5 in that order; every other slot stays 0.
 */
package unnamed;

public abstract class SwitchMapHolder3 {
   public static final int[] $SwitchMap$unnamed$StatusKind;

   static {
      // The array is sized from values(), so it has one slot per StatusKind constant.
      int[] statusMap = new int[StatusKind.values().length];
      try {
         statusMap[2] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         statusMap[1] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         statusMap[4] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         statusMap[3] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         statusMap[0] = 5;
      } catch (NoSuchFieldError e) {}
      int[] toggleMap = new int[ToggleKind.values().length];
      try {
         toggleMap[1] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         toggleMap[0] = 2;
      } catch (NoSuchFieldError e) {}
      // The exposed array is the status map; the toggle map built above is not stored.
      $SwitchMap$unnamed$StatusKind = statusMap;
   }
}
