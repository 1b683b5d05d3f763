/*
 * Coroutine step that, when expanded is false, writes the given width as a DpValue into the
 * observable state, and otherwise leaves it alone. create makes a copy bound to a new completion,
 * and invoke runs that copy at once.
 */
package unnamed;

public final class SidebarWidthEffect extends CountedNode implements Invokable {
    public final boolean expanded;
    public final float width;
    public final ObservableState state;

    public SidebarWidthEffect(boolean expanded, float width, ObservableState state, Continuation2 completion) {
        super(2, completion);
        this.expanded = expanded;
        this.width = width;
        this.state = state;
    }

    @Override
    public final Continuation2 create(Continuation2 completion, Object value) {
        return new SidebarWidthEffect(this.expanded, this.width, this.state, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        TaskScope scope = (TaskScope) p1;
        SidebarWidthEffect effect = (SidebarWidthEffect) create((Continuation2) p2, scope);
        VoidResult unit = VoidResult.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // A failed result passed in is rethrown before the state is touched.
        ResultChecks.throwOnFailure(value);
        if (!this.expanded) {
            DpValue dp = new DpValue(this.width);
            this.state.setValue(dp);
        }
        return VoidResult.INSTANCE;
    }
}
