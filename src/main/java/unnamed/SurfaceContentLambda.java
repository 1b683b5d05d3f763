/*
 * Stores four edge ints, a content lambda, a duration and a modifier, and on invoke passes them
 * with the composer to LocalKey.render, along with a flags value from
 * ConstantsHelper.updateChangedFlags(1572865).
 */
package unnamed;

public final class SurfaceContentLambda implements Invokable {
    public final Invokable content;
    public final long duration;
    public final int leftEdge;
    public final ud5 modifier;
    public final int topEdge;
    public final int rightEdge;
    public final int bottomEdge;

    public SurfaceContentLambda(int leftEdge, int topEdge, int rightEdge, int bottomEdge, Invokable content, long duration, ud5 modifier, int flags) {
        this.leftEdge = leftEdge;
        this.topEdge = topEdge;
        this.rightEdge = rightEdge;
        this.bottomEdge = bottomEdge;
        this.content = content;
        this.duration = duration;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ky0 composer = (ky0) obj;
        ((Integer) obj2).getClass();
        LocalKey.render(this.leftEdge, this.topEdge, this.rightEdge, this.bottomEdge, this.content, this.duration, this.modifier, composer, ConstantsHelper.updateChangedFlags(1572865));
        return gq8.a;
    }
}
