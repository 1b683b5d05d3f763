/*
 * Callable that closes the ROM search dialog by writing false to its visibility flag.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

internal class RomSearchDialogDismiss(
    private val showRomSearchDialogDelegate: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        HomeScreenRuntimeHost.setShowRomSearchDialog(showRomSearchDialogDelegate, false)
    }
}
