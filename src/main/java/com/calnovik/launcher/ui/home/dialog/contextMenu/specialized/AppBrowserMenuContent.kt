/*
 * Fills an app's context menu by delegating its builder function type to a lambda that adds
 * entries to the given ContextMenuBuilder in a fixed order. The media submenu is added on every
 * call. Scraper options are added only when scrapers exist and a scraper ROM is selected.
 * Linked-app and preferred-screen entries are added only when more than one display is reported.
 * Each entry's work goes to a separate submenu or action object built from the constructor values,
 * so the class holds no state beyond what it is given.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloudDownload
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.Link
import androidx.compose.material.icons.filled.LinkOff
import androidx.compose.material.icons.filled.Tv

import com.calnovik.apps.InstalledApp
import com.calnovik.launcher.state.BrowserUiState
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuBuilder
import com.calnovik.launcher.ui.home.shared.ThemeMediaSelection
import com.calnovik.roms.RomItem
import com.calnovik.scrapers.ScraperDefinition
import com.calnovik.settings.AppLaunchPreference
import com.calnovik.settings.LinkedAppBehavior

import java.io.File

import kotlin.Pair

/**
 * The delegated lambda captures these constructor values, so every call rebuilds the same entries
 * from them.
 */
internal class AppBrowserMenuContent(
    private val selectedApp: InstalledApp,
    private val scrapers: List<ScraperDefinition>,
    private val selectedAppScraperRom: RomItem?,
    private val hasMultipleDisplays: Boolean,
    private val hasLinkedApp: Boolean,
    private val appTitleSelection: ThemeMediaSelection?,
    private val appIconSelection: ThemeMediaSelection?,
    private val appHeroSelections: Map<Int, ThemeMediaSelection?>,
    private val appSlideSelections: Map<Int, ThemeMediaSelection?>,
    private val callbacks: AppMenuHostCallbacks,
    private val appHeroFiles: List<Pair<Int, File>>,
    private val appSlideFiles: List<Pair<Int, File>>,
    private val categoryLabel: String,
    private val currentLinkedBehavior: LinkedAppBehavior?,
    private val browserState: BrowserUiState,
    private val currentLinkedPackage: String?,
    private val currentPreference: AppLaunchPreference,
    private val topPreference: AppLaunchPreference,
    private val bottomPreference: AppLaunchPreference
) : ((ContextMenuBuilder) -> Unit) by(
    {
        /**
         * This call has no condition, so every app menu has a media entry. Its label embeds
         * selectedApp.label, so an app labelled "Foo" shows "Manage Foo Media".
         */
        it.subMenu(
            id = "app_manage_media",
            label = "Manage ${selectedApp.label} Media",
            icon = Icons.Default.Image,
            builder = AppMediaSubMenu(
                appTitleSelection = appTitleSelection,
                appIconSelection = appIconSelection,
                appHeroSelections = appHeroSelections,
                appSlideSelections = appSlideSelections,
                callbacks = callbacks,
                selectedApp = selectedApp,
                appHeroFiles = appHeroFiles,
                appSlideFiles = appSlideFiles
            )
        )
        /**
         * An empty scraper list or a null ROM skips the whole submenu, and categoryLabel is then
         * unused.
         */
        if (scrapers.isNotEmpty() && selectedAppScraperRom != null) {
            it.subMenu(
                id = "app_scraper_options",
                label = "Scraper Options",
                icon = Icons.Default.CloudDownload,
                builder = ScraperSubMenu(
                    scrapers = scrapers,
                    callbacks = callbacks,
                    selectedAppScraperRom = selectedAppScraperRom,
                    categoryLabel = categoryLabel
                )
            )
        }
        if (hasMultipleDisplays) {
            // A null currentLinkedBehavior is passed on as LinkedAppBehavior.None, so the submenu
            // always receives a value.
            it.subMenu(
                id = "app_linked_app",
                label = "Choose linked app",
                icon = Icons.Default.Link,
                builder = LinkedAppSubMenu(
                    currentLinkedBehavior = currentLinkedBehavior ?: LinkedAppBehavior.None,
                    browserState = browserState,
                    selectedApp = selectedApp,
                    callbacks = callbacks,
                    currentLinkedPackage = currentLinkedPackage
                )
            )
            // Only the hasLinkedApp flag decides whether the delete entry appears;
            // currentLinkedPackage is not consulted here.
            if (hasLinkedApp) {
                it.action(
                    id = "app_delete_linked_app",
                    label = "Delete current linked app",
                    icon = Icons.Default.LinkOff,
                    onClick = ClearLinkedAppAction(
                        callbacks = callbacks,
                        selectedApp = selectedApp
                    )
                )
            }
            // The preferred-screen group is added last and only inside the multiple-display
            // branch. It passes the current, top and bottom preferences together so the submenu
            // can compare them.
            it.group(
                id = "app_preferred_screen",
                title = "Preferred Screen",
                icon = Icons.Default.Tv,
                false,
                builder = AppPreferenceSubMenu(
                    currentPreference = currentPreference,
                    topPreference = topPreference,
                    callbacks = callbacks,
                    selectedApp = selectedApp,
                    bottomPreference = bottomPreference
                )
            )
        }
    }
)
