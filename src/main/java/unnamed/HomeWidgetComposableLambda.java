/*
 * Compose modifier factory that remembers one InteractionTracker in the composer's slot table. It
 * returns WidgetModifiers.create for the source, chained with a WidgetClickElement built from the
 * captured flags, shape and onClick.
 */
package unnamed;

public final class HomeWidgetComposableLambda implements ComposableFunction3 {
    public final WidgetSource source;
    public final boolean isCompact;
    public final boolean isEnabled;
    public final WidgetShape shape;
    public final Action onClick;

    public HomeWidgetComposableLambda(WidgetSource source, boolean isCompact, boolean isEnabled, WidgetShape shape, Action onClick) {
        this.source = source;
        this.isCompact = isCompact;
        this.isEnabled = isEnabled;
        this.shape = shape;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier = (Modifier) obj;
        Composer composer = (Composer) obj2;
        // Opens a replace group that the end call below must close; returning between the two
        // would leave the composer unbalanced.
        composer.startReplaceGroup(-1525724089);
        Object nextSlot = composer.nextSlot();
        Object obj4 = Composer.Companion.Empty;
        // Remembered interaction tracker, created on first composition
        if (nextSlot == obj4) {
            nextSlot = CommonUtils.createInteractionTracker(composer);
        }
        // The same tracker instance goes to both the source modifier and the click element.
        Modifier then = WidgetModifiers.create((InteractionTracker) nextSlot, this.source).then(new WidgetClickElement(this.isCompact, (InteractionTracker) nextSlot, null, false, this.isEnabled, this.shape, this.onClick));
        composer.end(false);
        return then;
    }
}
