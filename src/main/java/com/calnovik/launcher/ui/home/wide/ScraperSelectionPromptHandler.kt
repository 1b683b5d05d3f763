/*
 * Turns a ScraperSelectionPrompt into a call to the host's scraper selection menu, passing
 * thirteen captured values plus the prompt. Besides the values that ScraperJobStateHandler also
 * takes (pinned and active flags, context, shared state, callbacks, progress dialog state, focus
 * key and the close-new-dialogs action), it carries the dialog-menu origin, the active section,
 * the active ROM and app category ids, and the match preview state.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.showScraperSelectionMenu
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.scrapers.ScraperSelectionPrompt

internal class ScraperSelectionPromptHandler(
    private val sharedState: com.calnovik.launcher.ui.home.shared.HomeSharedState,
    private val context: android.content.Context,
    private val dialogMenuOrigin: MutableState<com.calnovik.launcher.ui.home.shared.ContextMenuOrigin?>,
    private val activeSection: MutableState<com.calnovik.launcher.ui.home.shared.HomePrimarySection>,
    private val activeRomCategoryId: MutableState<String>,
    private val activeAppCategoryId: MutableState<String>,
    private val scraperContextMenuPinned: MutableState<Boolean>,
    private val scraperProgressMenuActive: MutableState<Boolean>,
    private val callbacks: com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks,
    private val scraperMatchSelectionPreview: MutableState<com.calnovik.launcher.ui.home.dialog.contextMenu.specialized.ScraperMatchPreviewPanelState?>,
    private val closeNewDialogs: () -> Unit,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val progressDialogFocusKey: MutableIntState,
) : (ScraperSelectionPrompt) -> Unit {
    /**
     * The MutableState holders themselves are passed, not their current values. The host function
     * therefore sees whatever they hold when it reads them, rather than a snapshot taken at
     * construction.
     */
    override fun invoke(prompt: ScraperSelectionPrompt) {
        showScraperSelectionMenu(
            sharedState = sharedState,
            context = context,
            dialogMenuOrigin = dialogMenuOrigin,
            activeSection = activeSection,
            activeRomCategoryId = activeRomCategoryId,
            activeAppCategoryId = activeAppCategoryId,
            scraperContextMenuPinned = scraperContextMenuPinned,
            scraperProgressMenuActive = scraperProgressMenuActive,
            callbacks = callbacks,
            scraperMatchSelectionPreview = scraperMatchSelectionPreview,
            closeNewDialogs = closeNewDialogs,
            progressDialogState = progressDialogState,
            progressDialogFocusKey = progressDialogFocusKey,
            prompt = prompt,
        )
    }
}
