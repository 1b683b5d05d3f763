/*
 * Layout exception that wraps an IllegalStateException together with the given layout details.
 */
package unnamed;

public final class InvalidLayoutStateException extends LayoutException {
    public InvalidLayoutStateException(IllegalStateException illegalStateException, LayoutDetails layoutDetails) {
        super(illegalStateException, layoutDetails);
    }
}
