package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.LauncherSettingsViewModel
import kotlin.jvm.functions.Function1

/**
 * Wraps setDiscordPresenceShowCurrentConsoleCategory; arity 1 matches Function1 and the receiver
 * is the settings view model, not BrowserViewModel.
 */
private class SetDiscordPresenceShowCurrentConsoleCategoryRef(
    receiver: LauncherSettingsViewModel
) : kotlin.jvm.internal.FunctionReferenceImpl(1, receiver, LauncherSettingsViewModel::class.java, "setDiscordPresenceShowCurrentConsoleCategory", "setDiscordPresenceShowCurrentConsoleCategory(Z)V", 0), Function1<Boolean, Unit> { override fun invoke(p1: Boolean) { (receiver as LauncherSettingsViewModel).setDiscordPresenceShowCurrentConsoleCategory(p1) } }
