/*
 * Wraps a LauncherSettingsViewModel as a one-argument function whose invoke passes its Boolean
 * straight to setDiscordUseProfilePicture, returning Unit.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.LauncherSettingsViewModel
import kotlin.jvm.functions.Function1

private class SetDiscordUseProfilePictureRef(
    private val receiver: LauncherSettingsViewModel
) : Function1<Boolean, Unit> { override fun invoke(p1: Boolean) { (receiver as LauncherSettingsViewModel).setDiscordUseProfilePicture(p1) } }
