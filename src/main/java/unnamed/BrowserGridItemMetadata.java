/*
 * An immutable pair of a spans list and a placements list, compared and hashed by list contents.
 * EMPTY is a shared instance whose two lists are both empty.
 */
package unnamed;

import kotlin.collections.EmptyList;

import java.util.List;

public final class BrowserGridItemMetadata {
   public static final BrowserGridItemMetadata EMPTY;
   public final List spans;
   public final List placements;

   public BrowserGridItemMetadata(List spans, List placements) {
      this.spans = spans;
      this.placements = placements;
   }

   public final List getPlacements() {
      return this.placements;
   }

   public final List getSpans() {
      return this.spans;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if (this == other) {
         result = true;
      } else {
         result = false;
         if (other instanceof BrowserGridItemMetadata) {
            BrowserGridItemMetadata that = (BrowserGridItemMetadata)other;
            // Spans are compared first, then placements, each by List.equals, so element order
            // matters.
            if (this.spans.equals(that.spans)) {
               if (this.placements.equals(that.placements)) {
                  result = true;
               }
            }
         }
      }

      return result;
   }

   @Override
   public final int hashCode() {
      // Spans carry weight 31, so swapping the contents of the two lists normally changes the
      // hash.
      return this.spans.hashCode() * 31 + this.placements.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("BrowserGridItemMetadata(spans=");
      builder.append(this.spans).append(", placements=").append(this.placements);
      builder.append(')');
      return builder.toString();
   }

   static {
      EmptyList empty = EmptyList.INSTANCE;
      // Both fields point at the same EmptyList singleton. Under the List.equals contract, EMPTY
      // equals any instance whose two lists are both empty.
      EMPTY = new BrowserGridItemMetadata(empty, empty);
   }
}
