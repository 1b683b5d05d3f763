/*
 * Gives empty bodies for onAdded, onRemoved, onStart and onStop, so subclasses override only the
 * callbacks they use.
 */
package unnamed;

public abstract class NoOpCallbacks implements NodeConnectionCallbacks {
    @Override
    public void onAdded(NodeMetadata node) {
    }

    @Override
    public void onRemoved(NodeMetadata node) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}
