/*
 * Performs one of two saves chosen by variant, using four untyped arguments whose meaning depends
 * on it. Variant 0 writes four config values through the receiver's store, and any other variant
 * records a playtime session and related data through a PlaytimeRepository.
 */
package unnamed

import com.calnovik.launcher.playtime.PlaytimeEntry
import com.calnovik.launcher.playtime.PlaytimeSession

class PlaytimeSessionSaver(
    private val receiver: Any,
    private val first: Any,
    private val second: Any,
    private val third: Any,
    private val fourth: Any,
    private val variant: Int
) {
    suspend operator fun invoke() {
        when (variant) {
            0 -> {
                ((receiver as StoreClient).store as ConfigStore).saveValues(
                    first as ConfigValue,
                    second as ConfigValue,
                    third as ConfigValue,
                    fourth as ConfigValue
                )
            }
            else -> {
                // Each cast throws ClassCastException if an argument does not have the type this
                // variant expects.
                val repository = receiver as PlaytimeRepository
                val entry = first as PlaytimeEntry
                val session = second as PlaytimeSession
                repository.dao.insertSession(
                    PlaytimeSessionEntity(
                        entryId = entry.entryId,
                        title = entry.title,
                        launchedPkg = entry.launchedPkg,
                        type = entry.type.name,
                        durationMs = session.durationMs,
                        startedAtMs = session.startedAtMs,
                        finishedAtMs = session.finishedAtMs
                    )
                )

                // The session row goes in first, then the entry itself, then every snapshot in the
                // third map with its keys ignored, and last the package order list.
                repository.dao.insertPlaytimeEntry(repository.toEntryRecord(entry))
                @Suppress("UNCHECKED_CAST")
                val entries = third as Map<*, SessionSnapshot>
                repository.insertPlaytimeSessions(entries.values.map { repository.toSessionRow(it) })
                repository.insertPackageOrder(fourth as List<*>)
            }
        }
    }
}
