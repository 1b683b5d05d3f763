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

/**
 * Holds the home screen state and dialog handles needed to open the scraper selection menu, so
 * showing it takes only a prompt and a mode flag.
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
     * Forwards every held reference unchanged together with the prompt and accessory flag; the
     * argument order must match showScraperSelectionMenu's parameter order exactly.
     */
    override fun invoke(prompt: ScraperSelectionPrompt, isAccessoryMode: Boolean) {
        showScraperSelectionMenu(sharedState, context, dialogMenuOrigin, activeSection, activeRomCategoryId, activeAppCategoryId, scraperContextMenuPinned, scraperProgressMenuActive, sharedCallbacks, scraperMatchSelectionPreview, closeNewDialogs, progressDialogState, progressDialogFocusKey, prompt, isAccessoryMode)
    }
}
