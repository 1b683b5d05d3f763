/*
 * Holds a Boolean enabled state, three replaceable callbacks, and a handler plus three Bounds
 * regions that are all built with a reference to this holder.
 */
package unnamed;

public final class GestureStateHolder {

    public final MutableState enabledState;
    /**
     * The three callbacks are public and not final. They start as default lambdas and can be
     * replaced after construction.
     */
    public ActionCallback onChange;
    public Function1 onDrag;
    public Function1 onRelease;
    public final ActionDispatcher3 primaryHandler;
    public final Bounds leftRegion;
    public final Bounds rightRegion;
    public final Bounds centerRegion;

    public final ActionDispatcher3 getPrimaryHandler() {
        return this.primaryHandler;
    }

    public final Bounds getLeftRegion() {
        return this.leftRegion;
    }

    public final Bounds getRightRegion() {
        return this.rightRegion;
    }

    public final Bounds getCenterRegion() {
        return this.centerRegion;
    }

    public GestureStateHolder(final MutableState enabledState) {
        super();
        this.enabledState = enabledState;
        this.onChange = new Factory3(23);
        this.onDrag = new IndexedLambda(18);
        this.onRelease = new IndexedLambda(19);
        // `this` is passed to the handler and the regions during construction, after enabledState
        // and the callbacks are assigned. The regions get indices 0, 1 and 2.
        this.primaryHandler = new ActionDispatcher3(4, this);
        this.leftRegion = new Bounds(this, 0);
        this.rightRegion = new Bounds(this,1);
        this.centerRegion = new Bounds(this,2);
    }

    /**
     * Casts the state value to Boolean. A null value throws NullPointerException on unboxing.
     */
    public final boolean isEnabled() {
        return (Boolean) this.enabledState.getValue();
    }
}
