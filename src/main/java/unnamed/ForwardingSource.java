/*
 * Passes timeout, read and close straight to a wrapped Source; subclasses can override read and
 * close, while timeout and toString stay final.
 */
package unnamed;

import java.io.IOException;

public abstract class ForwardingSource implements Source {
    
    public final Source delegate;

    public ForwardingSource(Source delegate) {
        // getClass throws NullPointerException for a null delegate, so the failure happens at
        // construction.
        delegate.getClass();
        this.delegate = delegate;
    }

    @Override // unnamed.Source
    public final Timeout timeout() {
        return this.delegate.timeout();
    }

    @Override // unnamed.Source
    public long read(SourceBuffer sink, long byteCount) {
        sink.getClass();
        return this.delegate.read(sink, byteCount);
    }

    @Override
    public void close() throws IOException {
        this.delegate.close();
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + "(" + this.delegate + ")";
    }
}
