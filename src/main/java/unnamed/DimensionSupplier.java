/*
 * Supplies a float taken from the owner's dimensions: the start value for axis 0, the end value
 * for any other axis.
 */
package unnamed;

public final class DimensionSupplier implements ActionCallback {

    public final int axis;
    public final SizeOwner owner;

    public DimensionSupplier(SizeOwner owner, int axis) {
        super();
        this.axis = axis;
        this.owner = owner;

    }

    @Override
    public final Object invoke() {

        int value;

        switch (this.axis) {
            case 0:
                value = this.owner.dimensions.start.getValue();
                break;
            default:
                value = this.owner.dimensions.end.getValue();
        }

        // The value is read at each call, not at construction, so later changes to the owner's
        // dimensions show up.
        return Float.valueOf((float) value);
    }
}
