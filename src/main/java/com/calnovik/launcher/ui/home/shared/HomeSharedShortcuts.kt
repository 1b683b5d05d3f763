/*
 * Turns the browser state's ordered shortcut ID lists into app and ROM entries for display. Apps
 * are matched by package name. ROM IDs are looked up in the available-ROM map first, then decoded
 * as synthetic folder or tab entries. IDs that resolve to nothing are dropped and the order is
 * kept. Each list is memoized and rebuilt only when its remember keys change.
 */
package com.calnovik.launcher.ui.home.shared

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.calnovik.apps.InstalledApp
import com.calnovik.emulators.EmulatorRouteType
import com.calnovik.launcher.state.BrowserUiState
import com.calnovik.roms.RomItem

@Composable
fun rememberShortcutApps(browserState: BrowserUiState): List<InstalledApp> {
    // associateBy keeps the last app for a repeated package name, and a repeated shortcut ID gives
    // a repeated entry.
    return remember(browserState.shortcutAppIds, browserState.availableApps) {
        val byPackage = browserState.availableApps.associateBy { it.packageName }
        browserState.shortcutAppIds.mapNotNull { byPackage[it] }
    }
}

@Composable
fun rememberShortcutRoms(
    browserState: BrowserUiState,
    tabLabelById: Map<String, String>,
    tabPlatformIdById: Map<String, String>,
): List<RomItem> {
    return remember(browserState.shortcutRomIds, browserState.availableRoms, tabPlatformIdById) {
        browserState.shortcutRomIds.mapNotNull { shortcutId ->
            browserState.availableRoms[shortcutId]
                ?: run {
                if (!shortcutId.startsWith("folder:")) return@run null
                // Folder shortcuts are encoded as "folder:<tabId>:<folderTreeUri>"
                val payload = shortcutId.removePrefix("folder:")
                val tabId = payload.substringBefore(':', "")
                val folderTreeUri = payload.substringAfter(':', "")
                if (tabId.isBlank() || folderTreeUri.isBlank()) return@run null

                // From the example this gives "Games". A trailing '/' or '|' would leave a blank
                // name, so the whole tree string is used instead.
                val folderName = folderTreeUri.substringAfterLast('|').substringAfterLast('/').ifBlank { folderTreeUri }
                val platformId = tabPlatformIdById[tabId].orEmpty()
                val folderUri = folderTreeUri.substringBefore('|', "").takeIf { it.isNotBlank() }?.let { rawUri ->
                    runCatching { Uri.parse(rawUri) }.getOrNull() ?: Uri.EMPTY
                } ?: Uri.EMPTY
                // The full tree string becomes the path of a custom-scheme URI.
                val primaryUri = Uri.Builder().scheme("iisufolder").path(folderTreeUri).build()

                // The folder name fills every text slot except the empty one, and the route type
                // is URI.
                RomItem(
                    shortcutId,
                    tabId,
                    platformId,
                    folderName,
                    folderName,
                    "",
                    folderName,
                    folderName,
                    primaryUri,
                    folderUri,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    null,
                    EmulatorRouteType.URI,
                    null,
                )
            }
                ?: run {
                    // This is reached only when the ID is not a known ROM and not a valid folder
                    // shortcut. For example, "tab:gba" with no label in tabLabelById takes "gba"
                    // as its label.
                    if (!shortcutId.startsWith("tab:")) return@run null
                    val tabId = shortcutId.removePrefix("tab:")
                    val tabLabel = tabLabelById[tabId]?.takeIf { it.isNotBlank() } ?: tabId
                    val platformId = tabPlatformIdById[tabId].orEmpty()
                    val primaryUri = Uri.Builder().scheme("iisutab").path(tabId).build()
                    RomItem(
                        shortcutId,
                        tabId,
                        platformId,
                        tabLabel,
                        tabLabel,
                        "",
                        tabLabel,
                        tabLabel,
                        primaryUri,
                        Uri.EMPTY,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        null,
                        EmulatorRouteType.URI,
                        null,
                    )
                }
        }
    }
}
