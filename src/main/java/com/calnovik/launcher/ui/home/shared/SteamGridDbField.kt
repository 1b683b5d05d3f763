/*
 * Identifies the single SteamGridDB input, its API key, as an enum value.
 */
package com.calnovik.launcher.ui.home.shared

internal enum class SteamGridDbField {
    ApiKey
}
