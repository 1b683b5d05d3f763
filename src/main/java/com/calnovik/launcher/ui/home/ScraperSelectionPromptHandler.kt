/*
 * A (ScraperSelectionPrompt) -> Unit function object that opens the scraper match-selection menu
 * for a prompt supplied by its caller. It forwards its thirteen held state holders and callbacks
 * unchanged to HomeScreenRuntimeHost.showScraperSelectionMenu. These are the same values
 * DialogRequestEffect passes in its two scraper branches, so the selection menu receives identical
 * holders on every path.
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

internal class ScraperSelectionPromptHandler(
    private val sharedState: HomeSharedState,
    private val context: Context,
    private val dialogMenuOriginState: MutableState<ContextMenuOrigin>,
    private val activeSectionState: MutableState<HomePrimarySection>,
    private val activeRomCategoryIdState: MutableState<String?>,
    private val activeAppCategoryIdState: MutableState<String?>,
    private val scraperContextMenuPinnedState: MutableState<Boolean>,
    private val scraperProgressMenuActiveState: MutableState<Boolean>,
    private val callbacks: HomeSharedCallbacks,
    private val scraperMatchSelectionPreviewState: MutableState<ScraperMatchPreviewPanelState?>,
    private val closeNewDialogs: () -> Unit,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val progressDialogFocusKeyState: MutableIntState
) : (ScraperSelectionPrompt) -> Unit {
    /**
     * The prompt is used exactly as given. Unlike DialogRequestEffect, this code does not read
     * sharedState.scraperState.pendingSelection and does not call HomeDialogRequests.clear(), so
     * the caller alone decides when the menu opens. It also passes no closeDialogsOnChoice
     * argument.
     */
    override fun invoke(prompt: ScraperSelectionPrompt) {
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
            prompt = prompt
        )
    }
}
