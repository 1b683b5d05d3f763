/*
 * Links a child job to scope: exceptions go to getJob().childCancelled, cancellation reports
 * getJob() to scope.parentCancelled, and isCancellable always returns true.
 */
package unnamed;

public final class ScopedCancellable extends ScopedCoroutine implements CancelHandler {
    public final AsyncJob scope;

    public ScopedCancellable(AsyncJob asyncJob) {
        this.scope = asyncJob;
    }

    @Override
    public final boolean handleException(Throwable th) {
        return getJob().childCancelled(th);
    }

    @Override
    public final boolean isCancellable() {
        return true;
    }

    @Override
    public final void onCancelled(Throwable th) {
        this.scope.parentCancelled(getJob());
    }
}
