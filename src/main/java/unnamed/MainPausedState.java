/*
 * A singleton paused state whose equality is by type, with a fixed hash code and the string
 * "MainPaused". Any two instances compare equal and hash alike.
 */
package unnamed;

public final class MainPausedState extends MainState {
    public static final MainPausedState INSTANCE = new MainPausedState();

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof MainPausedState);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return 544666066;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "MainPaused";
    }
}
