/*
 * Immutable value bundling the maps that link ROMs to RetroAchievements game ids, hashes and
 * platform keys, together with the callback that registers hashes, with value-based equals,
 * hashCode and toString over all five fields.
 */
package unnamed;

import java.util.Map;

public final class HomeRetroAchievementsRomMapping {
    public final Map retroAchievementGameIdsForRoms;
    public final Map retroHashesByRomId;
    public final BiCallback handleRetroAchievementsRegisterHashes;
    public final Map retroAchievementRomByGameId;
    public final Map retroAchievementPlatformKeyByGameId;

    /**
     * retroHashesByRomId arrives typed as SlotMap but is stored and compared as a plain Map.
     */
    public HomeRetroAchievementsRomMapping(Map retroAchievementGameIdsForRoms, SlotMap retroHashesByRomId,
            BiCallback handleRetroAchievementsRegisterHashes, Map retroAchievementRomByGameId,
            Map retroAchievementPlatformKeyByGameId) {
        this.retroAchievementGameIdsForRoms = retroAchievementGameIdsForRoms;
        this.retroHashesByRomId = retroHashesByRomId;
        this.handleRetroAchievementsRegisterHashes = handleRetroAchievementsRegisterHashes;
        this.retroAchievementRomByGameId = retroAchievementRomByGameId;
        this.retroAchievementPlatformKeyByGameId = retroAchievementPlatformKeyByGameId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof HomeRetroAchievementsRomMapping) {
                HomeRetroAchievementsRomMapping other = (HomeRetroAchievementsRomMapping) o;
                // The three maps compared with equals directly must be non-null;
                // retroHashesByRomId and the handler go through Equality.areEqual, so equality
                // also depends on how the callback compares.
                if (retroAchievementGameIdsForRoms.equals(other.retroAchievementGameIdsForRoms)
                        && Equality.areEqual(retroHashesByRomId, other.retroHashesByRomId)
                        && Equality.areEqual(handleRetroAchievementsRegisterHashes, other.handleRetroAchievementsRegisterHashes)
                        && retroAchievementRomByGameId.equals(other.retroAchievementRomByGameId)
                        && retroAchievementPlatformKeyByGameId.equals(other.retroAchievementPlatformKeyByGameId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in order: game ids first, then hashes via combineMap, the handler via
        // combineObject and the ROM map, with the platform key map's hash added last.
        int result = retroAchievementGameIdsForRoms.hashCode() * 31;
        int withHandler = HashHelpers.combineObject(DataClassHelpers.combineMap(retroHashesByRomId, result, 31), 31,
                handleRetroAchievementsRegisterHashes);
        int withRoms = DataClassHelpers.combineMap(retroAchievementRomByGameId, withHandler, 31);
        return retroAchievementPlatformKeyByGameId.hashCode() + withRoms;
    }

    @Override
    public final String toString() {
        // Each map prints through its own toString, so large maps produce long output.
        return "HomeRetroAchievementsRomMapping(retroAchievementGameIdsForRoms=" + retroAchievementGameIdsForRoms
                + ", retroHashesByRomId=" + retroHashesByRomId
                + ", handleRetroAchievementsRegisterHashes=" + handleRetroAchievementsRegisterHashes
                + ", retroAchievementRomByGameId=" + retroAchievementRomByGameId
                + ", retroAchievementPlatformKeyByGameId=" + retroAchievementPlatformKeyByGameId + ")";
    }
}
