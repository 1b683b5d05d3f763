/*
 * Immutable key identifying a tracked ROM by id, tab id and optional remote RetroAchievements game
 * id, with value-based equals, hashCode and toString.
 */
package unnamed;

public final class TrackedAchievementsWidgetRomSignature {
    public final String id;
    public final String tabId;
    public final Long remoteRetroAchievementsGameId;

    public TrackedAchievementsWidgetRomSignature(String id, String tabId, Long remoteRetroAchievementsGameId) {
        this.id = id;
        this.tabId = tabId;
        this.remoteRetroAchievementsGameId = remoteRetroAchievementsGameId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparison stops at the first differing field, checking id, then tabId, then the game
        // id, each through Equality.areEqual.
        if (!(o instanceof TrackedAchievementsWidgetRomSignature)) {
            return false;
        }
        TrackedAchievementsWidgetRomSignature other = (TrackedAchievementsWidgetRomSignature) o;
        if (!Equality.areEqual(id, other.id)) {
            return false;
        }
        if (!Equality.areEqual(tabId, other.tabId)) {
            return false;
        }
        if (!Equality.areEqual(remoteRetroAchievementsGameId, other.remoteRetroAchievementsGameId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // id must be non-null because its hashCode is called directly; tabId is folded in through
        // combineString.
        int result = DataClassHelpers.combineString(id.hashCode() * 31, 31, tabId);
        Long gameId = remoteRetroAchievementsGameId;
        // A null game id contributes 0, so a signature without a remote id still hashes.
        return result + (gameId == null ? 0 : gameId.hashCode());
    }

    @Override
    public final String toString() {
        return DataClassHelpers.concatBuilder("TrackedAchievementsWidgetRomSignature(id=", id, ", tabId=", tabId,
                ", remoteRetroAchievementsGameId=").append(remoteRetroAchievementsGameId).append(")").toString();
    }
}
