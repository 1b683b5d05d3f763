/*
 * Writes the named theme as a zip to the destination, and does nothing when the Uri is null.
 */
package com.calnovik.launcher.ui.home

import android.content.Context
import android.net.Uri

import com.calnovik.launcher.ui.theme.ThemeImageRepository

internal suspend fun exportThemeZip(destUri: Uri?, context: Context, themeName: String) {
    if (destUri != null) {
        ThemeImageRepository.exportThemeZip(context, themeName, destUri)
    }
}
