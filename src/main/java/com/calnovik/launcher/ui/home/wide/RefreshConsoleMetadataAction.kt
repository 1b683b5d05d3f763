/*
 * Wraps refreshConsoleMetadata as a (String) -> Unit so that a console id alone can start a
 * metadata refresh from the wide home layout. The coroutine scope, the dialog menu state, the
 * progress dialog state and focus key, and the tab migration key, label and active flag are
 * captured at construction. They are handed through on each call, so the refresh and its progress
 * reporting work on the same state objects the screen observes.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.refreshConsoleMetadata
import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.shared.HomeDialogMenuState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.launcher.ui.home.shared.HomeSharedState
import kotlinx.coroutines.CoroutineScope

internal class RefreshConsoleMetadataAction(
    private val sharedState: HomeSharedState,
    private val context: Context,
    private val sharedCallbacks: HomeSharedCallbacks,
    private val closeNewDialogs: () -> Unit,
    private val coroutineScope: CoroutineScope,
    private val homeDialogMenuState: MutableState<HomeDialogMenuState?>,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val tabMigrationTaskKey: MutableState<String?>,
    private val tabMigrationTaskLabel: MutableState<String?>,
    private val progressDialogFocusKey: MutableIntState,
    private val tabMigrationMenuActive: MutableState<Boolean>
) : (String) -> Unit {
    /**
     * The console id is the only per-call input, and every other argument comes from the
     * constructor, so one instance can serve repeated refreshes.
     */
    override fun invoke(consoleId: String) {
        refreshConsoleMetadata(
            sharedState = sharedState,
            context = context,
            callbacks = sharedCallbacks,
            closeNewDialogs = closeNewDialogs,
            coroutineScope = coroutineScope,
            homeDialogMenuState = homeDialogMenuState,
            progressDialogState = progressDialogState,
            tabMigrationTaskKey = tabMigrationTaskKey,
            tabMigrationTaskLabel = tabMigrationTaskLabel,
            progressDialogFocusKey = progressDialogFocusKey,
            tabMigrationMenuActive = tabMigrationMenuActive,
            consoleId = consoleId
        )
    }
}
