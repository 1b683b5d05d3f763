/*
 * Records the outcome of applying a home layout change: how many entries were moved, added and
 * removed, plus a keys string. equals, hashCode and toString all cover these four fields.
 */
package unnamed;

public final class HomeLayoutApplyDelta {
    public final int added;
    public final String keys;
    public final int moved;
    public final int removed;

    /**
     * The argument order is keys first, then moved, added and removed.
     */
    public HomeLayoutApplyDelta(String str, int i, int i2, int i3) {
        this.moved = i;
        this.added = i2;
        this.removed = i3;
        this.keys = str;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof HomeLayoutApplyDelta)) {
                return false;
            }
            HomeLayoutApplyDelta homeLayoutApplyDelta = (HomeLayoutApplyDelta) obj;
            // The three counts are compared before keys; keys must be non-null, since equals and
            // hashCode call methods on it.
            if (this.moved != homeLayoutApplyDelta.moved || this.added != homeLayoutApplyDelta.added || this.removed != homeLayoutApplyDelta.removed) {
                return false;
            }
            if (!this.keys.equals(homeLayoutApplyDelta.keys)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        return this.keys.hashCode() + StringUtils.combineIntHash(this.removed, StringUtils.combineIntHash(this.added, Integer.hashCode(this.moved) * 31, 31), 31);
    }

    public final String toString() {
        return StringFormat.buildWithInts("HomeLayoutApplyDelta(moved=", this.moved, ", added=", this.added, ", removed=").append(this.removed)
                .append(", keys=").append(this.keys).append(")").toString();
    }
}
