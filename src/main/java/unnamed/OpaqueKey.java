/*
 * Wraps one string as a distinct key type whose equality, hash and text form all come from that
 * string, so keys with equal strings are interchangeable in maps; the string must not be null.
 */
package unnamed;

public final class OpaqueKey {
   public final String key;

   public OpaqueKey(String key) {
      this.key = key;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof OpaqueKey)) {
            return false;
         }

         OpaqueKey that = (OpaqueKey)other;
         if (!this.key.equals(that.key)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      return this.key.hashCode();
   }

   @Override
   public final String toString() {
      return StringFormat.appendAndClose(new StringBuilder("OpaqueKey(key="), this.key, ')');
   }
}
