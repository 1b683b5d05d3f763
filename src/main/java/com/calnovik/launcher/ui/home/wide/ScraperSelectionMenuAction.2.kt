package com.calnovik.launcher.ui.home.wide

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

/**
 * Holds the most state of these actions. Beyond the progress states, it holds the dialog origin,
 * the active section and the ROM and app category ids, so showScraperSelectionMenu can read or
 * change where the menu was opened from. It also holds the match preview panel state.
 */
internal class ScraperSelectionMenuAction(
    private val sharedState: HomeSharedState,
    private val context: Context,
    private val dialogMenuOrigin: MutableState<ContextMenuOrigin?>,
    private val activeSection: MutableState<HomePrimarySection>,
    private val activeRomCategoryId: MutableState<String>,
    private val activeAppCategoryId: MutableState<String>,
    private val scraperContextMenuPinned: MutableState<Boolean>,
    private val scraperProgressMenuActive: MutableState<Boolean>,
    private val sharedCallbacks: HomeSharedCallbacks,
    private val scraperMatchSelectionPreview: MutableState<ScraperMatchPreviewPanelState?>,
    private val closeNewDialogs: () -> Unit,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val progressDialogFocusKey: MutableIntState
) : (ScraperSelectionPrompt, Boolean) -> Unit {
    /**
     * focusPregameOverlay is only forwarded. Any focus change it causes happens inside
     * showScraperSelectionMenu and uses the captured state holders.
     */
    override fun invoke(prompt: ScraperSelectionPrompt, focusPregameOverlay: Boolean) {
        showScraperSelectionMenu(
            sharedState = sharedState,
            context = context,
            dialogMenuOrigin = dialogMenuOrigin,
            activeSection = activeSection,
            activeRomCategoryId = activeRomCategoryId,
            activeAppCategoryId = activeAppCategoryId,
            scraperContextMenuPinned = scraperContextMenuPinned,
            scraperProgressMenuActive = scraperProgressMenuActive,
            sharedCallbacks = sharedCallbacks,
            scraperMatchSelectionPreview = scraperMatchSelectionPreview,
            closeNewDialogs = closeNewDialogs,
            progressDialogState = progressDialogState,
            progressDialogFocusKey = progressDialogFocusKey,
            prompt = prompt,
            focusPregameOverlay = focusPregameOverlay
        )
    }
}
