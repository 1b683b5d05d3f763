/*
 * Opens the scraper selection menu for a selection prompt and records whether the request came
 * from a context menu. It holds the shared home state and callbacks, the context, the menu origin,
 * the active section, the active ROM and app category ids, the pinned and progress-menu flags, the
 * match preview state, a dialog-closing callback, and the progress dialog state and focus key.
 * Each invocation forwards all thirteen, plus the prompt and flag, to
 * HomeScreenRuntimeHost.showScraperSelectionMenu.
 */
package com.calnovik.launcher.ui.home

import android.content.Context

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.dialog.contextMenu.specialized.ScraperMatchPreviewPanelState
import com.calnovik.launcher.ui.home.shared.ContextMenuOrigin
import com.calnovik.launcher.ui.home.shared.HomePrimarySection
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.launcher.ui.home.shared.HomeSharedState
import com.calnovik.scrapers.ScraperSelectionPrompt

internal class BaseItemsScraperSelection(
    private val sharedState: HomeSharedState,
    private val context: Context,
    private val dialogMenuOrigin: MutableState<ContextMenuOrigin>,
    private val activeSection: MutableState<HomePrimarySection>,
    private val activeRomCategoryId: MutableState<String>,
    private val activeAppCategoryId: MutableState<String>,
    private val scraperContextMenuPinned: MutableState<Boolean>,
    private val scraperProgressMenuActive: MutableState<Boolean>,
    private val callbacks: HomeSharedCallbacks,
    private val scraperMatchSelectionPreview: MutableState<ScraperMatchPreviewPanelState?>,
    private val closeNewDialogs: () -> Unit,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val progressDialogFocusKey: MutableIntState
) : (ScraperSelectionPrompt, Boolean) -> Unit {
    override fun invoke(prompt: ScraperSelectionPrompt, fromContextMenu: Boolean) {
        // The ROM and app category ids are both MutableState<String>, and the pinned and
        // progress-menu flags are both MutableState<Boolean>. A swap within either pair would
        // still compile, so keep these arguments in the order the constructor declares them.
        HomeScreenRuntimeHost.showScraperSelectionMenu(
            sharedState,
            context,
            dialogMenuOrigin,
            activeSection,
            activeRomCategoryId,
            activeAppCategoryId,
            scraperContextMenuPinned,
            scraperProgressMenuActive,
            callbacks,
            scraperMatchSelectionPreview,
            closeNewDialogs,
            progressDialogState,
            progressDialogFocusKey,
            prompt,
            fromContextMenu
        )
    }
}
