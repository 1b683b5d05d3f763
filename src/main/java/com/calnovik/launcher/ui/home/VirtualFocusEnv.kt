package com.calnovik.launcher.ui.home

/**
 * Environment inputs for the virtual-focus decision, kept as a plain data class so the
 * logic can be tested without a Compose environment.
 */
data class VirtualFocusEnv(
    val displayId: Int,
    val isRunningOnPresentation: Boolean,
    val realWindowFocused: Boolean,
    /** Whether the launcher uses its own virtual focus pointer for this viewport. */
    val useVirtualFocus: Boolean,
)
