/*
 * Holds one default emulator option; every field defaults to null, so any part may be left unset.
 */
package com.calnovik.emulators

import com.calnovik.settings.AppLaunchPreference

data class DefaultEmulatorOption(
    val emulatorName: String? = null,
    val commandLabel: String? = null,
    val command: String? = null,
    val routeType: EmulatorRouteType? = null,
    val launchPreference: AppLaunchPreference? = null
)
