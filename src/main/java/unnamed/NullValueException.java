/*
 * NullPointerException subtype whose message is passed unchanged to its superclass.
 */
package unnamed;

public final class NullValueException extends NullPointerException {
    public NullValueException(String message) {
        super(message);
    }
}
