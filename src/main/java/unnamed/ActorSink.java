/*
 * Wraps a single ComposableFunction3 in a final channel field and declares no methods of its own.
 */
package unnamed;

public final class ActorSink extends PlacementKeys implements BooleanVisitor {
    public final ComposableFunction3 channel;

    public ActorSink(ComposableFunction3 composableFunction3) {
        this.channel = composableFunction3;
    }
}
