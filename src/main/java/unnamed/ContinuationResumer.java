/*
 * Resumes the held callback with Unit when the page stop event arrives, so code waiting on that
 * callback can continue.
 */
package unnamed;

public final class ContinuationResumer implements PageLifecycleListener {

    @Override
    public final void onStop(EventPayload event) {
        Unit unit = Unit.INSTANCE;
        this.continuation.resume(unit);
    }

    public ContinuationResumer(ActivityCallback activityCallback) {
        this.continuation = activityCallback;
    }

    public final ActivityCallback continuation;
}
