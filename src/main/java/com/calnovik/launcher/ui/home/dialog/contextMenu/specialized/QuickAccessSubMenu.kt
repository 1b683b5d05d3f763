/*
 * Fills a context submenu for the current home-page selection, adding entries in call order:
 * remove-from-home, app settings, ROM settings, RetroAchievements and game info. Each entry after
 * the first has its own condition, so the menu can hold anywhere from one to five entries.
 * Per-item settings are read from browserState maps, with fallbacks to tab-level values and then
 * fixed defaults. These resolved values and the callbacks are handed unchanged to the nested
 * builders and click handlers. The class holds only values captured at construction, so a new
 * instance is needed whenever the selection or preferences change.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Apps
import androidx.compose.material.icons.filled.EmojiEvents
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Settings

import com.calnovik.apps.InstalledApp
import com.calnovik.launcher.state.BrowserUiState
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuBuilder
import com.calnovik.launcher.ui.home.shared.resolveRomTrophyIconOptions
import com.calnovik.retroachievements.RetroAchievementRomHash
import com.calnovik.retroachievements.RetroAchievementsUiState
import com.calnovik.roms.RomItem
import com.calnovik.settings.AppLaunchPreference
import com.calnovik.settings.LinkedAppBehavior
import com.calnovik.settings.RomTitleSectionMode
import com.calnovik.settings.TrophyIconCorner

internal class QuickAccessSubMenu(
    private val selectedApp: InstalledApp?,
    private val browserState: BrowserUiState,
    private val hasMultipleDisplays: Boolean,
    private val isRealRom: Boolean,
    private val selectedRom: RomItem?,
    private val hasRetroAchievementsForSelectedRom: Boolean,
    private val onToggleAppShortcut: (String, Boolean) -> Unit,
    private val onToggleRomShortcut: (String, Boolean) -> Unit,
    private val onUpdateAppLinkedPreference: (String, String?, LinkedAppBehavior) -> Unit,
    private val topPreference: AppLaunchPreference,
    private val onUpdateAppLaunchPreference: (String, AppLaunchPreference) -> Unit,
    private val bottomPreference: AppLaunchPreference,
    private val onUpdateRomLinkedPreference: (String, String?, LinkedAppBehavior) -> Unit,
    private val onSetRomTitleSectionMode: (String, RomTitleSectionMode) -> Unit,
    private val onSetRomCustomName: (String, String?) -> Unit,
    private val onSetRomTrophyIconCorner: (String, TrophyIconCorner) -> Unit,
    private val onSetRomTrophyIconAlpha: (String, Float) -> Unit,
    private val onUpdateRomLaunchPreference: (String, AppLaunchPreference) -> Unit,
    private val onDismiss: () -> Unit,
    private val onRetroAchievementsShowDetails: () -> Unit,
    private val tabLabelById: Map<String, String>,
    private val retroAchievementsState: RetroAchievementsUiState,
    private val retroHashesByRomId: Map<String, RetroAchievementRomHash>,
) : (ContextMenuBuilder) -> Unit {
    override fun invoke(subMenu: ContextMenuBuilder) {
        // Always offered, even with neither an app nor a ROM selected. ToggleSelectedShortcut
        // decides what the selection refers to.
        subMenu.action(
            id = "remove_from_home",
            label = "Remove from home page",
            icon = Icons.Default.Home,
            onClick = ToggleSelectedShortcut(
                selectedApp = selectedApp,
                selectedRom = selectedRom,
                onToggleAppShortcut = onToggleAppShortcut,
                onToggleRomShortcut = onToggleRomShortcut,
            ),
        )
        // The app entry is added only when an app is selected and there is more than one display.
        // Without multiple displays nothing is added for the app, even though its values are
        // resolved.
        if (selectedApp != null) {
            val app = selectedApp
            // Preferences are keyed by package name. A missing entry yields null, and every
            // derived value below then falls back to its default.
            val prefs = browserState.appPreferences[app.packageName]
            // This is true only when a behavior is stored and is not None. A null prefs, a null
            // behavior or None all give false.
            val linkedEnabled = prefs?.linkedAppBehavior != null && prefs.linkedAppBehavior != LinkedAppBehavior.None
            // With no stored launch preference, the effective one is Ask.
            val effectivePreference = prefs?.launchPreference ?: AppLaunchPreference.Ask
            val linkedPkg = prefs?.linkedAppPackage
            val linkedBehavior = prefs?.linkedAppBehavior ?: LinkedAppBehavior.None
            if (hasMultipleDisplays) {
                subMenu.subMenu(
                    id = "edit_app_settings",
                    label = "Edit APP Settings",
                    icon = Icons.Default.Apps,
                    builder = LinkedAppSubMenuBuilder(
                        hasLinkedApp = linkedEnabled,
                        currentLinkedBehavior = linkedBehavior,
                        browserState = browserState,
                        selectedApp = app,
                        onUpdateAppLinkedPreference = onUpdateAppLinkedPreference,
                        currentLinkedPackage = linkedPkg,
                        currentPreference = effectivePreference,
                        topPreference = topPreference,
                        onUpdateAppLaunchPreference = onUpdateAppLaunchPreference,
                        bottomPreference = bottomPreference,
                    ),
                )
            }
        }
        // This needs isRealRom as well as a non-null ROM, so a selected RomItem that is not real
        // gets no settings entry.
        if (isRealRom && selectedRom != null) {
            val rom = selectedRom
            // ROM preferences are keyed by rom.id, unlike apps, which are keyed by package name.
            val prefs = browserState.romPreferences[rom.id]
            val linkedEnabled = prefs?.linkedAppBehavior != null && prefs.linkedAppBehavior != LinkedAppBehavior.None
            val effectivePreference = prefs?.launchPreference ?: AppLaunchPreference.Ask
            val linkedPkg = prefs?.linkedAppPackage
            val linkedBehavior = prefs?.linkedAppBehavior ?: LinkedAppBehavior.None
            // There are three levels of fallback. With no per-ROM mode but a tab mode stored under
            // rom.tabId, the tab mode is used. With neither, RomEmulatorAndCore is used.
            val currentTitleSectionMode = prefs?.titleSectionMode
                ?: browserState.tabRomTitleSectionMode[rom.tabId]
                ?: RomTitleSectionMode.RomEmulatorAndCore
            val trophyIconOptions = browserState.resolveRomTrophyIconOptions(rom)
            // The corner comes from the tab map only, not from per-ROM prefs. A tab without an
            // entry gives TopLeft.
            val currentTrophyIconCorner = browserState.tabTrophyIconCorner[rom.tabId]
                ?: TrophyIconCorner.TopLeft
            // A hidden tab-level corner still offers TopLeft as the per-ROM starting point.
            val effectiveTrophyIconCorner = if (currentTrophyIconCorner == TrophyIconCorner.Hidden) {
                TrophyIconCorner.TopLeft
            } else {
                currentTrophyIconCorner
            }
            // fallbackCorner receives the corner with Hidden already replaced, so the builder
            // never gets Hidden through this argument.
            subMenu.subMenu(
                id = "edit_rom_settings",
                label = "Edit ROM Settings",
                icon = Icons.Default.Settings,
                builder = RomOptionsMenuBuilder(
                    hasMultipleDisplays = hasMultipleDisplays,
                    hasLinkedApp = linkedEnabled,
                    selectedRom = rom,
                    currentLinkedBehavior = linkedBehavior,
                    browserState = browserState,
                    onUpdateRomLinkedPreference = onUpdateRomLinkedPreference,
                    currentLinkedPackage = linkedPkg,
                    currentTitleMode = currentTitleSectionMode,
                    onSetRomTitleSectionMode = onSetRomTitleSectionMode,
                    currentPreferences = prefs,
                    onSetRomCustomName = onSetRomCustomName,
                    trophyOptions = trophyIconOptions,
                    onSetRomTrophyIconCorner = onSetRomTrophyIconCorner,
                    fallbackCorner = effectiveTrophyIconCorner,
                    onSetRomTrophyIconAlpha = onSetRomTrophyIconAlpha,
                    currentPreference = effectivePreference,
                    topPreference = topPreference,
                    onUpdateRomLaunchPreference = onUpdateRomLaunchPreference,
                    bottomPreference = bottomPreference,
                ),
            )
        }
        // This depends only on the flag passed in, not on isRealRom or selectedRom being non-null.
        if (hasRetroAchievementsForSelectedRom) {
            // The menu stays open on click. DismissAndShowDetails receives onDismiss and handles
            // closing itself.
            subMenu.action(
                id = "view_retroachievements",
                label = "View RetroAchievements",
                icon = Icons.Default.EmojiEvents,
                dismissOnClick = false,
                onClick = DismissAndShowDetails(
                    onDismiss = onDismiss,
                    onRetroAchievementsShowDetails = onRetroAchievementsShowDetails,
                ),
            )
        }
        // This uses the same condition as the ROM settings entry, but it is checked again so that
        // Game info appears after the RetroAchievements entry.
        if (isRealRom && selectedRom != null) {
            subMenu.subMenu(
                id = "rom_game_info",
                label = "Game info",
                icon = Icons.Default.Info,
                builder = GameInfoMenuBuilder(
                    tabLabelById = tabLabelById,
                    selectedRom = selectedRom,
                    retroAchievementsState = retroAchievementsState,
                    retroHashesByRomId = retroHashesByRomId,
                ),
            )
        }
    }
}
