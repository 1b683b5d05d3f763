/*
 * Checked exception carrying the InputFormat that could not be handled. Its message is the given
 * text, a space, then the format.
 */
package unnamed;

public final class UnsupportedFormatException extends Exception {
    public final InputFormat inputFormat;

    public UnsupportedFormatException(InputFormat inputFormat) {
        this("Unhandled input format:", inputFormat);
    }

    public UnsupportedFormatException(String message, InputFormat inputFormat) {
        super(message + " " + inputFormat);
        this.inputFormat = inputFormat;
    }
}
