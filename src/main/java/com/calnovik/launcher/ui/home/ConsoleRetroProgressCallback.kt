/*
 * Turns one console's done/total callbacks into overall batch progress for a multi-console
 * retro-data refresh. Each call writes a new state into the shared batchProgress ref. That state
 * then goes to the background-task notification when the task is active, or to the progress dialog
 * otherwise. The done count is completedGlobal plus this console's scaled share, and
 * completedGlobal is read on every call, so it can advance between consoles without rebuilding
 * this callback.
 */
package com.calnovik.launcher.ui.home

import android.content.Context

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.calnovik.R
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.shared.RetroBatchProgressState
import com.calnovik.notifications.BackgroundTaskNotifications

import kotlin.collections.ArrayDeque
import kotlin.jvm.internal.Ref

internal class ConsoleRetroProgressCallback(
    private val consoleTotal: Int,
    private val completedGlobal: Ref.IntRef,
    private val context: Context,
    private val target: RetroDataBatchTarget,
    private val taskKey: String,
    private val batchProgress: Ref.ObjectRef<RetroBatchProgressState>,
    private val totalRoms: Int,
    private val recentLogs: ArrayDeque<String>,
    private val forceBackground: Ref.BooleanRef,
    private val cancelJob: () -> Unit,
    private val runInBackgroundAction: (Boolean) -> Unit,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val progressDialogFocusKey: MutableIntState,
) : (Int, Int) -> Unit {
    /**
     * Worked example: consoleTotal 10 with done 30 of 60 scales to 5, a total of 0 gives 0, and 70
     * of 60 is clamped to 10.
     */
    override fun invoke(done: Int, total: Int) {
        // Scale this console's progress onto its share of the overall batch.
        val consoleDone = (if (total > 0) {
            ((done.toFloat() / total) * consoleTotal).toInt()
        } else 0).coerceIn(0, consoleTotal)
        batchProgress.updateBatchProgress(
            overallDone = totalRoms,
            recentLogs = recentLogs,
            done = completedGlobal.element + consoleDone,
            phase = context.getString(R.string.home_phase_refreshing_data),
            detailText = if (total > 0) {
                context.getString(
                    R.string.home_entry_progress,
                    done.coerceAtLeast(0).coerceAtMost(total),
                    total,
                )
            } else {
                null
            },
            currentConsole = target.tab.label,
        )
        // While the task is active, the dialog is skipped entirely, so backgrounded work never
        // redraws the menu.
        if (BackgroundTaskNotifications.isTaskActive(taskKey)) {
            BackgroundTaskNotifications.updateTask(
                taskKey = taskKey,
                state = backgroundTaskState(context, batchProgress.element),
            )
            return
        }
        renderProgressMenu(
            forceBackground = forceBackground,
            context = context,
            batchProgress = batchProgress,
            cancelJob = cancelJob,
            runInBackgroundAction = runInBackgroundAction,
            progressDialogState = progressDialogState,
            progressDialogFocusKey = progressDialogFocusKey,
        )
    }
}
