/*
 * Continuation frame for host.decodeImage, which keeps source1, index and result across suspension
 * points.
 */
package unnamed;

public final class ResumeContinuation4 extends ContinuationBase {

   public ParallelismLock source1;

   public int index;

   public Object result;

   public int stateBits;
   public final ImageDecoderFetcher host;

   public ResumeContinuation4(
      ImageDecoderFetcher host,
      ContinuationBase completion) {
      super(completion);
      this.host = host;
   }

    @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // Sets the highest bit of stateBits before re-entering decodeImage with this same frame and
      // the resumed value.
      this.stateBits |= Integer.MIN_VALUE;
      return this.host.decodeImage(this);
   }
}
