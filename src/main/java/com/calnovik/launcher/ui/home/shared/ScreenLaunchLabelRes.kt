/*
 * Holds four string resource IDs that label the launch and always-launch actions for the internal
 * and external screens.
 */
package com.calnovik.launcher.ui.home.shared

import androidx.annotation.StringRes

internal data class ScreenLaunchLabelRes(
    @param:StringRes val launchInternal: Int,
    @param:StringRes val launchExternal: Int,
    @param:StringRes val alwaysInternal: Int,
    @param:StringRes val alwaysExternal: Int
)
