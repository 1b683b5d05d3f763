/*
 * Exposes a presenter plus a readable and writable HeldState.
 */
package unnamed;

public interface StateHolder6 {
    Presenter getPresenter();

    HeldState getState();

    void setState(HeldState state);
}
