/*
 * Callback whose kind picks a type: apply casts its argument to that type and returns Unit.a, so a
 * value of the wrong type throws ClassCastException, while null passes every cast. Kinds 20 and 21
 * instead throw the error built by ErrorFactory.forValue. Kind 26 returns false rather than
 * Unit.a, and any kind outside 0 to 28, negative ones included, is handled as a Uri.
 */
package unnamed;

import android.net.Uri;

import java.util.List;
import java.util.Set;

public final class NotNullChecker implements UnitCallback {
   public final int kind;

   public NotNullChecker(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object apply(Object value) {
      // Callers receive only Unit.a, false or a thrown error; the cast value itself is not passed
      // on.
      switch (this.kind) {
         case 0:
            value = (String) value;
            return Unit.a;
         case 1:
            value = (String) value;
            return Unit.a;
         case 2:
            value = (KotlinFunction) value;
            return Unit.a;
         case 3:
            value = (Uri) value;
            return Unit.a;
         case 4:
            value = (EmulatorMode) value;
            return Unit.a;
         case 5:
            value = (String) value;
            return Unit.a;
         case 6:
            value = (AppLanguage) value;
            return Unit.a;
         case 7:
            value = (RetroAchievementsGameProgress) value;
            return Unit.a;
         case 8:
            value = (RetroAchievementsGameProgress) value;
            return Unit.a;
         case 9:
            value = (AchievementData) value;
            return Unit.a;
         case 10:
            value = (AchievementData) value;
            return Unit.a;
         case 11:
            value = (Set) value;
            return Unit.a;
         case 12:
            value = (List) value;
            return Unit.a;
         case 13:
            value = (ConsoleMetadata) value;
            return Unit.a;
         case 14:
            value = (ThemeMode) value;
            return Unit.a;
         case 15:
            value = (FontFamilyName) value;
            return Unit.a;
         case 16:
            value = (PreloadTarget) value;
            return Unit.a;
         case 17:
            value = (PreloadTarget) value;
            return Unit.a;
         case 18:
            value = (HomeRole) value;
            return Unit.a;
         case 19:
            value = (ViewMode) value;
            return Unit.a;
         case 20:
            // Kinds 20 and 21 never return normally, because forValue receives the value uncast
            // and its result is always thrown.
            throw ErrorFactory.forValue(value);
         case 21:
            throw ErrorFactory.forValue(value);
         case 22:
            value = (UnitCallback) value;
            return Unit.a;
         case 23:
            value = (UnitCallback) value;
            return Unit.a;
         case 24:
            value = (RomItem) value;
            return Unit.a;
         case 25:
            value = (RomItem) value;
            return Unit.a;
         case 26:
            value = (RomItem) value;
            // Only kind 26 returns Boolean false, after checking that the value is a RomItem or
            // null.
            return false;
         case 27:
            value = (Uri) value;
            return Unit.a;
         case 28:
            value = (Uri) value;
            return Unit.a;
         default:
            value = (Uri) value;
            return Unit.a;
      }
   }
}
