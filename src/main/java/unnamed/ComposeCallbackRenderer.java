/*
 * Composable callback that captures sixteen arguments for a callback tile. Each time the composer
 * invokes it, it forwards them to CallbackTileComposable.drawCallbackTile together with the
 * composition context. The first thirteen fields pass through unchanged in declaration order. Of
 * the last three integer words, the first two are normalized and the third is passed as is.
 */
package unnamed;

public final class ComposeCallbackRenderer implements Invokable {
    public final CategoryDescriptor first;
    public final CategoryItem second;
    public final boolean third;
    public final TileSize fourth;
    public final float fifth;
    public final String sixth;
    public final String seventh;
    public final boolean eighth;
    public final ComposableSlot ninth;
    public final Step tenth;
    public final Action eleventh;
    public final float twelfth;
    public final Action thirteenth;
    public final int fourteenth;
    public final int fifteenth;
    public final int sixteenth;

    public ComposeCallbackRenderer(
        final CategoryDescriptor first,
        final CategoryItem second,
        final boolean third,
        final TileSize fourth,
        final float fifth,
        final String sixth,
        final String seventh,
        final boolean eighth,
        final ComposableSlot ninth,
        final Step tenth,
        final Action eleventh,
        final float twelfth,
        final Action thirteenth,
        final int fourteenth,
        final int fifteenth,
        final int sixteenth
    ) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
        this.tenth = tenth;
        this.eleventh = eleventh;
        this.twelfth = twelfth;
        this.thirteenth = thirteenth;
        this.fourteenth = fourteenth;
        this.fifteenth = fifteenth;
        this.sixteenth = sixteenth;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The composer must be a ComposeContext; any other object fails here with
        // ClassCastException.
        ComposeContext context = (ComposeContext) composer;
        ((Integer) changed).getClass();
        // The changed argument is only checked to be a non-null Integer; its value is not used.
        // The low bit of fourteenth is forced on before normalizing, so a fourteenth of 6 is
        // normalized as 7.
        int flags = ConstantsHelper.normalize(this.fourteenth | 1);
        int flags2 = ConstantsHelper.normalize(this.fifteenth);
        // Argument order here must match the constructor's field order. Swapping two same-typed
        // fields, such as the String or float pairs, would still compile but would hand the values
        // to the wrong parameters.
        CallbackTileComposable.drawCallbackTile(this.first, this.second, this.third, this.fourth, this.fifth, this.sixth, this.seventh, this.eighth, this.ninth, this.tenth, this.eleventh, this.twelfth, this.thirteenth, context, flags, flags2, this.sixteenth);
        return UnitValue.INSTANCE;
    }
}
