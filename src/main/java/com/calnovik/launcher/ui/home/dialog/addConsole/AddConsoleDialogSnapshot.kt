package com.calnovik.launcher.ui.home.dialog.addConsole

import com.calnovik.emulators.ConsoleDefinition
import com.calnovik.emulators.EmulatorCommandDefinition
import com.calnovik.emulators.EmulatorDefinition
import com.calnovik.launcher.state.TabDirectoryEntry
import com.calnovik.settings.AppLaunchPreference

/**
 * What the Add Console dialog shows: the console list and choice, the emulator, variant and
 * command choices, the tab label, the ROM directories and the default launch screen.
 */
data class AddConsoleDialogSnapshot(
    val isLoading: Boolean = false,
    val isSaving: Boolean = false,
    val errorMessage: String? = null,
    val consoles: List<ConsoleDefinition> = emptyList(),
    val selectedConsoleId: String? = null,
    val consoleSortMode: ConsoleSortMode = ConsoleSortMode.Popular,
    val consoleSearchQuery: String = "",
    val availableEmulators: List<EmulatorDefinition> = emptyList(),
    val selectedEmulatorName: String? = null,
    val selectedEmulatorPackage: String? = null,
    val availableCommands: List<EmulatorCommandDefinition> = emptyList(),
    val selectedCommandDescription: String? = null,
    val tabLabel: String = "",
    val directories: List<TabDirectoryEntry> = emptyList(),
    val defaultLaunchPreference: AppLaunchPreference = AppLaunchPreference.Ask,
    val isEditing: Boolean = false,
    val editingTabId: String? = null,
) {
    /** The console whose short name is [selectedConsoleId], or null. */
    val selectedConsole: ConsoleDefinition?
        get() = consoles.firstOrNull { it.shortName == selectedConsoleId }

    /** The first emulator named [selectedEmulatorName], or null. */
    val selectedEmulator: EmulatorDefinition?
        get() = availableEmulators.firstOrNull { it.name == selectedEmulatorName }
}
