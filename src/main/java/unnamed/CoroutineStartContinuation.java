/*
 * Continuation that stores the resumed value in result, sets the top bit of state, and re-enters
 * owner.dispatch with null and itself, returning whatever dispatch returns.
 */
package unnamed;

public final class CoroutineStartContinuation extends ContinuationBase {
	public Object result;
	public int state;
	public final SuspendDispatcher owner;

	public CoroutineStartContinuation(final SuspendDispatcher owner, final Continuation2 owner2) {
		super(owner2);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(final Object result) {
		this.result = result;
		this.state |= Integer.MIN_VALUE;
		return this.owner.dispatch(null, this);
	}
}
