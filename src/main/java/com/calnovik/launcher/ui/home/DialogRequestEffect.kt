/*
 * Turns the pending home-screen dialog request into an open dialog: invoke reads
 * contextMenuRequestState, branches on the request type and calls HomeDialogRequests.clear() in
 * every handled branch before opening anything. Scraper requests go to HomeScreenRuntimeHost's
 * selection or progress menu, and background-task requests go to its task dialog. Console requests
 * reset add-tab state through callbacks, then set homeDialogMenuState and bump
 * newDialogFocusKeyState. The class keeps no state of its own; every field is a holder or callback
 * supplied by its creator, so all writes land in the caller's state.
 */
package com.calnovik.launcher.ui.home

import android.content.Context

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap

import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.dialog.contextMenu.specialized.ScraperMatchPreviewPanelState
import com.calnovik.launcher.ui.home.shared.ContextMenuOrigin
import com.calnovik.launcher.ui.home.shared.HomeDialogMenuState
import com.calnovik.launcher.ui.home.shared.HomePrimarySection
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.launcher.ui.home.shared.HomeSharedState

/**
 * Holds the constructor values only so invoke can take no arguments; each branch passes on just
 * the subset its HomeScreenRuntimeHost call needs.
 */
internal class DialogRequestEffect(
    private val sharedState: HomeSharedState,
    private val callbacks: HomeSharedCallbacks,
    private val contextMenuRequestState: State<HomeDialogRequest?>,
    private val context: Context,
    private val dialogMenuOriginState: MutableState<ContextMenuOrigin>,
    private val activeSectionState: MutableState<HomePrimarySection>,
    private val activeRomCategoryIdState: MutableState<String?>,
    private val activeAppCategoryIdState: MutableState<String?>,
    private val scraperContextMenuPinnedState: MutableState<Boolean>,
    private val scraperProgressMenuActiveState: MutableState<Boolean>,
    private val scraperMatchSelectionPreviewState: MutableState<ScraperMatchPreviewPanelState?>,
    private val closeNewDialogs: () -> Unit,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val progressDialogFocusKeyState: MutableIntState,
    private val activeTaskCancelHandlers: SnapshotStateMap<String, () -> Unit>,
    private val homeDialogMenuState: MutableState<HomeDialogMenuState>,
    private val newDialogFocusKeyState: MutableIntState
) {
    /**
     * A null request or a subtype with no branch falls to else and changes nothing, and
     * HomeDialogRequests.clear() is not called in that case.
     */
    operator fun invoke() {
        // Consumes the pending dialog request and opens the matching dialog.
        val currentRequest = contextMenuRequestState.value

        when (currentRequest) {
            is HomeDialogRequest.OpenScraperMatchSelection -> {
                // Each branch that needs data reads it before the clear call, so the dialog uses
                // the values present when the request was seen.
                val pendingSelection = sharedState.scraperState.pendingSelection
                HomeDialogRequests.clear()
                // Returning here comes after the clear call, so a request with no pending
                // selection is still consumed without opening a dialog.
                if (pendingSelection == null) return@invoke
                // Opened so that a choice closes the dialog system, unlike the prompt handler's
                // call, which leaves closeDialogsOnChoice at its default.
                HomeScreenRuntimeHost.showScraperSelectionMenu(
                    sharedState = sharedState,
                    context = context,
                    dialogMenuOrigin = dialogMenuOriginState,
                    activeSection = activeSectionState,
                    activeRomCategoryId = activeRomCategoryIdState,
                    activeAppCategoryId = activeAppCategoryIdState,
                    scraperContextMenuPinned = scraperContextMenuPinnedState,
                    scraperProgressMenuActive = scraperProgressMenuActiveState,
                    callbacks = callbacks,
                    scraperMatchSelectionPreview = scraperMatchSelectionPreviewState,
                    closeNewDialogs = closeNewDialogs,
                    progressDialogState = progressDialogState,
                    progressDialogFocusKey = progressDialogFocusKeyState,
                    prompt = pendingSelection,
                    closeDialogsOnChoice = true
                )
            }
            is HomeDialogRequest.OpenScraperTask -> {
                val pendingSelection = sharedState.scraperState.pendingSelection
                val activeJob = sharedState.scraperState.activeJob
                HomeDialogRequests.clear()
                // A pending selection wins over a running job. With both non-null, only the
                // selection menu opens. With both null, the request is cleared and nothing is
                // shown.
                if (pendingSelection != null) {
                    HomeScreenRuntimeHost.showScraperSelectionMenu(
                        sharedState = sharedState,
                        context = context,
                        dialogMenuOrigin = dialogMenuOriginState,
                        activeSection = activeSectionState,
                        activeRomCategoryId = activeRomCategoryIdState,
                        activeAppCategoryId = activeAppCategoryIdState,
                        scraperContextMenuPinned = scraperContextMenuPinnedState,
                        scraperProgressMenuActive = scraperProgressMenuActiveState,
                        callbacks = callbacks,
                        scraperMatchSelectionPreview = scraperMatchSelectionPreviewState,
                        closeNewDialogs = closeNewDialogs,
                        progressDialogState = progressDialogState,
                        progressDialogFocusKey = progressDialogFocusKeyState,
                        prompt = pendingSelection,
                        closeDialogsOnChoice = true
                    )
                } else if (activeJob != null) {
                    // Unlike the selection menu, the progress menu takes no origin, section or
                    // category holders and no preview state.
                    HomeScreenRuntimeHost.showScraperProgressMenu(
                        scraperContextMenuPinned = scraperContextMenuPinnedState,
                        scraperProgressMenuActive = scraperProgressMenuActiveState,
                        context = context,
                        sharedState = sharedState,
                        closeNewDialogs = closeNewDialogs,
                        progressDialogState = progressDialogState,
                        callbacks = callbacks,
                        progressDialogFocusKey = progressDialogFocusKeyState,
                        job = activeJob
                    )
                }
            }
            is HomeDialogRequest.OpenBackgroundTask -> {
                // The key is read before the clear and passed on as taskId, together with the map
                // of cancel handlers keyed by String.
                val taskKey = currentRequest.taskKey
                HomeDialogRequests.clear()
                HomeScreenRuntimeHost.openBackgroundTaskDialog(
                    context = context,
                    activeTaskCancelHandlers = activeTaskCancelHandlers, callbacks = callbacks,
                    progressDialogState = progressDialogState,
                    progressDialogFocusKey = progressDialogFocusKeyState,
                    taskId = taskKey
                )
            }
            is HomeDialogRequest.OpenAddConsole -> {
                // No request data is needed here, so the clear call comes first.
                HomeDialogRequests.clear()
                // Both console branches run the acknowledge and clear-error callbacks before the
                // begin or edit call, so a change to this sequence should be made in both.
                callbacks.onAddTabAcknowledge()
                callbacks.onAddTabClearError()
                callbacks.onBeginAddTab()
                // Setting the menu state selects the add/edit console dialog in create mode. The
                // focus key rises by one on every open (for example, 4 becomes 5), so its value
                // changes even when the same menu state is set again.
                homeDialogMenuState.value = HomeDialogMenuState.AddEditConsole(isEditing = false)
                newDialogFocusKeyState.intValue += 1
            }
            is HomeDialogRequest.OpenEditConsole -> {
                // tabId is read before the clear and used both for onEditTab and as editingTabId.
                val tabId = currentRequest.tabId
                HomeDialogRequests.clear()
                callbacks.onAddTabAcknowledge()
                callbacks.onAddTabClearError()
                callbacks.onEditTab(tabId)
                homeDialogMenuState.value = HomeDialogMenuState.AddEditConsole(
                    isEditing = true,
                    editingTabId = tabId
                )
                newDialogFocusKeyState.intValue += 1
            }
            else -> Unit
        }
    }
}
