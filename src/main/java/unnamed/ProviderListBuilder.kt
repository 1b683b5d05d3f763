package unnamed

import androidx.datastore.preferences.core.edit
import com.calnovik.R
import kotlinx.coroutines.flow.first

class ProviderListBuilder(
    private val config: HomeConfig,
    private val keys: List<String>,
) {

    suspend fun expand() {
        (config.store as ConfigStore).dataStore.edit { it.expand(keys) }
    }

    suspend fun unstring() {
        (config.store as ConfigStore).dataStore.edit { it.unstring(keys) }
    }

    /** Adds the Android platform tab if it is requested but missing, then renumbers the selected platform tabs. */
    suspend fun run() {
        val layout = (config.store as ConfigStore).homeLayout.first()
        var tabs = layout.tabs
        if ("android" in keys) {
            if (!tabs.any { (it.kind as? PlatformKind)?.platformId == "android" }) {
                val label = config.context.getString(R.string.platform_android_label)
                val kind = PlatformKind("android", origin = PlatformOrigin.Local)
                // On an empty tab list this is -1, so the new Android tab gets order 0.
                val maxOrder = tabs.maxOfOrNull { it.order } ?: -1
                tabs = tabs + Tab("android", label, kind, true, maxOrder + 1)
                (config.store as ConfigStore).saveTabs(tabs)
            }
        }
        val sorted = tabs.sortedBy { it.order }
        val byId = sorted.associateBy { it.id }
        // Keys may repeat here, while current uses a set, so the two sizes can differ.
        val selected = keys.filter { byId[it]?.kind is PlatformKind }
        if (selected.size >= 2) {
            val selectedSet = selected.toSet()
            val current = sorted.filter { it.id in selectedSet }
            if (current.size >= 2) {
                // The selected tabs take over the order values they already occupy, in the new sequence.
                val orders = current.map { it.order }
                val reordered = buildMap {
                    selected.forEachIndexed { index, key ->
                        val tab = byId[key]
                        if (tab != null) {
                            // The index fallback applies only when the selection has more entries
                            // than the current tabs, as with duplicate keys.
                            put(key, tab.copy(order = orders.getOrNull(index) ?: index))
                        }
                    }
                }
                (config.store as ConfigStore).saveTabs(sorted.map { reordered[it.id] ?: it })
            }
        }
    }

    /** Renumbers the selected non-platform tabs in the given sequence. */
    suspend fun flatten() {
        val layout = (config.store as ConfigStore).homeLayout.first()
        val sorted = layout.tabs.sortedBy { it.order }
        val byId = sorted.associateBy { it.id }
        // Only ids present in the layout with a non-platform kind pass this filter.
        val selected = keys.filter { key -> byId[key]?.let { it.kind !is PlatformKind } == true }
        if (selected.size >= 2) {
            val selectedSet = selected.toSet()
            val current = sorted.filter { it.id in selectedSet }
            if (current.size >= 2) {
                // The selected tabs take over the order values they already occupy, in the new sequence.
                val orders = current.map { it.order }
                val reordered = buildMap {
                    selected.forEachIndexed { index, key ->
                        val tab = byId[key]
                        if (tab != null) {
                            // The same reassignment as in run applies here: selected tabs swap
                            // among their existing order values.
                            put(key, tab.copy(order = orders.getOrNull(index) ?: index))
                        }
                    }
                }
                (config.store as ConfigStore).saveTabs(sorted.map { reordered[it.id] ?: it })
            }
        }
    }
}
