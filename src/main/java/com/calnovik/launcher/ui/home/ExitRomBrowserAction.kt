/*
 * Leaves the ROM browser through one of three paths, guarded against re-entry by the in-progress
 * flag. A stored non-blank Quick Access return key sends the user back to the Home section with
 * that entry refocused. With XMB layout, the Roms section active and a category open, an animated
 * exit clears the browser state after a 250 ms coroutine delay. In every other case the state
 * resets immediately. Every path plays the exit sound once it passes the guard.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.calnovik.launcher.state.RomCategorySelection
import com.calnovik.launcher.ui.common.UiSoundController
import com.calnovik.launcher.ui.common.UiSoundEffect
import com.calnovik.launcher.ui.home.shared.HomePrimarySection
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.launcher.ui.home.shared.RomCategoryLayoutMode

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class ExitRomBrowserAction(
    private val uiSoundController: UiSoundController,
    private val sharedCallbacks: HomeSharedCallbacks,
    private val coroutineScope: CoroutineScope,
    private val romXmbExitInProgress: MutableState<Boolean>,
    private val quickAccessReturnKey: MutableState<String?>,
    private val xmbReturnFromRomBrowser: MutableState<Boolean>,
    private val romXmbExitProgressTarget: MutableFloatState,
    private val quickAccessRestoreFocusKey: MutableState<String?>,
    private val quickAccessLastFocusedKey: MutableState<String?>,
    private val pendingFolderNavigation: MutableState<FolderNavigationRequest?>,
    private val activeRomCategoryId: MutableState<String?>,
    private val focusedRomCategory: MutableState<RomCategorySelection?>,
    private val isSearchActive: MutableState<Boolean>,
    private val isEditing: MutableState<Boolean>,
    private val activeSection: MutableState<HomePrimarySection>,
    private val quickAccessFocusSignal: MutableIntState,
    private val romCategoryLayoutMode: MutableState<RomCategoryLayoutMode>
) : () -> Unit {
    override fun invoke() {
        // This early return also skips the sound, so presses during the delayed exit do nothing.
        if (getRomXmbExitInProgress(romXmbExitInProgress)) return
        uiSoundController.play(UiSoundEffect.ExitConsolesApps)
        // Blank or whitespace-only keys are treated as absent and fall through to the layout
        // checks. For example, "  " does not trigger the Quick Access return.
        val returnKey = getQuickAccessReturnKey(quickAccessReturnKey)
            ?.takeIf(String::isNotBlank)
        if (returnKey != null) {
            // The return key is copied into both the restore key and the last-focused key, then
            // cleared so that a later exit does not reuse it.
            setXmbReturnFromRomBrowser(xmbReturnFromRomBrowser, false)
            setRomXmbExitProgressTarget(romXmbExitProgressTarget, 1f)
            setQuickAccessRestoreFocusKey(quickAccessRestoreFocusKey, returnKey)
            setQuickAccessLastFocusedKey(quickAccessLastFocusedKey, returnKey)
            setQuickAccessReturnKey(quickAccessReturnKey, null)
            setPendingFolderNavigation(pendingFolderNavigation, null)
            setActiveRomCategoryId(activeRomCategoryId, null)
            setFocusedRomCategory(focusedRomCategory, null)
            setIsSearchActive(isSearchActive, false)
            // Search is reset both locally and through the callback with an empty query.
            sharedCallbacks.onSearchQueryChange("")
            setIsEditing(isEditing, false)
            sharedCallbacks.onClearSelection()
            setActiveSection(activeSection, HomePrimarySection.Home)
            // Incrementing the counter gives it a new value on every such exit, even when the same
            // return key repeats. For example, 3 becomes 4.
            val focusSignal = getQuickAccessFocusSignal(quickAccessFocusSignal)
            setQuickAccessFocusSignal(quickAccessFocusSignal, focusSignal + 1)
            // Returning here skips the XMB and immediate paths, so only one reset runs.
            return
        }
        if (getRomCategoryLayoutMode(romCategoryLayoutMode) == RomCategoryLayoutMode.Xmb &&
            getActiveSection(activeSection) == HomePrimarySection.Roms &&
            getActiveRomCategoryId(activeRomCategoryId) != null
        ) {
            // The flag is raised first, so the guard blocks re-entry until the coroutine lowers
            // it.
            setRomXmbExitInProgress(romXmbExitInProgress, true)
            setXmbReturnFromRomBrowser(xmbReturnFromRomBrowser, true)
            setRomXmbExitProgressTarget(romXmbExitProgressTarget, 0f)
            coroutineScope.launch {
                // Give the XMB exit animation time to run before clearing the browser state.
                delay(250L)
                setPendingFolderNavigation(pendingFolderNavigation, null)
                setActiveRomCategoryId(activeRomCategoryId, null)
                setIsEditing(isEditing, false)
                sharedCallbacks.onClearSelection()
                // The target is restored and the flag cleared only after the browser state is
                // reset, so a new exit cannot begin partway through.
                setRomXmbExitProgressTarget(romXmbExitProgressTarget, 1f)
                setRomXmbExitInProgress(romXmbExitInProgress, false)
            }
        } else {
            // Unlike the return-key path, this path leaves the pending folder navigation, the
            // focused category, search and the active section as they are.
            setXmbReturnFromRomBrowser(xmbReturnFromRomBrowser, false)
            setRomXmbExitProgressTarget(romXmbExitProgressTarget, 1f)
            setActiveRomCategoryId(activeRomCategoryId, null)
            setIsEditing(isEditing, false)
            sharedCallbacks.onClearSelection()
        }
    }
}
