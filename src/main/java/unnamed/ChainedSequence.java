/*
 * Wraps either raw bytes or another DrawableSpec, depending on which constructor ran, and forwards
 * size queries and writing to it; the painter is the stored meta in both cases.
 */
package unnamed;

public final class ChainedSequence extends DrawableSpec {
    // 0: inner is a ByteString, 1: inner is another DrawableSpec
    public final int kind;
    public final Object inner;
    public final Painter meta;

    public ChainedSequence(Painter meta, ByteString inner) {
        super();
        this.kind = 0;
        this.meta = meta;
        this.inner = inner;
    }

    public ChainedSequence(DrawableSpec inner, Painter meta) {
        super();
        this.kind = 1;
        this.inner = inner;
        this.meta = meta;
    }

    @Override
    public final Painter getPainter() {
        // Both cases return meta, so the painter does not depend on kind.
        switch (this.kind) {
            case 0:
                return this.meta;
            default:
                return this.meta;
        }
    }

    @Override
    public final long getPackedSize() {
        switch (this.kind) {
            case 0:
                // A byte string's size is its byte count; a nested spec reports its own size,
                // which can recurse through further ChainedSequence layers.
                return ((ByteString) this.inner).size();
            default:
                return ((DrawableSpec) this.inner).getPackedSize();
        }
    }

    @Override
    public final void draw(BufferedSink sink) {
        switch (this.kind) {
            case 0:
                sink.writeByteString((ByteString) this.inner);
                return;
            default:
                ((DrawableSpec) this.inner).draw(sink);
                return;
        }
    }
}
