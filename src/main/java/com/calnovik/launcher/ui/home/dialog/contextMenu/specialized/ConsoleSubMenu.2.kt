package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AspectRatio
import androidx.compose.material.icons.filled.CenterFocusStrong
import androidx.compose.material.icons.filled.CloudDownload
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.EmojiEvents
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.MilitaryTech
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Tag
import androidx.compose.material.icons.filled.TextFields

import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuBuilder
import com.calnovik.launcher.ui.home.shared.RomIconSizeOptions
import com.calnovik.launcher.ui.home.shared.ThemeMediaSelection
import com.calnovik.roms.RomItem
import com.calnovik.scrapers.ScraperDefinition
import com.calnovik.settings.RomArtworkAlignment
import com.calnovik.settings.RomTitleSectionMode
import com.calnovik.settings.TrophyIconCorner

/**
 * A sub-menu for console-specific actions.
 *
 * Adds the edit action and media sub-menu, plus the scraper, ROM and
 * RetroAchievements option sub-menus when they apply to the console.
 *
 * @param consoleLabel The label of the console.
 * @param scrapers Available scrapers.
 * @param hasPlayableRoms Whether the console has playable ROMs.
 * @param supportsRetroAchievements Whether the console supports RetroAchievements.
 * @param callbacks Callbacks for menu actions.
 * @param focusedConsole The console tab being configured.
 * @param consoleTitleSelection Current title media selection.
 * @param consoleIconSelection Current icon media selection.
 * @param consoleBackgroundSelection Current background media selection.
 * @param playableRoms List of playable ROM items.
 * @param iconSizeOptions State for ROM icon sizing and scaling.
 * @param tabId The ID of the currently focused tab.
 * @param currentTitleMode Current ROM title section mode.
 * @param currentTrophyCorner Current trophy icon corner.
 * @param currentTrophyAlpha Current trophy icon alpha.
 * @param preferZoomed Whether prefer zoomed artwork is enabled.
 * @param currentAlignment Current artwork alignment.
 */
class ConsoleSubMenu(
    private val consoleLabel: String,
    private val scrapers: List<ScraperDefinition>,
    private val hasPlayableRoms: Boolean,
    private val supportsRetroAchievements: Boolean,
    private val callbacks: PlatformContextMenuCallbacks,
    private val focusedConsole: BrowserTabState,
    private val consoleTitleSelection: ThemeMediaSelection,
    private val consoleIconSelection: ThemeMediaSelection,
    private val consoleBackgroundSelection: ThemeMediaSelection,
    private val playableRoms: List<RomItem>,
    private val iconSizeOptions: RomIconSizeOptions,
    private val tabId: String,
    private val currentTitleMode: RomTitleSectionMode,
    private val currentTrophyCorner: TrophyIconCorner,
    private val currentTrophyAlpha: Float,
    private val preferZoomed: Boolean,
    private val currentAlignment: RomArtworkAlignment
) : (ContextMenuBuilder) -> Unit {
    /**
     * Items are added in a fixed order: edit, media, scraper, ROM options, then RetroAchievements,
     * so the menu keeps the same layout and only omits entries that do not apply.
     */
    override fun invoke(menu: ContextMenuBuilder) {
        // Edit and media entries are always present, whatever the console holds.
        menu.action(
            key = "edit_console",
            label = "Edit Console Settings",
            icon = Icons.Default.Edit,
            onClick = EditConsoleAction(callbacks, focusedConsole)
        )

        // The console label is put into the title so the sub-menu names which console's media it
        // changes.
        menu.subMenu(
            key = "console_manage_media",
            label = "Manage $consoleLabel Media",
            icon = Icons.Default.Image,
            block = ManageMediaMenu(
                consoleTitleSelection = consoleTitleSelection,
                consoleIconSelection = consoleIconSelection,
                consoleBackgroundSelection = consoleBackgroundSelection,
                callbacks = callbacks,
                focusedConsole = focusedConsole
            )
        )

        // The scraper sub-menu needs both a scraper to choose and ROMs to scrape; with either
        // missing it is left out entirely rather than shown empty.
        if (scrapers.isNotEmpty() && hasPlayableRoms) {
            menu.subMenu(
                key = "scraper_options",
                label = "Scraper Options: $consoleLabel",
                icon = Icons.Default.CloudDownload,
                block = ScraperOptionsMenu(
                    scrapers = scrapers,
                    callbacks = callbacks,
                    playableRoms = playableRoms,
                    focusedConsole = focusedConsole
                )
            )
        }

        // ROM options only affect how ROM icons and titles are drawn, so a console with no
        // playable ROMs gets no sub-menu for them.
        if (hasPlayableRoms) {
            menu.subMenu(
                key = "roms_options",
                label = "ROMs Options: $consoleLabel",
                icon = Icons.Default.AspectRatio,
                block = {
                    group(
                        key = "roms_icon_size",
                        label = "ROMs Icon Size",
                        icon = Icons.Default.AspectRatio,
                        block = RomIconSizeMenu(iconSizeOptions, callbacks, tabId)
                    )
                    group(
                        key = "roms_title_options",
                        label = "ROMs Title Options",
                        icon = Icons.Default.TextFields,
                        block = RomTitleOptionsMenu(currentTitleMode, callbacks, tabId)
                    )
                    if (supportsRetroAchievements) {
                        // Trophy icon placement matters only where achievements can be shown, so
                        // this nested sub-menu is added only when the console supports
                        // RetroAchievements, even though the surrounding ROM options exist
                        // regardless.
                        subMenu(
                            key = "achievement_icons_options",
                            label = "Achievement Icons Options",
                            icon = Icons.Default.EmojiEvents,
                            block = TrophyIconMenu(currentTrophyCorner, callbacks, tabId, currentTrophyAlpha)
                        )
                    }
                    if (!iconSizeOptions.preferNative) {
                        // Zooming and alignment only change how artwork is fitted to the icon, so
                        // both are hidden while icons use native sizing. The change action
                        // receives the current preferZoomed value alongside the tab id.
                        toggle(
                            key = "prefer_stretched",
                            label = "Prefer zoomed ROM icon artwork",
                            state = PreferZoomedToggle(preferZoomed),
                            onValueChange = PreferZoomedChangedAction(callbacks, tabId, preferZoomed)
                        )
                        // Alignment is a group rather than a sub-menu, so its choices sit inline
                        // under the toggle.
                        group(
                            key = "artwork_alignment",
                            label = "Artwork Alignment",
                            icon = Icons.Default.CenterFocusStrong,
                            block = ArtworkAlignmentMenu(currentAlignment, callbacks, tabId)
                        )
                    }
                }
            )
        }

        // Unlike the scraper and ROM sub-menus, this one depends only on RetroAchievements
        // support, so a console with no playable ROMs still shows it; its actions are then
        // disabled instead of removed.
        if (supportsRetroAchievements) {
            menu.subMenu(
                key = "retroachievements_options",
                label = "RetroAchievements Options: $consoleLabel",
                icon = Icons.Default.MilitaryTech,
                block = {
                    action(
                        key = "generate_hashes",
                        label = "Generate Retroachievements hashes",
                        icon = Icons.Default.Tag,
                        enabled = hasPlayableRoms,
                        onClick = { callbacks.onGenerateHashes(focusedConsole, playableRoms) }
                    )
                    action(
                        key = "refresh_retro_data",
                        label = "Get RetroAchievements data",
                        icon = Icons.Default.Refresh,
                        enabled = hasPlayableRoms,
                        onClick = { callbacks.onRefreshRetroData(focusedConsole, playableRoms) }
                    )
                }
            )
        }
    }
}
