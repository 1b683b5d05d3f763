/*
 * An IOException that carries a message together with its underlying cause.
 */
package unnamed;

import java.io.IOException;

public final class IoWrapperException
        extends IOException {
    public IoWrapperException(String message, Throwable cause) {
        super(message, cause);
    }
}
