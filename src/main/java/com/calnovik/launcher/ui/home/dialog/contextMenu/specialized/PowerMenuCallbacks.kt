package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

/**
 * Callbacks for power menu actions.
 */
data class PowerMenuCallbacks(
    val onSleep: () -> Unit,
    val onRestart: () -> Unit,
    val onShutdown: () -> Unit,
    val onDismiss: () -> Unit
)
