/*
 * Applies one of several fixed updates to two mutable states, chosen by kind. Kinds 0 and 1 set
 * the two flags to opposite values, and kinds 2 and 3 clear the first flag and set the second
 * state to null. Kind 4 returns a Boolean check instead of Unit, and any other kind records a
 * schedule entry built from the first state's text.
 */
package unnamed;

import java.time.LocalTime;

public final class ToggleStateAction2 implements ActionCallback {
   public final int kind;
   public final MutableState firstState;
   public final MutableState secondState;

   public ToggleStateAction2(MutableState firstState, MutableState secondState, int kind) {
      this.kind = kind;
      this.firstState = firstState;
      this.secondState = secondState;
   }

   public final Object invoke() {
      int kind = this.kind;
      Unit unit = Unit.INSTANCE;
      MutableState first;
      MutableState second;
      switch (kind) {
         case 0:
            first = this.firstState;
            second = this.secondState;
            first.setValue(false);
            second.setValue(true);
            break;
         case 1:
            first = this.firstState;
            second = this.secondState;
            first.setValue(true);
            second.setValue(false);
            break;
         case 2:
            this.firstState.setValue(false);
            this.secondState.setValue(null);
            break;
         case 3:
            this.firstState.setValue(false);
            this.secondState.setValue(null);
            break;
         case 4:
            first = this.firstState;
            second = this.secondState;
            // Returns false only when the text is blank and the flag is false; for example, empty
            // text with the flag on gives true.
            if (StringUtils2.isBlank((String)first.getValue()) && !(Boolean)second.getValue()) {
               return false;
            }

            return true;
         default:
            first = this.firstState;
            second = this.secondState;
            String text = (String)first.getValue();
            if (text != null) {
               // The entry is stamped with the local clock time, so 14:30 gives 14 * 60 + 30 =
               // 870. A null text leaves the second state untouched.
               LocalTime now = LocalTime.now();
               // minutes since midnight
               second.setValue(new ScheduleEntry(now.getHour() * 60 + now.getMinute(), 1, null, text));
            }
      }

      return unit;
   }
}
