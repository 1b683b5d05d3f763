/*
 * Two fixed continuations, told apart by kind. Completed (kind 0) throws IllegalStateException
 * from getContext and resumeWith and names that state in toString. Resumed (kind 1) reports
 * EmptyContext, ignores any resume value and uses the default toString.
 */
package unnamed;

public final class ContinuationMarker implements Continuation2 {
    public static final ContinuationMarker Completed = new ContinuationMarker(0);
    public static final ContinuationMarker Resumed = new ContinuationMarker(1);
    /**
     * Any kind other than 0 behaves like Resumed.
     */
    public final int kind;

    public ContinuationMarker(int i) {
        this.kind = i;
    }

    private final void discard(Object obj) {
    }

    @Override // unnamed.Continuation2
    public final Transformer getContext() {
        switch (this.kind) {
            case 0:
                throw new IllegalStateException("This continuation is already complete");
            default:
                return EmptyContext.INSTANCE;
        }
    }

    @Override // unnamed.Continuation2
    public final void resumeWith(Object obj) {
        switch (this.kind) {
            case 0:
                throw new IllegalStateException("This continuation is already complete");
            default:
                return;
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                return "This continuation is already complete";
            default:
                return super.toString();
        }
    }
}
