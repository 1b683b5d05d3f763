/*
 * Packages a console metadata refresh as a (String) -> Unit taking a console id, binding
 * everything refreshConsoleMetadata needs when the action is built. The bound values include the
 * home dialog menu state, the progress dialog state and its focus key, the tab migration key,
 * label and active flag, a closeNewDialogs callback and a coroutine scope. Because these are state
 * holders rather than plain values, each refresh sees their contents at call time, not as they
 * were at construction.
 */
package com.calnovik.launcher.ui.home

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
    private val callbacks: HomeSharedCallbacks,
    private val closeNewDialogs: () -> Unit,
    private val coroutineScope: CoroutineScope,
    private val homeDialogMenuState: MutableState<HomeDialogMenuState?>,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val tabMigrationTaskKey: MutableState<String?>,
    private val tabMigrationTaskLabel: MutableState<String?>,
    private val progressDialogFocusKey: MutableIntState,
    private val tabMigrationMenuActive: MutableState<Boolean>
) : (String) -> Unit {
    override fun invoke(consoleId: String) {
        // Every call forwards the same holders, so repeated refreshes share one set of
        // progress-dialog and tab-migration state.
        refreshConsoleMetadata(
            sharedState = sharedState,
            context = context,
            callbacks = callbacks,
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
