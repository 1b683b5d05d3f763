/*
 * Coroutine body that reacts when an enabled flag goes from true to false. It compares the visible
 * value stored earlier with the captured enabled value. If that value was true, enabled is now
 * false, and the flags show neither loading nor error, it runs the start callback, or else the end
 * callback. q makes a fresh copy bound to the continuation through w and runs z once, and z then
 * stores enabled as the new visible value.
 */
package unnamed;

public final class ValueChangeEffect extends m58 implements ks2 {
    public final boolean $enabled;
    public final boolean $isLoading;
    public final boolean $hasError;
    public final boolean $showStart;
    public final lh5 $onStart;
    public final boolean $showEnd;
    public final lh5 $onEnd;
    public final lh5 $visibleState;

    public ValueChangeEffect(boolean enabled, boolean isLoading, boolean hasError, boolean showStart, lh5 onStart, boolean showEnd, lh5 onEnd, lh5 visibleState, p91 continuation) {
        super(2, continuation);
        this.$enabled = enabled;
        this.$isLoading = isLoading;
        this.$hasError = hasError;
        this.$showStart = showStart;
        this.$onStart = onStart;
        this.$showEnd = showEnd;
        this.$onEnd = onEnd;
        this.$visibleState = visibleState;
    }

    @Override
    public final Object q(Object scope, Object completion) {
        nb1 coroutineScope = (nb1) scope;
        ValueChangeEffect valueChangeEffect = (ValueChangeEffect) w((p91) completion, coroutineScope);
        gq8 unit = gq8.a;
        valueChangeEffect.z(unit);
        return unit;
    }

    @Override
    public final p91 w(p91 continuation, Object value) {
        return new ValueChangeEffect(this.$enabled, this.$isLoading, this.$hasError, this.$showStart, this.$onStart, this.$showEnd, this.$onEnd, this.$visibleState, continuation);
    }

    @Override
    public final Object z(Object result) {
        kl2.R(result);
        lh5 visibleState = this.$visibleState;
        boolean wasVisible = (Boolean) visibleState.getValue();
        boolean enabled = this.$enabled;
        // For example, stored true, enabled false, not loading, no error and showStart true runs
        // onStart. With showStart false and showEnd true it runs onEnd, with both false nothing
        // runs, and a stored false never fires.
        if (wasVisible && !enabled && !this.$isLoading && !this.$hasError) {
            if (this.$showStart) {
                ((ur2) this.$onStart.getValue()).a();
            } else if (this.$showEnd) {
                ((ur2) this.$onEnd.getValue()).a();
            }
        }
        // Stored even when no callback ran, so another run with enabled still false does not fire
        // again.
        visibleState.setValue(enabled);
        return gq8.a;
    }
}
