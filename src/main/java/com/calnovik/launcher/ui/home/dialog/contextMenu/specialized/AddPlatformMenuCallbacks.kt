package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import android.net.Uri

import com.calnovik.settings.AppLaunchPreference

/**
 * Bundles callback functions for add platform dialog operations.
 */
data class AddPlatformMenuCallbacks(
    val onSelectConsole: (String) -> Unit,
    val onSelectEmulator: (String) -> Unit,
    val onSelectCommand: (String) -> Unit,
    val onSetName: () -> Unit,
    val onSelectLaunchPreference: (AppLaunchPreference) -> Unit,
    val onAddDirectory: () -> Unit,
    val onRemoveDirectory: (Uri) -> Unit,
    val onSave: () -> Unit,
    val onDelete: () -> Unit,
    val onShowConsoleSelection: () -> Unit,
    val onShowEmulatorSelection: () -> Unit,
    val onShowCoreSelection: () -> Unit,
    val onShowLaunchPreferenceSelection: () -> Unit,
    val onOpenEnhancedDialog: (() -> Unit)? = null
)
