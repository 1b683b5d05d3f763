/*
 * Draws an animation layer whose shapes all live in one inner content group named "__container".
 * That group is built from the layer model's contents. Bounds and drawing are delegated to it.
 * Font and text providers come from this layer's model, falling back to the parent composition's
 * model.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import java.util.Collections;
import java.util.List;

public final class ShapeContainerLayer extends LayerBase {
    public final LayerContentGroup containerLayer;
    public final GroupLayer composition;

    public ShapeContainerLayer(LayerHost host, LayerModel model, GroupLayer composition, AnimationComposition animation) {
        super(host, model);
        this.composition = composition;
        // The contents list from the model is wrapped as a single group, with the flag set to
        // false.
        ShapeGroupData container = new ShapeGroupData("__container", model.contents, false);
        this.containerLayer = new LayerContentGroup(host, this, container, animation);
        List empty = Collections.emptyList();
        // The group receives empty lists for both arguments, so it starts with nothing from
        // surrounding content.
        this.containerLayer.setContents(empty, empty);
    }

    @Override
    public final void getBounds(RectF bounds, Matrix parentMatrix, boolean applyParents) {
        super.getBounds(bounds, parentMatrix, applyParents);
        // The base bounds are computed first, then the group is measured with the inherited
        // boundsMatrix instead of parentMatrix.
        this.containerLayer.getBounds(bounds, boundsMatrix, applyParents);
    }

    @Override
    public final void drawLayer(Canvas canvas, Matrix parentMatrix, int alpha) {
        // Only the container group is drawn, using the parent matrix and alpha exactly as given.
        this.containerLayer.draw(canvas, parentMatrix, alpha);
    }

    // Falls back to the parent composition's value when this layer has none.
    @Override
    public final FontProvider getFontProvider() {
        FontProvider provider = this.layerModel.fontProvider;
        if (provider != null) {
            return provider;
        }
        return this.composition.layerModel.fontProvider;
    }

    @Override
    public final TextProvider getTextProvider() {
        TextProvider provider = this.layerModel.textProvider;
        if (provider != null) {
            return provider;
        }
        return this.composition.layerModel.textProvider;
    }
}
