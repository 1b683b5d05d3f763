/*
 * Wraps a LauncherSettingsViewModel as a one-argument function whose invoke passes its Boolean
 * straight to setProfileNudgeEnabled, returning Unit.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.LauncherSettingsViewModel
import kotlin.jvm.functions.Function1

private class SetProfileNudgeEnabledRef(
    private val receiver: LauncherSettingsViewModel
) : Function1<Boolean, Unit> { override fun invoke(p1: Boolean) { (receiver as LauncherSettingsViewModel).setProfileNudgeEnabled(p1) } }
