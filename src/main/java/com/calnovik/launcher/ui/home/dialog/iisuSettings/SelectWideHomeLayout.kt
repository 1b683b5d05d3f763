/*
 * Sends Wide through the layout-change callback first and then calls onDismiss, so the choice is
 * reported before the dialog closes.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

import com.calnovik.settings.HomeLayoutMode
import kotlin.Unit

private fun SelectWideHomeLayout(
    callbacks: IisuSettingsCallbacks,
    onDismiss: () -> Unit,
) {
    callbacks.onHomeLayoutModeChange(HomeLayoutMode.Wide)
    onDismiss()
}
