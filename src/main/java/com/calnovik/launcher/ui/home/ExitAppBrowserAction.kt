/*
 * Leaves the app browser as a zero-argument callable that works on the Compose state objects given
 * at construction. It returns early while an XMB exit is already running. Otherwise it plays the
 * exit sound and takes one of two paths. The XMB path starts an animated exit and hands the rest
 * of the work to exitAppBrowser in a coroutine. The other path resets the browser state at once.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.common.UiSoundController
import com.calnovik.launcher.ui.common.UiSoundEffect
import com.calnovik.launcher.ui.home.shared.HomePrimarySection
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.launcher.ui.home.shared.RomCategoryLayoutMode

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ExitAppBrowserAction(
    private val uiSoundController: UiSoundController,
    private val defaultAppCategoryId: String,
    private val sharedCallbacks: HomeSharedCallbacks,
    private val coroutineScope: CoroutineScope,
    private val appXmbExitInProgress: MutableState<Boolean>,
    private val appCategoryLayoutMode: MutableState<RomCategoryLayoutMode>,
    private val activeSection: MutableState<HomePrimarySection>,
    private val activeAppCategoryId: MutableState<String?>,
    private val xmbReturnFromAppBrowser: MutableState<Boolean>,
    private val appXmbExitProgressTarget: MutableFloatState,
    private val lastSelectedAppCategoryId: MutableState<String?>,
    private val focusedAppCategoryId: MutableState<String?>,
    private val isEditing: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // The guard runs before the sound plays, so a repeated press during an animated exit makes
        // no sound and changes no state.
        if (getAppXmbExitInProgress(appXmbExitInProgress)) return
        uiSoundController.play(UiSoundEffect.ExitConsolesApps)
        // The animated path needs all three conditions: XMB layout, the Apps section active and a
        // category open. A grid layout, or no open category, falls through to the immediate reset.
        if (getAppCategoryLayoutMode(appCategoryLayoutMode) == RomCategoryLayoutMode.Xmb &&
            getActiveSection(activeSection) == HomePrimarySection.Apps &&
            getActiveAppCategoryId(activeAppCategoryId) != null
        ) {
            // The in-progress flag is raised before the coroutine launches, so any invoke that
            // arrives meanwhile stops at the guard. The target is 0f here, against 1f on the
            // immediate path.
            setAppXmbExitInProgress(appXmbExitInProgress, true)
            setXmbReturnFromAppBrowser(xmbReturnFromAppBrowser, true)
            setAppXmbExitProgressTarget(appXmbExitProgressTarget, 0f)
            // exitAppBrowser receives the in-progress flag and the progress target and so
            // takes over clearing the browser state.
            coroutineScope.launch {
                exitAppBrowser(
                    defaultAppCategoryId = defaultAppCategoryId,
                    callbacks = sharedCallbacks,
                    activeAppCategoryId = activeAppCategoryId,
                    lastSelectedAppCategoryId = lastSelectedAppCategoryId,
                    focusedAppCategoryId = focusedAppCategoryId,
                    isEditing = isEditing,
                    appXmbExitProgressTarget = appXmbExitProgressTarget,
                    appXmbExitInProgress = appXmbExitInProgress
                )
            }
        } else {
            // The immediate path leaves the in-progress flag untouched and clears the open
            // category synchronously.
            setXmbReturnFromAppBrowser(xmbReturnFromAppBrowser, false)
            setAppXmbExitProgressTarget(appXmbExitProgressTarget, 1f)
            setActiveAppCategoryId(activeAppCategoryId, null)
            // Focus falls back from the last selected category to defaultAppCategoryId, so it is
            // set to a non-null id here.
            setFocusedAppCategoryId(
                focusedAppCategoryId,
                getLastSelectedAppCategoryId(lastSelectedAppCategoryId) ?: defaultAppCategoryId
            )
            setIsEditing(isEditing, false)
            sharedCallbacks.onClearSelection()
        }
    }
}
