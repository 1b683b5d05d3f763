/*
 * Callbacks for search events: attach, clear, filter and item choices, loaded results, selection
 * changes, and a check for pending work.
 */
package unnamed;

import android.content.Context;

public interface SearchListener {
    boolean canSelectItem(SearchItem item);

    void onAttached(Context context, SearchSelection sel);

    void onCleared();

    boolean onFilterApplied(SearchFilter filter);

    boolean onItemSelected(SearchItem item);

    void onResultsLoaded(SearchResults results);

    void onSelectionChanged(SearchSelection sel, boolean x);

    boolean hasPendingWork();
}
