/*
 * Identifies the single TheGamesDB input, its API key, as an enum value.
 */
package com.calnovik.launcher.ui.home.shared

internal enum class TheGamesDbField {
    ApiKey
}
