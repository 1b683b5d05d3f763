/*
 * Comparator whose ordering is picked by mode, with ascending changing what each mode compares.
 * Modes 0, 2, 3 and 4 pass obj2's key before obj's to compareValues, which reverses the order
 * those keys would otherwise give. Mode 1 compares earned flags the same reversed way, and mode 5
 * compares ranks of wrapped candidates.
 */
package unnamed;

import java.util.Comparator;

public final class SortComparator2 implements Comparator {
    public final int mode;
    public final boolean ascending;

    /**
     * Always uses mode 5; the SuspendOwner argument is not stored.
     */
    public SortComparator2(boolean ascending, SuspendOwner suspendOwner) {
        this.mode = 5;
        this.ascending = ascending;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int mode = this.mode;
        boolean earned = false;
        boolean ascending = this.ascending;
        switch (mode) {
            case 0:
                return Comparisons.compareValues(ScreenUtils.sortKey((MutableState3) obj2, ascending), ScreenUtils.sortKey((MutableState3) obj, ascending));
            case 1:
                {
                    Achievement achievement = (Achievement) obj2;
                    // With ascending set, an achievement counts as earned when unlocked or awarded
                    // in hardcore; otherwise only the plain unlocked flag counts.
                    Boolean bool = ascending ? achievement.unlockedHardcore || achievement.awardedHardcore : achievement.unlocked;
                    Achievement achievement2 = (Achievement) obj;
                    if (ascending) {
                        if (achievement2.unlockedHardcore || achievement2.awardedHardcore) {
                            earned = true;
                        }
                    } else {
                        earned = achievement2.unlocked;
                    }
                    // obj2's flag goes first, reversing compareValues' order for the two flags.
                    return Comparisons.compareValues(bool, earned);
                }
            case 2:
                return Comparisons.compareValues(ScreenUtils.sortKey((MutableState3) obj2, ascending), ScreenUtils.sortKey((MutableState3) obj, ascending));
            case 3:
                return Comparisons.compareValues(ScreenUtils.sortKey((MutableState3) obj2, ascending), ScreenUtils.sortKey((MutableState3) obj, ascending));
            case 4:
                return Comparisons.compareValues(ColorUtils2.isHardcoreEarned((Achievement) obj2, ascending), ColorUtils2.isHardcoreEarned((Achievement) obj, ascending));
            default:
                {
                    Integer zero = 0;
                    IndexedValue2 first = (IndexedValue2) obj;
                    // With ascending set, both ranks are 0, so every pair compares equal and a
                    // stable sort keeps input order.
                    Integer firstRank = ascending ? zero : Integer.valueOf(SuspendOwner.rankOf((ScraperVisualAssetCandidate) first.value));
                    IndexedValue2 second = (IndexedValue2) obj2;
                    // When ascending is false, ranks compare first-to-second; for example ranks 1
                    // and 3 give a negative result, so the first element sorts earlier.
                    return Comparisons.compareValues(firstRank, !ascending ? Integer.valueOf(SuspendOwner.rankOf((ScraperVisualAssetCandidate) second.value)) : zero);
                }
        }
    }

    public SortComparator2(int i, boolean z) {
        this.mode = i;
        this.ascending = z;
    }
}
