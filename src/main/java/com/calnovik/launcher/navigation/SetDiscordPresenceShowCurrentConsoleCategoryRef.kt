/*
 * Adapts a LauncherSettingsViewModel into a Function1 whose invoke forwards each Boolean unchanged
 * to setDiscordPresenceShowCurrentConsoleCategory and returns Unit.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.LauncherSettingsViewModel
import kotlin.jvm.functions.Function1

private class SetDiscordPresenceShowCurrentConsoleCategoryRef(
    private val receiver: LauncherSettingsViewModel
) : Function1<Boolean, Unit> { override fun invoke(p1: Boolean) { (receiver as LauncherSettingsViewModel).setDiscordPresenceShowCurrentConsoleCategory(p1) } }
