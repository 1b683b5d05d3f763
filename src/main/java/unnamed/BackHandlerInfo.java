/*
 * Value pairing an owner object with a long key, where equality, hashing and toString all use both
 * fields. Two instances are equal when the owners are equal and the keys match; owner must be
 * non-null, because equals and hashCode dereference it.
 */
package unnamed;

public final class BackHandlerInfo extends HandlerInfoBase {
   public final Object owner;
   public final long compositeKey;

   public BackHandlerInfo(long compositeKey, final Object owner) {
      this.owner = owner;
      this.compositeKey = compositeKey;
   }

   @Override
   public final String toString() {
      return "BackHandlerInfo(owner=" + this.owner + ", compositeKey=" + this.compositeKey + ")";
   }

   @Override
   public final int hashCode() {
      int result = this.owner.hashCode() * 31;
      return Long.hashCode(this.compositeKey) + result;
   }

   @Override
   public final boolean equals(final Object other) {
      if (this != other) {
         if (other instanceof BackHandlerInfo) {
            BackHandlerInfo var2 = (BackHandlerInfo)other;
            if (this.owner.equals(var2.owner) && this.compositeKey == var2.compositeKey) {
               return true;
            }
         }
         return false;
      }
      return true;
   }
}
