/*
 * Adapts the host function that shows the scraper selection menu into a (ScraperSelectionPrompt,
 * Boolean) -> Unit. It captures thirteen values: shared home state, context, callbacks and a
 * callback that closes new dialogs. It also takes states for the menu origin, active section,
 * active ROM and app category ids, the scraper menu pin and active flags, the match preview panel,
 * and the progress dialog with its focus key. Each call hands all of them, followed by the prompt
 * and the flag, to the host function.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.showScraperSelectionMenu
import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.dialog.contextMenu.specialized.ScraperMatchPreviewPanelState
import com.calnovik.launcher.ui.home.shared.ContextMenuOrigin
import com.calnovik.launcher.ui.home.shared.HomePrimarySection
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.launcher.ui.home.shared.HomeSharedState
import com.calnovik.scrapers.ScraperSelectionPrompt

/**
 * The thirteen inputs are all remember keys. If any of them, such as a new Context or a
 * closeNewDialogs lambda created again on recomposition, differs from the previous one, a new
 * action is built. Otherwise the earlier instance is returned, so consumers keep the same function
 * value.
 */
@Composable
internal fun rememberShowScraperSelectionAction(
    sharedState: HomeSharedState,
    context: Context,
    dialogMenuOrigin: MutableState<ContextMenuOrigin?>,
    activeSection: MutableState<HomePrimarySection>,
    activeRomCategoryId: MutableState<String?>,
    activeAppCategoryId: MutableState<String?>,
    scraperContextMenuPinned: MutableState<Boolean>,
    scraperProgressMenuActive: MutableState<Boolean>,
    callbacks: HomeSharedCallbacks,
    scraperMatchSelectionPreview: MutableState<ScraperMatchPreviewPanelState?>,
    closeNewDialogs: () -> Unit,
    progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    progressDialogFocusKey: MutableIntState,
) = remember(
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
) {
    ShowScraperSelectionAction(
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
    )
}

/**
 * The class holds its inputs only to pass them on. It reads and writes none of the states itself.
 */
internal class ShowScraperSelectionAction(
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
    override fun invoke(prompt: ScraperSelectionPrompt, flag: Boolean) {
        // Arguments are positional and follow the host function's parameter order. Several
        // neighbours have the same type: the two category id states, and the pin and active flags
        // as MutableState<Boolean>. Swapping such a pair would still compile, so the order must be
        // kept. The prompt and the flag come last and are passed through unchanged.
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
            flag,
        )
    }
}
