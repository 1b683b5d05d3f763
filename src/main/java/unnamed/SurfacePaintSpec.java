/*
 * Holds a fixed set of paint values for a surface: a content-color object, nine colors held as
 * longs, four float sizes, a decoration and an interaction overlay color. Instances come from the
 * full constructor, from a masked constructor that can zero the selection outline width and sets
 * the interaction overlay color to a default, or from the static copy, which mixes a source
 * instance with new arguments under a bit mask. equals, hashCode and toString all go over these
 * fields, comparing colors and sizes through ColorPalette and DpValues helpers rather than with
 * ==.
 */
package unnamed;

/**
 * Describes the colors, widths, elevation and decoration used to paint a surface.
 */
public final class SurfacePaintSpec {
    /**
     * Must be non-null for hashCode, which calls hashCode() on it directly; copy also rejects a
     * null value here.
     */
    public final IisuSurfaceContentColors contentColors;
    /**
     * Colors from here to innerEdgeColor are compared with ColorPalette.colorEquals and folded
     * into the hash in this declaration order, fill color first.
     */
    public final long fillColor;
    public final long overlayColor;
    public final long selectionFillColor;
    public final long outlineColor;
    public final long selectionOutlineColor;
    public final long highlightStrokeColor;
    public final long innerShadowColor;
    public final long innerEdgeColor;
    /**
     * The four float sizes are compared with DpValues.dpEquals and printed with
     * DpValues.dpToString, not as raw floats.
     */
    public final float shadowElevation;
    public final float outlineWidth;
    public final float highlightStrokeWidth;
    public final float selectionOutlineWidth;
    /**
     * May be null: equals goes through EqualityUtils.objectsEqual and hashCode counts null as 0.
     */
    public final SurfaceDecorationSpec decoration;
    /**
     * Hashed last with Long.hashCode, after everything else has been multiplied by 31.
     */
    public final long interactionOverlayColor;

    /** Bit 4096 of {@code mask} zeroes the selection outline width; the overlay color takes its default. */
    public SurfacePaintSpec(
            IisuSurfaceContentColors contentColors,
            long fillColor,
            long overlayColor,
            long selectionFillColor,
            long outlineColor,
            long selectionOutlineColor,
            long highlightStrokeColor,
            long innerShadowColor,
            long innerEdgeColor,
            float shadowElevation,
            float outlineWidth,
            float highlightStrokeWidth,
            float selectionOutlineWidth,
            SurfaceDecorationSpec decoration,
            int mask) {
        // Only bit 4096 of mask is read and every other bit is ignored, so mask 4096 gives a width
        // of 0 and mask 0 keeps selectionOutlineWidth as passed.
        this(contentColors, fillColor, overlayColor, selectionFillColor, outlineColor, selectionOutlineColor, highlightStrokeColor, innerShadowColor, innerEdgeColor, shadowElevation, outlineWidth, highlightStrokeWidth, (mask & 4096) != 0 ? 0.0f : selectionOutlineWidth, decoration, ColorPalette.defaultColor);
    }

    /**
     * Stores every argument as given with no checks; the masked constructor and copy both end up
     * here.
     */
    public SurfacePaintSpec(IisuSurfaceContentColors contentColors, long fillColor, long overlayColor, long selectionFillColor, long outlineColor, long selectionOutlineColor, long highlightStrokeColor, long innerShadowColor, long innerEdgeColor, float shadowElevation, float outlineWidth, float highlightStrokeWidth, float selectionOutlineWidth, SurfaceDecorationSpec decoration, long interactionOverlayColor) {
        this.contentColors = contentColors;
        this.fillColor = fillColor;
        this.overlayColor = overlayColor;
        this.selectionFillColor = selectionFillColor;
        this.outlineColor = outlineColor;
        this.selectionOutlineColor = selectionOutlineColor;
        this.highlightStrokeColor = highlightStrokeColor;
        this.innerShadowColor = innerShadowColor;
        this.innerEdgeColor = innerEdgeColor;
        this.shadowElevation = shadowElevation;
        this.outlineWidth = outlineWidth;
        this.highlightStrokeWidth = highlightStrokeWidth;
        this.selectionOutlineWidth = selectionOutlineWidth;
        this.decoration = decoration;
        this.interactionOverlayColor = interactionOverlayColor;
    }

    /** Copies {@code source}, taking each value whose bit is set in {@code mask} from {@code source} instead of the argument. */
    public static SurfacePaintSpec copy(SurfacePaintSpec source, IisuSurfaceContentColors newContentColors, long newFillColor, long newOverlayColor, long newSelectionFillColor, long newOutlineColor, long newSelectionOutlineColor, long newHighlightStrokeColor, long newInnerShadowColor, long newInnerEdgeColor, float newShadowElevation, float newOutlineWidth, float newHighlightStrokeWidth, float newSelectionOutlineWidth, SurfaceDecorationSpec newDecoration, long newInteractionOverlayColor, int mask) {
        // Bits follow field order, doubling from 1 for contentColors to 4096 for
        // selectionOutlineWidth, then 16384 for decoration and 32768 for the interaction overlay
        // color; bit 8192 is never read. For example, mask 1026 (2 + 1024) keeps the source's
        // fillColor and outlineWidth and takes every other value from the arguments. With mask 0
        // no source field is read, because each ternary evaluates only the branch it picks.
        IisuSurfaceContentColors contentColors = (mask & 1) != 0 ? source.contentColors : newContentColors;
        long fillColor = (mask & 2) != 0 ? source.fillColor : newFillColor;
        long overlayColor = (mask & 4) != 0 ? source.overlayColor : newOverlayColor;
        long selectionFillColor = (mask & 8) != 0 ? source.selectionFillColor : newSelectionFillColor;
        long outlineColor = (mask & 16) != 0 ? source.outlineColor : newOutlineColor;
        long selectionOutlineColor = (mask & 32) != 0 ? source.selectionOutlineColor : newSelectionOutlineColor;
        long highlightStrokeColor = (mask & 64) != 0 ? source.highlightStrokeColor : newHighlightStrokeColor;
        long innerShadowColor = (mask & 128) != 0 ? source.innerShadowColor : newInnerShadowColor;
        long innerEdgeColor = (mask & 256) != 0 ? source.innerEdgeColor : newInnerEdgeColor;
        float shadowElevation = (mask & 512) != 0 ? source.shadowElevation : newShadowElevation;
        float outlineWidth = (mask & 1024) != 0 ? source.outlineWidth : newOutlineWidth;
        float highlightStrokeWidth = (mask & 2048) != 0 ? source.highlightStrokeWidth : newHighlightStrokeWidth;
        float selectionOutlineWidth = (mask & 4096) != 0 ? source.selectionOutlineWidth : newSelectionOutlineWidth;
        // Runs after the choice, so a null from whichever side was picked throws
        // NullPointerException before any instance is built.
        contentColors.getClass();
        return new SurfacePaintSpec(
                contentColors,
                fillColor,
                overlayColor,
                selectionFillColor,
                outlineColor,
                selectionOutlineColor,
                highlightStrokeColor,
                innerShadowColor,
                innerEdgeColor,
                shadowElevation,
                outlineWidth,
                highlightStrokeWidth,
                selectionOutlineWidth,
                (mask & 16384) != 0 ? source.decoration : newDecoration,
                (mask & 32768) != 0 ? source.interactionOverlayColor : newInteractionOverlayColor);
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference is equal at once; otherwise the instanceof test rejects null and
        // every other class.
        if (this != other) {
            if (!(other instanceof SurfacePaintSpec)) {
                return false;
            }
            SurfacePaintSpec surfacePaintSpec = (SurfacePaintSpec) other;
            // Fields are compared in declaration order, and the first mismatch ends the check
            // through short-circuit evaluation.
            if (!EqualityUtils.objectsEqual(this.contentColors, surfacePaintSpec.contentColors) || !ColorPalette.colorEquals(this.fillColor, surfacePaintSpec.fillColor) || !ColorPalette.colorEquals(this.overlayColor, surfacePaintSpec.overlayColor) || !ColorPalette.colorEquals(this.selectionFillColor, surfacePaintSpec.selectionFillColor) || !ColorPalette.colorEquals(this.outlineColor, surfacePaintSpec.outlineColor) || !ColorPalette.colorEquals(this.selectionOutlineColor, surfacePaintSpec.selectionOutlineColor) || !ColorPalette.colorEquals(this.highlightStrokeColor, surfacePaintSpec.highlightStrokeColor) || !ColorPalette.colorEquals(this.innerShadowColor, surfacePaintSpec.innerShadowColor) || !ColorPalette.colorEquals(this.innerEdgeColor, surfacePaintSpec.innerEdgeColor) || !DpValues.dpEquals(this.shadowElevation, surfacePaintSpec.shadowElevation) || !DpValues.dpEquals(this.outlineWidth, surfacePaintSpec.outlineWidth) || !DpValues.dpEquals(this.highlightStrokeWidth, surfacePaintSpec.highlightStrokeWidth) || !DpValues.dpEquals(this.selectionOutlineWidth, surfacePaintSpec.selectionOutlineWidth) || !EqualityUtils.objectsEqual(this.decoration, surfacePaintSpec.decoration) || !ColorPalette.colorEquals(this.interactionOverlayColor, surfacePaintSpec.interactionOverlayColor)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashBase = ColorPalette.hashBase;
        // The chain starts from contentColors.hashCode() * 31, folds in each color in declaration
        // order with factor 31, then shadowElevation; a null contentColors throws here.
        int colorsHash = ComposeUtil.combineFloatHash(this.shadowElevation, StringFormat.combineLongHash(this.innerEdgeColor, StringFormat.combineLongHash(this.innerShadowColor, StringFormat.combineLongHash(this.highlightStrokeColor, StringFormat.combineLongHash(this.selectionOutlineColor, StringFormat.combineLongHash(this.outlineColor, StringFormat.combineLongHash(this.selectionFillColor, StringFormat.combineLongHash(this.overlayColor, StringFormat.combineLongHash(this.fillColor, this.contentColors.hashCode() * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31);
        // Widths are folded next, and the last step, for selectionOutlineWidth, passes 961 (31 *
        // 31) instead of 31.
        int widthsHash = ComposeUtil.combineFloatHash(this.selectionOutlineWidth, ComposeUtil.combineFloatHash(this.highlightStrokeWidth, ComposeUtil.combineFloatHash(this.outlineWidth, colorsHash, 31), 31), 961);
        SurfaceDecorationSpec surfaceDecorationSpec = this.decoration;
        // The decoration hash (0 when null) is added to the widths hash, the sum is multiplied by
        // 31, and the interaction overlay color's hash is added last.
        return Long.hashCode(this.interactionOverlayColor) + ((widthsHash + (surfaceDecorationSpec == null ? 0 : surfaceDecorationSpec.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        // The text starts with the label IisuSurfacePaintSpec(, then prints each field in
        // declaration order, colors through ColorPalette.colorToString and sizes through
        // DpValues.dpToString.
        StringBuilder builder = new StringBuilder("IisuSurfacePaintSpec(contentColors=");
        builder.append(this.contentColors);
        builder.append(", fillColor=");
        builder.append(ColorPalette.colorToString(this.fillColor));
        builder.append(", overlayColor=");
        // Arguments go value, label, value, label, so labels and values alternate in the output in
        // field order.
        HashCombiner.appendFields(builder, ColorPalette.colorToString(this.overlayColor), ", selectionFillColor=", ColorPalette.colorToString(this.selectionFillColor), ", outlineColor=");
        HashCombiner.appendFields(builder, ColorPalette.colorToString(this.outlineColor), ", selectionOutlineColor=", ColorPalette.colorToString(this.selectionOutlineColor), ", highlightStrokeColor=");
        HashCombiner.appendFields(builder, ColorPalette.colorToString(this.highlightStrokeColor), ", innerShadowColor=", ColorPalette.colorToString(this.innerShadowColor), ", innerEdgeColor=");
        HashCombiner.appendFields(builder, ColorPalette.colorToString(this.innerEdgeColor), ", shadowElevation=", DpValues.dpToString(this.shadowElevation), ", outlineWidth=");
        HashCombiner.appendFields(builder, DpValues.dpToString(this.outlineWidth), ", highlightStrokeWidth=", DpValues.dpToString(this.highlightStrokeWidth), ", selectionOutlineWidth=");
        // After selectionOutlineWidth it writes a fixed selectionIndicator=null entry that has no
        // field behind it, then the decoration and interaction overlay color, and closes with a
        // parenthesis.
        return CommonUtils.appendAndBuild(builder.append(DpValues.dpToString(this.selectionOutlineWidth)).append(", selectionIndicator=null, decoration=").append(this.decoration).append(", interactionOverlayColor="), ColorPalette.colorToString(this.interactionOverlayColor), ")");
    }
}
