/*
 * Runs one of two suspendable jobs on behalf of owner, picked by switchId, as a resumable state
 * machine in z whose label field records where a resumed call picks up. With switchId 0 it passes
 * owner's process state flow and a bound reference to reconcileWithProcessState to p65.C. With any
 * other switchId it first calls playtimeRepository.migrate with the current in-memory entries,
 * active sessions and recent ids. It then reads the three playtime tables back through the
 * repository's PlaytimeDaoImpl and returns them as one PlaytimeSnapshot. Rows whose type names no
 * PlaytimeEntryType are dropped, and recent ids are kept only when their entry survived.
 */
package unnamed

import android.database.Cursor
import com.calnovik.launcher.playtime.PlaytimeEntry
import com.calnovik.launcher.playtime.PlaytimeEntryType
import com.calnovik.launcher.playtime.PlaytimeSession

/**
 * switchId is passed on to every copy that w makes, so a restarted job keeps its branch.
 */
class PlaytimeRestoreJob(
    val owner: DualDisplayManager,
    completion: p91?,
    val switchId: Int
) : m58(2, completion), ks2 {

    /**
     * Resume label for z: 0 before the first suspension and 1 after it, while the restore branch
     * sets 2 just before its database reads.
     */
    var label = 0

    /**
     * Each invocation runs on a fresh copy made by w rather than on this instance, so label starts
     * at 0 every time; w ignores scope.
     */
    override fun q(scope: Any?, continuation: Any?): Any? =
        (w(continuation as p91, scope) as PlaytimeRestoreJob).z(Unit)

    override fun w(completion: p91?, value: Any?): p91 =
        PlaytimeRestoreJob(owner, completion, switchId)

    override fun z(result: Any?): Any? {
        val suspended = ob1.COROUTINE_SUSPENDED
        when (switchId) {
            0 -> {
                when (label) {
                    0 -> {
                        kl2.R(result)
                        val flow = owner.processMonitor.processState
                        label = 1
                        // Label 1 is set before the call, so a resume after suspension only passes
                        // the result to kl2.R and returns Unit.
                        if (p65.C(
                                flow,
                                tw0(
                                    2, owner, DualDisplayManager::class.java, "reconcileWithProcessState",
                                    "reconcileWithProcessState(Lcom/calnovik/launcher/dualdisplay/ProcessState;)V", 4,
                                    1
                                ),
                                this
                            ) === suspended
                        ) {
                            return suspended
                        }
                    }
                    1 -> kl2.R(result)
                    else -> {
                        Logger.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            else -> {
                val migrator = owner.playtimeRepository
                when (label) {
                    0 -> {
                        kl2.R(result)
                        // The three values are taken once, before migrate runs. The casts assume
                        // that entries and sessions are maps and that the recent ids are a list.
                        val map = owner.playtimeEntries.value as Map<*, *>
                        val map1 = owner.activeSessions.value as Map<*, *>
                        val list = owner.recentEntryIds.value as List<*>
                        label = 1
                        if (migrator.migrate(map, map1, list, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> kl2.R(result)
                    2 -> {
                        kl2.R(result)
                        // A resume at label 2 returns the resumed value as it is, without reading
                        // the tables again.
                        return result
                    }
                    else -> {
                        Logger.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Everything from here to the return runs without suspending, reading the three
                // tables one after another.
                label = 2
                val dao = migrator.dao as PlaytimeDaoImpl
                val db = dao.database
                var statement = s47.e(0, "SELECT * FROM playtime_entries")
                db.b()
                val entryCursor: Cursor = db.l(statement)
                val entryList: ArrayList<EntryRecord>
                try {
                    // Column positions are looked up by name once, before the loop, so the reads
                    // below do not depend on the table's column order.
                    val iEntryId = xb7.G(entryCursor, "entryId")
                    val iTitle = xb7.G(entryCursor, "title")
                    val iLaunchedPkg = xb7.G(entryCursor, "launchedPkg")
                    val iType = xb7.G(entryCursor, "type")
                    val iTotal = xb7.G(entryCursor, "totalPlaytimeMs")
                    val iSessionCount = xb7.G(entryCursor, "sessionCount")
                    val iLastPlayed = xb7.G(entryCursor, "lastPlayedAtMs")
                    val iRecentDuration = xb7.G(entryCursor, "mostRecentDurationMs")
                    val iRecentStarted = xb7.G(entryCursor, "mostRecentStartedAtMs")
                    val iRecentFinished = xb7.G(entryCursor, "mostRecentFinishedAtMs")
                    entryList = ArrayList(entryCursor.count)
                    while (entryCursor.moveToNext()) {
                        val entryId = entryCursor.getString(iEntryId)
                        val title = entryCursor.getString(iTitle)
                        val launchedPkg = entryCursor.getString(iLaunchedPkg)
                        val type = entryCursor.getString(iType)
                        val total = entryCursor.getLong(iTotal)
                        val sessionCount = entryCursor.getInt(iSessionCount)
                        val lastPlayed = entryCursor.getLong(iLastPlayed)
                        // Only the three mostRecent columns are checked with isNull, so a NULL
                        // there stays a Kotlin null.
                        val recentDuration: Long? =
                            if (entryCursor.isNull(iRecentDuration)) null else entryCursor.getLong(iRecentDuration)
                        val recentStarted: Long? =
                            if (entryCursor.isNull(iRecentStarted)) null else entryCursor.getLong(iRecentStarted)
                        val recentFinished: Long? =
                            if (entryCursor.isNull(iRecentFinished)) null else entryCursor.getLong(iRecentFinished)
                        entryList.add(EntryRecord(entryId, title, launchedPkg, type, total, sessionCount, lastPlayed, recentDuration, recentStarted, recentFinished))
                    }
                } finally {
                    entryCursor.close()
                    statement.i()
                }
                val entries = ArrayList<PlaytimeEntry>()
                for (record in entryList) {
                    // A type string that names no PlaytimeEntryType makes valueOf throw, and the
                    // catch turns that into a dropped row. Example: a row whose type is missing
                    // from the enum produces no entry.
                    val type: PlaytimeEntryType? = try {
                        PlaytimeEntryType.valueOf(record.type)
                    } catch (e: Throwable) {
                        null
                    }
                    val entry: PlaytimeEntry? = if (type == null) {
                        null
                    } else {
                        val durationMs = record.mostRecentDurationMs
                        val finishedAt = record.mostRecentFinishedAtMs
                        val startedAt = record.mostRecentStartedAtMs
                        // A recent session is rebuilt only when duration, start and finish are all
                        // present. Example: duration 5000 and start 1000 with a NULL finish give
                        // an entry whose session is null.
                        val session = if (durationMs != null && startedAt != null && finishedAt != null)
                            PlaytimeSession(record.entryId, durationMs, startedAt, finishedAt) else null
                        // Negative counters are clamped to zero, so a stored total of -30 becomes
                        // 0 while a sessionCount of 4 passes through unchanged.
                        val total = if (record.totalPlaytimeMs < 0L) 0L else record.totalPlaytimeMs
                        val count = if (record.sessionCount < 0) 0 else record.sessionCount
                        val lastPlayed = if (record.lastPlayedAtMs < 0L) 0L else record.lastPlayedAtMs
                        PlaytimeEntry(record.entryId, record.title, record.launchedPkg, type, total, count, lastPlayed, session)
                    }
                    if (entry != null) entries.add(entry)
                }
                val capacity = r55.c0(zs0.d0(entries, 10))
                // The map's initial capacity never drops below 16, even for an empty table.
                val mapCapacity = if (capacity < 16) 16 else capacity
                val map = LinkedHashMap<String, PlaytimeEntry>(mapCapacity)
                for (entry in entries) {
                    // If two rows share an entryId, the later row's value wins, while
                    // LinkedHashMap keeps the key at the position where it was first inserted.
                    map[entry.entryId] = entry
                }
                statement = s47.e(0, "SELECT * FROM active_playtime_sessions")
                db.b()
                val sessionCursor: Cursor = db.l(statement)
                val sessionList: ArrayList<ActivePlaytimeSessionEntity>
                try {
                    val iPending = xb7.G(sessionCursor, "pendingStartedAtMs")
                    val iSessionStarted = xb7.G(sessionCursor, "sessionStartedAtMs")
                    val iEntryId = xb7.G(sessionCursor, "entryId")
                    val iTitle = xb7.G(sessionCursor, "title")
                    val iLaunchedPkg = xb7.G(sessionCursor, "launchedPkg")
                    val iType = xb7.G(sessionCursor, "type")
                    sessionList = ArrayList(sessionCursor.count)
                    while (sessionCursor.moveToNext()) {
                        val pending = sessionCursor.getLong(iPending)
                        val started = sessionCursor.getLong(iSessionStarted)
                        val entryId = sessionCursor.getString(iEntryId)
                        val title = sessionCursor.getString(iTitle)
                        val launchedPkg = sessionCursor.getString(iLaunchedPkg)
                        val type = sessionCursor.getString(iType)
                        sessionList.add(ActivePlaytimeSessionEntity(pending, started, entryId, title, launchedPkg, type))
                    }
                } finally {
                    sessionCursor.close()
                    statement.i()
                }
                val sessions = ArrayList<PersistedActivePlaytimeSession>()
                for (active in sessionList) {
                    val type: PlaytimeEntryType? = try {
                        PlaytimeEntryType.valueOf(active.type)
                    } catch (e: Throwable) {
                        null
                    }
                    // Active sessions go through the same type check, so a session with an unknown
                    // type is dropped.
                    val persisted = if (type == null) null else PersistedActivePlaytimeSession(active.pendingStartedAtMs, active.sessionStartedAtMs, active.entryId, active.title, active.launchedPkg, type)
                    if (persisted != null) sessions.add(persisted)
                }
                val capacity2 = r55.c0(zs0.d0(sessions, 10))
                val sessionMapCapacity = if (capacity2 >= 16) capacity2 else 16
                val sessionMap = LinkedHashMap<Long, PersistedActivePlaytimeSession>(sessionMapCapacity)
                for (session in sessions) {
                    // Sessions are keyed by pendingStartedAtMs, so two rows with the same pending
                    // start collapse into the last one read.
                    sessionMap[session.pendingStartedAtMs] = session
                }
                // The snapshot gets a copy of this map with the same key order.
                val sessionMapCopy = LinkedHashMap(sessionMap)
                // Rows come back in ascending sortIndex, and that order becomes the order of the
                // returned id list; sortIndex itself is not kept.
                statement = s47.e(0, "SELECT * FROM recent_playtime_entries ORDER BY sortIndex ASC")
                db.b()
                val recentCursor: Cursor = db.l(statement)
                val recentList: ArrayList<OrderedPackage>
                try {
                    val iEntryId = xb7.G(recentCursor, "entryId")
                    val iSortIndex = xb7.G(recentCursor, "sortIndex")
                    recentList = ArrayList(recentCursor.count)
                    while (recentCursor.moveToNext()) {
                        val entryId = recentCursor.getString(iEntryId)
                        val sortIndex = recentCursor.getInt(iSortIndex)
                        recentList.add(OrderedPackage(entryId, sortIndex))
                    }
                } finally {
                    recentCursor.close()
                    statement.i()
                }
                val ids = ArrayList<String>(zs0.d0(recentList, 10))
                for (ordered in recentList) ids.add(ordered.entryId)
                val validIds = ArrayList<String>()
                // Only ids that have an entry in map survive, keeping their order and any
                // duplicates. Example: recent ids a, b, a with only a in map give a, a.
                for (id in ids) {
                    if (map.containsKey(id)) validIds.add(id)
                }
                return PlaytimeSnapshot(map, sessionMapCopy, validIds)
            }
        }
    }
}
