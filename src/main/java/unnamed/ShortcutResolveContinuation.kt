/*
 * Three suspend helpers update screen state held in observable value holders. loadRetroAssets
 * publishes assets: it reuses a value it is given, or loads one on the IO dispatcher, and sets a
 * flag around the load. watchHeroTarget waits until a busy flag clears and an optional delay
 * passes, then commits a target only if it still matches. resolveShortcut turns the repository's
 * last or active request into a game id. It updates the details state in two passes, guarded by a
 * generation check so that only the request identified by afterMillis writes, and then calls
 * loadGameDetails.
 */
package unnamed

import android.content.Context
import android.os.SystemClock
import android.util.Log
import androidx.compose.runtime.snapshotFlow
import com.calnovik.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

internal suspend fun loadRetroAssets(
    value: RetroAssets?,
    flow: lh5<RetroAssets?>,
    isLoading: lh5<Boolean>,
    context: Context,
    max: Long,
    repo: lh5<Long>
) {
    // A non-null value skips loading entirely. The flag ends true on both paths, so the final
    // state is the same either way.
    if (value != null) {
        flow.value = value
        isLoading.value = true
        return
    }
    // The flag stays false for the whole IO load and is set only after flow holds the loaded
    // result. If loadAssets throws, the flag is left false and flow is unchanged.
    isLoading.value = false
    val loaded = withContext(Dispatchers.IO) {
        context.loadAssets(max, repo)
    }
    flow.value = loaded
    isLoading.value = true
}

internal suspend fun watchHeroTarget(
    snapshot: HeroTarget,
    isActive: lh5<Boolean>,
    stateRef: lh5<Any?>,
    lockRef: lh5<Long>,
    vaultRef: lh5<Any?>
) {
    val startedAt = SystemClock.uptimeMillis()
    val target = snapshot.target
    // If stateRef already holds the target, there is nothing to wait for.
    if (stateRef.value == target) return
    if (isActive.value) {
        // Suspend until the flag is cleared.
        snapshotFlow { isActive.value }.filter { !it }.first()
    }
    // A fixed 8 ms pause follows once the flag is seen clear.
    if (!isActive.value) {
        delay(8L)
    }
    // lockRef holds an extra wait in milliseconds, and a value of zero or less skips it.
    if (lockRef.value > 0L) {
        delay(lockRef.value)
    }
    // All conditions are checked again after the waits. The flag may be set again, vaultRef may
    // hold another target, or stateRef may already hold this one, and any of these skips the
    // write.
    if (!isActive.value && vaultRef.value == target && stateRef.value != target) {
        stateRef.value = target
    }
}

internal suspend fun RetroAchievementsRepository.resolveShortcut(
    resolvedTitle: ResolveOrigin,
    afterMillis: Long
) {
    val ctx = this.context
    val state = this.uiState
    val variant = ResolveOrigin.Shortcut
    val account = state.value.account
    // lastRequest takes priority and activeRequest is the fallback. The entry is built before
    // validation with -1 as its game id, so the failure paths still have an entry to pass on.
    val previousRequest = this.lastRequest ?: this.activeRequest
    val entry = buildGameEntry(previousRequest, account, -1L)
    // A missing request or a blank romId fails with the no-ROM message. scheduleFailure receives
    // afterMillis together with the entry.
    if (previousRequest == null || previousRequest.romId.isBlank()) {
        // Resolve logging runs only when debugging is enabled and the origin passed in is
        // Shortcut.
        if (RetroAchievementsDebug.enabled && RetroAchievementsDebug.enabled && variant == resolvedTitle) {
            Log.i("RetroAchievementsResolve", "shortcut " + ("blocked reason=no-rom request=" + afterMillis))
            if (DebugFlags.isDiagnosticsEnabled()) {
                DiagnosticsLogger.log("RetroAchievementsResolve", "shortcut " + ("blocked reason=no-rom request=" + afterMillis))
            }
        }
        val blank = ctx.getString(R.string.home_retroachievements_details_error_no_rom_selected)
        scheduleFailure(afterMillis, entry, blank)
        return
    }
    val id = previousRequest.romId
    val title = previousRequest.romName
    val consoleId = previousRequest.consoleId
    val session = this.session
    // Without a session no lookup can run, so the call fails with the no-session message.
    if (session == null) {
        if (RetroAchievementsDebug.enabled && RetroAchievementsDebug.enabled && variant == resolvedTitle) {
            Log.i("RetroAchievementsResolve", "shortcut " + ("blocked reason=no-session request=" + afterMillis + " rom=" + title + " romId=" + id + " console=" + consoleId))
            if (DebugFlags.isDiagnosticsEnabled()) {
                DiagnosticsLogger.log("RetroAchievementsResolve", "shortcut " + ("blocked reason=no-session request=" + afterMillis + " rom=" + title + " romId=" + id + " console=" + consoleId))
            }
        }
        val blank = ctx.getString(R.string.home_retroachievements_details_error_no_session)
        scheduleFailure(afterMillis, entry, blank)
        return
    }
    if (RetroAchievementsDebug.enabled) {
        RetroAchievementsDebug.log("active open rom=" + title + " console=" + consoleId + " request=" + afterMillis)
    }
    if (RetroAchievementsDebug.enabled && RetroAchievementsDebug.enabled && variant == resolvedTitle) {
        val tab = previousRequest.tab ?: ""
        Log.i("RetroAchievementsResolve", "shortcut " + ("open request=" + afterMillis + " rom=" + title + " romId=" + id + " console=" + consoleId + " tab=" + tab))
        if (DebugFlags.isDiagnosticsEnabled()) {
            DiagnosticsLogger.log("RetroAchievementsResolve", "shortcut " + ("open request=" + afterMillis + " rom=" + title + " romId=" + id + " console=" + consoleId + " tab=" + tab))
        }
    }
    // Only the latest request may change the state.
    state.update { current ->
        if (this.generation == afterMillis) {
            // The first pass shows the panel as loading with the placeholder entry and clears
            // details, selection, preview, error and notice. detailsRequestId goes up by one on
            // each pass. When generation has moved on, current is returned unchanged.
            current.copy(
                detailsVisible = true,
                detailsLoading = true,
                detailsError = null,
                detailsGame = entry,
                details = null,
                selectedAchievement = null,
                achievementPreview = null,
                detailsRequestId = current.detailsRequestId + 1L,
                detailsNotice = null
            )
        } else {
            current
        }
    }
    // resolveGameId can suspend. If the coroutine is cancelled, or generation no longer equals
    // afterMillis, the result is dropped without any state change.
    val result = resolveGameId(previousRequest, session)
    if (!currentCoroutineContext().isActive) return
    if (this.generation != afterMillis) return
    val gameId = result.gameId
    val resolvedName = result.title
    val source = result.source
    if (gameId == null) {
        if (RetroAchievementsDebug.enabled && RetroAchievementsDebug.enabled && variant == resolvedTitle) {
            val message = "shortcut " + ("miss request=" + afterMillis + " reason=" + source + " rom=" + previousRequest.romName + " romId=" + previousRequest.romId + " console=" + previousRequest.consoleId)
            Log.i("RetroAchievementsResolve", message)
            if (DebugFlags.isDiagnosticsEnabled()) {
                DiagnosticsLogger.log("RetroAchievementsResolve", message)
            }
        }
        // The resolver's own error text is used first, and the generic unavailable message only
        // when it is null.
        val blank = result.error ?: ctx.getString(R.string.home_retroachievements_details_error_unavailable)
        scheduleFailure(afterMillis, entry, blank)
        return
    }
    val romId = previousRequest.romId
    // put returns the previous mapping. Ids are saved only when the mapping is new or changed, or
    // when the ROM was marked stale. For example, 42 replaced by 42 on a non-stale ROM saves
    // nothing, while 42 replaced by 57 saves.
    val previousId = gameIdsByRom.put(romId, gameId)
    val removed = staleRomIds.remove(romId)
    if (previousId == null || previousId != gameId || removed) {
        saveGameIds()
    }
    val current = state.value
    val currentAccount = current.account
    // A game already in the list is reused, and otherwise an entry is built from the request with
    // the real id. Either way, the resolved title is applied.
    val known = current.games.firstOrNull { it.id == gameId }
    val summary = if (known != null) {
        withResolvedTitle(known, resolvedName)
    } else {
        withResolvedTitle(buildGameEntry(previousRequest, currentAccount, gameId), resolvedName)
    }
    // On a cache hit, details are filled immediately and detailsLoading is false.
    val cached = detailsCache[gameId]
    state.update { it ->
        if (this.generation == afterMillis) {
            it.copy(
                detailsVisible = true,
                detailsLoading = cached == null,
                detailsError = null,
                detailsGame = summary,
                details = cached,
                selectedAchievement = null,
                achievementPreview = null,
                detailsRequestId = it.detailsRequestId + 1L,
                detailsNotice = null
            )
        } else {
            it
        }
    }
    if (cached != null) {
        showDetails(cached)
    }
    if (RetroAchievementsDebug.enabled && RetroAchievementsDebug.enabled && variant == resolvedTitle) {
        val message = "shortcut " + ("resolved request=" + afterMillis + " source=" + source + " rom=" + previousRequest.romName + " romId=" + romId + " console=" + previousRequest.consoleId + " gameId=" + gameId + " cachedDetails=" + (cached != null))
        Log.i("RetroAchievementsResolve", message)
        if (DebugFlags.isDiagnosticsEnabled()) {
            DiagnosticsLogger.log("RetroAchievementsResolve", message)
        }
    }
    // This call runs on every successful resolve, cached or not, with true and the same
    // afterMillis.
    loadGameDetails(session, gameId, true, resolvedTitle, afterMillis)
}
