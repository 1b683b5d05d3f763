/*
 * Wires ES-DE override syncing to the view model: progress goes to the deduplicating logger and
 * status text to the asset-prep log.
 */
package com.calnovik.launcher.state

import com.calnovik.roms.RomItem
import com.calnovik.settings.LauncherTabConfig
import kotlin.jvm.internal.Ref

internal suspend fun OnboardingViewModel.syncEsDeOverrides(
    tabs: List<LauncherTabConfig>,
    romsByTab: Map<String, List<RomItem>>,
    lastLoggedEsDeProgress: Ref.IntRef,
    lastLoggedEsDeTabLabel: Ref.ObjectRef<String?>
): Boolean {
    val onProgress = EsDeSyncProgressLogger(
        viewModel = this,
        lastLoggedEsDeProgress = lastLoggedEsDeProgress,
        lastLoggedEsDeTabLabel = lastLoggedEsDeTabLabel
    )
    val onStatus = AssetPrepLogAppender(this)
    // The Boolean result is passed through unchanged; the caller owns the Ref holders, so it
    // decides how long deduplication state lasts.
    return syncEsDeOverridesIfConfigured(
        platformTabs = tabs,
        romsByTab = romsByTab,
        onProgress = onProgress,
        onStatus = onStatus
    )
}
