/*
 * Wraps HomeScreenRuntimeHost.showScraperSelectionMenu as a two-argument function object that
 * takes a scraper selection prompt and a pinned flag. The context, the shared state and callbacks,
 * the many MutableState holders, the close helper and the focus key are captured once at
 * construction. A caller can then pass the action around and invoke it with only the prompt and
 * flag. Each invocation delegates straight to the host, and the action itself stores or changes
 * nothing.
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

internal class ScraperSelectionMenuAction(
    private val sharedState: HomeSharedState,
    private val context: Context,
    private val dialogMenuOriginState: MutableState<ContextMenuOrigin>,
    private val activeSectionState: MutableState<HomePrimarySection>,
    private val activeRomCategoryIdState: MutableState<String>,
    private val activeAppCategoryIdState: MutableState<String>,
    private val scraperContextMenuPinnedState: MutableState<Boolean>,
    private val scraperProgressMenuActiveState: MutableState<Boolean>,
    private val callbacks: HomeSharedCallbacks,
    private val scraperMatchSelectionPreviewState: MutableState<ScraperMatchPreviewPanelState?>,
    private val closeNewDialogs: () -> Unit,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val progressDialogFocusKey: MutableIntState,
) : (ScraperSelectionPrompt, Boolean) -> Unit {
    override fun invoke(
        prompt: ScraperSelectionPrompt,
        pinned: Boolean,
    ) {
        // The captured arguments go over in constructor order, with prompt and pinned last. The
        // states are MutableState references, so the host reads their values at call time rather
        // than at construction.
        HomeScreenRuntimeHost.showScraperSelectionMenu(
            sharedState,
            context,
            dialogMenuOriginState,
            activeSectionState,
            activeRomCategoryIdState,
            activeAppCategoryIdState,
            scraperContextMenuPinnedState,
            scraperProgressMenuActiveState,
            callbacks,
            scraperMatchSelectionPreviewState,
            closeNewDialogs,
            progressDialogState,
            progressDialogFocusKey,
            prompt,
            pinned,
        )
    }
}
