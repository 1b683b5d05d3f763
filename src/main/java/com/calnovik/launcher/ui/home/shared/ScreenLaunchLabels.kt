/*
 * Chooses which string resources label the internal-screen and external-screen launch actions. A
 * screen-position mapping from DeviceProfiles takes precedence and names each display top or
 * bottom. Without a mapping, generic internal and external labels are used instead.
 */
package com.calnovik.launcher.ui.home.shared

import androidx.annotation.StringRes
import com.calnovik.R
import com.calnovik.system.DeviceProfiles

internal fun resolveScreenLaunchLabels(isThorMode: Boolean): ScreenLaunchLabelRes {
    // Both helpers use an exhaustive when over ScreenPosition, so a new position won't compile
    // until it is given a label.
    @StringRes
    fun launchRes(position: DeviceProfiles.ScreenPosition): Int {
        return when (position) {
            DeviceProfiles.ScreenPosition.TOP -> R.string.context_menu_launch_top_screen
            DeviceProfiles.ScreenPosition.BOTTOM -> R.string.context_menu_launch_bottom_screen
        }
    }

    @StringRes
    fun alwaysRes(position: DeviceProfiles.ScreenPosition): Int {
        return when (position) {
            DeviceProfiles.ScreenPosition.TOP -> R.string.context_menu_always_launch_top_screen
            DeviceProfiles.ScreenPosition.BOTTOM -> R.string.context_menu_always_launch_bottom_screen
        }
    }

    // When a mapping exists, isThorMode is ignored and each label follows its screen's position;
    // for example, internal=BOTTOM and external=TOP makes launchInternal the bottom-screen string.
    val mapping = DeviceProfiles.screenLaunchLabelMapping
    if (mapping != null) {
        return ScreenLaunchLabelRes(
            launchInternal = launchRes(mapping.internal),
            launchExternal = launchRes(mapping.external),
            alwaysInternal = alwaysRes(mapping.internal),
            alwaysExternal = alwaysRes(mapping.external)
        )
    }
    // This fallback applies only when no mapping is known, and its labels name the screens just as
    // internal or external.
    val defaultInternal = R.string.context_menu_launch_internal_screen
    val defaultExternal = R.string.context_menu_launch_external_screen
    val defaultAlwaysInternal = R.string.context_menu_always_launch_internal_screen
    val defaultAlwaysExternal = R.string.context_menu_always_launch_external_screen
    // In Thor mode the internal and external labels are swapped.
    return if (isThorMode) {
        ScreenLaunchLabelRes(
            launchInternal = defaultExternal,
            launchExternal = defaultInternal,
            alwaysInternal = defaultAlwaysExternal,
            alwaysExternal = defaultAlwaysInternal
        )
    } else {
        ScreenLaunchLabelRes(
            launchInternal = defaultInternal,
            launchExternal = defaultExternal,
            alwaysInternal = defaultAlwaysInternal,
            alwaysExternal = defaultAlwaysExternal
        )
    }
}
