/*
 * Composable lambda that holds seven captured values and, when the composer says the group must
 * run, passes them all unchanged to ConditionalLayouts.render; otherwise it skips the group.
 */
package unnamed;

public final class ConditionalRenderer implements Invokable {
    public final int flags;
    public final Invokable header;
    public final Composable colorScheme;
    public final Invokable body;
    public final Invokable footer;
    public final Shape shape;
    public final Invokable content;

    public ConditionalRenderer(int i, Invokable invokable, Composable composable, Invokable invokable2, Invokable invokable3, Shape shape2, Invokable invokable4) {
        this.flags = i;
        this.header = invokable;
        this.colorScheme = composable;
        this.body = invokable2;
        this.footer = invokable3;
        this.shape = shape2;
        this.content = invokable4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The change mask's low bit and a test that its two low bits are not exactly 2 go to
        // shouldExecute; for example, a mask of 2 makes the second argument false.
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            Invokable invokable = this.content;
            ConditionalLayouts.render(this.flags, this.header, this.colorScheme, this.body, this.footer, this.shape, invokable, composer, 0);
        } else {
            // skipToGroupEnd keeps the output this group composed last time instead of rendering
            // again.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
