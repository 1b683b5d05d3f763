/*
 * Completion hook for a coroutine whose result a given thread waits for: when completion runs on
 * another thread, that waiting thread is unparked so it can continue.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;

public final class BlockingCompletion extends CoroutineBase
{

    public final Thread waiterThread;
    public final LoopRunner callback;

    public BlockingCompletion(Transformer transformer, Thread thread, LoopRunner looprunner)
    {
        super(transformer, true);
        waiterThread = thread;
        callback = looprunner;
    }

    @Override
    public final void onCompletion(Object obj)
    {
        Thread thread = Thread.currentThread();
        // Completing on the waiter's own thread skips the unpark, because that thread is running
        // this code and is not parked.
        if (!ObjectSupport.areEqual(thread, waiterThread))
        {
            LockSupport.unpark(waiterThread);
        }
    }
}
