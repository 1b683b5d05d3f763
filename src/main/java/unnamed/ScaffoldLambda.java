/*
 * Composable callback that redraws a slideshow with its captured arguments. Every tag value, 0, 1
 * or any other, runs the same drawSlideshow call, so tag does not change what is drawn.
 */
package unnamed;

import java.util.List;

public final class ScaffoldLambda implements Invokable {
    public final List items;
    public final String title;
    public final Step modifier;
    public final ButtonShape colors;
    public final long key;
    public final ImagePainter shape;
    public final wr2 content;
    /**
     * Changed bits from the creating call, reused on each invocation.
     */
    public final int flags;
    public final int tag;

    public ScaffoldLambda(List list, String title, Step modifier, ButtonShape colors, long key, ImagePainter shape, wr2 content, int flags, int tag) {
        this.tag = tag;
        this.items = list;
        this.title = title;
        this.modifier = modifier;
        this.colors = colors;
        this.key = key;
        this.shape = shape;
        this.content = content;
        this.flags = flags;
    }

    @Override // unnamed.Invokable
    public final Object invoke(Object p1, Object p2) {
        int tag = this.tag;
        Unit unit = Unit.INSTANCE;
        int flags = this.flags;
        switch (tag) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // p2 must be a non-null Integer, or the cast or getClass throws. flags with bit 0
                // set goes through updateChangedFlags to form the changed mask, e.g. flags 6
                // becomes 7 before conversion.
                int changed = ConstantsHelper.updateChangedFlags(flags | 1);
                DetailComposables.drawSlideshow(this.items, this.title, this.modifier, this.colors, this.key, this.shape, this.content, composer, changed);
                return unit;
            }
            case 1: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                int changed = ConstantsHelper.updateChangedFlags(flags | 1);
                DetailComposables.drawSlideshow(this.items, this.title, this.modifier, this.colors, this.key, this.shape, this.content, composer, changed);
                return unit;
            }
            default: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                int changed = ConstantsHelper.updateChangedFlags(flags | 1);
                DetailComposables.drawSlideshow(this.items, this.title, this.modifier, this.colors, this.key, this.shape, this.content, composer, changed);
                return unit;
            }
        }
    }
}
