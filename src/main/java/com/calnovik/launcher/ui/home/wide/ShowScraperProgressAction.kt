/*
 * Adapts the host function that shows the scraper progress menu into a (ScraperJobState) -> Unit.
 * The action captures the pin and active flags of the scraper menu, the context, the shared home
 * state, a callback that closes new dialogs, the progress dialog state and focus key, and the
 * callbacks. It passes all of them, plus the job state, on each call, so callers need only the job
 * state.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.showScraperProgressMenu
import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.launcher.ui.home.shared.HomeSharedState
import com.calnovik.scrapers.ScraperJobState

/**
 * All eight inputs are remember keys and are compared with equals. A closeNewDialogs lambda that
 * is created again on each recomposition counts as a new key every time, and the action is then
 * rebuilt as well.
 */
@Composable
internal fun rememberShowScraperProgressAction(
    scraperContextMenuPinned: MutableState<Boolean>,
    scraperProgressMenuActive: MutableState<Boolean>,
    context: Context,
    sharedState: HomeSharedState,
    closeNewDialogs: () -> Unit,
    progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    callbacks: HomeSharedCallbacks,
    progressDialogFocusKey: MutableIntState,
) = remember(
    scraperContextMenuPinned,
    scraperProgressMenuActive,
    context,
    sharedState,
    closeNewDialogs,
    progressDialogState,
    callbacks,
    progressDialogFocusKey,
) {
    ShowScraperProgressAction(
        scraperContextMenuPinned = scraperContextMenuPinned,
        scraperProgressMenuActive = scraperProgressMenuActive,
        context = context,
        sharedState = sharedState,
        closeNewDialogs = closeNewDialogs,
        progressDialogState = progressDialogState,
        callbacks = callbacks,
        progressDialogFocusKey = progressDialogFocusKey,
    )
}

internal class ShowScraperProgressAction(
    private val scraperContextMenuPinned: MutableState<Boolean>,
    private val scraperProgressMenuActive: MutableState<Boolean>,
    private val context: Context,
    private val sharedState: HomeSharedState,
    private val closeNewDialogs: () -> Unit,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val callbacks: HomeSharedCallbacks,
    private val progressDialogFocusKey: MutableIntState,
) : (ScraperJobState) -> Unit {
    override fun invoke(jobState: ScraperJobState) {
        // Arguments are positional and must match the order of the host function's parameters. Two
        // neighbours share the type MutableState<Boolean>, and two share MutableState with a
        // progress type, so the compiler cannot catch a swap between them. Only jobState varies
        // per call.
        showScraperProgressMenu(
            scraperContextMenuPinned,
            scraperProgressMenuActive,
            context,
            sharedState,
            closeNewDialogs,
            progressDialogState,
            callbacks,
            progressDialogFocusKey,
            jobState,
        )
    }
}
