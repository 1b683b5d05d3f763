/*
 * Delegates to buildTabs to turn detected ROM folders into launcher tab configs.
 */
package com.calnovik.launcher.state

import com.calnovik.settings.LauncherTabConfig

internal suspend fun OnboardingViewModel.startAssetPrepTabs(
    validFolders: List<DetectedRomFolder>,
): List<LauncherTabConfig> = buildTabs(validFolders)
