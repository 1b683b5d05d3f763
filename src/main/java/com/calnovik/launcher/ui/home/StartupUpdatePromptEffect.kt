/*
 * Handles the startup update prompt in two stages. StartupUpdatePromptEffect waits for the shared
 * run state to report that the automatic update check has finished, then records once whether
 * firstStartupUpdatePrompt found a page id and title. startupUpdatePromptEffect later uses that
 * pending prompt: it either queues a sub-page request in the settings dialog that is already open,
 * or opens that dialog when nothing else is on screen. The pending flag, page id and title are
 * cleared together whenever a prompt is handled or dropped.
 */
package com.calnovik.launcher.ui.home

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.shared.HomeDialogMenuState
import com.calnovik.launcher.ui.home.shared.HomeSharedState

internal class StartupUpdatePromptEffect(
    private val thisRun: HomeSharedState,
    private val awaitingInitialUpdateCheck: MutableState<Boolean>,
    private val context: Context,
    private val pendingStartupUpdatePrompt: MutableState<Boolean>,
    private val pendingStartupUpdatePromptPageId: MutableState<String?>,
    private val pendingStartupUpdatePromptTitle: MutableState<String?>,
) {
    suspend fun invoke() {
        // The awaiting flag makes this run once, because it is cleared below before the lookup. A
        // call made before the check completes returns with the flag still set, so a later call
        // tries again.
        if (!readAwaitingInitialUpdateCheck(awaitingInitialUpdateCheck = awaitingInitialUpdateCheck)) {
            return
        }
        if (!thisRun.updateStartupAutoCheckCompleted) {
            return
        }

        writeAwaitingInitialUpdateCheck(
            awaitingInitialUpdateCheck = awaitingInitialUpdateCheck,
            value = false,
        )
        // The first value of the pair is the page id and the second is the title. A null result
        // stores false and two nulls.
        val prompt = firstStartupUpdatePrompt(
            thisRun = thisRun,
            context = context,
        )
        writePendingStartupUpdatePrompt(
            pendingStartupUpdatePrompt = pendingStartupUpdatePrompt,
            value = prompt != null,
        )
        writePendingStartupUpdatePromptPageId(
            pendingStartupUpdatePromptPageId = pendingStartupUpdatePromptPageId,
            value = prompt?.first,
        )
        writePendingStartupUpdatePromptTitle(
            pendingStartupUpdatePromptTitle = pendingStartupUpdatePromptTitle,
            value = prompt?.second,
        )
    }
}

/**
 * Does nothing until a prompt is pending. While an overlay or context menu is up, or a dialog
 * other than the settings dialog is showing, the prompt stays pending for a later call.
 */
internal fun startupUpdatePromptEffect(
    overlayActive: Boolean,
    pendingStartupUpdatePrompt: MutableState<Boolean>,
    pendingStartupUpdatePromptPageId: MutableState<String?>,
    pendingStartupUpdatePromptTitle: MutableState<String?>,
    homeDialogMenuState: MutableState<HomeDialogMenuState>,
    iisuSettingsAutoOpenSubPageRequestId: MutableState<Long>,
    iisuSettingsAutoOpenSubPageId: MutableState<String?>,
    iisuSettingsAutoOpenSubPageTitle: MutableState<String?>,
    showContextMenu: MutableState<Boolean>,
    newDialogFocusKey: MutableIntState
) {
    if (!readPendingStartupUpdatePrompt(pendingStartupUpdatePrompt)) return
    val pageId = readPendingStartupUpdatePromptPageId(pendingStartupUpdatePromptPageId)
    val pageTitle = readPendingStartupUpdatePromptTitle(pendingStartupUpdatePromptTitle)
    // A prompt without a target page is dropped
    if (pageId.isNullOrBlank()) {
        writePendingStartupUpdatePrompt(pendingStartupUpdatePrompt, false)
        writePendingStartupUpdatePromptPageId(pendingStartupUpdatePromptPageId, null)
        writePendingStartupUpdatePromptTitle(pendingStartupUpdatePromptTitle, null)
        return
    }
    when (readHomeDialogMenuState(homeDialogMenuState)) {
        HomeDialogMenuState.IisuSettings -> {
            // The settings dialog is already open, so only the request is queued. The dialog state
            // and focus key are left as they are.
            enqueueUpdatesSubPageOpenRequest(
                pageId = pageId,
                title = pageTitle,
                requestState = iisuSettingsAutoOpenSubPageRequestId,
                pageIdState = iisuSettingsAutoOpenSubPageId,
                titleState = iisuSettingsAutoOpenSubPageTitle
            )
            writePendingStartupUpdatePrompt(pendingStartupUpdatePrompt, false)
            writePendingStartupUpdatePromptPageId(pendingStartupUpdatePromptPageId, null)
            writePendingStartupUpdatePromptTitle(pendingStartupUpdatePromptTitle, null)
        }

        else -> {
            // Only open the settings dialog when nothing else is on screen; otherwise keep the prompt pending
            if (!overlayActive &&
                !readShowContextMenu(showContextMenu) &&
                readHomeDialogMenuState(homeDialogMenuState) == HomeDialogMenuState.Hidden
            ) {
                enqueueUpdatesSubPageOpenRequest(
                    pageId = pageId,
                    title = pageTitle,
                    requestState = iisuSettingsAutoOpenSubPageRequestId,
                    pageIdState = iisuSettingsAutoOpenSubPageId,
                    titleState = iisuSettingsAutoOpenSubPageTitle
                )
                // The dialog state changes only after the request fields are written. The focus
                // key goes up by one, for example from 4 to 5.
                writeHomeDialogMenuState(homeDialogMenuState, HomeDialogMenuState.IisuSettings)
                writeNewDialogFocusKey(
                    newDialogFocusKey,
                    readNewDialogFocusKey(newDialogFocusKey) + 1
                )
                writePendingStartupUpdatePrompt(pendingStartupUpdatePrompt, false)
                writePendingStartupUpdatePromptPageId(pendingStartupUpdatePromptPageId, null)
                writePendingStartupUpdatePromptTitle(pendingStartupUpdatePromptTitle, null)
            }
        }
    }
}

private fun enqueueUpdatesSubPageOpenRequest(
    pageId: String,
    title: String?,
    requestState: MutableState<Long>,
    pageIdState: MutableState<String?>,
    titleState: MutableState<String?>
) {
    // The request id is the wall-clock time in milliseconds, so each enqueue writes a new value
    // even when the page id and title repeat. Two enqueues in the same millisecond would write the
    // same id.
    writeIisuSettingsAutoOpenSubPageRequestId(requestState, System.currentTimeMillis())
    writeIisuSettingsAutoOpenSubPageId(pageIdState, pageId)
    writeIisuSettingsAutoOpenSubPageTitle(titleState, title)
}
