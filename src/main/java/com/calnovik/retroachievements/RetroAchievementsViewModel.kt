/*
 * Exposes the RetroAchievements state to the UI and passes every user action straight to the
 * injected manager, without keeping any state of its own. The UI collects uiState, which is the
 * manager's own flow, so changes made through any of these calls show up there.
 */
package com.calnovik.retroachievements

import androidx.lifecycle.ViewModel
import com.calnovik.roms.RomItem
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

class RetroAchievementsViewModel @Inject constructor(
    private val manager: RetroAchievementsManager
) : ViewModel() {

    /**
     * This is the manager's flow instance, not a copy, so this class does no mapping or buffering
     * of its own.
     */
    val uiState: StateFlow<RetroAchievementsUiState> = manager.uiState

    suspend fun preloadConsoleData(
        consoleId: Int,
        tabLabel: String?,
        roms: List<RomItem>?,
        onProgress: ((Int, Int) -> Unit)?
    ) {
        // A null tab label and a null ROM list become an empty string and an empty list. The
        // progress callback is wrapped, so when the listener is null the (current, total) updates
        // are dropped.
        manager.preloadConsoleData(consoleId, tabLabel.orEmpty(), roms.orEmpty()) { current, total ->
            onProgress?.invoke(current, total)
        }
    }

    fun onGameFocused(progress: RetroAchievementsGameProgress?) {
        manager.onGameFocused(progress)
    }

    fun onGameActivated(progress: RetroAchievementsGameProgress) {
        manager.onGameActivated(progress)
    }

    fun retryGameDetails() {
        manager.retryGameDetails()
    }

    fun dismissGameDetails() {
        manager.dismissGameDetails()
    }

    fun onAchievementFocused(achievement: RetroAchievement?) {
        manager.onAchievementFocused(achievement)
    }

    fun onAchievementActivated(achievement: RetroAchievement) {
        manager.onAchievementActivated(achievement)
    }

    fun dismissAchievementDetailsDialog() {
        manager.dismissAchievementDetailsDialog()
    }

    fun registerRomHashes(consoleId: Int, hashes: Map<String, RetroAchievementRomHash>) {
        manager.registerRomHashes(consoleId, hashes)
    }

    fun updateActiveRom(rom: RomItem?, consoleId: Int?, tabLabel: String?) {
        manager.updateActiveRom(rom, consoleId, tabLabel)
    }

    /**
     * A null consoleId is passed through unchanged, and the manager decides what it clears.
     */
    fun clearRomAchievementCache(consoleId: Int? = null) {
        manager.clearRomAchievementCache(consoleId)
    }

    fun showActiveRomAchievements() {
        manager.showActiveRomAchievements()
    }

    fun submitCredentials(username: String, apiKey: String) {
        manager.submitCredentials(username, apiKey)
    }

    fun refresh() {
        manager.refresh()
    }

    fun logout() {
        manager.logout()
    }
}
