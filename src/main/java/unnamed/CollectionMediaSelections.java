/*
 * Value object that groups three theme media selections with a map of heroes, with equality,
 * hashing and text form computed over all four fields. The three selections may be null. The
 * heroes map is used directly in equals and hashCode, so it must not be null.
 */
package unnamed;

import java.util.LinkedHashMap;

/**
 * Media selections for a collection: title, icon, inner hero and heroes.
 */
public final class CollectionMediaSelections {
    public final ThemeMediaSelection title;
    public final ThemeMediaSelection icon;
    public final ThemeMediaSelection innerHero;
    /**
     * Compared with the map's own equals, which matches entries and ignores insertion order, so
     * two instances with the same heroes in a different order are equal.
     */
    public final LinkedHashMap heroes;

    public CollectionMediaSelections(ThemeMediaSelection themeMediaSelection, ThemeMediaSelection themeMediaSelection2, ThemeMediaSelection themeMediaSelection3, LinkedHashMap linkedHashMap) {
        this.title = themeMediaSelection;
        this.icon = themeMediaSelection2;
        this.innerHero = themeMediaSelection3;
        this.heroes = linkedHashMap;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CollectionMediaSelections)) {
            return false;
        }
        CollectionMediaSelections collectionMediaSelections = (CollectionMediaSelections) other;
        // Equality.areEqual is used for the three nullable selections. The heroes map is
        // dereferenced directly, so a null map on this side throws.
        return Equality.areEqual(this.title, collectionMediaSelections.title) && Equality.areEqual(this.icon, collectionMediaSelections.icon) && Equality.areEqual(this.innerHero, collectionMediaSelections.innerHero) && this.heroes.equals(collectionMediaSelections.heroes);
    }

    @Override
    public final int hashCode() {
        ThemeMediaSelection themeMediaSelection = this.title;
        // Uses the usual multiply-by-31 scheme, with a null selection counting as 0. When all
        // three selections are null, the result is just heroes.hashCode().
        int hashCode = (themeMediaSelection == null ? 0 : themeMediaSelection.hashCode()) * 31;
        ThemeMediaSelection themeMediaSelection2 = this.icon;
        int hashCode2 = (hashCode + (themeMediaSelection2 == null ? 0 : themeMediaSelection2.hashCode())) * 31;
        ThemeMediaSelection themeMediaSelection3 = this.innerHero;
        return this.heroes.hashCode() + ((hashCode2 + (themeMediaSelection3 != null ? themeMediaSelection3.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        return "CollectionMediaSelections(title=" + this.title + ", icon=" + this.icon + ", innerHero=" + this.innerHero + ", heroes=" + this.heroes + ')';
    }
}
