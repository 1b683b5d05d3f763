/*
 * Check that returns whether it handled a dismissal itself. If a progress dialog is set or the
 * home dialog menu is not Hidden, it tears down the progress dialog, the scraper match preview and
 * both detail previews, and reports true. Otherwise it hands the work to the context menu snapshot
 * stack and returns that result. Only the first branch touches the previews, and only the second
 * touches the context menu title, override, system-actions, focus and visibility states.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.calnovik.launcher.ui.details.DetailBackgroundPreviewController
import com.calnovik.launcher.ui.details.DetailTitlePreviewController
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.dialog.contextMenu.legacy.ContextMenuSnapshot
import com.calnovik.launcher.ui.home.dialog.contextMenu.specialized.ScraperMatchPreviewPanelState
import com.calnovik.launcher.ui.home.shared.HomeDialogMenuState

internal class RestoreScraperDialogStateCheck(
    private val closeNewDialogs: () -> Unit,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val homeDialogMenuState: MutableState<HomeDialogMenuState>,
    private val scraperMatchSelectionPreview: MutableState<ScraperMatchPreviewPanelState?>,
    private val contextMenuStack: SnapshotStateList<ContextMenuSnapshot>,
    private val contextMenuTitleState: MutableState<String>,
    private val contextMenuContextualOverrideState: MutableState<List<ContextMenuAction>?>,
    private val showSystemContextMenuActionsState: MutableState<Boolean>,
    private val contextMenuFocusedIndexState: MutableIntState,
    private val showContextMenuState: MutableState<Boolean>
) : () -> Boolean {
    override fun invoke(): Boolean {
        // When neither dialog is open, restoreContextMenuState on the snapshot stack decides the
        // result and writes the context menu title, override, system-actions flag, focus index and
        // visibility.
        return when {
            // Either condition alone is enough to enter this branch. For example, a null progress
            // dialog with a menu that is not Hidden still takes it.
            getProgressDialogState(progressDialogState) != null || getHomeDialogMenuState(homeDialogMenuState) != HomeDialogMenuState.Hidden -> {
                setProgressDialogState(progressDialogState, null)
                setScraperMatchSelectionPreview(scraperMatchSelectionPreview, null)
                // Both preview controllers are cleared on every teardown, so no detail preview
                // stays shown after the dialog goes away.
                DetailBackgroundPreviewController.clearPreview()
                DetailTitlePreviewController.clearPreview()
                // The menu state is read again here. When only a progress dialog was open, the
                // previews are cleared without calling closeNewDialogs.
                if (getHomeDialogMenuState(homeDialogMenuState) != HomeDialogMenuState.Hidden) {
                    closeNewDialogs()
                }
                // Returning true tells the caller that this dismissal was handled here.
                true
            }

            else -> contextMenuStack.restoreContextMenuState(
                title = contextMenuTitleState,
                override = contextMenuContextualOverrideState,
                showSystemActions = showSystemContextMenuActionsState,
                focusedIndex = contextMenuFocusedIndexState,
                visible = showContextMenuState
            )
        }
    }
}
