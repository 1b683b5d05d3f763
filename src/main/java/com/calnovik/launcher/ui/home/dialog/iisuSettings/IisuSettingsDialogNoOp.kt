package com.calnovik.launcher.ui.home.dialog.iisuSettings

/**
 * Callback that does nothing, for slots that need a no-argument function.
 */
internal object IisuSettingsDialogNoOp : () -> Unit {
    override fun invoke() = Unit
}
