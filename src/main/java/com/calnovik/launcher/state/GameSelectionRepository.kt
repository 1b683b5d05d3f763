/*
 * Holds the launcher's single current selection as a state flow that observers read and the select
 * methods replace whole. Each select method and clearSelection build a fresh state and drop the
 * saved snapshot, so a later hide falls back to an empty state. showRetroAchievements saves the
 * state from before the first show, and hideRetroAchievements restores it once.
 */
package com.calnovik.launcher.state

import com.calnovik.apps.InstalledApp
import com.calnovik.roms.RomItem
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@Singleton
class GameSelectionRepository @Inject constructor() {
    private val _selectionState = MutableStateFlow(GameSelectionState())
    val selectionState: StateFlow<GameSelectionState> = _selectionState.asStateFlow()
    /**
     * Snapshot from before achievements became visible; null when none is pending.
     */
    private var lastSelectionBeforeRetro: GameSelectionState? = null

    fun selectGame(gameId: String, platformId: String? = null) {
        lastSelectionBeforeRetro = null
        _selectionState.value = GameSelectionState(
            selectedGameId = gameId,
            selectedPlatformId = platformId,
            selectedRomCategory = null,
            retroAchievementsVisible = false,
        )
    }

    fun selectInstalledApp(app: InstalledApp) {
        lastSelectionBeforeRetro = null
        // An installed app's package name serves as its game id.
        _selectionState.value = GameSelectionState(
            selectedGameId = app.packageName,
            selectedPlatformId = null,
            selectedInstalledApp = app,
            selectedRomCategory = null,
            retroAchievementsVisible = false,
        )
    }

    fun selectRom(rom: RomItem) {
        lastSelectionBeforeRetro = null
        _selectionState.value = GameSelectionState(
            selectedGameId   = rom.id,
            selectedPlatformId = rom.platformId,
            selectedInstalledApp = null,
            selectedRom      = rom,
            selectedRomCategory = null,
            retroAchievementsVisible = false,
        )
    }

    fun selectRomCategory(category: RomCategorySelection) {
        lastSelectionBeforeRetro = null
        _selectionState.value = GameSelectionState(
            selectedGameId = category.id,
            selectedPlatformId = category.platformId,
            selectedInstalledApp = null,
            selectedRom = null,
            selectedRomCategory = category,
            retroAchievementsVisible = false,
        )
    }

    fun clearSelection() {
        lastSelectionBeforeRetro = null
        _selectionState.value = GameSelectionState()
    }

    fun showRetroAchievements() {
        val current = _selectionState.value
        // Only the first of repeated show calls saves, so the snapshot never holds a state that
        // already shows achievements.
        if (!current.retroAchievementsVisible) {
            lastSelectionBeforeRetro = current
        }
        _selectionState.value = current.copy(retroAchievementsVisible = true)
    }

    fun hideRetroAchievements() {
        val previous = lastSelectionBeforeRetro
        lastSelectionBeforeRetro = null
        // Without a saved snapshot, for example a hide with no prior show, the selection resets to
        // the default state.
        _selectionState.value = previous ?: GameSelectionState()
    }
}
