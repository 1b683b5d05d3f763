/*
 * Pairs an original text with a substitution, a flag for which one is shown, and an optional
 * layout cache. equals and hashCode cover all four fields, including the mutable ones, so changing
 * a field after the value is used as a hash key changes its hash.
 */
package unnamed;

public final class TextSubstitutionValue {
    public final StyledText original;
    public StyledText substitution;
    public boolean isShowingSubstitution;
    public TextLayoutCache layoutCache;

    public TextSubstitutionValue(StyledText original, StyledText substitution) {
        this.original = original;
        this.substitution = substitution;
        // A new value starts with the flag off and no layout cache.
        this.isShowingSubstitution = false;
        this.layoutCache = null;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TextSubstitutionValue)) {
            return false;
        }
        TextSubstitutionValue other = (TextSubstitutionValue) o;
        if (!ObjectEquality.p(this.original, other.original)) {
            return false;
        }
        if (!ObjectEquality.p(this.substitution, other.substitution)) {
            return false;
        }
        if (this.isShowingSubstitution != other.isShowingSubstitution) {
            return false;
        }

        // A null cache is handled here by ObjectEquality.p, while hashCode below adds 0 in that
        // case.
        return ObjectEquality.p(this.layoutCache, other.layoutCache);
    }

    @Override
    public final int hashCode() {
        // Computes (original * 31 + substitution) * 31, passes it with 31 and the flag to
        // HashUtil.d, and adds the cache hash. Calling hashCode on substitution directly means it
        // must not be null.
        int result = HashUtil.d((this.substitution.hashCode() + ((this.original.hashCode()) * 31)) * 31, 31, this.isShowingSubstitution);
        TextLayoutCache cache = this.layoutCache;
        return result + (cache == null ? 0 : cache.hashCode());
    }

    @Override
    public final String toString() {
        return "TextSubstitutionValue(original=" + this.original + ", substitution=" + this.substitution + ", isShowingSubstitution=" + this.isShowingSubstitution + ", layoutCache=" + this.layoutCache + ")";
    }
}
