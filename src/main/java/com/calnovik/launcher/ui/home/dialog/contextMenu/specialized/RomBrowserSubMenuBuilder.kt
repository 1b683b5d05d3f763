package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloudDownload
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.EmojiEvents
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Link
import androidx.compose.material.icons.filled.LinkOff
import androidx.compose.material.icons.filled.MilitaryTech
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.SportsEsports
import androidx.compose.material.icons.filled.VisibilityOff

import android.content.Context

import com.calnovik.R
import com.calnovik.emulators.ConsoleDefinition
import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.launcher.state.BrowserUiState
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuBuilder
import com.calnovik.launcher.ui.home.shared.resolveRomArtworkOptions
import com.calnovik.launcher.ui.home.shared.resolveRomIconSizeOptions
import com.calnovik.launcher.ui.home.shared.resolveRomTrophyIconOptions
import com.calnovik.launcher.ui.home.shared.ThemeMediaSelection
import com.calnovik.retroachievements.RetroAchievementRomHash
import com.calnovik.retroachievements.RetroAchievementsUiState
import com.calnovik.roms.RomItem
import com.calnovik.scrapers.ScraperDefinition
import com.calnovik.settings.AppLaunchPreference
import com.calnovik.settings.LinkedAppBehavior
import com.calnovik.settings.RomPreferences
import com.calnovik.settings.RomTitleSectionMode
import com.calnovik.settings.TrophyIconCorner

import java.io.File

/**
 * Builds the ROM-specific entries of the ROM browser context menu.
 */
internal class RomBrowserSubMenuBuilder(
    private val isConfigurableRomEntry: Boolean,
    private val selectedRom: RomItem,
    private val romTitleLabel: String,
    private val isRomFolder: Boolean,
    private val isRealRom: Boolean,
    private val browserState: BrowserUiState,
    private val currentPreferences: RomPreferences?,
    private val consoleDefinitions: List<ConsoleDefinition>,
    private val scrapers: List<ScraperDefinition>,
    private val hasMultipleDisplays: Boolean,
    private val hasLinkedApp: Boolean,
    private val supportsRetroAchievements: Boolean,
    private val context: Context,
    private val mediaPrefix: String,
    private val romTitleSelection: ThemeMediaSelection,
    private val romIconSelection: ThemeMediaSelection,
    private val romHeroSelections: Map<Int, ThemeMediaSelection>,
    private val romSlideSelections: Map<Int, ThemeMediaSelection>,
    private val callbacks: PlatformContextMenuCallbacks,
    private val romHeroFiles: List<Pair<Int, File>>,
    private val romSlideFiles: List<Pair<Int, File>>,
    private val console: BrowserTabState,
    private val currentLinkedBehavior: LinkedAppBehavior,
    private val currentLinkedPackage: String?,
    private val currentPreference: AppLaunchPreference,
    private val topPreference: AppLaunchPreference,
    private val bottomPreference: AppLaunchPreference,
    private val retroAchievementsState: RetroAchievementsUiState?,
    private val retroHashesByRomId: Map<String, RetroAchievementRomHash>
) : (ContextMenuBuilder) -> Unit {

    // Entries are added in call order, so this order is the menu order. Media and custom name come
    // first and only for configurable entries; everything after needs a real ROM.
    override fun invoke(builder: ContextMenuBuilder) {
        if (isConfigurableRomEntry) {
            val rom = selectedRom
            builder.subMenu(
                id = "rom_manage_media",
                label = "Manage $romTitleLabel Media",
                icon = Icons.Default.Image,
                builder = RomMediaMenuBuilder(
                    mediaPrefix, romTitleSelection, romIconSelection, romHeroSelections, romSlideSelections,
                    callbacks, rom, romHeroFiles, romSlideFiles
                )
            )
            builder.textInput(
                id = "rom_custom_name",
                label = if (isRomFolder) "Custom folder name" else "Custom ROM name",
                icon = Icons.Default.Edit,
                value = RomCustomNameProvider(currentPreferences),
                onValueChange = RomCustomNameHandler(callbacks, rom),
                placeholder = rom.displayName
            )
        }
        // A configurable entry that is not a real ROM gets only the media and custom-name entries
        // above.
        if (!isRealRom) return
        val rom = selectedRom
        val rightSize = browserState.resolveRomIconSizeOptions(rom)
        val artworkAlignment = browserState.resolveRomArtworkOptions(rom).second
        val trophyOptions = resolveRomTrophyIconOptions(browserState, rom)
        // Tabs with no corner set fall back to TopLeft.
        val trophyIconCorner = browserState.tabTrophyIconCorner[rom.tabId] ?: TrophyIconCorner.TopLeft
        // Hidden is not offered as a corner choice in the settings menu, so the corner picker
        // shows TopLeft while the icon is hidden.
        val trophyIconCornerState = if (trophyIconCorner == TrophyIconCorner.Hidden) TrophyIconCorner.TopLeft else trophyIconCorner
        // Per-ROM preference wins over the tab setting, which wins over RomEmulatorAndCore.
        val titleSectionMode = currentPreferences?.titleSectionMode
            ?: browserState.tabRomTitleSectionMode[rom.tabId]
            ?: RomTitleSectionMode.RomEmulatorAndCore
        val currentCommand = currentPreferences?.command ?: rom.command
        // Platform match ignores case, so "snes" and "SNES" find the same definition. With no
        // match the emulator list is empty and both picks below are null.
        val platformDefinition = consoleDefinitions.firstOrNull { definition ->
            definition.shortName.equals(rom.platformId, ignoreCase = true)
        }
        val availableEmulators = platformDefinition?.emulators.orEmpty()
        // Preference order is the saved command label, then the ROM's own emulator name, then the
        // first listed emulator, all compared without case.
        val selectedEmulatorName = availableEmulators.firstOrNull { emulator ->
            emulator.name.equals(currentPreferences?.commandLabel, ignoreCase = true)
        }?.name ?: availableEmulators.firstOrNull { emulator ->
            emulator.name.equals(rom.emulatorName, ignoreCase = true)
        }?.name ?: availableEmulators.firstOrNull()?.name

        // This finds the emulator object behind the chosen name. The first-emulator fallback
        // applies only when the list is empty or the lookup fails.
        val preferredRomEmulator = availableEmulators.firstOrNull { emulator ->
            emulator.name.equals(selectedEmulatorName, ignoreCase = true)
        } ?: availableEmulators.firstOrNull()

        builder.subMenu(
            id = "rom_individual_console_options",
            label = "Individual Console Options: $romTitleLabel",
            icon = Icons.Default.SportsEsports,
            builder = RomConsoleOptionsMenuBuilder(
                romTitleLabel,
                preferredRomEmulator,
                availableEmulators,
                currentPreferences,
                rom,
                callbacks,
                currentCommand
            )
        )
        if (scrapers.isNotEmpty()) {
            builder.subMenu(
                id = "rom_scraper_options",
                label = "Scraper Options: $romTitleLabel",
                icon = Icons.Default.CloudDownload,
                builder = RomScraperMenuBuilder(scrapers, callbacks, rom, console)
            )
        }
        // The linked-app entries only make sense with a second display, so a single-display device
        // never sees them.
        if (hasMultipleDisplays) {
            builder.subMenu(
                id = "rom_linked_app",
                label = "Choose linked app: $romTitleLabel",
                icon = Icons.Default.Link,
                builder = RomLinkedAppMenuBuilder(
                    currentLinkedBehavior, browserState, rom, callbacks, currentLinkedPackage
                )
            )
            // Delete is offered only when a linked app exists, nested under the multi-display
            // check.
            if (hasLinkedApp) {
                builder.action(
                    id = "rom_delete_linked_app",
                    label = "Delete current linked app",
                    icon = Icons.Default.LinkOff,
                    onClick = RomDeleteLinkedAppAction(callbacks, rom)
                )
            }
        }
        builder.subMenu(
            id = "rom_settings",
            label = "ROM Settings: $romTitleLabel",
            icon = Icons.Default.Settings,
            builder = RomSettingsMenuBuilder(
                romTitleLabel, hasMultipleDisplays, titleSectionMode, callbacks, rom,
                trophyOptions, trophyIconCornerState, rightSize, artworkAlignment,
                currentPreference, topPreference, bottomPreference
            )
        )
        if (supportsRetroAchievements) {
            builder.action(
                id = "view_retroachievements",
                label = "View RetroAchievements",
                icon = Icons.Default.EmojiEvents,
                onClick = {
                    callbacks.onDismiss()
                    callbacks.onShowRetroAchievements()
                }
            )
        }
        builder.subMenu(
            id = "rom_game_info",
            label = "Game info",
            icon = Icons.Default.Info,
            builder = RomGameInfoMenuBuilder(rom, console, retroAchievementsState, retroHashesByRomId)
        )
        // A tab with no hidden set counts as nothing hidden.
        val isRomHidden = browserState.hiddenRomIdsByTab[rom.tabId].orEmpty().contains(rom.id)
        builder.toggle(
            id = "rom_hide",
            label = context.getString(
                if (isRomFolder) R.string.browser_hide_folder else R.string.browser_hide_rom
            ),
            icon = Icons.Default.VisibilityOff,
            isChecked = RomHideStateProvider(isRomHidden),
            onToggle = RomHideToggleAction(callbacks, rom, isRomHidden)
        )
        if (supportsRetroAchievements) {
            builder.subMenu(
                id = "rom_retroachievements_options",
                label = "RetroAchievements Options: $romTitleLabel",
                icon = Icons.Default.MilitaryTech,
                builder = RomRetroAchievementsMenuBuilder(callbacks, console, rom)
            )
        }
    }
}
