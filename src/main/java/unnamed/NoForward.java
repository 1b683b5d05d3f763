/*
 * Outcome value meaning no forward took place, holding only a reason string that alone decides
 * equality, hash and printed form.
 */
package unnamed;

public final class NoForward implements ForwardOutcome {
   public final String reason;

   public NoForward(String reason) {
      this.reason = reason;
   }

   public final String getReason() {
      return this.reason;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof NoForward) {
            NoForward that = (NoForward)other;
            // reason is dereferenced here and in hashCode, so it must not be null.
            if (this.reason.equals(that.reason)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      return this.reason.hashCode();
   }

   @Override
   public final String toString() {
      return CommonUtils.concat3("NoForward(reason=", this.reason, ")");
   }
}
