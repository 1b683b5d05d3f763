/*
 * Callback with a no-argument success signal and a failure carrying its Throwable.
 */
package unnamed;

public abstract class ResultCallback {
    public abstract void onFailure(Throwable th);

    public abstract void onSuccess();
}
