/*
 * Value pair of a prefix and a title string, equal when both strings match and hashed consistently
 * with that.
 */
package unnamed;

public final class ContextMenuCustomizeTitleParts {
   public final String prefix;
   public final String title;

   public ContextMenuCustomizeTitleParts(String prefix, String title) {
      this.prefix = prefix;
      this.title = title;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ContextMenuCustomizeTitleParts) {
            ContextMenuCustomizeTitleParts that = (ContextMenuCustomizeTitleParts)other;
            // Both fields are dereferenced here and in hashCode, so neither may be null.
            if (this.prefix.equals(that.prefix) && this.title.equals(that.title)) {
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
      int prefixHash = this.prefix.hashCode();
      // The hash is prefix * 31 + title; e.g. string hashes 2 and 5 give 67.
      return this.title.hashCode() + prefixHash * 31;
   }

   @Override
   public final String toString() {
      return ComposeUtil.concat5("ContextMenuCustomizeTitleParts(prefix=", this.prefix, ", title=", this.title, ")");
   }
}
