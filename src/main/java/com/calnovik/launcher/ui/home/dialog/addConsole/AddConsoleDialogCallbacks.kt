package com.calnovik.launcher.ui.home.dialog.addConsole

import android.net.Uri
import com.calnovik.settings.AppLaunchPreference

/**
 * The actions the Add Console dialog fires. [onAddDirectory] opens the folder picker and calls its
 * argument once the picker has finished.
 */
data class AddConsoleDialogCallbacks(
    val onSelectConsole: (String) -> Unit,
    val onConsoleSortModeChange: (ConsoleSortMode) -> Unit,
    val onConsoleSearchQueryChange: (String) -> Unit,
    val onSelectEmulator: (String) -> Unit,
    val onSelectEmulatorPackage: (String) -> Unit,
    val onSelectCommand: (String) -> Unit,
    val onTabLabelChange: (String) -> Unit,
    val onAddDirectory: (() -> Unit) -> Unit,
    val onRemoveDirectory: (Uri) -> Unit,
    val onDefaultLaunchPreferenceChange: (AppLaunchPreference) -> Unit,
    val onSave: () -> Unit,
    val onDelete: () -> Unit,
    val onDismiss: () -> Unit,
)
