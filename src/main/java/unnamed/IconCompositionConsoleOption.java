/*
 * Value type for an icon-composition console option: a key, a display label and an icon lookup
 * key. Equality, hashing and the text form cover all three.
 */
package unnamed;

public final class IconCompositionConsoleOption {
    public final String key;
    public final String label;
    public final String iconLookupKey;

    public IconCompositionConsoleOption(String key, String label, String iconLookupKey) {
        // A null label is rejected with NullPointerException at construction.
        label.getClass();
        
        this.key = key;
        this.label = label;
        this.iconLookupKey = iconLookupKey;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o)
            if (o instanceof IconCompositionConsoleOption) {
                IconCompositionConsoleOption other = (IconCompositionConsoleOption) o;
                
                // A match on all three fields leaves the empty if-body and falls through to return
                // true; any mismatch returns false.
                if ((key.equals(other.key)) && (NullSafe.areEqual(label, other.label)) && iconLookupKey.equals(other.iconLookupKey));
                else return false;
            } else {
                return false;
            }
       
        return true;
    }

    @Override
    public final int hashCode() {
        int i = key.hashCode() * 31;
        
        // Hash is built as key, then label, then iconLookupKey, each step multiplied by 31, in the
        // same order that equals compares them.
        return HashCombiner.combineString(i, 31, label) + iconLookupKey.hashCode();
    }

    @Override
    public final String toString() {
        return CommonUtils.appendTwoAndGet(HashCombiner.concatFields("IconCompositionConsoleOption(key=", key, ", label=", label, ", iconLookupKey="), iconLookupKey, ")");
    }
}
