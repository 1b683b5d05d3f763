/*
 * Immutable record of a resolved icon file, its modification time and whether it came from the
 * ES-DE source. Equality covers all three fields. The same file with a newer lastModified is
 * therefore a different value, so a stored timestamp goes stale as soon as the file changes.
 */
package unnamed;

import java.io.File;

public final class ResolvedRomIconFile {
   public final File file;
   /**
    * No getter is declared for this field. Callers read the public field directly.
    */
   public final long lastModified;
   public final boolean fromEsDe;

   public ResolvedRomIconFile(File file, long lastModified, boolean fromEsDe) {
      this.file = file;
      this.lastModified = lastModified;
      this.fromEsDe = fromEsDe;
   }

   public final File getFile() {
      return this.file;
   }

   public final boolean isFromEsDe() {
      return this.fromEsDe;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ResolvedRomIconFile)) {
         return false;
      } else {
         ResolvedRomIconFile resolved = (ResolvedRomIconFile)other;
         if (!RuntimeChecks.areEqual(this.file, resolved.file)) {
            return false;
         } else if (this.lastModified != resolved.lastModified) {
            return false;
         } else {
            // Checked last, after file and timestamp have both matched.
            return this.fromEsDe == resolved.fromEsDe;
         }
      }
   }

   @Override
   public int hashCode() {
      // Combines Boolean.hashCode(fromEsDe) with StringFormat.mixHash applied to lastModified and
      // file.hashCode() * 31. The file must be non-null.
      return Boolean.hashCode(this.fromEsDe) + StringFormat.mixHash(this.lastModified, this.file.hashCode() * 31, 31);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("ResolvedRomIconFile(file=");
      builder.append(this.file);
      builder.append(", lastModified=");
      builder.append(this.lastModified);
      builder.append(", fromEsDe=");
      builder.append(this.fromEsDe);
      builder.append(")");
      return builder.toString();
   }
}
