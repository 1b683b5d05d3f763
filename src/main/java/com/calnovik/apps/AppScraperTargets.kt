/*
 * Turns an installed app into a RomItem keyed by an iisuapp URI built from its package name, so
 * apps can flow through code that takes RomItem values.
 */
package com.calnovik.apps

import android.net.Uri
import com.calnovik.emulators.EmulatorRouteType
import com.calnovik.roms.RomItem

const val APP_SCRAPER_URI_SCHEME = "iisuapp"

fun InstalledApp.toScraperRomItem(tabId: String): RomItem {
    // A blank label falls back to the package name, so every display field is non-empty whenever
    // the package name is.
    val displayName = label.ifBlank { packageName }
    // For example, package com.example.game gives the URI iisuapp:com.example.game.
    val appUri = Uri.fromParts(APP_SCRAPER_URI_SCHEME, packageName, null)
    return RomItem(
        appUri.toString(),
        tabId,
        "android",
        displayName,
        displayName,
        "",
        displayName,
        displayName,
        appUri,
        appUri,
        0L,
        lastUpdateTime,
        null,
        null,
        null,
        null,
        EmulatorRouteType.URI,
        null,
        listOf(packageName),
    )
}
