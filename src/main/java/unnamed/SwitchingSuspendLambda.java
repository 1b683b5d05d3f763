/*
 * A three-argument suspend lambda whose kind fixes the payload type: kind 0 takes a String, and
 * any other kind takes a DisplayMode, each with a Boolean and a continuation. invoke creates a
 * fresh instance with arity 3, the continuation and the same kind, stores the payload and the
 * flag, and runs invokeSuspend at once. invokeSuspend rethrows a failed result and otherwise
 * returns a CopyResult of the payload and the flag.
 */
package unnamed;

public final class SwitchingSuspendLambda extends CountedNode implements ComposableFunction3 {
    public boolean flag;
    public Object payload;
    public final int kind;

    public SwitchingSuspendLambda(int kind) {
        // This constructor uses a null continuation.
        super(3, (Continuation2) null);
        this.kind = kind;
    }

    public SwitchingSuspendLambda(int arity, Continuation2 continuation, int kind) {
        super(arity, continuation);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (kind) {
            case 0: {
                String str = (String) p1;
                boolean enabled = (Boolean) p2;
                Continuation2 continuation = (Continuation2) p3;
                // A new instance per call keeps payload and flag separate between calls instead of
                // sharing this object's fields.
                SwitchingSuspendLambda lambda = new SwitchingSuspendLambda(3, continuation, 0);
                lambda.payload = str;
                lambda.flag = enabled;
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                DisplayMode mode = (DisplayMode) p1;
                boolean enabled = (Boolean) p2;
                Continuation2 continuation = (Continuation2) p3;
                SwitchingSuspendLambda lambda = new SwitchingSuspendLambda(3, continuation, 1);
                lambda.payload = mode;
                lambda.flag = enabled;
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (kind) {
            case 0: {
                String str = (String) payload;
                boolean enabled = flag;
                // A failure result is thrown here, before any CopyResult is built.
                ResultKt.throwOnFailure(obj);
                Boolean valueOf = Boolean.valueOf(enabled);
                return new CopyResult(str, valueOf);
            }
            default: {
                DisplayMode mode = (DisplayMode) payload;
                boolean enabled = flag;
                ResultKt.throwOnFailure(obj);
                Boolean valueOf = Boolean.valueOf(enabled);
                return new CopyResult(mode, valueOf);
            }
        }
    }
}
