/*
 * Closed set of tab filters: three singleton kinds for apps, games and emulators, plus a Platform
 * filter that carries per-platform launch data.
 */
package com.calnovik.settings

import com.calnovik.emulators.EmulatorRouteType

sealed interface LauncherTabFilter {
    data object Apps : LauncherTabFilter
    data object Games : LauncherTabFilter
    data object Emulators : LauncherTabFilter
    /**
     * Every field except platformId has a default, so a bare Platform filter needs only its id,
     * routes by URI and leaves the launch preference at Ask.
     */
    data class Platform(
        val platformId: String,
        val extensions: List<String> = emptyList(),
        val emulatorName: String? = null,
        val commandLabel: String? = null,
        val command: String? = null,
        val directoryUri: String? = null,
        val directoryUris: List<String> = emptyList(),
        val routeType: EmulatorRouteType = EmulatorRouteType.URI,
        val defaultLaunchPreference: AppLaunchPreference = AppLaunchPreference.Ask,
        val retroAchievementsId: Int? = null,
        val packages: List<String> = emptyList(),
        val initialPath: List<String> = emptyList(),
    ) : LauncherTabFilter
}
