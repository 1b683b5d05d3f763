/*
 * Routes a scraper selection prompt to HomeScreenRuntimeHost.showScraperSelectionMenu. With each
 * prompt it passes the home screen's current navigation state: the dialog origin, active section,
 * and active ROM and app category ids. It also passes the scraper pin and active flags, the
 * match-preview panel state and the progress-dialog state. All thirteen constructor values are
 * forwarded unchanged on every call, with the prompt added last. Because the values are live state
 * holders, the menu sees whichever section and category are active when the prompt arrives, not
 * when the handler was built.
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

internal class ScraperSelectionHandler(
    private val sharedState: HomeSharedState,
    private val context: Context,
    private val dialogMenuOrigin: MutableState<ContextMenuOrigin?>,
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
) : (ScraperSelectionPrompt) -> Unit {
    override fun invoke(prompt: ScraperSelectionPrompt) {
        // Arguments are named, so reordering fields here cannot swap which state the host
        // receives. A new host parameter without a default needs a matching field here and a value
        // at each place this class is constructed.
        HomeScreenRuntimeHost.showScraperSelectionMenu(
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
            prompt = prompt
        )
    }
}
