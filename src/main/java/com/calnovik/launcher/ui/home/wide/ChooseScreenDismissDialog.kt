/*
 * Asks HomeUiSessionStore to dismiss the system dialog with reason PreSwap and false, then returns
 * true on every call.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.shared.DialogDismissReason
import com.calnovik.launcher.ui.home.shared.HomeUiSessionStore

internal val chooseScreenDismissDialog: () -> Boolean = {
    HomeUiSessionStore.requestDismissDialogSystem(
        DialogDismissReason.PreSwap,
        false
    )
    true
}
