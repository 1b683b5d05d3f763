/*
 * Runs an ES-DE sync of the given tabs and their ROMs through EsDeSyncService.syncAllTabs. It also
 * passes the view model's context, its console definitions and the physical-media-as-icon setting.
 */
package com.calnovik.launcher.state

import com.calnovik.esde.EsDeSyncResult
import com.calnovik.esde.EsDeSyncService
import com.calnovik.roms.RomItem
import com.calnovik.settings.LauncherSettings
import com.calnovik.settings.LauncherTabConfig

/**
 * The nullable progress and status callbacks are wrapped rather than passed as-is. The service
 * therefore always gets non-null functions, which do nothing when the caller passed null.
 */
internal suspend fun OnboardingViewModel.syncEsDeResult(
    rootPath: String,
    tabs: List<LauncherTabConfig>,
    romsByTab: Map<String, List<RomItem>>,
    settings: LauncherSettings,
    onProgress: ((current: Int, total: Int, gameName: String?) -> Unit)?,
    onStatus: ((String) -> Unit)?,
): EsDeSyncResult = EsDeSyncService.syncAllTabs(
    context = context,
    rootPath = rootPath,
    tabConfigs = tabs,
    romsByTab = romsByTab,
    consoles = consoleDefinitions,
    usePhysicalMediaAsIcon = settings.esDeUsePhysicalMediaAsIcon,
    onProgress = SyncEsDeProgressCallback(onProgress),
    onStatus = SyncEsDeStatusCallback(onStatus),
)
