/*
 * Exposes showScraperSelectionMenu as a (ScraperSelectionPrompt, Boolean) -> Unit callback. The
 * constructor fixes the shared state, context, menu origin, active section, ROM and app category
 * ids, scraper menu flags, callbacks, match preview state, closeNewDialogs and the progress dialog
 * holders. Each invoke forwards all of them together with the prompt and p2.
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

internal class ScraperSelectionMenuAction(
    private val sharedState: HomeSharedState,
    private val context: Context,
    private val dialogMenuOrigin: MutableState<ContextMenuOrigin?>,
    private val activeSection: MutableState<HomePrimarySection>,
    private val activeRomCategoryId: MutableState<String?>,
    private val activeAppCategoryId: MutableState<String?>,
    private val scraperContextMenuPinned: MutableState<Boolean>,
    private val scraperProgressMenuActive: MutableState<Boolean>,
    private val callbacks: HomeSharedCallbacks,
    private val scraperMatchSelectionPreview: MutableState<ScraperMatchPreviewPanelState?>,
    private val closeNewDialogs: () -> Unit,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val progressDialogFocusKey: MutableIntState,
) : (ScraperSelectionPrompt, Boolean) -> Unit {
    /**
     * The thirteen captured values go first in declaration order, then prompt, then p2, so their
     * order must follow showScraperSelectionMenu's parameters. If the same holders are given to
     * ScraperProgressMenuAction, both actions receive one shared pinned flag, one progress flag
     * and one set of progress dialog state and focus key.
     */
    override fun invoke(prompt: ScraperSelectionPrompt, p2: Boolean) {
        showScraperSelectionMenu(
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
            p2,
        )
    }
}
