/*
 * Raises the home glass blur radius by 2 dp and passes the result through normalizeBlurRadiusDp
 * before reporting it.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

import com.calnovik.settings.HomeGlassSettings

import kotlin.Unit

internal class HomeGlassBlurIncrease(
    private val settings: IisuSettingsSnapshot,
    private val callbacks: IisuSettingsCallbacks,
) : () -> Unit {
    override fun invoke() {
        callbacks.onHomeGlassBlurRadiusDpChange(
            HomeGlassSettings.normalizeBlurRadiusDp(
                settings.homeGlassBlurRadiusDp + 2,
            ),
        )
    }
}
