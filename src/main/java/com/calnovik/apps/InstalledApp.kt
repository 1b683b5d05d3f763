package com.calnovik.apps

/**
 * One launchable activity of an installed package, as listed by [InstalledAppsRepository].
 * Version and time fields are zero or null when the package info could not be read.
 */
data class InstalledApp(
    val packageName: String,
    val activityName: String,
    val label: String,
    val isSystemApp: Boolean = false,
    val isGame: Boolean = false,
    val versionName: String? = null,
    val versionCode: Long = 0L,
    val firstInstallTime: Long = 0L,
    val lastUpdateTime: Long = 0L,
)
