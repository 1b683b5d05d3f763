package com.calnovik.settings

/**
 * Per-app launch choices: the screen to launch on and an optional companion app.
 */
data class AppPreferences(
    val launchPreference: AppLaunchPreference = AppLaunchPreference.Ask,
    val linkedAppPackage: String? = null,
    val linkedAppBehavior: LinkedAppBehavior = LinkedAppBehavior.None,
)
