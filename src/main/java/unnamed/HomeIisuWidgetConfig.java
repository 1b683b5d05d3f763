/*
 * Immutable settings for one home widget: an identity key, kind, grid span, an optional rom id,
 * playtime display options and two timestamps. A masked constructor fills defaults for chosen
 * arguments. copy$default builds a copy that keeps the fields whose mask bits are set and takes
 * the passed values for the rest. Equality, hashing and toString cover all ten fields.
 */
package unnamed;

public final class HomeIisuWidgetConfig {
    public final String key;
    public final HomeWidgetKind kind;
    public final int spanColumns;
    public final int spanRows;
    /**
     * May be null; equals compares it with areEqual and hashCode counts null as 0.
     */
    public final String retroAchievementsRomId;
    public final PlaytimeActivityMode playtimeActivityMode;
    public final boolean useLastSessionPlaytime;
    public final boolean showGamesOnly;
    /**
     * The masked constructor passes it through unchanged; only copy$default with bit 256 keeps it
     * from an existing config.
     */
    public final long createdAt;
    /**
     * Defaults to 0 when bit 512 is set in the masked constructor.
     */
    public final long lastTouchedAt;

    // Arguments whose bit is set in mask take their default value.
    public HomeIisuWidgetConfig(String key, HomeWidgetKind kind, int spanColumns, int spanRows, String retroAchievementsRomId, PlaytimeActivityMode playtimeActivityMode, boolean useLastSessionPlaytime, boolean showGamesOnly, long createdAt, long lastTouchedAt, int mask) {
        // Bits used: 16 nulls the rom id, 32 selects Timeline, 64 and 128 force
        // useLastSessionPlaytime and showGamesOnly to true, and 512 zeroes lastTouchedAt. Key,
        // kind, spans and createdAt are always taken as passed. Example: mask 48 gives a null rom
        // id and Timeline mode.
        this(key, kind, spanColumns, spanRows, (mask & 16) != 0 ? null : retroAchievementsRomId, (mask & 32) != 0 ? PlaytimeActivityMode.Timeline : playtimeActivityMode, (mask & 64) != 0 ? true : useLastSessionPlaytime, (mask & 128) != 0 ? true : showGamesOnly, createdAt, (mask & 512) != 0 ? 0L : lastTouchedAt);
    }

    public static HomeIisuWidgetConfig copy$default(HomeIisuWidgetConfig config, String key, int spanColumns, int spanRows, String retroAchievementsRomId, PlaytimeActivityMode playtimeActivityMode, boolean useLastSessionPlaytime, boolean showGamesOnly, long createdAt, long lastTouchedAt, int mask) {
        // Here a set bit keeps the field from config and a clear bit takes the argument; kind
        // always comes from config. Example: mask 1015, every bit but 8, changes only spanRows.
        return new HomeIisuWidgetConfig((mask & 1) != 0 ? config.key : key, config.kind, (mask & 4) != 0 ? config.spanColumns : spanColumns, (mask & 8) != 0 ? config.spanRows : spanRows, (mask & 16) != 0 ? config.retroAchievementsRomId : retroAchievementsRomId, (mask & 32) != 0 ? config.playtimeActivityMode : playtimeActivityMode, (mask & 64) != 0 ? config.useLastSessionPlaytime : useLastSessionPlaytime, (mask & 128) != 0 ? config.showGamesOnly : showGamesOnly, (mask & 256) != 0 ? config.createdAt : createdAt, (mask & 512) != 0 ? config.lastTouchedAt : lastTouchedAt);
    }

    public final String getKey() {
        return this.key;
    }

    public final HomeWidgetKind getKind() {
        return this.kind;
    }

    public final int getSpanColumns() {
        return this.spanColumns;
    }

    public final int getSpanRows() {
        return this.spanRows;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeIisuWidgetConfig)) {
            return false;
        }
        HomeIisuWidgetConfig other = (HomeIisuWidgetConfig) obj;
        // Compares all ten fields; the two strings use areEqual and both enums use ==.
        return EqualityUtils.areEqual(this.key, other.key) && this.kind == other.kind && this.spanColumns == other.spanColumns && this.spanRows == other.spanRows && EqualityUtils.areEqual(this.retroAchievementsRomId, other.retroAchievementsRomId) && this.playtimeActivityMode == other.playtimeActivityMode && this.useLastSessionPlaytime == other.useLastSessionPlaytime && this.showGamesOnly == other.showGamesOnly && this.createdAt == other.createdAt && this.lastTouchedAt == other.lastTouchedAt;
    }

    @Override
    public final int hashCode() {
        // Chains each field into the hash with multiplier 31 in declaration order, covering the
        // same fields equals compares.
        int hashCode = (this.key.hashCode() * 31) + this.kind.hashCode();
        int hashCode2 = (((hashCode * 31) + Integer.hashCode(this.spanColumns)) * 31) + Integer.hashCode(this.spanRows);
        String romId = this.retroAchievementsRomId;
        return (((((((((((hashCode2 * 31) + (romId == null ? 0 : romId.hashCode())) * 31) + this.playtimeActivityMode.hashCode()) * 31) + Boolean.hashCode(this.useLastSessionPlaytime)) * 31) + Boolean.hashCode(this.showGamesOnly)) * 31) + Long.hashCode(this.createdAt)) * 31) + Long.hashCode(this.lastTouchedAt);
    }

    @Override
    public final String toString() {
        String key = this.key;
        HomeWidgetKind kind = this.kind;
        int spanColumns = this.spanColumns;
        int spanRows = this.spanRows;
        String romId = this.retroAchievementsRomId;
        PlaytimeActivityMode playtimeActivityMode = this.playtimeActivityMode;
        boolean useLastSessionPlaytime = this.useLastSessionPlaytime;
        boolean showGamesOnly = this.showGamesOnly;
        // Prints every field in declaration order.
        return "HomeIisuWidgetConfig(key=" + key + ", kind=" + kind + ", spanColumns=" + spanColumns + ", spanRows=" + spanRows + ", retroAchievementsRomId=" + romId + ", playtimeActivityMode=" + playtimeActivityMode + ", useLastSessionPlaytime=" + useLastSessionPlaytime + ", showGamesOnly=" + showGamesOnly + ", createdAt=" + this.createdAt + ", lastTouchedAt=" + this.lastTouchedAt + ")";
    }

    public HomeIisuWidgetConfig(String key, HomeWidgetKind kind, int spanColumns, int spanRows, String retroAchievementsRomId, PlaytimeActivityMode playtimeActivityMode, boolean useLastSessionPlaytime, boolean showGamesOnly, long createdAt, long lastTouchedAt) {
        this.key = key;
        this.kind = kind;
        this.spanColumns = spanColumns;
        this.spanRows = spanRows;
        this.retroAchievementsRomId = retroAchievementsRomId;
        this.playtimeActivityMode = playtimeActivityMode;
        this.useLastSessionPlaytime = useLastSessionPlaytime;
        this.showGamesOnly = showGamesOnly;
        this.createdAt = createdAt;
        this.lastTouchedAt = lastTouchedAt;
    }
}
