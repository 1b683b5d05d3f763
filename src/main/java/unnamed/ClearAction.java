/*
 * Stateless singleton action shown as "Clear"; every instance compares equal and returns one fixed
 * hash code, so any copy matches INSTANCE.
 */
package unnamed;

public final class ClearAction extends jb {
   public static final ClearAction INSTANCE = new ClearAction();

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof ClearAction)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      return 947827366;
   }

   @Override
   public final String toString() {
      return "Clear";
   }
}
