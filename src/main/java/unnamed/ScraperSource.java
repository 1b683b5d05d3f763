/*
 * A scraper source with an id and a label. Equality uses only those two strings, which must be
 * non-null. The hash also folds in three fixed true flags, and toString prints four flags as
 * constant true.
 */
package unnamed;

public final class ScraperSource {
    public final String id;
    public final String label;

    public ScraperSource(String id, String label) {
        this.id = id;
        this.label = label;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ScraperSource)) return false;
        ScraperSource that = (ScraperSource) o;
        return this.id.equals(that.id)
                && this.label.equals(that.label);
    }

    @Override
    public int hashCode() {
        // Folds in label, then true three times through mixBooleanHash.
        int h = HashCombiner.mixBooleanHash(HashCombiner.mixBooleanHash(HashCombiner.mixBooleanHash(HashCombiner.mixStringHash(this.id.hashCode() * 31, 31, this.label), 31, true), 31, true), 31, true);
        // Boolean.hashCode(true) is 1231, so this last step adds a constant to every hash.
        return Boolean.hashCode(true) + h;
    }

    @Override
    public String toString() {
        return ComposeUtil.concatFive("ScraperDefinition(id=", this.id, ", label=", this.label,
                ", supportsCustomQuery=true, supportsAutoSelect=true, supportsBatch=true, supportsSkipExistingMedia=true)");
    }
}
