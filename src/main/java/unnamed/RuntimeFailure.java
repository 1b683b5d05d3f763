/*
 * A FailureBase subtype built from a message and an optional cause.
 */
package unnamed;

public final class RuntimeFailure extends FailureBase {
    public RuntimeFailure(String message) {
        super(message);
    }

    public RuntimeFailure(String message, Throwable cause) {
        super(message, cause);
    }
}
