/*
 * Wraps a single ListEntry as a RomEvent value whose equality, hash and text form all come from
 * that entry.
 */
package unnamed;

public final class AppEntry implements RomEvent {
   public final ListEntry app;

   public AppEntry(ListEntry app) {
      this.app = app;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         if (other instanceof AppEntry) {
            AppEntry entry = (AppEntry)other;
            // Calls equals and hashCode on app directly, so a null app throws here and in
            // hashCode; two wrappers match whenever their entries do.
            if (this.app.equals(entry.app)) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      return this.app.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("App(app=");
      builder.append(this.app);
      builder.append(")");
      return builder.toString();
   }
}
