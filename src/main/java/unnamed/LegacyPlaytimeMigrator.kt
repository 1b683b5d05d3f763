/*
 * Imports legacy playtime data (entries, active sessions and a package order) into the Room-backed
 * store once, skipping everything when a metadata value already reads done. migrate inserts entry
 * rows and at most one derived session per entry, then replaces the active-session and
 * recent-entry tables, each inside its own transaction, and inserts a metadata row last. The
 * private replace helpers clear a table before inserting, so they rely on the transaction migrate
 * opens around them.
 */
package unnamed

import androidx.room.withTransaction
import com.calnovik.launcher.playtime.PlaytimeEntry
import com.calnovik.launcher.playtime.storage.PlaytimeDatabase

internal class LegacyPlaytimeMigrator(
    private val database: PlaytimeDatabase,
    private val dao: PlaytimeDao,
) {

    suspend fun migrate(
        legacyEntries: Map<String, PlaytimeEntry>,
        legacyActiveSessions: Map<String, PersistedActivePlaytimeSession>,
        legacyPackageOrder: List<String>,
    ) {
        // Any stored value other than done, including none at all, runs the whole import again.
        if (dao.getMetadata(METADATA_MIGRATION_KEY) == MIGRATION_STATE_DONE) {
            return
        }

        if (legacyEntries.isNotEmpty()) {
            dao.insertRecords(
                legacyEntries.values.map { it.toEntryRecord() },
            )
            // Each entry yields at most one session row, taken from its mostRecentSession; entries
            // without one produce no row.
            val sessions = legacyEntries.values.mapNotNull { entry ->
                val session = entry.mostRecentSession ?: return@mapNotNull null
                // A zero or negative duration or timestamp drops only the session, so startedAtMs
                // = 0 leaves the entry row inserted above but adds no session.
                if (session.durationMs <= 0L ||
                    session.startedAtMs <= 0L ||
                    session.finishedAtMs <= 0L
                ) {
                    return@mapNotNull null
                }

                PlaytimeSessionEntity(
                    entryId = entry.entryId,
                    title = entry.title,
                    launchedPkg = entry.launchedPkg,
                    type = entry.type.name,
                    durationMs = session.durationMs,
                    startedAtMs = session.startedAtMs,
                    finishedAtMs = session.finishedAtMs,
                    orderIndex = 1,
                )
            }
            if (sessions.isNotEmpty()) {
                dao.insertEntries(sessions)
            }
        }

        if (legacyActiveSessions.isNotEmpty()) {
            val rows = legacyActiveSessions.values.map { it.toSessionRow() }
            // Room rolls the transaction back on an exception, so a failed insert does not leave
            // the table cleared.
            database.withTransaction {
                replaceActiveSessions(rows)
            }
        }

        if (legacyPackageOrder.isNotEmpty()) {
            database.withTransaction {
                replaceRecentEntries(legacyPackageOrder)
            }
        }

        // Marks the legacy import as finished so it does not run again.
        dao.insertMetadata(PlaytimeMetadataEntity())
    }

    private fun replaceActiveSessions(rows: List<ActivePlaytimeSessionEntity>) {
        dao.clearActiveSessions()
        if (rows.isNotEmpty()) {
            dao.insertActiveSessions(rows)
        }
    }

    private fun replaceRecentEntries(entryIds: List<String>) {
        dao.clearRecentEntries()
        if (entryIds.isNotEmpty()) {
            dao.insertRecentEntries(
                entryIds.mapIndexed { index, entryId ->
                    RecentEntryRow(
                        entryId = entryId,
                        orderIndex = index,
                    )
                },
            )
        }
    }

    private companion object {
        /**
         * Together with MIGRATION_STATE_DONE this is the key and value read by the early-return
         * check in migrate.
         */
        const val METADATA_MIGRATION_KEY = "legacy_shared_preferences_import"
        const val MIGRATION_STATE_DONE = "done"

        /**
         * The three most-recent-session fields become null when the entry has no recent session.
         */
        fun PlaytimeEntry.toEntryRecord(): PlaytimeEntryRow = PlaytimeEntryRow(
            entryId = entryId,
            title = title,
            launchedPkg = launchedPkg,
            type = type.name,
            totalPlaytimeMs = totalPlaytimeMs,
            sessionCount = sessionCount,
            lastPlayedAtMs = lastPlayedAtMs,
            mostRecentSessionDurationMs = mostRecentSession?.durationMs,
            mostRecentSessionStartedAtMs = mostRecentSession?.startedAtMs,
            mostRecentSessionFinishedAtMs = mostRecentSession?.finishedAtMs,
        )

        fun PersistedActivePlaytimeSession.toSessionRow(): ActivePlaytimeSessionEntity =
            ActivePlaytimeSessionEntity(
                pendingStartedAtMs = pendingStartedAtMs,
                sessionStartedAtMs = sessionStartedAtMs,
                entryId = entryId,
                title = title,
                launchedPkg = launchedPkg,
                type = type.name,
            )
    }
}
