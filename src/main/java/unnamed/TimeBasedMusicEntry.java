/*
 * Immutable entry pairing an id with a minute of the day, a display name and an optional source
 * id, with a masked copy helper and value-based equality.
 */
package unnamed;

public final class TimeBasedMusicEntry {
    public final String id;

    public final int minuteOfDay;
    public final String displayName;

    public final String sourceId;

    public TimeBasedMusicEntry(int minuteOfDay, String id, String displayName, String sourceId) {
        this.id = id;
        this.minuteOfDay = minuteOfDay;
        this.displayName = displayName;
        this.sourceId = sourceId;
    }

    /**
     * Builds a copy that always keeps the entry's id; each set mask bit keeps the old value
     * instead of the argument: bit 2 for minuteOfDay, bit 4 for displayName, bit 8 for sourceId.
     * For example, mask 6 keeps the minute and the name and takes the given sourceId.
     */
    public static TimeBasedMusicEntry copy(TimeBasedMusicEntry entry, int minuteOfDay, String displayName, String sourceId, int mask) {
        String id = entry.id;
        if ((mask & 2) != 0) {
            minuteOfDay = entry.minuteOfDay;
        }
        if ((mask & 4) != 0) {
            displayName = entry.displayName;
        }
        if ((mask & 8) != 0) {
            sourceId = entry.sourceId;
        }

        return new TimeBasedMusicEntry(minuteOfDay, id, displayName, sourceId);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof TimeBasedMusicEntry)) return false;

        TimeBasedMusicEntry other = (TimeBasedMusicEntry) object;

        if (!ye4.p(this.id, other.id)) return false;
        if (this.minuteOfDay != other.minuteOfDay) return false;
        if (!ye4.p(this.displayName, other.displayName)) return false;
        if (!ye4.p(this.sourceId, other.sourceId)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // id and displayName must be non-null here, because their hashCode is called directly; a
        // null sourceId contributes 0.
        int result = id.hashCode();

        result = result * 31 + minuteOfDay;
        result = result * 31 + displayName.hashCode();
        
        return result * 31 + (sourceId == null ? 0 : sourceId.hashCode());
    }

    @Override
    public String toString() {
        return "TimeBasedMusicEntry(id=" + id + ", minuteOfDay=" + minuteOfDay + ", displayName=" + displayName + ", sourceId=" + sourceId + ")";
    }
}
