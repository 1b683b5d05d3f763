/*
 * Value holder for two lists, both starting as v62.i because no constructor sets them; equality,
 * hashing and toString cover both lists.
 */
package unnamed;

import java.util.List;

public final class FriendsUiState {
    public final List recentlyPlayed = v62.i;
    public final List recentPosts = v62.i;

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FriendsUiState) {
                FriendsUiState friendsUiState = (FriendsUiState) obj;
                if (this.recentlyPlayed.equals(friendsUiState.recentlyPlayed) && this.recentPosts.equals(friendsUiState.recentPosts)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // recentlyPlayed's hash times 31, plus recentPosts' hash.
        return this.recentPosts.hashCode() + (this.recentlyPlayed.hashCode() * 31);
    }

    public final String toString() {
        return "FriendsUiState(recentlyPlayed=" + this.recentlyPlayed + ", recentPosts=" + this.recentPosts + ")";
    }
}
