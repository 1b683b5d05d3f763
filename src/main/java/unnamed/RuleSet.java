/*
 * Holds rules in a FrozenList built from a RuleSource and answers whether any rule group with an
 * enabled track carries a given id.
 */
package unnamed;

public final class RuleSet {
    public static final RuleSet EMPTY;
    public final FrozenList rules;

    static {
        // Reading this field makes sure FrozenList is initialized first.
        ListCursor emptyCursor = FrozenList.EMPTY_CURSOR;
        EMPTY = new RuleSet(RuleSource.EMPTY);
        IndexUtils.checkIndex(0);
    }

    public RuleSet(RuleSource rules) {
        this.rules = FrozenList.copyOf(rules);
    }

    public final boolean containsKeyCode(int keyCode) {
        // A group matches only if at least one of its trackEnabled flags is true and its
        // trackGroup.id equals keyCode. The inner loop stops at the first enabled flag, so a group
        // with no enabled flag is skipped.
        int i = 0;
        while (i < this.rules.size()) {
            TrackGroupEntry group = (TrackGroupEntry) this.rules.get(i);
            boolean[] enabled = group.trackEnabled;
            int length = enabled.length;
            int j = 0;
            while (j < length) {
                if (!enabled[j]) {
                    j++;
                    continue;
                }
                if (group.trackGroup.id == keyCode) {
                    return true;
                }
                break;
            }
            i++;
        }
        return false;
    }

    @Override
    public final boolean equals(Object rules) {
        if (this == rules) {
            return true;
        }
        // Requires the exact same class, and equality then rests on the rule lists, consistent
        // with hashCode.
        return rules != null && getClass() == rules.getClass() && this.rules.equals(((RuleSet) rules).rules);
    }

    @Override
    public final int hashCode() {
        return this.rules.hashCode();
    }
}
