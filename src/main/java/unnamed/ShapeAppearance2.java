/*
 * Describes a shape by four corner treatments, four corner sizes and four edge treatments. The
 * no-argument constructor gives default corners of size 0 and BasicEdgeTreatment edges.
 * fromAttributes reads a shape appearance style, plus an optional overlay, from a view's
 * attributes. It fills a ShapeAppearance builder with a corner family and size for each corner,
 * each falling back to a shared value. readCornerSize turns a dimension or fraction attribute into
 * a corner size, isRoundRect checks for plain edges with default corners of equal size, and
 * toBuilder copies every part into a new builder.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

public final class ShapeAppearance2 {
    public BasicEdgeTreatment topEdge;
    public BasicEdgeTreatment rightEdge;
    public BasicEdgeTreatment bottomEdge;
    public BasicEdgeTreatment leftEdge;
    public CornerStyle topLeftCorner;
    public RectFMeasurer topLeftSize;
    public CornerStyle topRightCorner;
    public CornerStyle bottomRightCorner;
    public CornerStyle bottomLeftCorner;
    public RectFMeasurer topRightSize;
    public RectFMeasurer bottomRightSize;
    public RectFMeasurer bottomLeftSize;

    public ShapeAppearance2() {
        this.topLeftCorner = new DefaultCornerTreatment();
        this.topRightCorner = new DefaultCornerTreatment();
        this.bottomRightCorner = new DefaultCornerTreatment();
        this.bottomLeftCorner = new DefaultCornerTreatment();
        this.topLeftSize = new FixedCornerSize(0.0F);
        this.topRightSize = new FixedCornerSize(0.0F);
        this.bottomRightSize = new FixedCornerSize(0.0F);
        this.bottomLeftSize = new FixedCornerSize(0.0F);
        this.topEdge = new BasicEdgeTreatment(0);
        this.rightEdge = new BasicEdgeTreatment(0);
        this.bottomEdge = new BasicEdgeTreatment(0);
        this.leftEdge = new BasicEdgeTreatment(0);
    }

    public static ShapeAppearance fromAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        RectFMeasurer size = new FixedCornerSize(0.0F);
        TypedArray a = context.obtainStyledAttributes(attrs, ShapeAttrs.style, defStyleAttr, defStyleRes);
        // Index 0 holds the shape appearance style and index 1 an optional overlay; 0 means the
        // attribute is absent.
        int shapeAppearanceResId = a.getResourceId(0, 0);
        int shapeAppearanceOverlayResId = a.getResourceId(1, 0);
        // The first array is recycled before a is reused for the style read.
        a.recycle();
        Context shapeAppearanceContext = new ContextThemeWrapper(context, shapeAppearanceResId);
        if (shapeAppearanceOverlayResId != 0) {
            // The overlay wraps the base theme, so its values take precedence where both set an
            // attribute.
            shapeAppearanceContext = new ContextThemeWrapper(shapeAppearanceContext, shapeAppearanceOverlayResId);
        }

        a = shapeAppearanceContext.obtainStyledAttributes(ShapeAttrs.Style);
        ShapeAppearance builder;
        try {
            int cornerFamily = a.getInt(0, 0);
            // A per-corner family that is not set falls back to the shared family at index 0,
            // which itself defaults to 0.
            int topLeftCornerFamily = a.getInt(3, cornerFamily);
            int topRightCornerFamily = a.getInt(4, cornerFamily);
            int bottomRightCornerFamily = a.getInt(2, cornerFamily);
            int bottomLeftCornerFamily = a.getInt(1, cornerFamily);
            // Sizes chain the same way: the shared size at index 5 replaces the zero default, and
            // each corner at indices 6 to 9 falls back to it. For example, a shared 8dp and a
            // top-left of 50% give a fraction of 0.5 for the top left and the pixel size of 8dp
            // for the other three.
            size = readCornerSize(a, 5, size);
            RectFMeasurer topLeftCornerSize = readCornerSize(a, 8, size);
            RectFMeasurer topRightCornerSize = readCornerSize(a, 9, size);
            RectFMeasurer bottomRightCornerSize = readCornerSize(a, 7, size);
            RectFMeasurer bottomLeftCornerSize = readCornerSize(a, 6, size);
            // Edges are not set on this builder.
            builder = new ShapeAppearance();
            builder.topLeftCorner = UiUtils.createCornerTreatment(topLeftCornerFamily);
            builder.topLeftCornerSize = topLeftCornerSize;
            builder.topRightCorner = UiUtils.createCornerTreatment(topRightCornerFamily);
            builder.topRightCornerSize = topRightCornerSize;
            builder.bottomRightCorner = UiUtils.createCornerTreatment(bottomRightCornerFamily);
            builder.bottomRightCornerSize = bottomRightCornerSize;
            builder.bottomLeftCorner = UiUtils.createCornerTreatment(bottomLeftCornerFamily);
            builder.bottomLeftCornerSize = bottomLeftCornerSize;
        } finally {
            a.recycle();
        }
        return builder;
    }

    public static RectFMeasurer readCornerSize(TypedArray data, int index, RectFMeasurer defaultValue) {
        TypedValue value = data.peekValue(index);
        if (value != null) {
            // Dimensions become a fixed pixel size for the current display metrics.
            if (value.type == TypedValue.TYPE_DIMENSION) {
                return new FixedCornerSize(TypedValue.complexToDimensionPixelSize(value.data, data.getResources().getDisplayMetrics()));
            }
            // Fractions are read with base 1, so 50% becomes 0.5.
            if (value.type == TypedValue.TYPE_FRACTION) {
                return new FractionCornerSize(value.getFraction(1.0F, 1.0F));
            }
        }

        // Any other value type, or a missing value, keeps the default passed in.
        return defaultValue;
    }

    public final boolean isRoundRect(RectF bounds) {
        // Edges must be exactly BasicEdgeTreatment and not a subclass, while the corners below may
        // be DefaultCornerTreatment or any subclass.
        boolean allEdgesDefault = this.leftEdge.getClass().equals(BasicEdgeTreatment.class) &&
                this.rightEdge.getClass().equals(BasicEdgeTreatment.class) &&
                this.topEdge.getClass().equals(BasicEdgeTreatment.class) &&
                this.bottomEdge.getClass().equals(BasicEdgeTreatment.class);
        float cornerSize = this.topLeftSize.measure(bounds);
        // Sizes are measured against the given bounds, so a fixed and a fractional size can be
        // equal for one bounds and differ for another.
        boolean allCornerSizesSame = this.topRightSize.measure(bounds) == cornerSize && this.bottomLeftSize.measure(bounds) == cornerSize && this.bottomRightSize.measure(bounds) == cornerSize;
        boolean allCornersDefault = this.topRightCorner instanceof DefaultCornerTreatment && this.topLeftCorner instanceof DefaultCornerTreatment && this.bottomRightCorner instanceof DefaultCornerTreatment && this.bottomLeftCorner instanceof DefaultCornerTreatment;

        return allEdgesDefault && allCornerSizesSame && allCornersDefault;
    }

    public final ShapeAppearance toBuilder() {
        ShapeAppearance builder = new ShapeAppearance(0);
        // Parts are copied by reference, so the builder shares the same treatment and size
        // objects.
        builder.topLeftCorner = topLeftCorner;
        builder.topRightCorner = topRightCorner;
        builder.bottomRightCorner = bottomRightCorner;
        builder.bottomLeftCorner = bottomLeftCorner;
        builder.topLeftCornerSize = topLeftSize;
        builder.topRightCornerSize = topRightSize;
        builder.bottomRightCornerSize = bottomRightSize;
        builder.bottomLeftCornerSize = bottomLeftSize;
        builder.topEdge = topEdge;
        builder.rightEdge = rightEdge;
        builder.bottomEdge = bottomEdge;
        builder.leftEdge = leftEdge;
        return builder;
    }

    // Leaves every corner, size and edge unset.
    public ShapeAppearance2(int i) {}
}
