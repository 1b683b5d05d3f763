/*
 * Binds the home screen's navigation and dialog state so that a scraper selection prompt can be
 * shown by calling a two-argument function with the prompt and a custom-mode flag. Beyond the
 * holders the other handlers capture, it also carries the dialog menu origin, the active section,
 * the active ROM and app category ids and the match preview panel holder. All of these are
 * forwarded with the prompt to HomeScreenRuntimeHost.showScraperSelectionMenu.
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

/**
 * The thirteen captured values are passed by position in the same order they are declared. Because
 * activeRomCategoryId and activeAppCategoryId share the type MutableState<String>, swapping them
 * here or at the call would still compile.
 */
internal class ScraperSelectionMenuReference(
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
) : Function2<ScraperSelectionPrompt, Boolean, Unit> {
    /**
     * isCustomMode is passed through unchanged, and this class never branches on it.
     */
    override fun invoke(
        prompt: ScraperSelectionPrompt,
        isCustomMode: Boolean
    ) {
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
            isCustomMode
        )
    }
}
