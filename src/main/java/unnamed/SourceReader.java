/*
 * Adapts a uj0 to java.io.Reader. It builds an InputStreamReader on the first read, using
 * source.X() as the stream and the charset from et8.r(source, charset), and passes every later
 * read straight to it. close marks the reader closed, after which read goes to IoErrors.fail with
 * "Stream closed".
 */
package unnamed;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

public final class SourceReader extends Reader {
    public final uj0 source;
    public final Charset charset;
    public boolean closed;
    public InputStreamReader streamReader;

    public SourceReader(uj0 source, Charset charset) {
        super();
        this.source = source;
        this.charset = charset;
    }

    @Override
    public final void close() throws IOException {
        this.closed = true;
        InputStreamReader inputStreamReader = this.streamReader;
        // Only one of the two is closed: the reader built on first read if there is one, otherwise
        // the source itself.
        if (inputStreamReader != null) {
            inputStreamReader.close();
        } else {
            this.source.close();
        }
    }

    @Override
    public final int read(char[] buffer, int offset, int length) throws IOException {
        if (!this.closed) {
            InputStreamReader reader = this.streamReader;
            // Built once and kept in streamReader, so every later read continues from the same
            // decoder and stream.
            if (reader == null) {
                InputStreamReader inputStreamReader = new InputStreamReader(this.source.X(), et8.r(this.source, this.charset));
                reader = inputStreamReader;
                this.streamReader = inputStreamReader;
            }
            return reader.read(buffer, offset, length);
        }
        IoErrors.fail("Stream closed");
        return 0;
    }
}
