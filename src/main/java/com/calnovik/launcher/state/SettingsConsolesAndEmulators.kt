/*
 * Groups settings, console definitions and enabled ids into one Triple in that order, with no
 * filtering.
 */
package com.calnovik.launcher.state

import com.calnovik.emulators.ConsoleDefinition
import com.calnovik.settings.LauncherSettings

fun settingsConsolesAndEmulators(
    settings: LauncherSettings,
    consoles: List<ConsoleDefinition>,
    enabledIds: Set<String>,
): Triple<LauncherSettings, List<ConsoleDefinition>, Set<String>> = Triple(settings, consoles, enabledIds)
