/*
 * Prepares the ROM folders for one tab through ensureTabRomFoldersExistWithProgress and mirrors
 * its per-folder progress into the tab migration progress dialog. The three Ref holders are shared
 * with the caller. Across callbacks they record whether the dialog has been shown, and the folder
 * count and time of the last update. Updates that pass the throttle are launched in the given
 * coroutine scope, so dialog changes run there rather than inside the progress callback.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.showTabMigrationProgressMenu
import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.media.ensureTabRomFoldersExistWithProgress
import com.calnovik.roms.RomItem
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class RefreshTabFoldersTask(
    private val context: Context,
    private val tabId: String,
    private val romsForTab: List<RomItem>,
    private val progressStarted: Ref.BooleanRef,
    private val lastProgressUpdateCurrent: Ref.IntRef,
    private val lastProgressUpdateAtMs: Ref.LongRef,
    private val coroutineScope: CoroutineScope,
    private val tabLabel: String,
    private val totalFolders: Int,
    private val tabMigrationTaskKey: MutableState<String?>,
    private val tabMigrationTaskLabel: MutableState<String?>,
    private val closeNewDialogs: () -> Unit,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val progressDialogFocusKey: MutableIntState
) {
    /**
     * Returns the Int produced by the preparation function. The callback receives the current
     * folder count and that call's own total.
     */
    operator fun invoke(): Int = ensureTabRomFoldersExistWithProgress(
        context = context,
        tabId = tabId,
        roms = romsForTab,
        onFolderPrepared = { current, total ->
            val nowMs = System.currentTimeMillis()
            // Throttle updates to every 24 folders or 125 ms, except the first and last.
            if (
                !progressStarted.element ||
                current >= total ||
                (current - lastProgressUpdateCurrent.element) >= 24 ||
                (nowMs - lastProgressUpdateAtMs.element) >= 125L
            ) {
                // These are recorded before the launch, so later callbacks measure the 24-folder
                // and 125 ms gaps from this update even if its coroutine has not run yet. Example:
                // an update at folder 10 suppresses folders 11 to 33, unless 125 ms pass or the
                // last folder arrives.
                lastProgressUpdateCurrent.element = current
                lastProgressUpdateAtMs.element = nowMs
                coroutineScope.launch {
                    // The flag is only set once this coroutine runs. Until then, every callback
                    // passes the throttle check and launches its own update.
                    if (!progressStarted.element) {
                        progressStarted.element = true
                        showTabMigrationProgressMenu(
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
                        // This call differs from the first branch only in taking total from the
                        // callback instead of the precomputed totalFolders.
                        showTabMigrationProgressMenu(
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
    )
}
