/*
 * Failure result that holds its Throwable; toString shows the cause's message, or "null" when
 * there is none.
 */
package unnamed;

public final class FailureResult2 extends ResultState {
    public final Throwable cause;

    public FailureResult2(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public final String toString() {
        return "FAILURE (" + this.cause.getMessage() + ")";
    }
}
