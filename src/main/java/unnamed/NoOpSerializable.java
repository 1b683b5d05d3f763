/*
 * Stateless serializable marker with a shared INSTANCE and no fields.
 */
package unnamed;

import java.io.Serializable;

public final class NoOpSerializable implements Serializable {
    public static final NoOpSerializable INSTANCE = new NoOpSerializable();
}
