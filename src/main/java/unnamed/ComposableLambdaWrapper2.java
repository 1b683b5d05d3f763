/*
 * Captures sixteen rendering arguments at construction and, when invoked as a two-argument
 * function, replays them unchanged into LocalKey.renderEntry together with the supplied composer.
 * The fields are final and never reassigned, so one wrapper can be invoked repeatedly with
 * identical arguments.
 */
package unnamed;

public final class ComposableLambdaWrapper2 implements Invokable {
    public final ColorSpec colorA;
    public final ColorSpec colorB;
    public final Invokable content;
    public final Invokable contentB;
    public final Invokable contentC;
    public final boolean enabled;
    public final int flags;
    public final int height;
    public final Step modifier;
    public final UnaryFunction shapeA;
    public final UnaryFunction shapeB;
    public final boolean selected;
    public final int style;
    public final String title;
    public final boolean visible;
    public final int width;

    public ComposableLambdaWrapper2(String str, int i, int i2, ColorSpec colorSpec, ColorSpec colorSpec2, Invokable invokable, boolean z, boolean z2, int i3, boolean z3, UnaryFunction unaryFunction, Invokable invokable2, Invokable invokable3, UnaryFunction unaryFunction2, Step step, int i4) {
        this.title = str;
        this.width = i;
        this.height = i2;
        this.colorA = colorSpec;
        this.colorB = colorSpec2;
        this.content = invokable;
        this.enabled = z;
        this.selected = z2;
        this.style = i3;
        this.visible = z3;
        this.shapeA = unaryFunction;
        this.contentB = invokable2;
        this.contentC = invokable3;
        this.shapeB = unaryFunction2;
        this.modifier = step;
        this.flags = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        // The lowest bit of the stored flags is forced on before
        // ConstantsHelper.updateChangedFlags processes them, so flags 4 are passed in as 5 and
        // flags 5 stay 5.
        LocalKey.renderEntry(this.title, this.width, this.height, this.colorA, this.colorB, this.content, this.enabled, this.selected, this.style, this.visible, this.shapeA, this.contentB, this.contentC, this.shapeB, this.modifier, composer, ConstantsHelper.updateChangedFlags(this.flags | 1));
        return UnitResult.INSTANCE;
    }
}
