/*
 * Derives lookup maps and a display flag for the home screen from tab, ROM and display state, each
 * wrapped in remember so it is rebuilt only when its keyed inputs change. Tab lists give three
 * id-keyed maps: labels, platform ids and RetroAchievements console ids. ROMs are grouped by tab
 * id, and achievement game ids are filtered by an enable switch and an exclusion set.
 */
package com.calnovik.launcher.ui.home.shared

import android.content.Context
import android.hardware.display.DisplayManager
import android.view.Display
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.calnovik.dualdisplay.DisplayDescriptor
import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.roms.RomItem
import com.calnovik.settings.LauncherTabFilter

@Composable
fun rememberPresentationDisplayAvailable(
    displays: List<DisplayDescriptor>,
    skip: Boolean,
    context: Context = LocalContext.current,
): Boolean {
    // context is not a remember key, so a new context alone does not recompute the flag; any
    // exception from the lookup gives false.
    return remember(displays, skip) {
        if (skip) {
            false
        } else {
            runCatching {
                val displayManager = context.getSystemService(DisplayManager::class.java)
                // A display counts only if it is valid, not off, not the default display and not
                // named "HiddenDisplay"; a null manager or no match gives false.
                displayManager?.getDisplays(DisplayManager.DISPLAY_CATEGORY_PRESENTATION)
                    ?.firstOrNull { display ->
                        display.isValid &&
                            display.state != Display.STATE_OFF &&
                            display.displayId != Display.DEFAULT_DISPLAY &&
                            display.name != "HiddenDisplay"
                    } != null
            }.getOrDefault(false)
        }
    }
}

@Composable
fun rememberRetroConsoleIdByTab(tabs: List<BrowserTabState>): Map<String, Int> {
    return remember(tabs) {
        // Tabs without a Platform filter or with a null retroAchievementsId are dropped; if tab
        // ids repeat, the later tab wins in toMap.
        tabs.mapNotNull { tab ->
            (tab.filter as? LauncherTabFilter.Platform)
                ?.retroAchievementsId
                ?.let { tab.id to it }
        }.toMap()
    }
}

@Composable
fun rememberRetroAchievementGameIdsForRoms(
    enabled: Boolean,
    romGameIds: Map<String, Long>,
    romsWithoutAchievements: Set<String>,
): Map<String, Long> {
    return remember(enabled, romGameIds, romsWithoutAchievements) {
        if (!enabled) {
            emptyMap()
        } else {
            romGameIds.filterKeys { it !in romsWithoutAchievements }
        }
    }
}

@Composable
fun rememberTabLabelById(tabs: List<BrowserTabState>): Map<String, String> {
    return remember(tabs) { tabs.associate { it.id to it.label } }
}

@Composable
fun rememberTabPlatformIdById(tabs: List<BrowserTabState>): Map<String, String> {
    return remember(tabs) {
        tabs.associate { tab ->
            val filter = tab.filter
            // Non-platform tabs map to an empty string rather than being dropped, so every tab id
            // gets an entry.
            val platformId = (filter as? LauncherTabFilter.Platform)?.platformId ?: ""
            tab.id to platformId
        }
    }
}

@Composable
fun rememberRomsByTab(availableRoms: Map<String, RomItem>): Map<String, List<RomItem>> {
    return remember(availableRoms) {
        if (availableRoms.isEmpty()) {
            emptyMap()
        } else {
            // ROMs with the same tabId share one list, keyed by that tabId.
            availableRoms.values.groupBy { it.tabId }
        }
    }
}
