/*
 * Calls the shared add-tab save callback, then closes the dialogs through closeNewDialogs.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class SaveTabAction(
    private val callbacks: HomeSharedCallbacks,
    private val closeNewDialogs: () -> Unit
) : () -> Unit {
    override fun invoke() {
        callbacks.onAddTabSave()
        closeNewDialogs()
    }
}
