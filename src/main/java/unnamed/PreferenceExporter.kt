/*
 * Works on the repository's preferences DataStore: runs a fixed sequence of migrations, exports
 * the current data as JSON, and collects ROM preferences from a legacy entry and from split
 * entries into one merged list with skip counts. Export and extraction each read a single snapshot
 * via first().
 */
package unnamed

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import org.json.JSONObject

class PreferenceExporter(
    private val repository: ConfigStore,
) {
    suspend fun runMigrations() {
        repository.dataStore.edit { repository.migratePreferences(it) }
        repository.dataStore.edit { it.migrateLegacyKeys() }
        repository.dataStore.edit { it.migrateRenamedKeys() }
        repository.dataStore.edit { it.removeObsoleteKeys() }
        // Each migration runs in its own edit transaction in this order, and the final cleanup
        // starts only after flush() returns.
        repository.flush()
        repository.dataStore.edit { it.cleanUpMigratedKeys() }
    }

    suspend fun exportJson(): String {
        val source = repository.dataStore.data.first()
        return JSONObject()
            .put("schemaVersion", 1)
            .put("preferences", source.serialize(true))
            .toString()
    }

    suspend fun buildLegacyMetadata(): LegacyRomScraperMetadataExtraction {
        val source = repository.dataStore.data.first()
        var skippedUnsafe = 0
        var migratedLegacy = 0
        var skippedOversize = 0
        // Keyed by romId in insertion order, so a later entry with the same romId is merged into
        // the earlier one instead of being added.
        val values = linkedMapOf<String, RomPreference>()

        val legacy = source[LEGACY_METADATA]
        if (legacy != null) {
            if (legacy.isSafe()) {
                legacy.parseMap().forEach { (id, raw) ->
                    raw.toRomPreference(id)?.let { preference ->
                        migratedLegacy += 1
                        values[preference.romId] = values[preference.romId]?.mergeWith(preference) ?: preference
                    }
                }
            } else {
                // Adds the character length of the rejected entry, not a count of entries.
                skippedUnsafe += legacy.length
                logSkip("legacy_metadata_migration_skipped_unsafe", legacy.length, null, true)
            }
        }

        // Split entries longer than 65536 characters are skipped and counted.
        source.asMap().forEach { (key, value) ->
            if (key.name.startsWith("rom_preference_v2_") && value is String) {
                if (value.length > 65536) {
                    skippedOversize += 1
                    logSkip("split_metadata_migration_skipped_oversize", value.length, null, true)
                } else {
                    value.parseMap().forEach { (id, raw) ->
                        raw.toRomPreference(id)?.let { preference ->
                            values[preference.romId] = values[preference.romId]?.mergeWith(preference) ?: preference
                        }
                    }
                }
            }
        }

        return LegacyRomScraperMetadataExtraction(
            values.values.toList(),
            skippedUnsafe,
            migratedLegacy,
            skippedOversize,
        )
    }

}
