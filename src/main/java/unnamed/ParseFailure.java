/*
 * Parse exception whose one-argument form passes no cause, escape false and mask 1 to
 * BaseParseException.
 */
package unnamed;

public final class ParseFailure extends BaseParseException {

    public ParseFailure(String message) {
        this(message, null, false, 1);
    }

    public ParseFailure(final String message, final Throwable cause, final boolean escape, final int mask) {
        super(message, cause, escape, mask);
    }
}
