/*
 * Callable reference whose invoke switches on kind. Kind 0 forwards an int and a ky0 to the uw0
 * receiver's e method, and kind 1 hands a ProcessState to a DualDisplayManager. Any other kind
 * launches an InputDelayCoroutine on a ScopeHolder's host scope, and every branch returns gq8.a.
 */
package unnamed;

import java.lang.reflect.Type;

public final class MultiActionInvoker extends CallableReferenceBase implements Invokable {
    public final int kind;

    public MultiActionInvoker(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, flags, owner, receiver, name, signature);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int i = this.kind;
        gq8 unit = gq8.a;
        Object target = this.receiver;
        switch (i) {
            case 0:
                ky0 composer = (ky0) first;
                int intValue = ((Number) second).intValue();
                uw0 content = (uw0) target;
                content.e(intValue, composer);
                return unit;
            case 1:
                // The Continuation2 argument is cast, but handleState receives only the state.
                ProcessState processState = (ProcessState) first;
                Continuation2 continuation = (Continuation2) second;
                DualDisplayManager dualDisplayManager = (DualDisplayManager) target;
                Type type = DualDisplayManager.stateType;
                dualDisplayManager.handleState(processState);
                return unit;
            default:
                // The delay comes from ku8's a field; launch gets nulls as its second and third
                // arguments, 3 as its last, and a new InputDelayCoroutine bound to scopeHolder.
                long delayMillis = ((ku8) first).a;
                Continuation2 delayContinuation = (Continuation2) second;
                ScopeHolder scopeHolder = (ScopeHolder) target;
                CoroutineLauncher.launch(scopeHolder.host.scope(), null, null, new InputDelayCoroutine(scopeHolder, delayMillis, null, 1), 3);
                return unit;
        }
    }
}
