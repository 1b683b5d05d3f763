/*
 * Abstract position-indexed float storage that subclasses implement, with copying, clearing and
 * size queries.
 */
package unnamed;

public abstract class FloatBuffer {

    public abstract FloatBuffer copy();

    public abstract void clear();

    public abstract int size();

    public abstract void setFloat(int pos, float value);

    public abstract float getFloat(int pos);
}
