/*
 * Back-press callable for the context menu that closes one open layer per press, innermost dialog
 * first.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

internal class ContextMenuBackHandler(
    private val contextMenuDismissHandler: () -> Unit,
    private val showAddTabNameDialogDelegate: MutableState<Boolean>,
    private val showRomSearchDialogDelegate: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // The add-tab-name dialog is checked before the ROM search dialog, and the context menu is
        // dismissed only when neither dialog is open.
        when {
                HomeScreenRuntimeHost.getShowAddTabNameDialog(showAddTabNameDialogDelegate) -> HomeScreenRuntimeHost.setShowAddTabNameDialog(showAddTabNameDialogDelegate, false)
                HomeScreenRuntimeHost.getShowRomSearchDialog(showRomSearchDialogDelegate) -> HomeScreenRuntimeHost.setShowRomSearchDialog(showRomSearchDialogDelegate, false)
                else -> contextMenuDismissHandler()
            }
    }
}
