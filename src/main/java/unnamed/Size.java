/*
 * Pairs a width and a height dimension value with value equality; DEFAULT uses
 * DefaultDimension.INSTANCE for both sides.
 */
package unnamed;

public final class Size {
    public static final Size DEFAULT;

    public final DimensionValue width;
    public final DimensionValue height;

    static {
        DEFAULT = new Size(DefaultDimension.INSTANCE, DefaultDimension.INSTANCE);
    }

    public Size(DimensionValue width, DimensionValue height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof Size) && width.equals(((Size) other).width) && height.equals(((Size) other).height);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The width is weighted by 31 and the height added, so swapping unequal width and height
        // usually changes the hash.
        return this.height.hashCode() + (this.width.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Size(width=");
        sb.append(this.width);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(")");
        return sb.toString();
    }
}
