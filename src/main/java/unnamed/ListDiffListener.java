package unnamed;

import java.util.List;

/**
 * Callback interface told both the previous and the new list whenever a list changes.
 */
public interface ListDiffListener {
    void onListsChanged(List<?> oldList, List<?> newList);
}
