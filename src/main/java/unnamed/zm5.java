/*
 * Shared singleton job that stays active and cannot be cancelled. Cancel requests do nothing, and
 * attaching a child or handler returns the shared an5.i handle without registering it. Waiting
 * through Y throws UnsupportedOperationException, and asking q for a cancellation cause throws
 * IllegalStateException. a() reports true while isCancelled() and start() report false, and the
 * text form is "NonCancellable".
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class zm5
        extends d0
        implements fg4 {
    public static final zm5 j;

    static {
        d0 element = new zm5(q52.D);
        j = (zm5) element;
    }

    @Override
    public final op0 k(ng4 child) {
        return an5.i;
    }

    @Override
    public final void d(CancellationException cause) {
    }

    @Override
    public final CancellationException q() {
        throw new IllegalStateException(
                "This job is always active");
    }

    @Override
    public final xw1 l(
            boolean firstFlag, boolean secondFlag, jw3 handler) {
        return an5.i;
    }

    @Override
    public final boolean a() {
        return true;
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public final Object Y(p91 continuation) {
        throw new UnsupportedOperationException(
                "This job is always active");
    }

    @Override
    public final xw1 R(
            wr2 handler) {
        return an5.i;
    }

    @Override
    public final boolean start() {
        return false;
    }

    @Override
    public final String toString() {
        return "NonCancellable";
    }

    public zm5(db1 key) {
        super(key);
    }
}
