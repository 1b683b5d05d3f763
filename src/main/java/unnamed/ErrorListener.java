/*
 * Listener extending BaseListener with one onError method that receives the Throwable.
 */
package unnamed;

public interface ErrorListener extends BaseListener {
    void onError(Throwable th);
}
