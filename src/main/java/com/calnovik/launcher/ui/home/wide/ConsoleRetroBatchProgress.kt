/*
 * Receives per-console progress callbacks (current, total) during a batch data refresh and turns
 * them into overall batch progress. Each call first updates the shared batch state. It then pushes
 * that state to the background-task notification if the task is active, or redraws the progress
 * menu otherwise. The same tick therefore drives whichever display is live.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.backgroundTaskState
import com.calnovik.launcher.ui.home.renderProgressMenu
import com.calnovik.launcher.ui.home.updateBatchProgress
import android.content.Context

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.calnovik.R
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.shared.RetroBatchProgressState
import com.calnovik.notifications.BackgroundTaskNotifications

import kotlin.collections.ArrayDeque
import kotlin.jvm.internal.Ref

/**
 * The Ref fields are shared mutable boxes, so values written elsewhere between calls, such as
 * completedGlobal or forceBackground, are read fresh on every invoke.
 */
internal class ConsoleRetroBatchProgress(
    private val consoleTotal: Int,
    private val completedGlobal: Ref.IntRef,
    private val context: Context,
    private val target: RetroDataBatchTarget,
    private val taskKey: String,
    private val batchProgress: Ref.ObjectRef<RetroBatchProgressState?>,
    private val totalRoms: Int,
    private val recentLogs: ArrayDeque<String>,
    private val forceBackground: Ref.BooleanRef,
    private val cancelJob: () -> Unit,
    private val runInBackgroundAction: (Boolean) -> Unit,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val progressDialogFocusKey: MutableIntState,
) : (Int, Int) -> Unit {
    override fun invoke(
        current: Int,
        total: Int,
    ) {
        // Scale this console's progress into its share of the overall batch.
        val consoleCurrent =
            (if (total > 0) ((current.toFloat() / total) * consoleTotal).toInt() else 0)
                .coerceIn(0, consoleTotal)
        // done adds the scaled count to the consoles already finished. With completedGlobal 100,
        // consoleTotal 40 and current 5 of total 20, consoleCurrent is 10 and done is 110. The
        // entry label clamps current into 0..total and is null when total is 0.
        updateBatchProgress(
            batchProgress = batchProgress,
            total = totalRoms,
            recentLogs = recentLogs,
            done = completedGlobal.element + consoleCurrent,
            phase =
                context.getString(R.string.home_phase_refreshing_data),
            currentRom = if (total > 0) context.getString(R.string.home_entry_progress, current.coerceAtLeast(0).coerceAtMost(total), total) else null,
            console = target.tab.label,
            attempt = null,
        )
        // Once the task has moved to the background, the notification takes the freshly updated
        // batchProgress and the dialog is not redrawn.
        if (BackgroundTaskNotifications.isTaskActive(taskKey)) {
            BackgroundTaskNotifications.updateTask(
                taskKey = taskKey,
                state = backgroundTaskState(context, batchProgress.element),
            )
            return
        }
        // Otherwise the foreground menu is rebuilt with the cancel and run-in-background
        // callbacks, so its buttons stay wired to this batch.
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
