/*
 * Creates image transitions. It returns a FadeTransition of the configured duration only for a
 * successful result that did not come from the memory cache. Every other result gets a
 * DialogActionHandler.
 */
package unnamed;

public final class FadeTransitionFactory implements TransitionFactory {
    public final int durationMillis;

    public FadeTransitionFactory(int durationMillis) {
        this.durationMillis = durationMillis;
        // Rejects zero and negative durations, so a value of 0 fails here. The throw after fail
        // ends the constructor even if fail returns.
        if (durationMillis <= 0) {
            CoroutineErrors.fail("durationMillis must be > 0.");
            throw null;
        }
    }

    @Override
    public final ImageTransition create(TransitionContext transitionContext, ValuePairProvider valuePairProvider) {
        if (!(valuePairProvider instanceof SuccessResult2)) {
            return new DialogActionHandler(transitionContext, valuePairProvider);
        }
        // A successful result with a data source of MEMORY_CACHE takes the non-fade path, the same
        // as a result that is not a success.
        return ((SuccessResult2) valuePairProvider).dataSource == ResultSource.MEMORY_CACHE ? new DialogActionHandler(transitionContext, valuePairProvider) : new FadeTransition(transitionContext, valuePairProvider, this.durationMillis);
    }
}
