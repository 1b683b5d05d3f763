/*
 * Value holder for three resolved lookup maps, from ROMs to game IDs, from game IDs to ROMs and
 * from game IDs to platform keys, with equality, hashing and text form over all three.
 */
package unnamed;

import java.util.Map;

public final class HomeRetroAchievementsResolvedMaps {
    public final Map gameIdsForRoms;
    public final Map romByRetroAchievementsGameId;
    public final Map platformKeyByRetroAchievementsGameId;

    public HomeRetroAchievementsResolvedMaps(
            Map gameIdsForRoms,
            Map romByRetroAchievementsGameId,
            Map platformKeyByRetroAchievementsGameId) {
        this.gameIdsForRoms = gameIdsForRoms;
        this.romByRetroAchievementsGameId = romByRetroAchievementsGameId;
        this.platformKeyByRetroAchievementsGameId = platformKeyByRetroAchievementsGameId;
    }

    @Override
    public final boolean equals(Object o) {
        // The same instance is equal at once; otherwise the other object must be this type and
        // each of the three maps must be equal. The maps are dereferenced directly, so a null map
        // throws NullPointerException here and in hashCode.
        if (this != o) {
            if (!(o instanceof HomeRetroAchievementsResolvedMaps)) return false;
            HomeRetroAchievementsResolvedMaps other = (HomeRetroAchievementsResolvedMaps) o;
            if (!this.gameIdsForRoms.equals(other.gameIdsForRoms)
                    || !this.romByRetroAchievementsGameId.equals(other.romByRetroAchievementsGameId)
                    || !this.platformKeyByRetroAchievementsGameId.equals(other.platformKeyByRetroAchievementsGameId)) return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = this.gameIdsForRoms.hashCode() * 31;
        int combined = HashUtils.addHashCode(this.romByRetroAchievementsGameId, hash, 31);
        return this.platformKeyByRetroAchievementsGameId.hashCode() + combined;
    }

    @Override
    public final String toString() {
        // The labels for the second and third maps are shorter than the field names.
        return "HomeRetroAchievementsResolvedMaps(gameIdsForRoms=" + this.gameIdsForRoms
                + ", romByGameId=" + this.romByRetroAchievementsGameId
                + ", platformKeyByGameId=" + this.platformKeyByRetroAchievementsGameId + ")";
    }
}
