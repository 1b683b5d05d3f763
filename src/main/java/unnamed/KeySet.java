/*
 * Filter over browser asset keys that stores their derived entry keys in insertion order. setItems
 * replaces them wholesale, and contains queries them.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

public final class KeySet {
    public final LinkedHashSet keys = new LinkedHashSet();

    // An empty set accepts every key
    public final boolean contains(BrowserAssetKey key) {
    	AbstractCollection keys = this.keys;
    	
    	// Both the stored set and the query go through HomeLayoutKt.entryKey, so matching is on
    	// that derived key, not on the BrowserAssetKey itself.
    	if (keys.isEmpty() || keys.contains(HomeLayoutKt.entryKey(key))) return true;
    	
    	return false;
    }

    public final void setItems(List<BrowserAssetKey> keys) {
        LinkedHashSet items = this.keys;
        // Clearing first makes this a full replacement. Keys that map to the same entry key
        // collapse into one, and an empty list restores the accept-all state.
        items.clear();
        Iterator iterator = keys.iterator();
        while (iterator.hasNext()) items.add(HomeLayoutKt.entryKey((BrowserAssetKey) iterator.next()));
    }
}
