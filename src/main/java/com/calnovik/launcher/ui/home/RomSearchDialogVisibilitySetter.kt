/*
 * Adapts a Boolean MutableState to a (Boolean) -> Unit setter that writes through
 * setShowRomSearchDialog instead of assigning the value directly.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

internal class RomSearchDialogVisibilitySetter(
    private val showRomSearchDialog: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        setShowRomSearchDialog(showRomSearchDialog, value)
    }
}
