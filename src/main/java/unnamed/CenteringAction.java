/*
 * Places one placeable item through a layout offset modifier passed in as the receiver, either
 * centred in a width-by-height box or at a fixed offset, and always returns the unit value.
 */
package unnamed;

public final class CenteringAction implements UnaryFunction {

    /**
     * 1 centres within width by height; any other value uses width and height directly as the x
     * and y offsets.
     */
    public final int mode;
    public final int width;
    public final PlaceableItem drawable;
    public final int height;

    /**
     * This constructor always selects the centring mode.
     */
    public CenteringAction(int width, int height, PlaceableItem drawable) {
        this.mode = 1;
        this.width = width;
        this.drawable = drawable;
        this.height = height;
    }

    @Override
    public final Object invoke(Object receiver) {
        int currentMode = mode;
        UnitResult result = UnitResult.INSTANCE;
        int targetHeight = height;
        int targetWidth = width;
        PlaceableItem placeable = drawable;
        // The receiver must be a LayoutDirectionOffsetModifier, or this cast throws
        // ClassCastException.
        LayoutDirectionOffsetModifier offsetModifier = (LayoutDirectionOffsetModifier) receiver;
        switch (currentMode) {
            case 0:
                LayoutDirectionOffsetModifier.placeAt(offsetModifier, placeable, targetWidth, targetHeight);
                return result;
            // Example: a box 100 wide and an item 40 wide give an x offset of 30; an item larger
            // than the box gives a negative offset.
            case 1:
                // Centre the placeable inside the given size
                LayoutDirectionOffsetModifier.placeAt(offsetModifier, placeable, ComposeRenderer2.roundToInt((targetWidth - placeable.width) / 2.0F),
                        ComposeRenderer2.roundToInt((targetHeight - placeable.height) / 2.0F));
                return result;
            default:
                LayoutDirectionOffsetModifier.placeAt(offsetModifier, placeable, targetWidth, targetHeight);
                return result;
        }
    }

    /**
     * Lets the caller pick the mode; its arguments are ordered differently from the other
     * constructor's.
     */
    public CenteringAction(PlaceableItem drawable, int width, int height, int mode) {
        this.mode = mode;
        this.drawable = drawable;
        this.width = width;
        this.height = height;
    }
}
