/*
 * A checked exception that either wraps a cause or carries a message. wrap returns an exception of
 * this type as it is, so one is never wrapped in another.
 */
package unnamed;

public final class WrappedException2 extends Exception {
    public WrappedException2(Throwable cause) {
        super(cause);
    }

    public WrappedException2(String message) {
        super(message);
    }

    public static WrappedException2 wrap(Exception exc) {
        if (exc instanceof WrappedException2) {
            return (WrappedException2) exc;
        }
        return new WrappedException2(exc);
    }
}
