/*
 * Pairs fixed original text with a replacement, a flag for whether the replacement is shown, and a
 * cached layout. Equality and hashing cover all four, so changing the replacement, the flag or the
 * cache changes both; change none of them while an instance is a hash key.
 */
package unnamed;

public final class TextSubstitution {

    public final String originalText;
    public String replacementText;
    public boolean isShowingSubstitution;
    public TextLayoutCache layoutCache;

    public TextSubstitution(String str, String str2) {
        this.originalText = str;
        this.replacementText = str2;
        this.isShowingSubstitution = false;
        // Starts with the original shown and no layout cached.
        this.layoutCache = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextSubstitution)) {
            return false;
        }
        TextSubstitution other = (TextSubstitution) obj;
        if (!Intrinsics.areEqual(this.originalText, other.originalText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.replacementText, other.replacementText)) {
            return false;
        }
        if (this.isShowingSubstitution != other.isShowingSubstitution) {
            return false;
        }
        if (!Intrinsics.areEqual(this.layoutCache, other.layoutCache)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // originalText and replacementText are passed on as they are, with originalText
        // dereferenced here, so it must be non-null. A null cache adds 0.
        int combine = HashCombiner.combine(HashCombiner.combine(this.originalText.hashCode() * 31, 31, this.replacementText), 31, this.isShowingSubstitution);
        TextLayoutCache cache = this.layoutCache;
        return combine + (cache == null ? 0 : cache.hashCode());
    }

    @Override
    public final String toString() {
        // Prints only the cache and the flag, not either text.
        return "TextSubstitution(layoutCache=" + this.layoutCache + ", isShowingSubstitution=" + this.isShowingSubstitution + ")";
    }
}
