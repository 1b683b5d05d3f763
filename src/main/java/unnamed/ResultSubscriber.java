/*
 * Passes a result to an observer. Success just drops both references. Failure resumes the
 * observer, if it is still set, with a failure wrapping the throwable.
 */
package unnamed;

public final class ResultSubscriber extends ResultCallback {
    public ActivityCallback observer;
    public ValueHandler request;

    @Override
    public final void onSuccess() {
        this.request = null;
        this.observer = null;
    }

    @Override
    public final void onFailure(Throwable e) {
        ActivityCallback activityCallback = this.observer;
        if (activityCallback != null) {
            activityCallback.resume(Results.failure(e));
        }
    }
}
