/*
 * Adapts a two-argument invoke call into a render of the stored content. The first argument is
 * cast to the Composer and the second to an Integer change mask. The result is always Unit. The
 * renderer gets the stored enabled flag and a value read from contentProvider.getContent() on each
 * call.
 */
package unnamed;

// Composable lambda that renders the item's content unless the composer can skip this group.
public final class ComposableLambdaInvoker implements Invokable {
    public final int variant;
    public final ItemRenderer2 renderer;
    public final boolean enabled;
    public final ContentProvider contentProvider;

    /**
     * variant only picks the switch branch in invoke, and every branch runs the same code, so any
     * int value behaves the same.
     */
    public ComposableLambdaInvoker(ItemRenderer2 renderer, boolean enabled, ContentProvider contentProvider, int variant) {
        this.variant = variant;
        this.renderer = renderer;
        this.enabled = enabled;
        this.contentProvider = contentProvider;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        ContentProvider contentProvider = this.contentProvider;
        boolean enabled = this.enabled;
        ItemRenderer2 renderer = this.renderer;
        Composer composer = (Composer) o;
        int changed = (Integer) o1;
        switch (variant) {
            case 0:
                // Uses only the low two bits of changed. For changed = 2 the arguments are 0 and
                // false, and for changed = 3 they are 1 and true.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The last argument is always 0, whatever changed mask came in.
                    renderer.render(enabled, contentProvider.getContent(), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    renderer.render(enabled, contentProvider.getContent(), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    renderer.render(enabled, contentProvider.getContent(), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
        }
    }
}
