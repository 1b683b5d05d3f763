/*
 * A two-mode suspend lambda over a shared UiStateHolder. invoke casts its arguments, builds a
 * fresh copy through create, runs invokeSuspend on that copy at once with Unit, and returns Unit.
 * Variant 0 writes value as the focused app category id only if none is set yet. Every other
 * variant records value as the latest dialog transition signature and raises the lock pulse
 * counter when it differs from a non-null previous signature.
 */
package unnamed;

// Suspend lambda that either seeds the focused category id or tracks dialog transition signatures.
public final class DialogTransitionLambda extends CountedNode implements Invokable {
    public final int variant;
    public final UiStateHolder state;
    public final String value;

    public DialogTransitionLambda(UiStateHolder state, String value, Continuation completion, int variant) {
        super(2, completion);
        this.variant = variant;
        this.state = state;
        this.value = value;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        CoroutineScope scope = (CoroutineScope) o;
        Continuation completion = (Continuation) o1;
        switch (variant) {
            case 0:
                {
                    ((DialogTransitionLambda) create(completion, scope)).invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    ((DialogTransitionLambda) create(completion, scope)).invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Continuation create(Continuation completion, Object o) {
        int variant = this.variant;
        String value = this.value;
        UiStateHolder state = this.state;
        switch (variant) {
            case 0:
                return new DialogTransitionLambda(state, value, completion, 0);
            default:
                return new DialogTransitionLambda(state, value, completion, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int variant = this.variant;
        String value = this.value;
        UiStateHolder state = this.state;
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0:
                // throwOnFailure rethrows when result holds a failure, so no state is touched in
                // that case.
                ResultKt.throwOnFailure(result);
                // Only seeds the id. An existing non-null id is never overwritten, and a null
                // value never clears it.
                if (state.getFocusedAppCategoryIdState().getValue() == null && value != null) {
                    state.getFocusedAppCategoryIdState().setValue(value);
                }
                return unit;
            default:
                {
                    ResultKt.throwOnFailure(result);
                    // This is a late-initialized property, so reading it before it is assigned
                    // throws instead of yielding null.
                    AnimatedState previousState = state.previousDialogTransitionSignatureState;
                    if (previousState == null) {
                        Intrinsics.throwUninitializedPropertyAccess("previousDialogTransitionSignatureState");
                        throw null;
                    }
                    // The read comes before the write below, so previous keeps the old signature
                    // for the comparison.
                    String previous = (String) previousState.getValue();
                    MutableState signatureState = state.previousDialogTransitionSignatureState;
                    if (signatureState == null) {
                        Intrinsics.throwUninitializedPropertyAccess("previousDialogTransitionSignatureState");
                        throw null;
                    }
                    signatureState.setValue(value);
                    // A changed signature bumps the lock pulse counter.
                    if (previous != null && !previous.equals(value)) {
                        MutableState pulseState = state.dialogTransitionLockPulseState;
                        if (pulseState == null) {
                            Intrinsics.throwUninitializedPropertyAccess("dialogTransitionLockPulseState");
                            throw null;
                        }
                        // For example, a pulse of 3 becomes 4. The first recorded signature
                        // (previous null) and a repeat of the same signature leave the pulse
                        // alone. A null value after a non-null previous one does raise it.
                        int pulse = ((Number) pulseState.getValue()).intValue() + 1;
                        pulseState.setValue(new Integer(pulse));
                    }
                    return unit;
                }
        }
    }
}
