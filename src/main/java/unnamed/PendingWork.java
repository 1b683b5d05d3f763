/*
 * Immutable record of a source file, a file derived from it, a kind and a reason. Equality and
 * hashing use all four fields.
 */
package unnamed;

import java.io.File;

public final class PendingWork {
   public final File sourceFile;
   public final File derivedFile;
   public final CacheSourceKeys kind;
   public final String reason;

   public PendingWork(File sourceFile, File derivedFile, CacheSourceKeys kind, String reason) {
      this.sourceFile = sourceFile;
      this.derivedFile = derivedFile;
      this.kind = kind;
      this.reason = reason;
   }

   @Override
   public boolean equals(Object other) {
      boolean result = true;
      if (this != other) {
         if (other instanceof PendingWork) {
            PendingWork work = (PendingWork)other;
            // sourceFile and reason are compared with RuntimeChecks.areEqual, derivedFile with its
            // own equals, and kind by identity.
            if (RuntimeChecks.areEqual(this.sourceFile, work.sourceFile) && this.derivedFile.equals(work.derivedFile) && this.kind == work.kind && RuntimeChecks.areEqual(this.reason, work.reason)) {
               return result;
            }
         }

         // Reached when other is not a PendingWork or any of the four fields differs.
         result = false;
      }

      return result;
   }

   @Override
   public int hashCode() {
      // Equivalent to ((source * 31 + derived) * 31 + kind) * 31 + reason. Every field is
      // dereferenced here, so all four must be non-null for the object to be hashed.
      return this.reason.hashCode() + (this.kind.hashCode() + (this.derivedFile.hashCode() + this.sourceFile.hashCode() * 31) * 31) * 31;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("PendingWork(sourceFile=");
      builder.append(this.sourceFile);
      builder.append(", derivedFile=");
      builder.append(this.derivedFile);
      builder.append(", kind=");
      builder.append(this.kind);
      builder.append(", reason=");
      builder.append(this.reason);
      builder.append(")");
      return builder.toString();
   }
}
