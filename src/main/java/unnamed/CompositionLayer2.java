/*
 * Builds and drives a tree of drawing layers from a list of layer models. The constructor walks
 * the models from last to first and creates a layer for each supported type. It pairs each matte
 * source with the layer it masks, then links parents by layer id. Bounds, drawing and progress are
 * passed on to the children. Progress is first remapped through an optional time-remapping
 * keyframe animation and the model's time stretch.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public final class CompositionLayer2 extends DrawingLayer
{

    /**
     * Child layers in model order: each one is inserted at index 0 while the models are walked
     * backwards. Drawing and progress then iterate from the end, so the last model is handled
     * first.
     */
    public final ArrayList layers = new ArrayList();
    public final RectF bounds = new RectF();
    public final RectF clipRect = new RectF();
    public boolean clipToBounds;
    /**
     * Null when the model has no time remapping; setProgress then subtracts the start-frame offset
     * instead.
     */
    public final FloatKeyframes timeRemapping;

    public CompositionLayer2(DrawableHost drawablehost, LayerModel layermodel, List list, AnimationComposition composition)
    {
        super(drawablehost, layermodel);
        new Paint();
        clipToBounds = true;
        AnimatableFloat animatablefloat = layermodel.timeRemapping;
        if (animatablefloat != null)
        {
            KeyframeAnimation keyframeanimation = animatablefloat.createAnimation();
            timeRemapping = (FloatKeyframes)keyframeanimation;
            addAnimation(keyframeanimation);
            keyframeanimation.addListener(this);
        } else
        {
            timeRemapping = null;
        }
        // Maps layer ids to the created layers so that the parent pass after the loop can resolve
        // parentId. It is sized by the composition's layer count.
        LongArrayMap layerMap = new LongArrayMap(composition.layers.size());
        int i = list.size() - 1;
        DrawingLayer mattedLayer = null;
        while (i >= 0) 
        {
            LayerModel model = (LayerModel)list.get(i);
            DrawingLayer layer;
            // Cases are the ordinal of the model's layer type. Ordinal 0 builds a nested
            // composition from the precomp list named by refId, and it recurses through this
            // constructor.
            switch (StringBuilderUtils.ordinalOf(model.layerType))
            {
            case 0:
                String refId = model.refId;
                layer = new CompositionLayer2(drawablehost, model, (List)composition.precomps.get(refId), composition);
                break;

            case 1:
                layer = new RectShapeDrawable(drawablehost, model);
                break;

            case 2:
                layer = new u84(drawablehost, model);
                break;

            case 3:
                layer = new xp5(drawablehost, model);
                break;

            case 4:
                layer = new ShapeGroupLayer(drawablehost, model, this, composition);
                break;

            case 5:
                layer = new sb8(drawablehost, model);
                break;

            // The inner switch only turns the raw type into a name for the warning; the model
            // yields no layer and is skipped below.
            default:
                String typeName;
                switch (model.layerType)
                {
                case 1:
                    typeName = "PRE_COMP";
                    break;
                case 2:
                    typeName = "SOLID";
                    break;
                case 3:
                    typeName = "IMAGE";
                    break;
                case 4:
                    typeName = "NULL";
                    break;
                case 5:
                    typeName = "SHAPE";
                    break;
                case 6:
                    typeName = "TEXT";
                    break;
                case 7:
                    typeName = "UNKNOWN";
                    break;
                default:
                    typeName = "null";
                    break;
                }
                LayerLog.warn("Unknown layer type ".concat(typeName));
                layer = null;
                break;
            }
            if (layer != null)
            {
                // Every created layer goes into the id map before matte pairing, so matte sources
                // can still be found as parents.
                layerMap.put(layer.layerModel.layerId, layer);
                // Matte pairing: when the previously processed layer (later in the list) needs a
                // matte, this layer becomes its matteLayer and is not added to layers. Example:
                // models [A, B] with B's matte ordinal 1. B is added and marked; then A becomes
                // B.matteLayer and is drawn only through B.
                if (mattedLayer != null)
                {
                    mattedLayer.matteLayer = layer;
                    mattedLayer = null;
                } else
                {
                    layers.add(0, layer);
                    int matteIndex = StringBuilderUtils.ordinalOf(model.matteType);
                    // Only matte ordinals 1 and 2 make the next processed layer a matte source.
                    if (matteIndex == 1 || matteIndex == 2)
                    {
                        mattedLayer = layer;
                    }
                }
            }
            i--;
        }
        // link every layer to its parent once all layers exist
        for (int j = 0; j < layerMap.size(); j++)
        {
            DrawingLayer layer = (DrawingLayer)layerMap.get(layerMap.keyAt(j));
            if (layer != null)
            {
                // A parentId with no entry in the map leaves parentLayer unchanged.
                DrawingLayer parent = (DrawingLayer)layerMap.get(layer.layerModel.parentId);
                if (parent != null)
                {
                    layer.parentLayer = parent;
                }
            }
        }
    }

    @Override
    public final void getBounds(RectF rectf, Matrix matrix, boolean flag)
    {
        super.getBounds(rectf, matrix, flag);
        // Each child's box is computed into the reused bounds rect with boundsMatrix and merged
        // into the caller's rect. The rect is reset first so that one child's box does not carry
        // into the next union.
        for (int i = layers.size() - 1; i >= 0; i--)
        {
            RectF rectf1 = bounds;
            rectf1.set(0.0F, 0.0F, 0.0F, 0.0F);
            ((DrawingLayer)layers.get(i)).getBounds(rectf1, boundsMatrix, true);
            rectf.union(rectf1);
        }

    }

    @Override
    public final void drawLayer(Canvas canvas, Matrix matrix, int i)
    {
        LayerModel model = layerModel;
        float f = model.width;
        float f1 = model.height;
        RectF rectf = clipRect;
        // The clip area is the model's width by height, mapped through the current matrix into
        // canvas space.
        rectf.set(0.0F, 0.0F, f, f1);
        matrix.mapRect(rectf);
        canvas.save();
        for (int j = layers.size() - 1; j >= 0; j--)
        {
            // A child is drawn when this is the "__container" layer with clipping off, when the
            // mapped rect is empty, or when clipRect leaves a non-empty area (clipRect returns
            // false for an empty result).
            if (!clipToBounds && "__container".equals(model.name) || rectf.isEmpty() || canvas.clipRect(rectf))
            {
                ((DrawingLayer)layers.get(j)).draw(canvas, matrix, i);
            }
        }

        // Restoring drops the clip applied inside the loop, so the caller's canvas state is
        // unchanged.
        canvas.restore();
    }

    @Override
    public final void setProgress(float f)
    {
        super.setProgress(f);
        LayerModel model = layerModel;
        KeyframeAnimation keyframeanimation = timeRemapping;
        // With remapping, progress is the animated value times the frame rate, minus the
        // composition start frame, divided by the drawable's frame span plus 0.01, which keeps the
        // divisor above zero. Example: value 2, rate 30, start 0, span 0..120 gives 60/120.01,
        // about 0.49995.
        if (keyframeanimation != null)
        {
            AnimationComposition composition = drawable.composition;
            float f1 = composition.endFrame - composition.startFrame + 0.01F;
            float f2 = model.composition.startFrame;
            f = ((Float)keyframeanimation.getValue() * model.composition.frameRate - f2) / f1;
        }
        // Without remapping, the layer's start frame is subtracted as a fraction of its
        // composition's frame span. Example: start frame 30 with span 0..120 subtracts 0.25.
        if (keyframeanimation == null)
        {
            AnimationComposition composition = model.composition;
            f -= model.startFrame / (composition.endFrame - composition.startFrame);
        }
        // Progress is divided by the time stretch except on the root "__container" layer. A
        // stretch of 0 is skipped, which avoids dividing by zero.
        if (model.timeStretch != 0.0F && !"__container".equals(model.name))
        {
            f /= model.timeStretch;
        }
        for (int i = layers.size() - 1; i >= 0; i--)
        {
            ((DrawingLayer)layers.get(i)).setProgress(f);
        }

    }
}
