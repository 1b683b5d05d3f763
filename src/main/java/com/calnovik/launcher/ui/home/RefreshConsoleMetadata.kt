package com.calnovik.launcher.ui.home

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.shared.HomeDialogMenuState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.launcher.ui.home.shared.HomeSharedState
import com.calnovik.media.AssetReloadSignal
import com.calnovik.media.RomAssetIndexStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Refreshes the metadata of a console: its asset index and the ROM icon cache are dropped before
 * the reload signal fires, its ROM folders are prepared with the progress dialog (or its
 * notification), and then the console's ROMs are indexed again.
 */
internal fun refreshConsoleMetadata(
    sharedState: HomeSharedState,
    context: Context,
    callbacks: HomeSharedCallbacks,
    closeNewDialogs: () -> Unit,
    coroutineScope: CoroutineScope,
    homeDialogMenuState: MutableState<HomeDialogMenuState?>,
    progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    tabMigrationTaskKey: MutableState<String?>,
    tabMigrationTaskLabel: MutableState<String?>,
    progressDialogFocusKey: MutableIntState,
    tabMigrationMenuActive: MutableState<Boolean>,
    consoleId: String,
) {
    val tab = sharedState.browserState.tabs.firstOrNull { it.id == consoleId } ?: return
    val roms = sharedState.browserState.roms.filter { it.tabId == consoleId }
    RomAssetIndexStore.clearTab(context, consoleId)
    clearRomIconCache()
    AssetReloadSignal.bump()
    coroutineScope.launch {
        tabMigrationMenuActive.value = true
        tabMigrationTaskKey.value = "tab_migration_$consoleId"
        tabMigrationTaskLabel.value = tab.label
        withContext(Dispatchers.IO) {
            HomeScreenRuntimeHost.ensureTabRomFoldersWithProgress(
                context = context,
                tabId = consoleId,
                romsForTab = roms,
                coroutineScope = coroutineScope,
                tabLabel = tab.label,
                totalFolders = roms.size,
                tabMigrationTaskKey = tabMigrationTaskKey,
                tabMigrationTaskLabel = tabMigrationTaskLabel,
                closeNewDialogs = closeNewDialogs,
                progressDialogState = progressDialogState,
                progressDialogFocusKey = progressDialogFocusKey,
            )
        }
        HomeScreenRuntimeHost.hideTabMigrationProgressMenu(
            context, closeNewDialogs, tabMigrationTaskKey, tabMigrationTaskLabel, tabMigrationMenuActive,
            progressDialogState, manual = false,
        )
        callbacks.onRefreshConsoleTabMetadata(consoleId)
    }
}
