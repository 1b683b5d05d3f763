/*
 * Handles one progress callback from a single console's hash run inside a multi-console batch. It
 * reads that console's saved job state to find the next pending ROM, logs newly hashed ROMs,
 * rebuilds the batch progress, and sends it to the active background notification or to the
 * progress dialog. The counters live in caller-owned Ref holders, so lastPendingRom and
 * lastConsoleProcessed carry over between callbacks. completedGlobal is added to the per-console
 * count to give a batch-wide position.
 */
package com.calnovik.launcher.ui.home

import android.content.Context

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.calnovik.R
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.shared.RetroBatchProgressState
import com.calnovik.notifications.BackgroundTaskNotifications
import com.calnovik.retroachievements.loadJobStateForTab

import kotlin.collections.ArrayDeque
import kotlin.jvm.internal.Ref

internal class HashBatchProgressUpdate(
    private val context: Context,
    private val target: HashBatchTarget,
    private val lastPendingRom: Ref.ObjectRef<String?>,
    private val completedGlobal: Ref.IntRef,
    private val totalRoms: Int,
    private val lastConsoleProcessed: Ref.IntRef,
    private val taskKey: String,
    private val batchProgress: Ref.ObjectRef<RetroBatchProgressState?>,
    private val recentLogs: ArrayDeque<String>,
    private val forceBackground: Ref.BooleanRef,
    private val cancelJob: () -> Unit,
    private val runInBackgroundAction: (Boolean) -> Unit,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val progressDialogFocusKey: MutableIntState,
) : suspend (Int, Int) -> Unit {
    // Only the processed count (first argument) is used.
    override suspend fun invoke(processed: Int, total: Int) {
        // The first entry of the persisted job state is taken as the pending ROM. A missing state
        // or empty entries leaves nextName and attemptNumber null.
        val state = loadJobStateForTab(context, target.tab.label, target.consoleId)
        val pendingEntry = state?.entries?.firstOrNull()
        val nextName = pendingEntry?.displayName?.takeIf { it.isNotBlank() }
        // The stored attemptCount plus one is shown, e.g. 2 is displayed as attempt 3.
        val attemptNumber = pendingEntry?.attemptCount?.plus(1)
        // The hashing line is logged only when the pending name changes, so repeated callbacks on
        // the same ROM add nothing. Its position is one past the ROMs done, e.g. completedGlobal
        // 10 and processed 3 gives ROM 14.
        if (!nextName.isNullOrBlank() && nextName != lastPendingRom.element) {
            val hashingLog =
                context.getString(
                    R.string.home_log_hashing_rom_progress,
                    nextName,
                    completedGlobal.element + processed + 1,
                    totalRoms,
                )
            appendRecentLog(recentLogs, hashingLog)
            lastPendingRom.element = nextName
        }
        // Processed counts rise cumulatively per console, and only the rise since the last
        // callback is logged, one line per ROM. A count at or below the last one seen logs nothing
        // and keeps the old mark.
        if (processed > lastConsoleProcessed.element) {
            val newCount = processed - lastConsoleProcessed.element
            repeat(newCount) { index ->
                val currentIndex = (completedGlobal.element + lastConsoleProcessed.element + index + 1)
                val currentGlobalIndex = currentIndex.coerceAtMost(totalRoms)
                val consoleLog =
                    context.getString(
                        R.string.home_log_processed_rom_in_console,
                        currentGlobalIndex,
                        totalRoms,
                        target.tab.label,
                    )
                appendRecentLog(recentLogs, consoleLog)
            }
            lastConsoleProcessed.element = processed
        }
        val generatingHasheMessage = context.getString(R.string.home_phase_generating_hashes)
        // When the job state has no pending entry, the shown ROM falls back to the last logged
        // name.
        updateBatchProgress(
            batchProgress,
            totalRoms,
            recentLogs,
            completedGlobal.element + processed,
            generatingHasheMessage,
            nextName ?: lastPendingRom.element,
            console = target.tab.label,
            attempt = attemptNumber,
        )
        // Once RunInBackgroundAction has registered the task, later callbacks update the
        // notification instead of re-rendering the dialog.
        if (BackgroundTaskNotifications.isTaskActive(taskKey)) {
            BackgroundTaskNotifications.updateTask(taskKey, backgroundTaskState(context, batchProgress.element))
        } else {
            renderProgressMenu(
                forceBackground,
                context,
                batchProgress,
                cancelJob,
                runInBackgroundAction,
                progressDialogState,
                progressDialogFocusKey,
            )
        }
    }
}
