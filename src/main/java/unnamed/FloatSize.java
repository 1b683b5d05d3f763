/*
 * A mutable width and height pair of floats whose text form is widthxheight, for example 2.0x3.5.
 */
package unnamed;

public final class FloatSize {
    public float height;
    public float width;

    public FloatSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final String toString() {
        return this.width + "x" + this.height;
    }
}
