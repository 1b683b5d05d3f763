/*
 * Two-argument composable body that draws ActionButton content from the captured lazy action and
 * scope, using the composer passed first; every kind takes the same path.
 */
package unnamed;

public final class MediaActionHandler implements Invokable {
    public final int kind;
    public final LazyAction hub;
    public final Action scope;

    /**
     * The third argument is not stored.
     */
    public MediaActionHandler(LazyAction hub, Action scope, int unused, int kind) {
        this.kind = kind;
        this.hub = hub;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Action thisCapture = this.scope;
        LazyAction threadSafeLazyAction = this.hub;
        Unit unit = Unit.INSTANCE;
        // The second argument must be a non-null Integer, and only its presence is checked.
        Composer composer = (Composer) arg1;
        ((Integer) arg2).getClass();
        switch (this.kind) {
            case 0:
            default:
                ActionButton.content(threadSafeLazyAction, thisCapture, composer, ConstantsHelper.changedFlags(1));
                return unit;
        }
    }
}
