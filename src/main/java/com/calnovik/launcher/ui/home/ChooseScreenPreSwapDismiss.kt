/*
 * Asks the home session store to dismiss the system dialog for the PreSwap reason, then reports
 * true; nothing else runs.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.launcher.ui.home.shared.DialogDismissReason
import com.calnovik.launcher.ui.home.shared.HomeUiSessionStore

private object ChooseScreenPreSwapDismiss : () -> Boolean {
    override fun invoke(): Boolean {
        HomeUiSessionStore.requestDismissDialogSystem(DialogDismissReason.PreSwap, false)
        return true
    }
}
