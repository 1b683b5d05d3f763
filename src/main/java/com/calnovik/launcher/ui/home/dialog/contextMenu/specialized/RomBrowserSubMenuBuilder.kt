/*
 * Adds the ROM-specific entries of the ROM browser context menu and, in a top-level function of
 * the same name, the layout sub-menu. The class is a function object: each invoke derives display
 * values from its constructor arguments and appends entries in a fixed order. Each sub-menu's
 * contents come from separate builder objects, and each user action goes through
 * PlatformContextMenuCallbacks. The function reads the tab's viewport settings, shows at most one
 * size slider for the active layout, then appends the layout group. Every slider clamps a new
 * value to its own range before passing it to the callback.
 */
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
import androidx.compose.material.icons.filled.TableRows
import androidx.compose.material.icons.filled.ViewCarousel
import androidx.compose.material.icons.filled.ViewColumn
import androidx.compose.material.icons.filled.ViewModule
import com.calnovik.launcher.state.BrowserLayoutMode
import com.calnovik.launcher.state.BrowserListLayout
import kotlin.math.roundToInt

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
    private val romTitleSelection: ThemeMediaSelection?,
    private val romIconSelection: ThemeMediaSelection?,
    private val romHeroSelections: Map<Int, ThemeMediaSelection?>,
    private val romSlideSelections: Map<Int, ThemeMediaSelection?>,
    private val callbacks: PlatformContextMenuCallbacks,
    private val romHeroFiles: List<Pair<Int, File>>,
    private val romSlideFiles: List<Pair<Int, File>>,
    private val console: BrowserTabState,
    private val currentLinkedBehavior: LinkedAppBehavior,
    private val currentLinkedPackage: String?,
    private val currentPreference: AppLaunchPreference,
    private val topPreference: AppLaunchPreference,
    private val bottomPreference: AppLaunchPreference,
    private val retroAchievementsState: RetroAchievementsUiState,
    private val retroHashesByRomId: Map<String, RetroAchievementRomHash>
) : (ContextMenuBuilder) -> Unit {

    // Works in two phases: media and name entries for configurable entries, then, only for real
    // ROMs, the rest. Builder calls run in menu order, so moving a call moves the entry on screen.
    override fun invoke(builder: ContextMenuBuilder) {
        // This check comes before the isRealRom return, so a configurable entry that is not a real
        // ROM still gets its media and name items.
        if (isConfigurableRomEntry) {
            val rom = selectedRom
            builder.subMenu(
                id = "rom_manage_media",
                label = "Manage $romTitleLabel Media",
                icon = Icons.Default.Image,
                builder = RomMediaSubMenuContent(
                    mediaPrefix, romTitleSelection, romIconSelection, romHeroSelections, romSlideSelections,
                    callbacks, rom, romHeroFiles, romSlideFiles
                )
            )
            // The label depends on isRomFolder, and the placeholder shows the ROM's display name
            // as the hint in the name field.
            builder.textInput(
                id = "rom_custom_name",
                label = if (isRomFolder) "Custom folder name" else "Custom ROM name",
                icon = Icons.Default.Edit,
                value = RomCustomNameText(currentPreferences),
                onValueChange = RomCustomNameSetter(callbacks, rom),
                placeholder = rom.displayName
            )
        }
        // Everything below needs a real ROM; for other entries the menu ends here, after the
        // configurable items if there were any.
        if (!isRealRom) return
        val rom = selectedRom
        val rightSize = browserState.resolveRomIconSizeOptions(rom)
        val artworkAlignment = browserState.resolveRomArtworkOptions(rom).second
        val trophyOptions = browserState.resolveRomTrophyIconOptions(rom)
        // If the tab has no corner setting, TopLeft is used.
        val trophyIconCorner = browserState.tabTrophyIconCorner[rom.tabId] ?: TrophyIconCorner.TopLeft
        // Hidden becomes TopLeft, so the value passed to the settings sub-menu is never Hidden. A
        // tab set to Hidden yields TopLeft, and any other corner passes through unchanged.
        val trophyIconCornerState = if (trophyIconCorner == TrophyIconCorner.Hidden) TrophyIconCorner.TopLeft else trophyIconCorner
        // Precedence: the per-ROM preference first, then the tab's mode, then RomEmulatorAndCore
        // when neither is set.
        val titleSectionMode = currentPreferences?.titleSectionMode
            ?: browserState.tabRomTitleSectionMode[rom.tabId]
            ?: RomTitleSectionMode.RomEmulatorAndCore
        // A command saved in the ROM's preferences overrides the command stored on the ROM.
        val currentCommand = currentPreferences?.command ?: rom.command
        // Platform lookup compares shortName with the ROM's platformId without regard to case, and
        // the first match wins. If nothing matches, the emulator list below is empty.
        val platformDefinition = consoleDefinitions.firstOrNull { definition ->
            definition.shortName.equals(rom.platformId, ignoreCase = true)
        }
        val availableEmulators = platformDefinition?.emulators.orEmpty()
        // Tries three sources in turn, each compared without regard to case: the preference's
        // commandLabel, then the ROM's emulatorName, then the first available emulator. For
        // example, a commandLabel of "retroarch" selects an emulator named "RetroArch". The result
        // is null only when the list is empty.
        val selectedEmulatorName = availableEmulators.firstOrNull { emulator ->
            emulator.name.equals(currentPreferences?.commandLabel, ignoreCase = true)
        }?.name ?: availableEmulators.firstOrNull { emulator ->
            emulator.name.equals(rom.emulatorName, ignoreCase = true)
        }?.name ?: availableEmulators.firstOrNull()?.name

        // Turns the chosen name back into the emulator object from the same list. The fallback
        // covers a null name, so this is null only when no emulators are available.
        val preferredRomEmulator = availableEmulators.firstOrNull { emulator ->
            emulator.name.equals(selectedEmulatorName, ignoreCase = true)
        } ?: availableEmulators.firstOrNull()

        // Added for every real ROM, even when the platform has no emulators.
        builder.subMenu(
            id = "rom_individual_console_options",
            label = "Individual Console Options: $romTitleLabel",
            icon = Icons.Default.SportsEsports,
            builder = RomCustomEmulatorMenu(
                romTitleLabel,
                preferredRomEmulator,
                availableEmulators,
                currentPreferences,
                rom,
                callbacks,
                currentCommand
            )
        )
        // The scraper sub-menu appears only when at least one scraper definition is available.
        if (scrapers.isNotEmpty()) {
            builder.subMenu(
                id = "rom_scraper_options",
                label = "Scraper Options: $romTitleLabel",
                icon = Icons.Default.CloudDownload,
                builder = ScrapersMenu(scrapers, callbacks, rom, console)
            )
        }
        // Linked-app entries exist only with more than one display. The delete action also needs
        // an app that is already linked.
        if (hasMultipleDisplays) {
            builder.subMenu(
                id = "rom_linked_app",
                label = "Choose linked app: $romTitleLabel",
                icon = Icons.Default.Link,
                builder = LinkedAppsMenu(
                    currentLinkedBehavior, browserState, rom, callbacks, currentLinkedPackage
                )
            )
            if (hasLinkedApp) {
                builder.action(
                    id = "rom_delete_linked_app",
                    label = "Delete current linked app",
                    icon = Icons.Default.LinkOff,
                    onClick = ClearLinkedPreferenceAction(callbacks, rom)
                )
            }
        }
        // Receives the values derived above: the title mode, trophy options and corner, icon size,
        // artwork alignment and launch preferences.
        builder.subMenu(
            id = "rom_settings",
            label = "ROM Settings: $romTitleLabel",
            icon = Icons.Default.Settings,
            builder = RomBrowserContextMenuBuilder(
                romTitleLabel, hasMultipleDisplays, titleSectionMode, callbacks, rom,
                trophyOptions, trophyIconCornerState, rightSize, artworkAlignment,
                currentPreference, topPreference, bottomPreference
            )
        )
        // Dismisses the menu before the RetroAchievements view is shown.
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
        // Gets the hash map so game info can look up this ROM's RetroAchievements hash.
        builder.subMenu(
            id = "rom_game_info",
            label = "Game info",
            icon = Icons.Default.Info,
            builder = RomGameInfoSubMenuContent(rom, console, retroAchievementsState, retroHashesByRomId)
        )
        // A tab with no hidden set counts as empty, so the ROM reads as visible.
        val isRomHidden = browserState.hiddenRomIdsByTab[rom.tabId].orEmpty().contains(rom.id)
        // Both the checked state and the toggle action capture isRomHidden when the menu is built.
        // The label resource differs for folders and ROMs.
        builder.toggle(
            id = "rom_hide",
            label = context.getString(
                if (isRomFolder) R.string.browser_hide_folder else R.string.browser_hide_rom
            ),
            icon = Icons.Default.VisibilityOff,
            isChecked = IsHiddenProvider(isRomHidden),
            onToggle = ToggleRomVisibilityAction(callbacks, rom, isRomHidden)
        )
        // The RetroAchievements options come after the hide toggle, under the same condition as
        // the view action above.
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

/**
 * Builds the ROM browser layout sub-menu.
 *
 * Adds a size slider for the active layout, read from the tab's viewport
 * config (or the global one), followed by the "ROMs layout" group. When XMB
 * categories are enabled only the icon size slider is shown.
 */
internal fun RomBrowserSubMenuBuilder(
    browserState: BrowserUiState,
    console: BrowserTabState,
    currentLayoutMode: BrowserLayoutMode,
    effectiveCurrentListLayout: BrowserListLayout,
    allowVerticalCarouselLayout: Boolean,
    callbacks: PlatformContextMenuCallbacks,
): ContextMenuBuilder.() -> Unit {
    // The lambda is labelled so the XMB branch can return early and skip the layout group.
    return subMenu@{
        // The tab's own viewport settings override the global viewport.
        val browserViewportState = browserState
            .romBrowserViewportByTab[console.id]
            ?: browserState.romBrowserViewport
        // Every size value below is read from the result of normalized(), not from the raw state.
        val normalizedViewport = browserViewportState.normalized()
        val gridRows = normalizedViewport.grid.rows
        val gridColumns = normalizedViewport.grid.columns
        val compactVisibleRows = normalizedViewport.compactRows
        val horizontalIconSizeLevel = normalizedViewport.horizontalIconSizeLevel
        val verticalNeighbors = normalizedViewport.verticalNeighbors
        val xmbIconSizeLevel = normalizedViewport.xmbIconSizeLevel
        // At most one of these flags selects a slider, because the branches below form an if/else
        // chain.
        val isGridSubMenu = currentLayoutMode == BrowserLayoutMode.Grid
        val isCompactListSubMenu =
            currentLayoutMode == BrowserLayoutMode.List &&
                effectiveCurrentListLayout == BrowserListLayout.CompactList
        val isHorizontalCarouselSubMenu =
            currentLayoutMode == BrowserLayoutMode.List &&
                effectiveCurrentListLayout == BrowserListLayout.HorizontalCarousel
        // A VerticalCarousel layout counts only when allowVerticalCarouselLayout is set. If it is
        // not allowed, no slider is shown but the layout group still is.
        val isVerticalCarouselSubMenu =
            currentLayoutMode == BrowserLayoutMode.List &&
                allowVerticalCarouselLayout &&
                effectiveCurrentListLayout == BrowserListLayout.VerticalCarousel

        // XMB mode is checked first, so it wins over any layout mode.
        if (browserState.romCategoriesXmbEnabled) {
            // On 1..6 with 4 steps the slider has 6 positions, one per level. Increase and
            // decrease clamp at the ends but still call the callback; at level 6 an increase sends
            // 6 again. A drag to 3.6 rounds to 4.
            slider(
                id = "rom_browser_xmb_icon_size",
                label = "Icon Size",
                icon = Icons.Filled.ViewCarousel,
                valueRange = 1f..6f,
                steps = 4,
                value = { xmbIconSizeLevel.toFloat() },
                valueLabel = { "$xmbIconSizeLevel/6" },
                onIncrease = {
                    callbacks.onSetRomBrowserXmbIconSizeLevel(
                        (xmbIconSizeLevel + 1).coerceIn(1, 6),
                    )
                },
                onDecrease = {
                    callbacks.onSetRomBrowserXmbIconSizeLevel(
                        (xmbIconSizeLevel - 1).coerceIn(1, 6),
                    )
                },
                onValueChange = { value ->
                    callbacks.onSetRomBrowserXmbIconSizeLevel(
                        value.roundToInt()
                            .coerceIn(1, 6),
                    )
                },
            )
            // The XMB view has no layout choices.
            return@subMenu
        } else if (isGridSubMenu) {
            // Rows range over 1..6 with 6 positions. A decrease at 1 sends 1, and a drag to 2.4
            // sends 2.
            slider(
                id = "rom_browser_grid_rows",
                label = "Rows",
                icon = Icons.Filled.TableRows,
                valueRange = 1f..6f,
                steps = 4,
                value = { gridRows.toFloat() },
                valueLabel = { "$gridRows" },
                onIncrease = {
                    callbacks.onSetRomBrowserGridRows((gridRows + 1).coerceIn(1, 6))
                },
                onDecrease = {
                    callbacks.onSetRomBrowserGridRows((gridRows - 1).coerceIn(1, 6))
                },
                onValueChange = { value ->
                    callbacks.onSetRomBrowserGridRows(value.roundToInt().coerceIn(1, 6))
                },
            )
            // Columns range over 2..6; 3 steps give the 5 positions 2, 3, 4, 5, 6. A decrease at 2
            // sends 2 again.
            slider(
                id = "rom_browser_grid_columns",
                label = "Columns",
                icon = Icons.Filled.ViewColumn,
                valueRange = 2f..6f,
                steps = 3,
                value = { gridColumns.toFloat() },
                valueLabel = { "$gridColumns" },
                onIncrease = {
                    callbacks.onSetRomBrowserGridColumns((gridColumns + 1).coerceIn(2, 6))
                },
                onDecrease = {
                    callbacks.onSetRomBrowserGridColumns((gridColumns - 1).coerceIn(2, 6))
                },
                onValueChange = { value ->
                    callbacks.onSetRomBrowserGridColumns(value.roundToInt().coerceIn(2, 6))
                },
            )
        } else if (isCompactListSubMenu) {
            // Compact visible rows range over 2..6 with 5 positions, clamped in the same way as
            // columns.
            slider(
                id = "rom_browser_compact_rows",
                label = "Visible rows",
                icon = Icons.Filled.TableRows,
                valueRange = 2f..6f,
                steps = 3,
                value = { compactVisibleRows.toFloat() },
                valueLabel = { "$compactVisibleRows" },
                onIncrease = {
                    callbacks.onSetRomBrowserCompactRows((compactVisibleRows + 1).coerceIn(2, 6))
                },
                onDecrease = {
                    callbacks.onSetRomBrowserCompactRows((compactVisibleRows - 1).coerceIn(2, 6))
                },
                onValueChange = { value ->
                    callbacks.onSetRomBrowserCompactRows(value.roundToInt().coerceIn(2, 6))
                },
            )
        } else if (isHorizontalCarouselSubMenu) {
            // Levels 1..3 with 1 step give 3 positions, and the label reads like "2/3". A drag to
            // 2.5 rounds to 3.
            slider(
                id = "rom_browser_horizontal_icon_size",
                label = "Icon Size",
                icon = Icons.Filled.ViewCarousel,
                valueRange = 1f..3f,
                steps = 1,
                value = { horizontalIconSizeLevel.toFloat() },
                valueLabel = { "$horizontalIconSizeLevel/3" },
                onIncrease = {
                    callbacks.onSetRomBrowserHorizontalIconSizeLevel(
                        (horizontalIconSizeLevel + 1).coerceIn(1, 3),
                    )
                },
                onDecrease = {
                    callbacks.onSetRomBrowserHorizontalIconSizeLevel(
                        (horizontalIconSizeLevel - 1).coerceIn(1, 3),
                    )
                },
                onValueChange = { value ->
                    callbacks.onSetRomBrowserHorizontalIconSizeLevel(
                        value.roundToInt().coerceIn(1, 3),
                    )
                },
            )
        } else if (isVerticalCarouselSubMenu) {
            // Neighbor counts range over 1..3 with 3 positions, clamped in both directions.
            slider(
                id = "rom_browser_vertical_neighbors",
                label = "Visible neighbors",
                icon = Icons.Filled.ViewCarousel,
                valueRange = 1f..3f,
                steps = 1,
                value = { verticalNeighbors.toFloat() },
                valueLabel = { "$verticalNeighbors" },
                onIncrease = {
                    callbacks.onSetRomBrowserVerticalNeighbors(
                        (verticalNeighbors + 1).coerceIn(1, 3),
                    )
                },
                onDecrease = {
                    callbacks.onSetRomBrowserVerticalNeighbors(
                        (verticalNeighbors - 1).coerceIn(1, 3),
                    )
                },
                onValueChange = { value ->
                    callbacks.onSetRomBrowserVerticalNeighbors(
                        value.roundToInt().coerceIn(1, 3),
                    )
                },
            )
        }

        // Added in every mode except XMB, even when no slider branch matched.
        group(
            "roms_layout", "ROMs layout", Icons.Filled.ViewModule,
            builder = RomBrowserLayoutGroup(
                allowVerticalCarouselLayout = allowVerticalCarouselLayout,
                currentLayoutMode = currentLayoutMode,
                callbacks = callbacks,
                effectiveCurrentListLayout = effectiveCurrentListLayout,
            ),
        )
    }
}
