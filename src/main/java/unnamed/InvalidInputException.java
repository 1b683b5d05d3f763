/*
 * An IllegalArgumentException subtype carrying only a caller-supplied message.
 */
package unnamed;

public final class InvalidInputException extends IllegalArgumentException {
    public InvalidInputException(String message) {
        super(message);
    }
}
