/*
 * Resumption record for TimeoutScope.runWithTimeout: invokeSuspend stores the result, sets the
 * label's top bit and re-enters that method with this continuation.
 */
package unnamed;

public final class SuspendContinuation6 extends Continuation2 {
  public Job pending;
  public Object result;
  public int label;
  public final TimeoutScope owner;

  public SuspendContinuation6(TimeoutScope r, Continuation2 q) {
    super(q);
    this.owner = r;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= 0x80000000;
    return this.owner.runWithTimeout(0L, null, this);
  }
}
