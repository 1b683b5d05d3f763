/*
 * Carries saved strings, the last result and a label between suspensions of
 * UpdateRepository.loadArtifacts.
 */
package unnamed;

public final class DeferredStringsContinuation extends ContinuationBase {
  public String category;
  public String displayName;
  public String keyName;
  public Object result;
  public int label;
  public final UpdateRepository owner;

  public DeferredStringsContinuation(UpdateRepository owner, ContinuationBase completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // Sets the sign bit of label before re-entering loadArtifacts with this continuation, the
    // usual coroutine signal that the call resumes rather than starts.
    this.label |= Integer.MIN_VALUE;
    return this.owner.loadArtifacts(this);
  }
}
