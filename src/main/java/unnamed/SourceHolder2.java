/*
 * Holds one SourceSpec, set once at construction and never changed.
 */
package unnamed;

public final class SourceHolder2 {
   public final SourceSpec source;

   public SourceHolder2(final SourceSpec source) {
      this.source = source;
   }
}
