/*
 * Carries the operation, attempt, retry flag, result and label between suspensions of
 * RetryOperation.a.
 */
package unnamed;

public final class RetrySuspendContinuation extends ContinuationBase {
  public RetryOperation operation;
  public RetryAttempt attempt;
  public boolean retried;
  public Object result;
  public int label;
  public final RetryOperation owner;

  public RetrySuspendContinuation(RetryOperation owner, ContinuationBase completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // Sets label's sign bit so that re-entry into a counts as a resumption; null is passed as the
    // first argument.
    this.label |= Integer.MIN_VALUE;
    return this.owner.a(null, this);
  }
}
