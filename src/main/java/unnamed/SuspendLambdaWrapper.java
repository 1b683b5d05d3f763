/*
 * Suspend lambda that notifies a callback based on the stored mode and reverse flag. invoke builds
 * a fresh copy bound to the given continuation and runs that copy's invokeSuspend with Unit. Both
 * caseIndex branches run identical code.
 */
package unnamed;

public final class SuspendLambdaWrapper extends CountedNode implements Invokable {
    /**
     * Only 0 and 1 are distinguished; create maps any nonzero index to 1.
     */
    public final int caseIndex;
    public final boolean reverse;
    public final int mode;
    public final UnitCallback callback;

    public SuspendLambdaWrapper(boolean reverse, int mode, UnitCallback callback, Continuation2 continuation, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.reverse = reverse;
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int caseIndex = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation2 continuation = (Continuation2) obj2;
        switch (caseIndex) {
            case 0:
                // Each call runs on a new instance from create rather than on this one.
                return ((SuspendLambdaWrapper) create(continuation, coroutineScope)).invokeSuspend(unit);
            default:
                return ((SuspendLambdaWrapper) create(continuation, coroutineScope)).invokeSuspend(unit);
        }
    }

    @Override
    public final Continuation2 create(Continuation2 continuation, Object obj) {
        int caseIndex = this.caseIndex;
        boolean reverse = this.reverse;
        int mode = this.mode;
        UnitCallback callback = this.callback;
        switch (caseIndex) {
            case 0:
                return new SuspendLambdaWrapper(reverse, mode, callback, continuation, 0);
            default:
                return new SuspendLambdaWrapper(reverse, mode, callback, continuation, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int caseIndex = this.caseIndex;
        int mode = this.mode;
        boolean reverse = this.reverse;
        Unit unit = Unit.INSTANCE;
        UnitCallback listener = this.callback;
        switch (caseIndex) {
            case 0:
                // A failed result is rethrown before any notification is sent.
                ResultKt.throwOnFailure(obj);
                // When reverse is true nothing is sent. Otherwise mode 2 sends 1, mode 4 sends 3,
                // and other modes send nothing; for example, reverse false with mode 4 calls
                // notifyWithInt(3, listener).
                if (!reverse) {
                    if (mode != 2) {
                        if (mode == 4) {
                            CommonUtils.notifyWithInt(3, listener);
                        }
                    } else {
                        CommonUtils.notifyWithInt(1, listener);
                    }
                }
                return unit;
            default:
                ResultKt.throwOnFailure(obj);
                if (!reverse) {
                    if (mode != 2) {
                        if (mode == 4) {
                            CommonUtils.notifyWithInt(3, listener);
                        }
                    } else {
                        CommonUtils.notifyWithInt(1, listener);
                    }
                }
                return unit;
        }
    }
}
