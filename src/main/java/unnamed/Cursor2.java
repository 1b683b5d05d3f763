/*
 * Declares a node that links to a parent, reports emptiness and size, applies float-array
 * matrices, and converts long positions relative to itself or another node.
 */
package unnamed;

public interface Cursor2 {
    Cursor2 parent();

    boolean isEmpty();

    long size();

    void transform(float[] matrix);

    void transformInto(Cursor2 other, float[] matrix);

    RectValue measure(Cursor2 source, boolean clip);

    long offset(long position);

    long scaleBy(long position);

    long negate(long position);

    long floor(long position);

    long ceil(long position);

    Cursor2 copy();

    long advance(Cursor2 other, long position);

    long distanceTo(Cursor2 other, long position);
}
