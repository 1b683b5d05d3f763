/*
 * An immutable value pairing a message preview with an optional author name, compared by both
 * fields.
 */
package unnamed;

public final class RecentMessagePreview {
   public final String preview;
   public final String authorName;

   public RecentMessagePreview(String preview, String authorName) {
      this.preview = preview;
      this.authorName = authorName;
   }

   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof RecentMessagePreview) {
            RecentMessagePreview that = (RecentMessagePreview)other;
            // preview is dereferenced directly and must be non-null; authorName may be null and is
            // compared null-aware.
            if (this.preview.equals(that.preview) && ObjectEquality.areEqual(this.authorName, that.authorName)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public final int hashCode() {
      int previewHash = this.preview.hashCode();
      String author = this.authorName;
      int authorHash;
      if (author == null) {
         authorHash = 0;
      } else {
         authorHash = author.hashCode();
      }

      // Matches equals: a null author adds 0, so a preview with hash h and no author hashes to 31
      // * h.
      return previewHash * 31 + authorHash;
   }

   public final String toString() {
      return FloatHashing.concat("RecentMessagePreview(preview=", this.preview, ", authorName=", this.authorName, ")");
   }
}
