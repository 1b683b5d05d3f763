/*
 * Builds and caches an ellipse outline from animated size and position values for an owning
 * drawable. The constructor registers both animations with the host layer and subscribes to them.
 * When either animation reports a change, the cached path is marked stale and the drawable
 * invalidated, so the next getPath rebuilds it. Mode-1 hubs found during list diffing become path
 * modifiers, which are applied after the outline is built.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class EllipseShapeContent implements PathContent, ValueChangeListener, ListDiffListener {
    public final DrawableOwner drawable;
    public final KeyframeValueEvaluator positionAnimation;
    public final ShapeData shapeData;
    public final PointValueEvaluator sizeAnimation;
    public final PathBuilder pathModifiers = new PathBuilder(2);
    public final Path path = new Path();
    /**
     * True means the cached path is current and getPath returns it as is; false forces a rebuild
     * on the next call.
     */
    public boolean pathDirty;

    public EllipseShapeContent(DrawableOwner lottieDrawable, ContentHost baseLayer, ShapeData ellipseShape) {
        this.drawable = lottieDrawable;
        KeyframeValueEvaluator createAnimation = ellipseShape.size.createAnimation();
        this.sizeAnimation = (PointValueEvaluator) createAnimation;
        this.positionAnimation = ellipseShape.position.createAnimation();
        this.shapeData = ellipseShape;
        baseLayer.addContent(createAnimation);
        baseLayer.addContent(this.positionAnimation);
        createAnimation.addListener(this);
        this.positionAnimation.addListener(this);
    }

    @Override
    public final Path getPath() {
        boolean pathDirty = this.pathDirty;
        Path path = this.path;
        if (pathDirty) {
            return path;
        }
        path.reset();
        ShapeData ellipseShape = this.shapeData;
        // A hidden shape caches an empty path and marks it current, so the path stays empty until
        // a value change clears the flag.
        if (ellipseShape.hidden) {
            this.pathDirty = true;
            return path;
        }
        PointF size = (PointF) this.sizeAnimation.getValue();
        // For a size of 100x60, halfWidth is 50 and halfHeight is 30, giving control offsets of
        // about 27.61 and 16.57.
        float halfWidth = size.x / 2.0f;
        float halfHeight = size.y / 2.0f;
        // Bezier control point offsets approximating a quarter ellipse
        float controlX = halfWidth * 0.55228f;
        float controlY = halfHeight * 0.55228f;
        path.reset();
        // Both directions start at the top point. Reversed draws the quarter arcs through left,
        // bottom and right; the normal order goes through right, bottom and left.
        if (ellipseShape.reversed) {
            float top = -halfHeight;
            path.moveTo(0.0f, top);
            float leftControlX = 0.0f - controlX;
            float topControlY = 0.0f - controlY;
            float left = -halfWidth;
            path.cubicTo(leftControlX, top, left, topControlY, left, 0.0f);
            float bottomControlY = 0.0f + controlY;
            path.cubicTo(left, bottomControlY, leftControlX, halfHeight, 0.0f, halfHeight);
            float rightControlX = 0.0f + controlX;
            path.cubicTo(rightControlX, halfHeight, halfWidth, bottomControlY, halfWidth, 0.0f);
            path.cubicTo(halfWidth, topControlY, rightControlX, top, 0.0f, top);
        } else {
            float top = -halfHeight;
            path.moveTo(0.0f, top);
            float rightControlX = 0.0f + controlX;
            float topControlY = 0.0f - controlY;
            float bottomControlY = 0.0f + controlY;
            float left = -halfWidth;
            path.cubicTo(rightControlX, top, halfWidth, topControlY, halfWidth, 0.0f);
            path.cubicTo(halfWidth, bottomControlY, rightControlX, halfHeight, 0.0f, halfHeight);
            path.cubicTo(0.0f - controlX, halfHeight, left, bottomControlY, left, 0.0f);
            path.cubicTo(left, topControlY, 0.0f - controlX, top, 0.0f, top);
        }
        // The ellipse is built around the origin and then shifted so its center lands on the
        // animated position.
        PointF position = (PointF) this.positionAnimation.getValue();
        path.offset(position.x, position.y);
        path.close();
        // Modifiers run after the offset and close, so they operate on the final, positioned
        // outline.
        this.pathModifiers.apply(path);
        this.pathDirty = true;
        return path;
    }

    /**
     * Takes only MergedListenerHub entries with mode 1, adding each as a path modifier and
     * subscribing to it so its changes also invalidate the path. affectedItems is cast to
     * ArrayList on every pass, and currentList is not read.
     */
    @Override
    public final void onListsChanged(List affectedItems, List currentList) {
        int i = 0;
        while (true) {
            ArrayList arrayList = (ArrayList) affectedItems;
            if (i < arrayList.size()) {
                ListDiffListener contentData = (ListDiffListener) arrayList.get(i);
                if (contentData instanceof MergedListenerHub) {
                    MergedListenerHub hub = (MergedListenerHub) contentData;
                    if (hub.mode == 1) {
                        this.pathModifiers.modifiers.add(hub);
                        hub.addListener(this);
                    }
                }
                i++;
            } else {
                return;
            }
        }
    }

    @Override
    public final void onValueChanged() {
        // The flag is cleared before invalidating so that the redraw triggered by invalidateSelf
        // sees a stale cache and rebuilds.
        this.pathDirty = false;
        this.drawable.invalidateSelf();
    }
}
