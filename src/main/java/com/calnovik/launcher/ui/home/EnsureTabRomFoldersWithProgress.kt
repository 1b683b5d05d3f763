/*
 * Creates the folders for a tab's ROMs while reporting progress in the tab migration progress
 * dialog. Each progress callback from ensureTabRomFoldersExistWithProgress is throttled through
 * three local variables. Each update that passes is launched on the given coroutine scope, where
 * it opens or refreshes the dialog through showTabMigrationProgressMenu. The value returned by the
 * folder step is returned unchanged.
 */
package com.calnovik.launcher.ui.home

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.media.ensureTabRomFoldersExistWithProgress
import com.calnovik.roms.RomItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun HomeScreenRuntimeHost.ensureTabRomFoldersWithProgress(
    context: Context,
    tabId: String,
    romsForTab: List<RomItem>,
    coroutineScope: CoroutineScope,
    tabLabel: String,
    totalFolders: Int,
    tabMigrationTaskKey: MutableState<String?>,
    tabMigrationTaskLabel: MutableState<String?>,
    closeNewDialogs: () -> Unit,
    progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    progressDialogFocusKey: MutableIntState
): Int {
    // Set only inside the launched coroutine, so it flips when the first dialog update actually
    // runs, not when that update is scheduled.
    var progressStarted = false
    var lastProgressUpdateCurrent = 0
    var lastProgressUpdateAtMs = 0L
    return ensureTabRomFoldersExistWithProgress(
        context = context,
        tabId = tabId,
        roms = romsForTab
    ) { current, total ->
        val dialogThrottleNow = System.currentTimeMillis()
        // Once the dialog is shown, skip updates until 24 folders or 125 ms have passed, except the final one.
        val shouldPublishDialogUpdate =
            !progressStarted ||
                current >= total ||
                current - lastProgressUpdateCurrent >= 24 ||
                dialogThrottleNow - lastProgressUpdateAtMs >= 125L
        // For example, after publishing 10 at 1000 ms, a callback of 20 at 1100 ms is skipped (10
        // is below 24 and 100 is below 125), while a callback of 34 is published.
        if (!shouldPublishDialogUpdate) {
            return@ensureTabRomFoldersExistWithProgress
        }
        // The thresholds for the next update are measured from this published point.
        lastProgressUpdateCurrent = current
        lastProgressUpdateAtMs = dialogThrottleNow
        coroutineScope.launch {
            if (!progressStarted) {
                progressStarted = true
                // The first display uses the caller's totalFolders, while later updates use the
                // total reported by the callback.
                HomeScreenRuntimeHost.showTabMigrationProgressMenu(
                    context = context,
                    taskKey = tabMigrationTaskKey,
                    taskLabel = tabMigrationTaskLabel,
                    onClose = closeNewDialogs,
                    state = progressDialogState,
                    focusKey = progressDialogFocusKey,
                    tabLabel = tabLabel,
                    current = current,
                    total = totalFolders
                )
            } else {
                HomeScreenRuntimeHost.showTabMigrationProgressMenu(
                    context = context,
                    taskKey = tabMigrationTaskKey,
                    taskLabel = tabMigrationTaskLabel,
                    onClose = closeNewDialogs,
                    state = progressDialogState,
                    focusKey = progressDialogFocusKey,
                    tabLabel = tabLabel,
                    current = current,
                    total = total
                )
            }
        }
    }
}
