/*
 * Holds a snapshot of onboarding progress and the choices made during it. Defaults describe a
 * fresh run, and the nullable location fields stay null until a location is chosen.
 */
package com.calnovik.launcher.state

/**
 * lastUpdatedAt takes the clock time at construction, but copy() keeps the old timestamp unless a
 * new one is passed.
 */
data class OnboardingState(
    val currentStepIndex: Int,
    val totalSteps: Int,
    val raTabsCompleted: Set<String> = emptySet(),
    val lastUpdatedAt: Long = System.currentTimeMillis(),
    val isDualDisplayEnabled: Boolean = false,
    val homeLayoutMode: String = "Standard",
    val themeMode: String = "SYSTEM",
    val assetRootMode: String = "DefaultPackageMedia",
    val assetStorageLocation: String = "Internal",
    val assetCustomRootUri: String? = null,
    val assetCustomRootLabel: String? = null,
    val assetCustomRootPath: String? = null,
    val esDeRootUri: String? = null,
    val esDeRootLabel: String? = null,
    val esDeRootPath: String? = null,
    val romDirectoryUri: String? = null,
    val romDirectoryLabel: String? = null,
    val quickAccessSelections: Set<String> = emptySet(),
    val assetPrepCompleted: Boolean = false,
)
