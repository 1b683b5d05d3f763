/*
 * Exception adding no behaviour: its message, message-and-cause and cause-only constructors pass
 * straight to IllegalStateFailure.
 */
package unnamed;

public final class WrappedMessageException extends IllegalStateFailure {
    public WrappedMessageException(String detailMessage) {
        super(detailMessage);
    }

    public WrappedMessageException(String message, Throwable cause) {
        super(message, cause);
    }

    public WrappedMessageException(Throwable cause) {
        super(cause);
    }
}
