package com.calnovik.launcher.state

import android.net.Uri
import com.calnovik.emulators.ConsoleDefinition
import com.calnovik.emulators.EmulatorCommandDefinition
import com.calnovik.emulators.EmulatorDefinition
import com.calnovik.settings.AppLaunchPreference

/**
 * The Add/Edit Console dialog: the console, emulator, package and command chosen, the ROM folders,
 * the tab label, and the progress of loading definitions, saving and deleting.
 */
data class AddEmulatorTabUiState(
    val isLoading: Boolean = false,
    val consoles: List<ConsoleDefinition> = emptyList(),
    val selectedConsoleId: String? = null,
    val availableEmulators: List<EmulatorDefinition> = emptyList(),
    val selectedEmulatorName: String? = null,
    val selectedEmulatorPackage: String? = null,
    val availableCommands: List<EmulatorCommandDefinition> = emptyList(),
    val selectedCommandDescription: String? = null,
    val directories: List<TabDirectoryEntry> = emptyList(),
    val pendingDirectoryUri: Uri? = null,
    val pendingDirectoryLabel: String? = null,
    val tabLabel: String = "",
    val defaultLaunchPreference: AppLaunchPreference = AppLaunchPreference.Ask,
    val errorMessage: String? = null,
    val isSaving: Boolean = false,
    val success: Boolean = false,
    val deleteSuccess: Boolean = false,
    val isEditing: Boolean = false,
    val editingTabId: String? = null,
) {
    val canSave: Boolean
        get() = selectedConsoleId != null &&
            selectedEmulatorName != null &&
            selectedCommandDescription != null &&
            directories.isNotEmpty() &&
            tabLabel.isNotBlank()
}
