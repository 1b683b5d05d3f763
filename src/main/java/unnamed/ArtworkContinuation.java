/*
 * Holds the suspended state of an artwork fetch on ArtworkSource, meaning saved locals, the
 * pending result and a label, and resumes by calling owner.fetch again with this object.
 */
package unnamed;

public final class ArtworkContinuation extends ContinuationBase {
   public ScraperVisualAssetCandidate keyHolder;
   public RomItem mutableStateHolder;
   public int labelIndex;
   public boolean savedFlag;
   public Object result;
   public int label;
   public final ArtworkSource owner;

   public ArtworkContinuation(ArtworkSource owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Stores the resumed value and sets the sign bit of label before re-entering fetch. Every
      // other argument is null, zero or false.
      this.label |= Integer.MIN_VALUE;
      return this.owner.fetch(null, null, 0, false, null, null, this);
   }
}
