/*
 * A byte sink adapter with two modes, chosen by the constructor. Token 1 writes to a stream
 * owner's sink behind a forwarding timeout. Token 0 wraps any ByteSink and hands IOExceptions to
 * an error handler instead of throwing them. lock and owner hold different types in each mode, so
 * every method branches on token before it casts them. flag marks the sink as closed in mode 1 and
 * as failed in mode 0.
 */
package unnamed;

import java.io.IOException;

public final class SinkWrapper implements ByteSink {
    public final int token;
    public final Object lock;
    public final Object owner;
    public boolean flag;

    public SinkWrapper(StreamOwner streamOwner) {
        this.token = 1;
        this.owner = streamOwner;
        // Wrapping the owner's sink timeout lets close detach it later without touching the
        // owner's sink.
        this.lock = new ForwardingTimeout(streamOwner.sink.timeout());
    }

    public SinkWrapper(ByteSink byteSink, ErrorHandler streamErrorHandler) {
        this.token = 0;
        this.lock = byteSink;
        this.owner = streamErrorHandler;
    }

    @Override
    public void write2(SourceBuffer source, long byteCount) {
        if ((this.token) != 0) {
            if (!this.flag) {
                // Checks that byteCount fits within source.size before writing to the owner's
                // sink.
                Okio_CommonKt.checkOffsetAndCount(source.size, 0L, byteCount);
                ((StreamOwner)this.owner).sink.write2(source, byteCount);
            } else {
                Protocol2.fail("closed");
            }
        } else {
            if (this.flag) {
                // After a failure, the bytes are skipped from source, so the caller sees them
                // consumed even though nothing is written.
                source.skip(byteCount);
            } else {
                try {
                    // Keeps the IOException handler valid for the compiler.
                    if (false) {
                        throw (IOException) null;
                    }
                    ((ByteSink)this.lock).write2(source, byteCount);
                } catch (IOException e) {
                    // Set before the handler runs, so any later write only discards its bytes.
                    this.flag = true;
                    ((ErrorHandler)this.owner).handle(e);
                }
            }
        }
    }

    @Override
    public Timeout timeout() {
        if ((this.token) != 0) {
            return ((ForwardingTimeout)this.lock);
        }
        return ((ByteSink)this.lock).timeout();
    }

    @Override
    public void close() {
        if ((this.token) != 0) {
            StreamOwner streamOwner = (StreamOwner)this.owner;
            if (!this.flag) {
                this.flag = true;
                ForwardingTimeout forwardingTimeout = ((ForwardingTimeout)this.lock);
                Timeout delegate = forwardingTimeout.delegate;
                // Swaps in Timeout.NONE first and then clears the old delegate's deadline and
                // timeout, so this wrapper stops forwarding to it.
                forwardingTimeout.delegate = Timeout.NONE;
                delegate.clearDeadline();
                delegate.clearTimeout();
                // Sets the owner's state to 3. A second close does nothing, because flag is
                // already true.
                streamOwner.state = 3;
            }
        } else {
            // In mode 0, close is delegated even when an earlier failure has already set flag.
            try {
                // Keeps the IOException handler valid for the compiler.
                if (false) {
                    throw (IOException) null;
                }
                ((ByteSink)this.lock).close();
            } catch (IOException e) {
                this.flag = true;
                ((ErrorHandler)this.owner).handle(e);
            }
        }
    }

    @Override
    public void flush() {
        if ((this.token) != 0) {
            // Once closed, flush does nothing and raises no error.
            if (!this.flag) {
                ((StreamOwner)this.owner).sink.flush();
            }
        } else {
            try {
                // Keeps the IOException handler valid for the compiler.
                if (false) {
                    throw (IOException) null;
                }
                ((ByteSink)this.lock).flush();
            } catch (IOException e) {
                this.flag = true;
                ((ErrorHandler)this.owner).handle(e);
            }
        }
    }
}
