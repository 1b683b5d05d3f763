/*
 * Bundles a context, a dialog-closing callback and four Compose state holders into one (Boolean)
 * -> Unit callback, so callers only supply whether the hide was manual.
 */
package com.calnovik.launcher.ui.home

import android.content.Context
import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState

internal class HideTabMigrationProgressMenuAction(
    private val context: Context,
    private val closeNewDialogs: () -> Unit,
    private val tabMigrationTaskKey: MutableState<String?>,
    private val tabMigrationTaskLabel: MutableState<String?>,
    private val tabMigrationMenuActive: MutableState<Boolean>,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>
) : (Boolean) -> Unit {
    /**
     * Every captured value is forwarded unchanged, with the caller's flag appended last; this
     * class reads and writes no state itself.
     */
    override fun invoke(manual: Boolean) = com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.hideTabMigrationProgressMenu(context, closeNewDialogs, tabMigrationTaskKey, tabMigrationTaskLabel, tabMigrationMenuActive, progressDialogState, manual)
}
