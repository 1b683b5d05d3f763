/*
 * Queued task that sends a time and position update through a stream connection's writer. An I/O
 * failure is reported to the connection instead of being thrown.
 */
package unnamed;

import java.io.IOException;

public final class SeekTask extends QueuedTask {
    public final StreamConnection owner;
    public final int position;
    public final long timeUs;

    public SeekTask(String name, StreamConnection connection, int position, long timeUs) {
        super(name, true);
        owner = connection;
        this.position = position;
        this.timeUs = timeUs;
    }

    @Override // unnamed.QueuedTask
    public final long run() {
        StreamConnection connection = this.owner;
        try {
            FrameWriter writer = connection.writer;
            int position = this.position;
            writer.sendUpdate(this.timeUs, position);
        } catch (IOException e) {
            connection.fail(2, 2, e);
        }
        // Returns -1 whether the send succeeded or failed.
        return -1L;
    }
}
