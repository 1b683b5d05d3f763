/*
 * Suspend helpers that load widget data from a ConfigStore, start a scraper download with progress
 * shown, and watch theme audio playback. The widget loaders always finish by passing the widget,
 * or null, to the callback. The watchdog checks an AudioPlayer up to three times and rebuilds its
 * player at most once.
 */
package unnamed

import android.util.Log
import com.calnovik.R

suspend fun loadWidgetTileAndCallback(
    home: HomeConfig,
    index: Int,
    appWidgetId: Int,
    label: String,
    callback: UnitCallback
) {
    val store = home.apiClientHolder as ConfigStore
    val widget = store.loadWidgetData(index, appWidgetId, label)
    callback.invoke(widget)
}

suspend fun loadWidgetTileWithWarning(
    home: HomeConfig,
    index: Int,
    appWidgetId: Int,
    label: String,
    callback: UnitCallback
) {
    val store = home.apiClientHolder as ConfigStore
    val widget = store.loadWidgetInfo(index, appWidgetId, label)
    // A missing widget skips the render wait and the warning, and the callback gets null.
    if (widget == null) {
        callback.invoke(null)
        return
    }
    val settings = ComposeRenderer2.awaitRender(store.dispatcher)
    // When pendingFlagA is false, the ChannelConfig update runs before the warning is shown.
    if (!settings.pendingFlagA) {
        val scope = store.scope
        val state = ChannelConfig(2, null, 11)
        withContext(scope, state)
        val message = home.context.getString(R.string.quick_access_home_web_widget_performance_warning)!!
        home.showWarning(message)
    }
    callback.invoke(widget)
}

suspend fun loadScraperWidgetMatch(
    repo: EmulatorRepository,
    match: LegacyMatch,
    source: ScraperSource,
    request: ScraperRequest
) {
    val total = repo.itemCount
    // This keeps the progress total above zero, so an itemCount of 0 becomes 1.
    val max = if (total > 0) total else 1
    // For example, itemCount 10 with 3 pending gives 6, and a negative result is clamped to 0.
    var done = total - repo.pendingQueue.size - 1
    if (done < 0) {
        done = 0
    }
    val entry = match.item
    val flow = repo.scraperState
    // This is a compare-and-set retry loop: if another writer changes the state between the read
    // and the set, the copy is rebuilt from the newer value.
    while (true) {
        val current = flow.value
        val updated = ScraperState.copy(current, null, null, null, null, 27)
        if (flow.compareAndSet(current, updated)) break
    }
    repo.setProgress(null, 0, false, 3)
    var message = repo.context.getString(R.string.home_scraper_preparing_download)!!
    repo.showProgress(
        done,
        max,
        message,
        entry.title,
        repo.queue,
        true
    )
    repo.runRemoteUpdate(source, entry, request, repo.mode, repo.region, repo.options, max, done)
    repo.finishRemoteUpdate()
}

suspend fun watchPlaybackAndReset(audioPlayer: AudioPlayer, owner: CountedNode) {
    val delays = AudioPlayer.watchdogDelays
    // Checks playback after each of the first three delays; rebuilds the player if it has stopped.
    for (n in 0 until 3) {
        delay(delays[n])
        if (!audioPlayer.shouldPlay()) {
            // The owner is cleared only if it still matches this watcher's count, so a different
            // owner is left alone.
            if (audioPlayer.owner == owner.count) {
                audioPlayer.owner = null
            }
            return
        }
        // A null player, or an isPlaying call that throws, counts as not playing.
        val playing = synchronized(audioPlayer) {
            val player = audioPlayer.player
            if (player != null) {
                runCatching { player.mediaPlayer.isPlaying() }.getOrDefault(false)
            } else {
                false
            }
        }
        if (!playing) {
            if (DebugLog.enabled) {
                Log.w("ThorAudio", "theme start watchdog rebuilding player")
                LogStore.instance.write("W", "ThorAudio", "theme start watchdog rebuilding player", null)
            }
            if (audioPlayer.owner == owner.count) {
                audioPlayer.owner = null
            }
            audioPlayer.rebuildCount++
            val oldPlayer = synchronized(audioPlayer) {
                val current = audioPlayer.player
                audioPlayer.player = null
                audioPlayer.currentSource = null
                audioPlayer.volume = 0.0f
                // The fields are cleared under the same lock used to read the player, so code that
                // locks on audioPlayer sees either the old state or the fully cleared one.
                audioPlayer.generation += 1L
                current
            }
            // The old player is released outside the lock, and playback restarts only if
            // shouldPlay still holds.
            AudioPlayer.releasePlayer(oldPlayer)
            if (audioPlayer.shouldPlay()) {
                audioPlayer.startPlayback()
            }
            return
        }
    }
    if (audioPlayer.owner == owner.count) {
        audioPlayer.owner = null
    }
}
