/*
 * Holds the current input mode and a resync token, and shows the focus frame only in controller
 * mode.
 */
package com.calnovik.launcher.ui.home.shared

internal data class HomeInteractionMode(
    val inputMode: HomeInputMode = HomeInputMode.Controller,
    val controllerResyncToken: Int = 0,
) {
    val showFocusFrame: Boolean
        get() = inputMode == HomeInputMode.Controller
}
