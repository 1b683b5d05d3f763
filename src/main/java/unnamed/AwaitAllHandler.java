/*
 * Resumes a shared continuation once a group of awaited results has settled, with one handler per
 * awaited result. A failure resumes the continuation with that exception and then disposes the
 * stored disposer, if one is set. A normal completion decrements a counter shared through the
 * AwaitAll object. Only the handler that brings the counter to zero collects every result and
 * resumes the continuation with the list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AwaitAllHandler extends CompletionHandlerNode {
    /**
     * Atomic access to the volatile disposer field; onCompleted reads it only after a failure has
     * resumed the continuation.
     */
    public static final AtomicReferenceFieldUpdater DISPOSER = AtomicReferenceFieldUpdater.newUpdater(AwaitAllHandler.class, Object.class, "_disposer$volatile");
    private volatile Object _disposer$volatile;
    public CompletionHandle handle;
    public final AwaitAll awaitAll;
    public final AwaitContinuation continuation;

    public AwaitAllHandler(AwaitAll awaitAll, AwaitContinuation continuation) {
        this.awaitAll = awaitAll;
        this.continuation = continuation;
    }

    @Override
    public final boolean isOnCancelling() {
        return false;
    }

    @Override
    public final void onCompleted(Throwable th) {
        AwaitContinuation continuation = this.continuation;
        if (th != null) {
            // completeResume runs only when tryResumeWithException hands back a non-null token; on
            // null, this handler does nothing more.
            ResumeToken token = continuation.tryResumeWithException(new HandledCause(th, false), null);
            if (token != null) {
                continuation.completeResume(token);
                DisposerHandle disposerHandle = (DisposerHandle) DISPOSER.get(this);
                if (disposerHandle != null) {
                    disposerHandle.dispose();
                    return;
                }
            }
            return;
        }
        AwaitAll awaitAll = this.awaitAll;
        // Each normal completion takes one from the pending count, and only the call that reaches
        // zero builds the list. The list follows the order of awaitAll.deferreds, not the order of
        // completion: with three results finishing third, first, second, the list is still first,
        // second, third.
        if (AwaitAll.PENDING_COUNT.decrementAndGet(awaitAll) == 0) {
            PendingResult[] pending = awaitAll.deferreds;
            ArrayList list = new ArrayList(pending.length);
            for (PendingResult result : pending) {
                list.add(result.getCompleted());
            }
            continuation.resumeWith(list);
        }
    }
}
