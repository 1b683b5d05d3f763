/*
 * Exposes the snapshot's backgroundSkrimOpacity as a zero-argument function that returns the
 * stored value unchanged.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

internal class BackgroundSkrimOpacityProvider(
    private val settings: IisuSettingsSnapshot,
) : () -> Float {
    override fun invoke(): Float {
        return settings.backgroundSkrimOpacity
    }
}
