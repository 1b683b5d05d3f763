/*
 * Singleton state value that prints as SecondaryPaused. Any two instances of this class compare
 * equal and share one fixed hash constant, so comparisons never depend on which instance is held.
 */
package unnamed;

public final class SecondaryPausedState extends BaseState {
    public static final SecondaryPausedState INSTANCE = new SecondaryPausedState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SecondaryPausedState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -895125225;
    }

    @Override
    public final String toString() {
        return "SecondaryPaused";
    }
}
