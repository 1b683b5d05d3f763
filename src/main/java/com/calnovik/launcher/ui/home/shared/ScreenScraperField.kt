/*
 * Names the two ScreenScraper credential inputs, user and user password.
 */
package com.calnovik.launcher.ui.home.shared

internal enum class ScreenScraperField {
    User,
    UserPassword
}
