/*
 * Continuation for owner.load. It stores the resumed result, sets the top bit of label, and calls
 * load again with itself. COROUTINE_SUSPENDED is returned as is; any other value is wrapped in
 * ResultWrapper.
 */
package unnamed;

public final class ResultContinuation3 extends ContinuationBase {
	public final ThemeRepository owner;
	public Object result;
	public int label;

	public ResultContinuation3(final ThemeRepository owner, final ContinuationBase base) {
		super(base);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(final Object result) {
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		final Object x = this.owner.load(null, null, 0, 0, this);
		if (x == CoroutineSingletons.COROUTINE_SUSPENDED) {
			return x;
		} else {
			return new ResultWrapper(x);
		}
	}
}
