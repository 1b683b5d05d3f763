/*
 * Wraps the given no-argument lambda; invoking the object simply runs it.
 */
package com.calnovik.launcher.ui.home.wide

// Closes the new dialogs.
internal class CloseNewDialogsAction(
    private val closeNewDialogs: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        closeNewDialogs()
    }
}
