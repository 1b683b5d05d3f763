/*
 * Two reasons a dialog can be dismissed: PreSwap and ScreenOff.
 */
package com.calnovik.launcher.ui.home.shared

internal enum class DialogDismissReason {
    PreSwap,
    ScreenOff,
}
