/*
 * Wrapper that carries a FormatWrapper payload and always reports the fixed type code 1718776947.
 */
package unnamed;

public final class TypedBox implements Typed {
    public final FormatWrapper payload;

    public TypedBox(FormatWrapper payload) {
        this.payload =  payload;
    }

    @Override
    public int getType() {
        return 1718776947;
    }
}
