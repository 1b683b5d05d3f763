/*
 * Listener with a single onDismiss callback, extending BaseListener.
 */
package unnamed;

public interface DismissableCallback extends BaseListener {
  void onDismiss();
}
