/*
 * Continuation with its own context; on resume it rethrows a failed Result and otherwise returns
 * the resumed value unchanged.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallbackWrapper extends ContinuationImpl {
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return obj;
    }

    public SuspendCallbackWrapper(Continuation continuation, CoroutineContext transformer) {
        super(continuation, transformer);
    }
}
