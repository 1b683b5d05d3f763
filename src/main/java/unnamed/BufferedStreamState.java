/*
 * Mutable state for one stream: a listener source, a sink, a 64-byte chunk buffer, a running byte
 * count, and closed, flushing and finished flags.
 */
package unnamed;

public final class BufferedStreamState {
    public final PlayerEventListener source;
    public final BufferSink sink;
    public final ChunkBuffer buffer;
    public long byteCount;
    public boolean closed;
    public boolean flushing;
    public boolean finished;

    public BufferedStreamState(PlayerEventListener source, BufferSink sink) {
        this.buffer = new ChunkBuffer(64, new byte[64]);
        this.source = source;
        this.sink = sink;
    }
}
