/*
 * A MessageException subtype that only hands its message to the superclass constructor.
 */
package unnamed;

public final class ErrorWithMessage extends MessageException {
    public ErrorWithMessage(String msg) {
        super(msg);
    }
}
