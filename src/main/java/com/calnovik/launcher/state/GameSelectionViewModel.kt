/*
 * Exposes the repository's selection flow to the UI and forwards each selection call unchanged to
 * the repository. Because the repository is a singleton, every instance of this view model reads
 * and writes the same selection, so a change made from one screen is seen by all of them.
 */
package com.calnovik.launcher.state

import androidx.lifecycle.ViewModel
import com.calnovik.apps.InstalledApp
import com.calnovik.roms.RomItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class GameSelectionViewModel @Inject constructor(
    private val repository: GameSelectionRepository,
) : ViewModel() {
    /**
     * The same flow object as the repository's, with no copy or transformation.
     */
    val selectionState: StateFlow<GameSelectionState> = repository.selectionState

    fun selectGame(gameId: String, platformId: String? = null) {
        repository.selectGame(gameId, platformId)
    }

    fun selectInstalledApp(app: InstalledApp) {
        repository.selectInstalledApp(app)
    }

    fun selectRom(rom: RomItem) {
        repository.selectRom(rom)
    }

    fun selectRomCategory(category: RomCategorySelection) {
        repository.selectRomCategory(category)
    }

    fun clearSelection() {
        repository.clearSelection()
    }

    fun showRetroAchievements() {
        repository.showRetroAchievements()
    }

    fun hideRetroAchievements() {
        repository.hideRetroAchievements()
    }
}
