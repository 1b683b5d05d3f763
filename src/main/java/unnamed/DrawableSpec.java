/*
 * Abstract drawable contract: a packed size, a Painter, and drawing into a BufferedSink.
 */
package unnamed;

public abstract class DrawableSpec {
    public abstract long getPackedSize();

    public abstract Painter getPainter();

    public abstract void draw(BufferedSink bufferedSink);
}
