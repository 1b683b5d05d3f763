/*
 * Updates per-tab visibility and tab settings in the launcher store. setRomHidden either sets a
 * ROM's hidden flag directly or, for an app-backed entry, sets the package's flag in the apps tab.
 * On unhide it also clears that flag in other tabs, and it then resets the ROM's own flag.
 * applyRomHiddenStickMode merges overrides into one stored tab, sets its position, logs the change
 * and writes the tab list back.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.flow.first

suspend fun setRomHidden(
    packageName: String?,
    setup: HomeConfig,
    requestedTab: String?,
    hidden: Boolean,
    rom: String?
) {
    // Without a package name, only the ROM's own flag in the requested tab is set.
    if (packageName == null) {
        Log.d("BrowserVisibility", "set_rom_hidden rom tab=$requestedTab rom=$rom hidden=$hidden")
        setup.store.setRomHidden(requestedTab, rom, hidden)
        return
    }

    val settingsState = setup.store.settings.first()
    // The apps tab is searched for first in the saved tab configs and then in TabRegistry.all().
    // If neither has one, tabId stays null.
    val tabId = settingsState.tabConfigs
        .firstOrNull { it.filter == LauncherTab.APPS }
        ?.id
        ?: TabRegistry.all().firstOrNull { it.filter == LauncherTab.APPS }?.id

    if (tabId != null) {
        Log.d("BrowserVisibility", "set_rom_hidden app_backed package=$packageName requestedTab=$requestedTab gamesTab=$tabId hidden=$hidden")
        setup.store.setRomHiddenInTab(tabId, packageName, hidden)
    } else {
        Log.d("BrowserVisibility", "set_rom_hidden app_backed_no_games_tab package=$packageName requestedTab=$requestedTab hidden=$hidden")
    }

    // Unhiding also unhides the app in every other tab that still hides it.
    if (!hidden) {
        // Tabs are compared against tabId, so when no apps tab was found, every tab still hiding
        // the package is included.
        val alternateTabIds = settingsState.hiddenAppsByTab
            .filter { (tabId2, tabHiddenApps) -> tabId2 != tabId && tabHiddenApps.contains(packageName) }
            .keys

        for (altTabId in alternateTabIds) {
            Log.d("BrowserVisibility", "set_rom_hidden app_backed_unhide_extra package=$packageName tab=$altTabId")
            setup.store.setRomHiddenInTab(altTabId, packageName, false)
        }
    }

    Log.d("BrowserVisibility", "set_rom_hidden clearing_projected_rom tab=$requestedTab rom=$rom")
    // This runs for both hide and unhide, so after an app-backed call the ROM's own flag in
    // requestedTab is false.
    setup.store.setRomHidden(requestedTab, rom, false)
}

suspend fun applyRomHiddenStickMode(
    source: ConfigSource,
    targetLabel: String?,
    perspectiveOverride: SourceKind?,
    positionOverride: Long?,
    depthOverrideX: Int?,
    settlementMode: StickMode?,
    closeKeyOverride: CloseKey?,
    tabId: String?,
    token: Int,
    plaintextMode: Int,
    useBias: Boolean,
    key: List<String>?
) {
    val tabs = ConsoleGames.parse(source.get(ConsoleGames.TABS)).toMutableList()
    val index = tabs.indexOfFirst { it.id == tabId }
    // An unknown or null tabId leaves the stored tabs untouched.
    if (index < 0) {
        return
    }

    val currentTab = tabs[index]
    // A blank or whitespace-only label becomes null.
    val normalizedTarget = targetLabel?.trim()?.takeIf { it.isNotEmpty() }
    // The effective source picks the rom rule: for SCRAPED, a null label keeps the current rom;
    // for any other source, rom becomes the label, even when that is null. The scale is clamped.
    val updatedTab = currentTab.copy(
        source = perspectiveOverride ?: currentTab.source,
        rom = if ((perspectiveOverride ?: currentTab.source) == SourceKind.SCRAPED) {
            normalizedTarget ?: currentTab.rom
        } else {
            normalizedTarget
        },
        lastPlayed = positionOverride ?: currentTab.lastPlayed,
        scale = ConsoleGames.clampScale(depthOverrideX ?: currentTab.scale),
        stickMode = settlementMode ?: currentTab.stickMode,
        closeKey = closeKeyOverride ?: currentTab.closeKey,
        updatedAt = System.currentTimeMillis(),
        createdAt = currentTab.createdAt
    )

    tabs[index] = updatedTab
    // The log below reports token and plaintextMode as the new coordinates when useBias is true,
    // else updatedTab's x and y.
    ConsoleGames.setPosition(source, tabId, token, plaintextMode, updatedTab.x, updatedTab.y, useBias)
    ConsoleGames.logChange(
        "web",
        tabId,
        currentTab.x,
        currentTab.y,
        if (useBias) token else updatedTab.x,
        if (useBias) plaintextMode else updatedTab.y,
        "external=$useBias source=${currentTab.source}->${updatedTab.source}" +
            " scale=${currentTab.scale}->${updatedTab.scale}" +
            " rightStick=${currentTab.stickMode}->${updatedTab.stickMode}" +
            " closeKey=${currentTab.closeKey}->${updatedTab.closeKey}"
    )
    // The merged tab sits at its original index in the serialized list.
    source.put(ConsoleGames.TABS, ConsoleGames.serialize(tabs))
    if (key != null) {
        // Extras receive a copy of key, with useBias and its negation as the two flags.
        ConsoleGames.setExtras(source, key.toList(), useBias, !useBias)
    }
}
