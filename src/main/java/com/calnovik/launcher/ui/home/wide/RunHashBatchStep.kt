/*
 * Performs one progress update of a hashing batch. It reads the saved job state for the target tab
 * and console and logs ROM changes and completions. It then refreshes the shared progress state
 * and renders it either to the background notification or to the in-app progress menu. The Ref
 * holders keep counters and the last-seen ROM between calls, so every step of a batch must receive
 * the same instances.
 */
package com.calnovik.launcher.ui.home.wide

import android.content.Context

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.calnovik.R
import com.calnovik.launcher.ui.home.appendRecentLog
import com.calnovik.launcher.ui.home.backgroundTaskState
import com.calnovik.launcher.ui.home.renderProgressMenu
import com.calnovik.launcher.ui.home.updateBatchProgress
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.shared.RetroBatchProgressState
import com.calnovik.notifications.BackgroundTaskNotifications
import com.calnovik.retroachievements.loadJobStateForTab

import kotlin.jvm.internal.Ref

/**
 * i is the number of ROMs processed so far in the current console, and completedGlobal counts ROMs
 * from earlier consoles. Their sum is the overall done count.
 */
private suspend fun runHashBatchStep(
    target: HashBatchTarget,
    totalRoms: Int,
    completedGlobal: Ref.IntRef,
    lastConsoleProcessed: Ref.IntRef,
    lastPendingRom: Ref.ObjectRef<String?>,
    batchProgress: Ref.ObjectRef<RetroBatchProgressState?>,
    recentLogs: ArrayDeque<String>,
    forceBackground: Ref.BooleanRef,
    cancelJob: () -> Unit,
    taskKey: String,
    runInBackgroundAction: (confirmed: Boolean) -> Unit,
    progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    progressDialogFocusKey: MutableIntState,
    context: Context,
    i: Int
) {
    val state = loadJobStateForTab(
        context = context,
        tabLabel = target.tab.label,
        consoleId = target.consoleId
    )
    val currentStatus = state?.entries?.firstOrNull()
    val currentRom = currentStatus?.displayName?.ifBlank { null }
    // attemptCount is read as zero-based, so an entry with 2 prior attempts shows as attempt 3.
    // The value is null when there is no entry.
    val currentRomAttempt = currentStatus?.attemptCount?.plus(1)
    // A line is logged only when the ROM name changes, so repeated polls on the same ROM add no
    // log lines.
    if (!currentRom.isNullOrBlank() && currentRom != lastPendingRom.element) {
        appendRecentLog(
            recentLogs,
            context.getString(
                R.string.home_log_hashing_rom_progress,
                currentRom,
                completedGlobal.element + i + 1,
                totalRoms
            )
        )
        lastPendingRom.element = currentRom
    }
    if (i > lastConsoleProcessed.element) {
        val deltaProcessed = i - lastConsoleProcessed.element
        // Log one line per ROM finished in this console since the previous update.
        for (offset in 0 until deltaProcessed) {
            // For example, with completedGlobal 10, a last processed value of 2 and i of 5, this
            // logs counts 13, 14 and 15, each capped at totalRoms.
            val processedCount = (completedGlobal.element + lastConsoleProcessed.element + offset + 1)
                .coerceAtMost(totalRoms)
            appendRecentLog(
                recentLogs,
                context.getString(
                    R.string.home_log_processed_rom_in_console,
                    processedCount,
                    totalRoms,
                    target.tab.label
                )
            )
        }
        lastConsoleProcessed.element = i
    }
    // The current ROM falls back to the last seen name, so the display keeps a name while the job
    // state has no current entry.
    updateBatchProgress(
        batchProgress = batchProgress,
        total = totalRoms,
        recentLogs = recentLogs,
        done = completedGlobal.element + i,
        phase = context.getString(R.string.home_phase_generating_hashes),
        currentRom = currentRom ?: lastPendingRom.element,
        console = target.tab.label,
        attempt = currentRomAttempt
    )
    // While the task is active as a background notification, the notification is updated instead
    // of the dialog being rendered.
    if (BackgroundTaskNotifications.isTaskActive(taskKey)) {
        BackgroundTaskNotifications.updateTask(
            taskKey = taskKey,
            state = backgroundTaskState(
                context = context,
                progress = batchProgress.element
            )
        )
    } else {
        renderProgressMenu(
            forceBackground = forceBackground,
            context = context,
            batchProgress = batchProgress,
            cancelJob = cancelJob,
            runInBackgroundAction = runInBackgroundAction,
            progressDialogState = progressDialogState,
            progressDialogFocusKey = progressDialogFocusKey
        )
    }
}
