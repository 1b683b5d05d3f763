/*
 * Saves a platform's active filter through three different store routes: a database transaction, a
 * rewrite of the whole tab list, or the store's own per-platform update. Each function casts the
 * config's store to ConfigStore, so a store of any other type fails with ClassCastException before
 * anything is written.
 */
package unnamed

import kotlinx.coroutines.flow.first

object PlatformRomCoroutine {

    suspend fun removeMissingRoms(
        config: HomeConfig,
        platform: String,
        filter: ActiveFilter
    ) {
        val store = config.store as ConfigStore
        // Only this route skips blank platform names. The other two pass them on to the store.
        if (platform.isBlank()) return
        TransactionRunner.run(store.database) { database ->
            database.savePlatformFilter(platform, filter)
        }
    }

    suspend fun updateEntries(
        config: HomeConfig,
        platform: String,
        filter: ActiveFilter
    ) {
        // Takes a single snapshot of the current tab state rather than collecting updates, so the
        // save below rewrites the list as it stood at that moment.
        val state = (config.store as ConfigStore).tabStates.first()
        val updated = state.tabs.map { tab ->
            var entry = tab
            // Only the tab whose id matches and whose settings are Platform2 gets the new filter.
            // Every other tab is passed through unchanged.
            if (entry.id == platform) {
                val settings = entry.settings as? Platform2
                if (settings != null) {
                    entry = entry.copy(settings = settings.copy(activeFilter = filter))
                }
            }
            entry
        }
        (config.store as ConfigStore).saveTabs(updated)
    }

    suspend fun clearCaches(
        config: HomeConfig,
        platform: String,
        filter: ActiveFilter
    ) {
        val store = config.store as ConfigStore
        store.updatePlatform(platform) { settings ->
            settings.copy(activeFilter = filter)
        }
    }
}
