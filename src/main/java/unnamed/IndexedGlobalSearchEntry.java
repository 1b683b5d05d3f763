/*
 * Holds one searchable entity together with its text fields in pre-normalized form: title,
 * subtitle, supporting text, breadcrumb, keyword and alias lists, a token set, and a single
 * haystack string. Matching code can then read these prepared values directly rather than
 * normalizing again. The object is immutable; equals, hashCode and toString cover all nine fields
 * in declaration order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Set;

public final class IndexedGlobalSearchEntry {
    public final SearchEntity entity;
    public final String normalizedTitle;
    public final String normalizedSubtitle;
    public final String normalizedSupportingText;
    public final ArrayList normalizedBreadcrumbs;
    public final ArrayList normalizedKeywords;
    public final ArrayList normalizedAliases;
    /**
     * Declared as a plain Set, while the constructor accepts a TokenSet. Any TokenSet is therefore
     * stored through its Set view.
     */
    public final Set normalizedTokenSet;
    public final String normalizedHaystack;

    /**
     * Only normalizedTokenSet and normalizedHaystack are null-checked here. The other arguments
     * are stored exactly as given.
     */
    public IndexedGlobalSearchEntry(SearchEntity entity, String normalizedTitle, String normalizedSubtitle, String normalizedSupportingText, ArrayList normalizedBreadcrumbs, ArrayList normalizedKeywords, ArrayList normalizedAliases, TokenSet normalizedTokenSet, String normalizedHaystack) {
        normalizedTokenSet.getClass();
        normalizedHaystack.getClass();
        this.entity = entity;
        this.normalizedTitle = normalizedTitle;
        this.normalizedSubtitle = normalizedSubtitle;
        this.normalizedSupportingText = normalizedSupportingText;
        this.normalizedBreadcrumbs = normalizedBreadcrumbs;
        this.normalizedKeywords = normalizedKeywords;
        this.normalizedAliases = normalizedAliases;
        this.normalizedTokenSet = normalizedTokenSet;
        this.normalizedHaystack = normalizedHaystack;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IndexedGlobalSearchEntry)) {
            return false;
        }
        IndexedGlobalSearchEntry ra = (IndexedGlobalSearchEntry) other;
        // Uses .equals directly on the entity, the three strings and the three lists. It calls
        // ye4.p only for the token set and the haystack.
        return this.entity.equals(ra.entity) && this.normalizedTitle.equals(ra.normalizedTitle) && this.normalizedSubtitle.equals(ra.normalizedSubtitle) && this.normalizedSupportingText.equals(ra.normalizedSupportingText) && this.normalizedBreadcrumbs.equals(ra.normalizedBreadcrumbs) && this.normalizedKeywords.equals(ra.normalizedKeywords) && this.normalizedAliases.equals(ra.normalizedAliases) && ye4.p(this.normalizedTokenSet, ra.normalizedTokenSet) && ye4.p(this.normalizedHaystack, ra.normalizedHaystack);
    }

    public int hashCode() {
        // Seeds the hash with entity.hashCode() * 31, then folds in title, subtitle and supporting
        // text in that order. The innermost call runs first.
        int c = HashCombiner.hashString(HashCombiner.hashString(HashCombiner.hashString(this.entity.hashCode() * 31, 31, this.normalizedTitle), 31, this.normalizedSubtitle), 31, this.normalizedSupportingText);
        int breadcrumbsHash = StringFormat.hashList(this.normalizedBreadcrumbs, c, 31);
        int keywordsHash = StringFormat.hashList(this.normalizedKeywords, breadcrumbsHash, 31);
        // The three lists are folded in first, then the token set. The haystack's hash is added
        // last, without a further multiplication by 31.
        return this.normalizedHaystack.hashCode() + CommonUtils.hashSet(StringFormat.hashList(this.normalizedAliases, keywordsHash, 31), 31, this.normalizedTokenSet);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("IndexedGlobalSearchEntry(entity=");
        sb.append(this.entity);
        sb.append(", normalizedTitle=");
        sb.append(this.normalizedTitle);
        sb.append(", normalizedSubtitle=");
        // This one helper call appends the subtitle, the supporting-text label and value, and the
        // breadcrumbs label.
        HashCombiner.appendStrings(sb, this.normalizedSubtitle, ", normalizedSupportingText=", this.normalizedSupportingText, ", normalizedBreadcrumbs=");
        sb.append(this.normalizedBreadcrumbs);
        sb.append(", normalizedKeywords=");
        sb.append(this.normalizedKeywords);
        sb.append(", normalizedAliases=");
        sb.append(this.normalizedAliases);
        sb.append(", normalizedTokenSet=");
        sb.append(this.normalizedTokenSet);
        sb.append(", normalizedHaystack=");
        sb.append(this.normalizedHaystack);
        sb.append(")");
        return sb.toString();
    }
}
