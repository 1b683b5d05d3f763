/*
 * Callbacks for a view host; onStart and onEvent default to no-ops, so an implementer must supply
 * only createView.
 */
package unnamed;

public interface ViewCallbacks {
    default void onStart() {
    }

    default void onEvent(HostEvent event) {
    }

    ViewHandle createView(RenderHost renderHost);
}
