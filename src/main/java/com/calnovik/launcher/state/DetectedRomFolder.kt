package com.calnovik.launcher.state

import android.net.Uri
import com.calnovik.emulators.ConsoleDefinition
import com.calnovik.emulators.EmulatorRouteType
import com.calnovik.settings.AppLaunchPreference

/**
 * A folder found under the ROM directory picked during onboarding, matched to a console with the
 * emulator, command and launch screen it will get as a tab.
 */
data class DetectedRomFolder(
    val tabId: String,
    val label: String,
    val uri: Uri,
    val console: ConsoleDefinition?,
    val emulatorName: String?,
    val commandLabel: String?,
    val command: String?,
    val routeType: EmulatorRouteType,
    val launchPreference: AppLaunchPreference,
    val extensions: List<String>,
    val retroAchievementsId: Int?,
    val packages: List<String>,
    val status: String,
    val hasValidRoms: Boolean,
) {
    /**
     * Usable as a tab only when a console, an emulator and a command are set and the folder holds
     * ROM files; the command label is not required.
     */
    val isValid: Boolean
        get() = console != null && emulatorName != null && command != null && hasValidRoms
}
