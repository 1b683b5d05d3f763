/*
 * Event value carrying a displaySide, with equality, hashing and a readable toString based only on
 * that field.
 */
package unnamed;

public final class HomePressedEvent extends ObjectEquality {
    public final StorageLocation displaySide;

    public HomePressedEvent(StorageLocation displaySide) {
        this.displaySide = displaySide;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof HomePressedEvent) {
                HomePressedEvent event = (HomePressedEvent) other;
                // Uses ==, so two events are equal only when they hold the same displaySide
                // instance.
                return this.displaySide == event.displaySide;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on displaySide directly, so an event built with null throws here.
        return this.displaySide.hashCode();
    }

    @Override
    public final String toString() {
        return "HomePressed(displaySide=" + this.displaySide + ")";
    }
}
