/*
 * Callback contract that exposes a coroutine context and a resume entry point taking the outcome
 * as a plain Object.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface Continuation2<T> {
    CoroutineContext getContext();

    void resume(Object obj);
}
