/*
 * Keeps a running batch's progress as one snapshot in a Ref and turns it into the notification
 * state and the progress dialog. Workers add log lines to a bounded deque and replace the snapshot
 * through updateBatchProgress. backgroundTaskState and renderProgressMenu then read the latest
 * snapshot. renderProgressMenu writes the dialog state, bumps the focus key only when the dialog
 * first appears, and does nothing once the batch is forced to the background.
 */
package com.calnovik.launcher.ui.home

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.calnovik.R
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuItem
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.shared.RetroBatchProgressState
import com.calnovik.notifications.BackgroundTaskState
import kotlin.jvm.internal.Ref

/** How many log lines a batch progress dialog keeps; older lines drop off the front. */
private const val MaxRecentBatchLogs = 6

/**
 * Adds a log line to a batch's recent lines, keeping only the newest [MaxRecentBatchLogs].
 */
internal fun appendRecentLog(recentLogs: ArrayDeque<String>, line: String) {
    // Add first, then trim, so the deque never holds more than the limit after a call.
    recentLogs.addLast(line)
    while (recentLogs.size > MaxRecentBatchLogs) {
        // Drops from the front, so the oldest lines go. With six kept, a seventh line leaves lines
        // two to seven.
        recentLogs.removeFirst()
    }
}

/**
 * Replaces the batch's progress snapshot with the given counters, phase and current item.
 */
internal fun updateBatchProgress(
    batchProgress: Ref.ObjectRef<RetroBatchProgressState?>,
    total: Int,
    recentLogs: Collection<String>,
    done: Int,
    phase: String,
    currentRom: String?,
    console: String? = null,
    attempt: Int? = null,
) {
    // processed is clamped into 0..total, with a negative total treated as 0. For example, done 12
    // with total 10 gives 10, and total -1 gives 0. toList copies the logs, so later changes to
    // the deque do not change this snapshot.
    batchProgress.element = RetroBatchProgressState(
        processed = done.coerceIn(0, total.coerceAtLeast(0)),
        total = total,
        phase = phase,
        currentRom = currentRom,
        currentFolderOrConsole = console,
        attempt = attempt,
        recentLogs = recentLogs.toList(),
    )
}

/**
 * Same as [updateBatchProgress], for a batch whose snapshot is set from the start.
 */
@Suppress("UNCHECKED_CAST")
internal fun <S : RetroBatchProgressState?> Ref.ObjectRef<S>.updateBatchProgress(
    overallDone: Int,
    recentLogs: Collection<String>,
    done: Int,
    phase: String,
    detailText: String?,
    currentConsole: String?,
) {
    // Same clamp, with overallDone as the total; attempt is not set here. The cast lets a Ref
    // typed as RetroBatchProgressState, or its nullable form, hold the new snapshot.
    element = RetroBatchProgressState(
        processed = done.coerceIn(0, overallDone.coerceAtLeast(0)),
        total = overallDone,
        phase = phase,
        currentRom = detailText,
        currentFolderOrConsole = currentConsole,
        recentLogs = recentLogs.toList(),
    ) as S
}

/**
 * The notification state of a batch: its phase as the title, the current console and item as the
 * message, and its counters.
 */
internal fun backgroundTaskState(context: Context, progress: RetroBatchProgressState?): BackgroundTaskState {
    // Before the first snapshot, the notification shows the default title and an indeterminate
    // bar.
    if (progress == null) {
        return BackgroundTaskState(
            title = context.getString(R.string.background_task_default_title),
            message = context.getString(R.string.home_active_task_progress_indeterminate),
            indeterminate = true,
        )
    }
    // Joins the non-blank console and item with " · ". When both are missing or blank, it falls
    // back to the processed and total counts formatted by home_entry_progress.
    val message = listOfNotNull(progress.currentFolderOrConsole, progress.currentRom)
        .filter { it.isNotBlank() }
        .joinToString(" · ")
        .ifEmpty { context.getString(R.string.home_entry_progress, progress.processed, progress.total) }
    // A total of zero or less makes the notification indeterminate even when a snapshot exists.
    return BackgroundTaskState(
        title = progress.phase,
        message = message,
        processed = progress.processed,
        total = progress.total,
        indeterminate = progress.total <= 0,
    )
}

/**
 * Draws the batch's progress dialog (phase, counters, current item, attempt, recent log lines)
 * with rows to run it in the background or cancel it; nothing is drawn once the batch has moved
 * to the background.
 */
internal fun renderProgressMenu(
    forceBackground: Ref.BooleanRef,
    context: Context,
    batchProgress: Ref.ObjectRef<out RetroBatchProgressState?>,
    cancelJob: () -> Unit,
    runInBackgroundAction: (Boolean) -> Unit,
    progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    progressDialogFocusKey: MutableIntState,
) {
    // Once the batch is in the background, no dialog is built, so a later progress tick cannot
    // bring the dialog back.
    if (forceBackground.element) return
    val progress = batchProgress.element
    // Read before the write below, to tell a first showing from an update.
    val wasShowing = progressDialogState.value != null
    val items = buildList {
        // None of the action rows dismisses on click. Background is requested with true from this
        // row and with false from onAutoBackground, so the caller can tell a tap from the
        // automatic case.
        add(
            ContextMenuItem.Action(
                itemId = "batch_run_in_background",
                label = context.getString(R.string.onboarding_run_in_background),
                dismissOnClick = false,
                onClick = { runInBackgroundAction(true) },
            ),
        )
        add(
            ContextMenuItem.Action(
                itemId = "batch_cancel",
                label = context.getString(R.string.action_cancel),
                dismissOnClick = false,
                onClick = cancelJob,
            ),
        )
        // The value lambda closes over this snapshot. Newer counts appear only when
        // renderProgressMenu is called again.
        add(
            ContextMenuItem.Info(
                itemId = "batch_progress",
                label = context.getString(R.string.home_active_task_progress),
                value = {
                    if (progress == null || progress.total <= 0) {
                        context.getString(R.string.home_active_task_progress_indeterminate)
                    } else {
                        context.getString(R.string.home_entry_progress, progress.processed, progress.total)
                    }
                },
            ),
        )
        // A blank or missing current item adds no row.
        progress?.currentRom?.takeIf { it.isNotBlank() }?.let { rom ->
            add(
                ContextMenuItem.Info(
                    itemId = "batch_current_rom",
                    label = context.getString(R.string.home_label_rom),
                    value = { rom },
                ),
            )
        }
        // A row appears only when the snapshot carries an attempt number.
        progress?.attempt?.let { attempt ->
            add(
                ContextMenuItem.Info(
                    itemId = "batch_attempt",
                    label = context.getString(R.string.home_label_attempt),
                    value = { attempt.toString() },
                ),
            )
        }
        // One header per kept log line. Its id uses the line's position, so ids run from
        // batch_log_0 to batch_log_5 at most.
        progress?.recentLogs?.forEachIndexed { index, line ->
            add(ContextMenuItem.Header(itemId = "batch_log_$index", title = line))
        }
    }
    // The title joins phase and console with ": ". The default title is used only when both are
    // null.
    progressDialogState.value = ContextMenuProgressDialogState(
        title = listOfNotNull(progress?.phase, progress?.currentFolderOrConsole)
            .joinToString(": ")
            .ifEmpty { context.getString(R.string.background_task_default_title) },
        items = items,
        onAutoBackground = { runInBackgroundAction(false) },
    )
    // The focus key is bumped only when the dialog first appears, so later progress updates do not
    // move focus again.
    if (!wasShowing) {
        progressDialogFocusKey.intValue += 1
    }
}
