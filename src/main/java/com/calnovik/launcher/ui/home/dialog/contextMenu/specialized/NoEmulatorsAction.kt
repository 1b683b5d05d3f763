/*
 * A click handler that does nothing, used by the placeholder entry shown when no emulators are
 * configured.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal object NoEmulatorsAction : () -> Unit {
    override fun invoke() = Unit
}
