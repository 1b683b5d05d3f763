/*
 * Sends Standard through the layout-change callback first and then calls onDismiss, so the choice
 * is reported before the dialog closes.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

import com.calnovik.settings.HomeLayoutMode
import kotlin.Unit

private fun SelectStandardHomeLayout(
    callbacks: IisuSettingsCallbacks,
    onDismiss: () -> Unit,
) {
    callbacks.onHomeLayoutModeChange(HomeLayoutMode.Standard)
    onDismiss()
}
