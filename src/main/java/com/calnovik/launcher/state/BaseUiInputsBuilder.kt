/*
 * Packs already-combined flow values into a BrowserBaseUiInputs without changing them.
 */
package com.calnovik.launcher.state

import com.calnovik.apps.InstalledApp
import com.calnovik.emulators.ConsoleDefinition
import com.calnovik.roms.RomDirectoryCacheStatus
import com.calnovik.roms.RomItem
import com.calnovik.settings.LauncherSettings

internal class BaseUiInputsBuilder {
    /**
     * Although marked suspend, it does no suspending work. Its arguments go to the constructor by
     * position, so they must stay in the same order as that constructor's parameters.
     */
    suspend operator fun invoke(
        apps: List<InstalledApp>,
        settingsAndConsoles: Triple<LauncherSettings, List<ConsoleDefinition>, Set<String>>,
        emulatorStateAndConfig: Pair<String, Boolean>,
        dataAndSynced: Pair<Boolean, Boolean>,
        romsAndStatus: Pair<Map<String, List<RomItem>>, Map<String, RomDirectoryCacheStatus>>,
    ): BrowserBaseUiInputs {
        return BrowserBaseUiInputs(
            apps,
            settingsAndConsoles,
            emulatorStateAndConfig,
            dataAndSynced,
            romsAndStatus,
        )
    }
}
