/*
 * Value holder pairing a list of candidate icon URLs with a text summary of where they came from.
 * Equality and hashing cover both fields, urls first and then the summary.
 */
package unnamed;

import java.util.ArrayList;

public final class IconCandidateSelection {
    public final ArrayList urls;
    public final String sourceSummary;

    /**
     * The arguments come in the opposite order to the fields: the summary first, then the URL
     * list.
     */
    public IconCandidateSelection(String sourceSummary, ArrayList urls) {
        super();
        this.urls = urls;
        this.sourceSummary = sourceSummary;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof IconCandidateSelection) {
                IconCandidateSelection selection = (IconCandidateSelection)other;
                if (this.urls.equals(selection.urls) && this.sourceSummary.equals(selection.sourceSummary)) {
                    return true;
                }
            }

            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Example: for a URL-list hash of 2 and a summary hash of 5, the result is 2*31 + 5 = 67.
        return this.urls.hashCode() * 31 + this.sourceSummary.hashCode();
    }

    @Override
    public String toString() {
        return "IconCandidateSelection(urls=" + this.urls + ", sourceSummary=" + this.sourceSummary + ')';
    }
}
