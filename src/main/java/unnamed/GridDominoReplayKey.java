/*
 * Immutable five-field value used as a key: surface kind, token, generation, item count and the
 * first item's stable id. equals and hashCode cover the same five fields, so keys built from equal
 * fields collide in hash maps and sets as intended. toString lists them in declaration order.
 */
package unnamed;

public final class GridDominoReplayKey {

    public final SectionType surfaceKind;
    public final int token;
    public final int generation;
    public final int itemCount;
    public final long firstItemStableId;

    public GridDominoReplayKey(SectionType surfaceKind, int token, int generation, int itemCount, long firstItemStableId) {
        this.surfaceKind = surfaceKind;
        this.token = token;
        this.generation = generation;
        this.itemCount = itemCount;
        this.firstItemStableId = firstItemStableId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GridDominoReplayKey)) {
            return false;
        }
        GridDominoReplayKey gridDominoReplayKey = (GridDominoReplayKey) obj;
        // surfaceKind is compared by reference, and the other four fields by primitive value; the
        // first mismatch ends the check.
        if (this.surfaceKind != gridDominoReplayKey.surfaceKind || this.token != gridDominoReplayKey.token || this.generation != gridDominoReplayKey.generation || this.itemCount != gridDominoReplayKey.itemCount || this.firstItemStableId != gridDominoReplayKey.firstItemStableId) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The accumulator starts at surfaceKind's hash times 31 and folds in token, generation and
        // itemCount with multiplier 31 each. Long.hashCode of the stable id is added last.
        // surfaceKind must be non-null here.
        return Long.hashCode(this.firstItemStableId) + HashSteps.mixInt(this.itemCount, HashSteps.mixInt(this.generation, HashSteps.mixInt(this.token, this.surfaceKind.hashCode() * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GridDominoReplayKey(surfaceKind=");
        sb.append(this.surfaceKind);
        sb.append(", token=");
        sb.append(this.token);
        sb.append(", generation=");
        CommonUtils.appendIntsStrings(this.generation, this.itemCount, ", itemCount=", ", firstItemStableId=", sb);
        // The helper appends the long id and the closing ")" and returns the finished string.
        return LongHelpers.appendAndFinish(this.firstItemStableId, ")", sb);
    }
}
