package com.calnovik.launcher.dualdisplay

/**
 * The launcher's dual-display state across both activities: where Home and the detail panel are
 * placed, which package is on top of each display, launches awaiting a return, the Thor display
 * mode, and a temporary swap of the two screens.
 */
data class ProcessState(
    val systemSecondaryHomeEnabled: Boolean = false,
    val thorMode: Boolean = false,
    val desiredPlacement: Placement = defaultPlacement(thorMode),
    val currentTopPkgInternal: String? = null,
    val currentTopPkgExternal: String? = null,
    val pendingRestoreInternal: PendingRestore? = null,
    val pendingRestoreExternal: PendingRestore? = null,
    val baselinePlacement: Placement? = null,
    val lastHomePressedDisplay: DisplaySide? = null,
    val usingPresentationExternal: Boolean = false,
    val keepAliveRunning: Boolean = false,
    val thorDisplayModeBase: Int = 0,
    val thorDisplayModeTempOverride: Int? = null,
    val thorDisplayModeOverrideOwner: DisplaySide? = null,
    val temporarySwapActive: Boolean = false,
    val swapEpoch: Int = 0,
    val swapReturnPlacement: Placement? = null,
)
