/*
 * Named, optionally hidden list of shapes that, when turned into drawable content, becomes a
 * GroupContent built from the drawable, the layer, this group and the composition.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class ShapeGroup implements ShapeModel {
    public final String name;
    public final List shapes;
    public final boolean hidden;

    public ShapeGroup(String str, List list, boolean z) {
        this.name = str;
        this.shapes = list;
        this.hidden = z;
    }

    @Override
    public final ListDiffListener toContent(AnimationDrawable drawable, AnimationComposition composition, DrawingLayer layer) {
        // GroupContent takes its arguments in a different order from this method: drawable, layer,
        // this, composition.
        return new GroupContent(drawable, layer, this, composition);
    }

    @Override
    public final String toString() {
        // toArray needs a non-null list, while a null name prints as null.
        return "ShapeGroup{name='" + this.name + "' Shapes: " + Arrays.toString(this.shapes.toArray()) + "}";
    }
}
