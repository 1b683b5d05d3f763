/*
 * Runs the focused home item by checking the shared selection in a fixed order: ROM, then app,
 * then category. Only the first non-null selection is handled, so a selected ROM wins even when an
 * app or category is also set. Activating a category writes to state holders that the caller owns
 * and passes in, turns search off, and then reports the tab through the shared callbacks.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import com.calnovik.apps.InstalledApp
import com.calnovik.launcher.state.RomCategorySelection
import com.calnovik.launcher.ui.common.UiSoundController
import com.calnovik.launcher.ui.common.UiSoundEffect
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.launcher.ui.home.shared.HomeSharedState
import com.calnovik.roms.RomItem

/**
 * Activates the currently focused item: a selected ROM, a selected app,
 * or otherwise the selected category tab. Returns whether anything was activated.
 */
internal class ActivateFocusedItemAction(
    private val overlayActive: Boolean,
    private val homeState: HomeSharedState,
    private val callbacks: HomeSharedCallbacks,
    private val handleRomActivated: (RomItem) -> Unit,
    private val handleAppActivated: (InstalledApp) -> Unit,
    private val uiSoundController: UiSoundController,
    private val lastSelectedAppCategoryIdState: MutableState<String?>,
    private val focusedAppCategoryIdState: MutableState<String?>,
    private val activeAppCategoryIdState: MutableState<String?>,
    private val isSearchActiveState: MutableState<Boolean>,
    private val lastSelectedRomCategoryIdState: MutableState<String?>,
    private val activeRomCategoryIdState: MutableState<String?>,
) : () -> Boolean {
    override operator fun invoke(): Boolean {
        // An active overlay blocks everything and returns false before any selection is read or
        // any handler runs.
        if (overlayActive) return false
        val selectedRom = homeState.selectionState.selectedRom
        if (selectedRom != null) {
            handleRomActivated(selectedRom)
            return true
        }
        val selectedApp = homeState.selectionState.selectedApp
        if (selectedApp != null) {
            handleAppActivated(selectedApp)
            return true
        }
        // With no ROM, app or category selected there is nothing to activate, so false is
        // returned.
        val category: RomCategorySelection = homeState.selectionState.selectedCategory ?: return false
        when {
            // The add tab only calls onAddTab, with no sound and no change to any state holder.
            category.isAddAction -> callbacks.onAddTab()
            category.isAppCategory -> {
                uiSoundController.play(UiSoundEffect.EnterConsolesApps)
                lastSelectedAppCategoryIdState.value = category.id
                focusedAppCategoryIdState.value = category.id
                activeAppCategoryIdState.value = category.id
                isSearchActiveState.value = false
                callbacks.onTabSelected(category.id)
            }
            else -> {
                uiSoundController.play(UiSoundEffect.EnterConsolesApps)
                // A ROM category updates only the last-selected and active ids, because there is
                // no focused-id holder here as there is in the app branch.
                lastSelectedRomCategoryIdState.value = category.id
                activeRomCategoryIdState.value = category.id
                isSearchActiveState.value = false
                callbacks.onTabSelected(category.id)
            }
        }
        return true
    }
}
