/*
 * Function2 that reruns FilterMatcher.j with the five values captured at construction, taking the
 * composer from its first argument. Its second argument is read but ignored. The stored
 * changedFlags get bit 1 forced on and pass through ConstantsHelper.R, while defaultBits pass
 * unchanged.
 */
package unnamed;

public final class RecompositionCallback extends LambdaBase implements Function2 {
    public final int changedFlags;
    public final int defaultBits;
    public final String label;
    public final Modifier overlay;
    public final AppMarker sink;
    public final Object subject;
    public final ComposableLambda callbacks;

    public RecompositionCallback(Object obj, Modifier modifier, AppMarker appMarker, String str, ComposableLambda composableLambda, int i, int i2) {
        super(2);
        this.subject = obj;
        this.overlay = modifier;
        this.sink = appMarker;
        this.label = str;
        this.callbacks = composableLambda;
        this.changedFlags = i;
        this.defaultBits = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int flags = ConstantsHelper.R(this.changedFlags | 1);
        int i = this.defaultBits;
        FilterMatcher.j(this.subject, this.overlay, this.sink, this.label, this.callbacks, composer, flags, i);
        return Unit.a;
    }
}
