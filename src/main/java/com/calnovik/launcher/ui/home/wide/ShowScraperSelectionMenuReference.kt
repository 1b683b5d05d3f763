/*
 * Captures thirteen references and exposes them as a two-argument function: the shared state, the
 * context, the dialog origin, the active section and category ids, the scraper menu flags, the
 * match preview, the close-dialogs lambda, and the progress dialog's state and focus key. Each
 * call hands all of them to the host's showScraperSelectionMenu, followed by the prompt and the
 * isSingle flag.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.showScraperSelectionMenu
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

// Function reference forwarding to showScraperSelectionMenu.
internal class ShowScraperSelectionMenuReference(
    private val state: HomeSharedState,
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
    private val progressDialogFocusKey: MutableIntState,
) : (ScraperSelectionPrompt, Boolean) -> Unit {
    /**
     * isSingle is forwarded untouched; this class neither reads it nor branches on it.
     */
    override fun invoke(prompt: ScraperSelectionPrompt, isSingle: Boolean) {
        // Several parameters share a type. The two category ids are both MutableState<String> and
        // the two scraper flags are both MutableState<Boolean>, so reordering within either pair
        // still compiles while passing the wrong state.
        showScraperSelectionMenu(state, context, dialogMenuOrigin, activeSection, activeRomCategoryId, activeAppCategoryId, scraperContextMenuPinned, scraperProgressMenuActive, callbacks, scraperMatchSelectionPreview, closeNewDialogs, progressDialogState, progressDialogFocusKey, prompt, isSingle)
    }
}
