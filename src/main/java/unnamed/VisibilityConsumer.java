/*
 * Event that hands its stored boolean to a PlayerEventListener2 by calling onShuffleModeChanged on
 * it.
 */
package unnamed;

public final class VisibilityConsumer implements ListenerEvent {
    public final boolean visible;

    public VisibilityConsumer(boolean visible) {
        this.visible = visible;
    }

    @Override
    public final void invoke(Object o) {
        boolean visible = this.visible;
        ((PlayerEventListener2) o).onShuffleModeChanged(visible);
    }
}
