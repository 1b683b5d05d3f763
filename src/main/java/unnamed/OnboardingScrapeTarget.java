/*
 * Holds a tab id, a label and a ROM count as an immutable value with field-based equals, hashCode
 * and toString.
 */
package unnamed;

public final class OnboardingScrapeTarget {
    public final String tabId;
    public final String label;
    public final int romCount;

    /**
     * romCount comes first in the parameter list, unlike the field order; the getClass calls
     * reject a null tabId or label with NullPointerException.
     */
    public OnboardingScrapeTarget(int romCount, String tabId, String label) {
        tabId.getClass();
        label.getClass();
        this.tabId = tabId;
        this.label = label;
        this.romCount = romCount;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof OnboardingScrapeTarget)) {
                return false;
            }
            OnboardingScrapeTarget other = (OnboardingScrapeTarget) obj;
            if (!ObjectEquality.areEqual(this.tabId, other.tabId)) {
                return false;
            }
            if (!ObjectEquality.areEqual(this.label, other.label)) {
                return false;
            }
            if (this.romCount != other.romCount) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The tab id's hash times 31 is combined with the label through HashUtil.hashCombine, and
        // the ROM count's hash, which is the count itself, is added last.
        int combined = HashUtil.hashCombine(this.tabId.hashCode() * 31, 31, this.label);
        return Integer.hashCode(this.romCount) + combined;
    }

    @Override
    public String toString() {
        return StringBuilderUtil.appendAndClose(HashUtil.builderOf("OnboardingScrapeTarget(tabId=", this.tabId, ", label=", this.label, ", romCount="), this.romCount, ")");
    }
}
