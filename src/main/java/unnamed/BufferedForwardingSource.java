/*
 * Wraps another dr6 and hands out an sj6 built over a qz, which gets both this wrapper and the
 * inner source's T() result, as its own T(). close, e and i go straight to the inner source.
 */
package unnamed;

import java.io.IOException;

public final class BufferedForwardingSource extends dr6 {
    public final dr6 source;
    public final sj6 bufferedSource;
    public IOException ioError;

    public BufferedForwardingSource(dr6 source) {
        super();
        this.source = source;
        qz forwarding = new qz(this, source.T());
        this.bufferedSource = new sj6(forwarding);
    }

    @Override
    public final uj0 T() {
        return this.bufferedSource;
    }

    @Override
    public final void close() {
        this.source.close();
    }

    @Override
    public final long e() {
        return this.source.e();
    }

    @Override
    public final ub5 i() {
        return this.source.i();
    }
}
