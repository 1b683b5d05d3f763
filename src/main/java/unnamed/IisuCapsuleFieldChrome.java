/*
 * Holds a content padding and a leading-icon size in Dp, with value equality. Sizes are compared
 * through Dp.areEqual, and the text form prints the size with Dp.format.
 */
package unnamed;

public final class IisuCapsuleFieldChrome {
    public final ColorRef contentPadding;
    public final float leadingIconSize;

    public IisuCapsuleFieldChrome(ColorRef contentPadding, float leadingIconSize) {
        // Null check: a null padding throws at construction.
        contentPadding.getClass();
        this.contentPadding = contentPadding;
        this.leadingIconSize = leadingIconSize;
    }

    @Override
    public final boolean equals(Object object0) {
        if(this == object0) {
            return true;
        }
        if(!(object0 instanceof IisuCapsuleFieldChrome)) {
            return false;
        }
        return ObjectEquality.areEqual(this.contentPadding, ((IisuCapsuleFieldChrome)object0).contentPadding) && Dp.areEqual(this.leadingIconSize, ((IisuCapsuleFieldChrome)object0).leadingIconSize);
    }

    @Override
    public final int hashCode() {
        // Padding hash times 31, plus the float hash of the size.
        return Float.hashCode(this.leadingIconSize) + this.contentPadding.hashCode() * 0x1F;
    }

    @Override
    public final String toString() {
        String s = Dp.format(this.leadingIconSize);
        return "IisuCapsuleFieldChrome(contentPadding=" + this.contentPadding + ", leadingIconSize=" + s + ")";
    }
}
