/*
 * Immutable match payload holding item details and a list of visual images; it is compared, hashed
 * and printed by both fields.
 */
package unnamed;

import java.util.List;

public final class GamesDbMatchPayload implements MatchPayload {
    public final ItemState details;
    public final List visualImages;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof GamesDbMatchPayload) {
                GamesDbMatchPayload other = (GamesDbMatchPayload) obj;
                // Equal only when the other object is the same class and both fields are equal by
                // their own equals.
                if (this.details.equals(other.details) && this.visualImages.equals(other.visualImages)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the details hash times 31 plus the images hash, so payloads that are equal
        // under equals hash alike.
        return (this.details.hashCode() * 31) + this.visualImages.hashCode();
    }

    @Override
    public final String toString() {
        return "TheGamesDbMatchPayload(details=" + this.details + ", visualImages=" + this.visualImages + ")";
    }

    public GamesDbMatchPayload(ItemState details, List visualImages) {
        this.details = details;
        this.visualImages = visualImages;
    }
}
