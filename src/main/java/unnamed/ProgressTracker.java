/*
 * Holds one mutable boolean, which is serializable and printed as its value. The int constructor
 * ignores its argument.
 */
package unnamed;

import java.io.Serializable;

public final class ProgressTracker implements Serializable {
   public boolean value;

   public ProgressTracker() {
   }

   @Override
   public final String toString() {
      return String.valueOf(this.value);
   }

   public ProgressTracker(int ignored) {
   }
}
