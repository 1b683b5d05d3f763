/*
 * Parameterless function object whose every call leaves the new-dialog focus key one higher than
 * before.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableIntState

/** Bumps [newDialogFocusKey] by one. */
internal class NewDialogFocusKeyIncrement(
    private val newDialogFocusKey: MutableIntState
) : () -> Unit {
    override fun invoke() {
        setNewDialogFocusKey(newDialogFocusKey, getNewDialogFocusKey(newDialogFocusKey) + 1)
    }
}
