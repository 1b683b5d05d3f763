/*
 * Singleton key whose equality is decided by class alone, so every EmptyModeKey equals every
 * other, all with the fixed hash 29791.
 */
package unnamed;

public final class EmptyModeKey {

    public static final EmptyModeKey INSTANCE = new EmptyModeKey();

    static {
        // Runs once, when the class is initialized and after INSTANCE has been created.
        ModeValues.of(1);
        ModeValues.of(2);
        ModeValues.of(3);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj != null && EmptyModeKey.class == obj.getClass();
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return 29791;
    }

}
