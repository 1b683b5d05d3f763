/*
 * Kotlin suspend lambda taking a CoroutineScope that, when run, sets stateFlow to false unless
 * resetOnStop is true. invoke goes through create to get a fresh instance bound to the given
 * continuation, then runs its invokeSuspend at once with Unit. The body never suspends, so invoke
 * returns Unit directly. Both variant branches run the same steps in each method.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ResetFlagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * create passes 0 for variant 0 and 1 for any other value, so a copy of an instance built with
     * variant 5 carries variant 1.
     */
    public final int variant;
    public final boolean resetOnStop;
    public final MutableState stateFlow;

    /**
     * The arity 2 passed to super matches the two arguments of invoke, the scope and the
     * continuation.
     */
    public ResetFlagCoroutine(boolean resetOnStop, MutableState stateFlow, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.resetOnStop = resetOnStop;
        this.stateFlow = stateFlow;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        CoroutineScope scope = (CoroutineScope) o;
        Continuation continuation = (Continuation) o1;
        switch (variant) {
            case 0:
                {
                    ((ResetFlagCoroutine) create(scope, continuation)).invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    ((ResetFlagCoroutine) create(scope, continuation)).invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        switch (this.variant) {
            case 0:
                {
                    MutableState state = this.stateFlow;
                    return new ResetFlagCoroutine(this.resetOnStop, state, continuation, 0);
                }
            default:
                {
                    MutableState state = this.stateFlow;
                    return new ResetFlagCoroutine(this.resetOnStop, state, continuation, 1);
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object o) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        MutableState state = this.stateFlow;
        boolean resetOnStop = this.resetOnStop;
        switch (variant) {
            case 0:
                // throwOnFailure rethrows when the resume value is a failed Result, so the state
                // is left untouched on failure.
                ResultKt.throwOnFailure(o);
                // Example: with resetOnStop false, stateFlow is set to FALSE; with resetOnStop
                // true, it keeps whatever value it held.
                if (!resetOnStop) {
                    state.setValue(Boolean.FALSE);
                }
                return unit;
            default:
                ResultKt.throwOnFailure(o);
                if (!resetOnStop) {
                    state.setValue(Boolean.FALSE);
                }
                return unit;
        }
    }
}
