/*
 * Immutable error value pairing a message with a DownloadFailureReason, compared by content:
 * equals needs an equal message and the very same reason object, and toString prints both fields.
 */
package unnamed;

public final class ErrorWithReason implements ErrorContract {
    public final String message;
    public final DownloadFailureReason reason;

    public ErrorWithReason(String message, DownloadFailureReason reason) {
        this.message = message;
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ErrorWithReason) {
                DownloadFailureReason reason = this.reason;
                ErrorWithReason that = (ErrorWithReason) other;
                if (this.message.equals(that.message) && reason == that.reason) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Equal objects hash alike: the message hash is multiplied by 31 and the reason hash
        // added, so swapping the two contributions would change the result.
        return this.reason.hashCode() + (this.message.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Error(message=" + this.message + ", reason=" + this.reason + ")";
    }
}
