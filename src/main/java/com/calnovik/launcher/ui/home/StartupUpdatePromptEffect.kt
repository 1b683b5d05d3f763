package com.calnovik.launcher.ui.home

import android.content.Context

import androidx.compose.runtime.MutableState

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
        // Both guards must pass. Until the automatic startup check completes, the effect returns
        // with awaiting still true, so a later run can try again.
        if (!readAwaitingInitialUpdateCheck(awaitingInitialUpdateCheck = awaitingInitialUpdateCheck)) {
            return
        }
        if (!thisRun.updateStartupAutoCheckCompleted) {
            return
        }

        // Awaiting is cleared before the prompt is built, so the pending values are written at
        // most once per awaiting cycle.
        writeAwaitingInitialUpdateCheck(
            awaitingInitialUpdateCheck = awaitingInitialUpdateCheck,
            value = false,
        )
        val prompt = firstStartupUpdatePrompt(
            thisRun = thisRun,
            context = context,
        )
        // A null prompt clears the flag, page id and title together, keeping the three pending
        // values consistent.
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
