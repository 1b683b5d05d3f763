/*
 * Forwards each dispatched event to the target held by its delegate; delegate must be set before
 * the first event arrives.
 */
package unnamed;

public final class EventForwarder2 extends ModifierNode implements EventReceiver {
    public WrapperKey delegate;

    @Override
    public final void dispatchEvent(NodeEvent event) {
        this.delegate.target.handle(event);
    }
}
