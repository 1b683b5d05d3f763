/*
 * Adapts a stored render call to a two-argument Invokable callback: invoke takes a Composer and an
 * Integer, ignores the Integer's value, and forwards all seven captured arguments plus normalized
 * change flags to ContentLoader.render. All state is final and set once in the constructor, so
 * every invocation renders with the same captured arguments.
 */
package unnamed;

/**
 * Each field holds one argument for ContentLoader.render; changedFlags holds the caller's flags,
 * which invoke alters before passing them on.
 */
public final class ComposeLambdaInvoker2 implements Invokable {
    public final BoxScope content;
    public final HomeSection modifier;
    public final boolean visible;
    public final float weight;
    public final boolean clip;
    public final boolean animate;
    public final HomeSectionSceneRenderDeps style;
    public final int changedFlags;

    public ComposeLambdaInvoker2(BoxScope boxScope, HomeSection modifier, boolean z, float weight, boolean z2, boolean z3, HomeSectionSceneRenderDeps style, int i) {
        this.content = boxScope;
        this.modifier = modifier;
        this.visible = z;
        this.weight = weight;
        this.clip = z2;
        this.animate = z3;
        this.style = style;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        Composer typedComposer = (Composer) composer;
        ((Integer) i).getClass();
        // The low bit is always ORed in before normalizing, e.g. stored flags 6 become 7 before
        // ConstantsHelper.normalizeFlags sees them.
        int iNormalizeFlags = ConstantsHelper.normalizeFlags(this.changedFlags | 1);
        ContentLoader.render(
            this.content, this.modifier, this.visible, this.weight, this.clip, this.animate, this.style, typedComposer, iNormalizeFlags);
        return Unit.INSTANCE;
    }
}
