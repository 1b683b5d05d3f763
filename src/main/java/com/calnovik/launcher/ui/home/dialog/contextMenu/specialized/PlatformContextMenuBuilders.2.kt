/*
 * Builds the context menu item lists for two screens: the platform (console category) level and
 * the ROM browser level. Both functions are composables that first read composition locals and
 * remembered state, then fill a `contextMenu` builder in a fixed order that always starts with the
 * active-task items. The platform menu loads the focused tab's platform assets. The ROM menu
 * resolves the selected entry's asset directories and scans the first one for title, icon, hero
 * and slide image files. Those scans are keyed on `AssetReloadSignal.epoch`, so they re-run when
 * assets reload. Every action delegates its work to handlers built from
 * `PlatformContextMenuCallbacks`.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import android.net.Uri
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.AllInclusive
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.EditOff
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.MilitaryTech
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Reorder
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.SportsEsports
import androidx.compose.material.icons.filled.ViewModule
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.calnovik.emulators.ConsoleDefinition
import com.calnovik.launcher.state.BrowserLayoutMode
import com.calnovik.launcher.state.BrowserListLayout
import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.launcher.state.BrowserUiState
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuItem
import com.calnovik.launcher.ui.home.dialog.contextMenu.contextMenu
import com.calnovik.launcher.ui.home.shared.RomCategoryLayoutMode
import com.calnovik.launcher.ui.home.shared.ThemeMediaSelection
import com.calnovik.launcher.ui.home.shared.localHomeXmbEnabled
import com.calnovik.launcher.ui.home.shared.rememberPlatformAssets
import com.calnovik.launcher.ui.home.shared.resolveTabRomIconSizeOptions
import com.calnovik.media.AssetReloadSignal
import com.calnovik.media.resolveRomAssetDirectories
import com.calnovik.retroachievements.RetroAchievementRomHash
import com.calnovik.retroachievements.RetroAchievementsUiState
import com.calnovik.roms.RomItem
import com.calnovik.scrapers.ScraperDefinition
import com.calnovik.scrapers.ScraperUiState
import com.calnovik.settings.AppLaunchPreference
import com.calnovik.settings.LauncherTabFilter
import com.calnovik.settings.LinkedAppBehavior
import com.calnovik.settings.RomArtworkAlignment
import com.calnovik.settings.RomTitleSectionMode
import com.calnovik.settings.TrophyIconCorner
import com.calnovik.system.DeviceProfiles
import java.io.File

/**
 * Returns the items for the console category menu. It must run in composition because it reads
 * `localHomeXmbEnabled` and calls `rememberPlatformAssets`. When `focusedConsole` is null, every
 * console-specific entry is left out, and only the active tasks, Add Console, the all-console
 * submenus, reordering and General Layout Options can appear.
 */
@Composable
fun buildPlatformCategoryContextMenu(
    focusedConsole: BrowserTabState?,
    roms: List<RomItem>,
    browserState: BrowserUiState,
    scraperState: ScraperUiState,
    scrapers: List<ScraperDefinition>,
    callbacks: PlatformContextMenuCallbacks,
    hasRetroAchievementsSession: Boolean = false,
    categoryLayoutMode: RomCategoryLayoutMode = RomCategoryLayoutMode.Grid,
    isEditMode: Boolean = false,
    allConsolesRoms: List<Pair<String, List<RomItem>>> = emptyList(),
): List<ContextMenuItem> {
    // Read here at the composable level and handed to the general layout submenu further down.
    val xmbEnabled = localHomeXmbEnabled.current
    // Assets load only when a console is focused. The canonical platform id comes from a
    // `Platform` filter's `platformId`, and tabs with any other filter type fall back to the tab's
    // own id.
    val platformAssets = focusedConsole?.let {
        rememberPlatformAssets(
            platformLabel = it.label,
            canonicalPlatformId = (it.filter as? LauncherTabFilter.Platform)?.platformId ?: it.id,
            loadHero = true,
        )
    }
    // Each source is null when the matching file is absent. For the hero, only the first
    // background file is used.
    val titleSource = platformAssets?.titleFile?.asThemeMediaSelection()
    val iconSource = platformAssets?.iconFile?.asThemeMediaSelection()
    val heroSource = platformAssets?.heroBackgroundFiles?.firstOrNull()?.asThemeMediaSelection()

    // Items show in the order they are added below.
    return contextMenu {
        buildActiveTaskContextMenuItems(onOpenBackgroundTask = callbacks.onOpenBackgroundTask).forEach(::add)

        // `closeOnSelect = false` keeps the menu open after Add Console is picked, unlike the
        // other actions here, which use the default.
        action(
            key = "add_console",
            title = "Add Console",
            icon = Icons.Default.Add,
            closeOnSelect = false,
            actionHandler = addConsoleAction(callbacks),
        )

        if (focusedConsole != null) {
            // Console shortcuts live in the same `shortcutRomIds` set as ROM shortcuts and are
            // told apart by the "tab:" prefix. For example, tab id "snes" is stored as "tab:snes".
            val consoleShortcutId = "tab:${focusedConsole.id}"
            val isPinnedHomePage = consoleShortcutId in browserState.shortcutRomIds
            action(
                key = "toggle_home_shortcut",
                title = if (isPinnedHomePage) "Remove from home page" else "Add to home page",
                icon = Icons.Default.Home,
                actionHandler = toggleHomeShortcutAction(
                    callbacks = callbacks,
                    consoleShortcutId = consoleShortcutId,
                    isPinned = isPinnedHomePage,
                ),
            )

            // False for an empty list, and also when every entry uses the "iisufolder" scheme. The
            // same filter is applied to the `roms` passed to the options submenu.
            val hasRealRoms = roms.any { it.romUri.scheme != "iisufolder" }
            val tabId = focusedConsole.id
            // Falls back to not zoomed and `Center` when the tab has no stored values.
            val (preferZoomedRomArtwork, romArtworkAlignment) = browserState.resolveTabArtworkOptions(tabId)
            val iconSizeOptions = resolveTabRomIconSizeOptions(browserState, tabId)
            // Each per-tab map falls back to a default when the tab has no entry:
            // `RomEmulatorAndCore` for the title section, `TopLeft` for the trophy corner and a
            // fully opaque alpha of 1f.
            val titleSectionMode = browserState.tabRomTitleSectionMode[tabId]
                ?: RomTitleSectionMode.RomEmulatorAndCore
            val trophyIconCorner = browserState.tabTrophyIconCorner[tabId] ?: TrophyIconCorner.TopLeft
            val trophyUnlockedIconAlpha = browserState.tabTrophyIconAlpha[tabId] ?: 1f

            subMenu(key = "console_options", title = "Console Settings: ${focusedConsole.label}", icon = Icons.Default.SportsEsports) {
                buildConsoleOptionsMenu(
                    consoleLabel = focusedConsole.label,
                    platformScrapers = scrapers,
                    hasRoms = hasRealRoms,
                    hasRetroAchievementsSession = hasRetroAchievementsSession &&
                        (focusedConsole.filter as? LauncherTabFilter.Platform)?.retroAchievementsId != null,
                    callbacks = callbacks,
                    console = focusedConsole,
                    titleSource = titleSource,
                    iconSource = iconSource,
                    heroSource = heroSource,
                    roms = roms.filter { it.romUri.scheme != "iisufolder" },
                    iconSizeOptions = iconSizeOptions,
                    tabId = tabId,
                    titleSectionMode = titleSectionMode,
                    trophyIconCorner = trophyIconCorner,
                    trophyUnlockedIconAlpha = trophyUnlockedIconAlpha,
                    preferZoomedRomArtwork = preferZoomedRomArtwork,
                    romArtworkAlignment = romArtworkAlignment,
                )
            }
        }

        // Shown only when there is at least one scraper and at least one console's ROM list.
        if (scrapers.isNotEmpty() && allConsolesRoms.isNotEmpty()) {
            subMenu(key = "scraper_all_consoles", title = "Scraper all consoles", icon = Icons.Default.AllInclusive) {
                buildScraperAllConsolesMenu(scrapers, callbacks, allConsolesRoms)
            }
        }

        // Needs a RetroAchievements session and at least one console's ROM list. It does not check
        // each console's RetroAchievements id, unlike the per-console submenu.
        if (hasRetroAchievementsSession && allConsolesRoms.isNotEmpty()) {
            subMenu(
                key = "retroachievements_all_consoles",
                title = "RetroAchievements all consoles",
                icon = Icons.Default.MilitaryTech,
            ) {
                buildRetroAchievementsAllConsolesMenu(callbacks, allConsolesRoms)
            }
        }

        // Reordering is offered only when there are at least two tabs. The title flips with
        // `isEditMode`, and the same handler serves both directions.
        if (browserState.tabs.size > 1) {
            action(
                key = "reorder_consoles",
                title = if (isEditMode) "Stop reordering consoles" else "Reorder consoles",
                icon = Icons.Default.Reorder,
                actionHandler = reorderConsolesAction(callbacks),
            )
        }

        // Always present, whether or not a console is focused.
        subMenu(key = "general_layout_options", title = "General Layout Options", icon = Icons.Default.ViewModule) {
            buildGeneralLayoutOptionsMenu(browserState, categoryLayoutMode, callbacks, xmbEnabled)
        }

        // A metadata refresh needs a console to target, so it is added only when one is focused.
        if (focusedConsole != null) {
            action(
                key = "refresh_metadata",
                title = "Refresh metadata of ${focusedConsole.label}",
                icon = Icons.Default.Refresh,
                actionHandler = refreshMetadataAction(callbacks, focusedConsole),
            )
        }
    }
}

private fun File.asThemeMediaSelection(): ThemeMediaSelection = ThemeMediaSelection(
    uri = Uri.fromFile(this),
    wasUpdated = false,
    fileName = name,
)

/**
 * The order sets priority. Every lookup below takes the first extension that exists in this order,
 * so "title.png" wins over "title.jpg" when both are present.
 */
private val ROM_CONTEXT_MENU_IMAGE_EXTENSIONS =
    listOf("png", "jpg", "jpeg", "webp", "gif", "json")

/**
 * Probes `baseName.ext` for each extension in priority order and returns the first regular file.
 * Returns null for a null or non-directory folder or a blank name. Only exact file names are
 * probed, so matching depends on how the file system treats case.
 */
private fun findExistingImageFile(directory: File?, baseName: String): File? {
    if (directory == null || !directory.isDirectory || baseName.isBlank()) return null
    return ROM_CONTEXT_MENU_IMAGE_EXTENSIONS.firstNotNullOfOrNull { ext ->
        File(directory, "$baseName.$ext").takeIf { it.isFile }
    }
}

/**
 * Finds the lowest-numbered `prefix_N.ext` file by listing the directory with a case-insensitive
 * regex and sorting by numeric index, then by lowercase name. For example, "hero_2.png" sorts
 * before "hero_10.jpg" because 2 < 10. An index too large for Int sorts last as `Int.MAX_VALUE`.
 */
private fun findFirstIndexedImageFile(directory: File?, prefix: String): File? {
    if (directory == null || !directory.isDirectory || prefix.isBlank()) return null
    val matchRegex = Regex(
        pattern = "^${Regex.escape(prefix)}_\\d+\\.(${ROM_CONTEXT_MENU_IMAGE_EXTENSIONS.joinToString("|")})$",
        option = RegexOption.IGNORE_CASE,
    )

    val indexedFile = directory.listFiles()
        ?.asSequence()
        ?.filter { file -> file.isFile && matchRegex.matches(file.name) }
        ?.sortedWith(
            compareBy<File>(
                { file -> file.nameWithoutExtension.substringAfterLast('_').toIntOrNull() ?: Int.MAX_VALUE },
                { file -> file.name.lowercase() },
            ),
        )
        ?.firstOrNull()
    // A match found in the listing wins. The probe below runs only when the listing found nothing
    // or `listFiles` returned null.
    if (indexedFile != null) return indexedFile

    // Fallback that probes `prefix_1` directly in extension priority order.
    return ROM_CONTEXT_MENU_IMAGE_EXTENSIONS
        .firstNotNullOfOrNull { ext ->
            File(directory, "${prefix}_1.$ext").takeIf { it.isFile }
        }
}

/**
 * Lists every `prefix_N.ext` file as (N, file) pairs in ascending N, with one file per index.
 * Indexes need not be contiguous: "hero_1" and "hero_3" give indexes 1 and 3. The result is an
 * empty list for invalid input or when `listFiles` returns null.
 */
private fun findIndexedImageFiles(directory: File?, prefix: String): List<Pair<Int, File>> {
    if (directory == null || !directory.isDirectory || prefix.isBlank()) return emptyList()
    val matchRegex = Regex(
        pattern = "^${Regex.escape(prefix)}_(\\d+)\\.(${ROM_CONTEXT_MENU_IMAGE_EXTENSIONS.joinToString("|")})$",
        option = RegexOption.IGNORE_CASE,
    )

    return directory.listFiles()
        ?.asSequence()
        ?.filter { file -> file.isFile }
        ?.mapNotNull { file ->
            val match = matchRegex.matchEntire(file.name) ?: return@mapNotNull null
            // A digit run too long for Int makes `toIntOrNull` null, and that file is dropped.
            val index = match.groupValues.getOrNull(1)?.toIntOrNull() ?: return@mapNotNull null
            index to file
        }
        ?.groupBy(
            keySelector = { (index, _) -> index },
            valueTransform = { (_, file) -> file },
        )
        ?.mapNotNull { (index, files) ->
            val file = ROM_CONTEXT_MENU_IMAGE_EXTENSIONS.firstNotNullOfOrNull { ext ->
                files.firstOrNull { it.extension.equals(ext, ignoreCase = true) }
            } ?: files.firstOrNull()
            // When one index has several extensions, the extension order picks the file. For
            // example, "hero_1.jpg" plus "hero_1.PNG" resolves to the PNG, because the comparison
            // ignores case.
            file?.let { resolvedFile -> index to resolvedFile }
        }
        ?.sortedBy { (index, _) -> index }
        .orEmpty()
}

/**
 * Returns the items for the ROM browser menu. With no `selectedRom`, only the active tasks,
 * search, metadata refresh, edit mode and the layout submenu are added.
 */
@Composable
fun buildRomBrowserContextMenu(
    console: BrowserTabState,
    selectedRom: RomItem?,
    browserState: BrowserUiState,
    consoleDefinitions: List<ConsoleDefinition> = emptyList(),
    retroAchievementsState: RetroAchievementsUiState,
    retroHashesByRomId: Map<String, RetroAchievementRomHash> = emptyMap(),
    scraperState: ScraperUiState,
    scrapers: List<ScraperDefinition>,
    callbacks: PlatformContextMenuCallbacks,
    hasRetroAchievementsSession: Boolean = false,
    isEditMode: Boolean = false,
    currentLayoutMode: BrowserLayoutMode = BrowserLayoutMode.Grid,
    currentListLayout: BrowserListLayout = BrowserListLayout.CompactList,
): List<ContextMenuItem> {
    val context = LocalContext.current
    // Keyed on `context` so the application context is looked up again only when the local context
    // changes.
    val appContext = remember(context) { context.applicationContext }
    // Collecting the epoch recomposes this function on every asset reload. The epoch is also a key
    // of each `remember` below, so the file scans re-run.
    val assetReloadEpoch by AssetReloadSignal.epoch.collectAsState()

    // Tab-scheme entries are not configurable. A "real" ROM must be neither a folder-scheme nor a
    // tab-scheme entry.
    val isRomItem = selectedRom != null
    val isFolderItem = selectedRom?.romUri?.scheme == "iisufolder"
    val isTabItem = selectedRom?.romUri?.scheme == "iisutab"
    val isConfigurableRomEntry = isRomItem && !isTabItem
    val isRealRom = isRomItem && !isFolderItem && !isTabItem
    val hasRetroAchievements = (console.filter as? LauncherTabFilter.Platform)?.retroAchievementsId != null &&
        hasRetroAchievementsSession
    val romPreferences = selectedRom?.let { browserState.romPreferences[it.id] }
    // True only when a behavior is stored and it is not `None`.
    val hasLinkedUnityApp = romPreferences?.linkedAppBehavior != null &&
        romPreferences.linkedAppBehavior != LinkedAppBehavior.None
    val launchPreference = romPreferences?.launchPreference ?: AppLaunchPreference.Ask
    val linkedAppPackage = romPreferences?.linkedAppPackage
    val linkedAppBehavior = romPreferences?.linkedAppBehavior ?: LinkedAppBehavior.None
    val hasDualDisplay = DeviceProfiles.screenLaunchLabelMapping != null
    // Mode dragging is offered only when `VerticalCarousel` is among the available list layouts.
    val canEnableModeDrag = BrowserListLayout.availableValues().contains(BrowserListLayout.VerticalCarousel)
    val safeSystemListLayout = currentListLayout.sanitizedForFeatureFlags()

    // Keyed on the ROM fields that locate its assets plus the epoch. Returns an empty list for a
    // null selection or a tab entry, and keeps only paths that exist as directories. Every lookup
    // below reads only the first directory.
    val assetDirectories = remember(
        selectedRom?.id, selectedRom?.tabId, selectedRom?.assetBaseName, selectedRom?.assetRelativePath,
        isConfigurableRomEntry, assetReloadEpoch,
    ) {
        if (!isConfigurableRomEntry || selectedRom == null) return@remember emptyList<File>()
        resolveRomAssetDirectories(appContext, selectedRom).newDirs.filter(File::isDirectory)
    }
    val titleSource = remember(assetDirectories, assetReloadEpoch) {
        findExistingImageFile(assetDirectories.firstOrNull(), "title")?.asThemeMediaSelection()
    }
    val iconSource = remember(assetDirectories, assetReloadEpoch) {
        findExistingImageFile(assetDirectories.firstOrNull(), "icon")?.asThemeMediaSelection()
    }
    val heroFiles = remember(assetDirectories, assetReloadEpoch) {
        findIndexedImageFiles(assetDirectories.firstOrNull(), "hero")
    }
    val slideFiles = remember(assetDirectories, assetReloadEpoch) {
        findIndexedImageFiles(assetDirectories.firstOrNull(), "slide")
    }
    // Fixed slots 1 to 5, each null when no `hero_N` file exists. `heroFiles` instead lists any
    // index it finds, so "hero_7.png" appears there but not in this map.
    val heroSources = remember(assetDirectories, assetReloadEpoch) {
        (1..5).associateWith { index ->
            findExistingImageFile(assetDirectories.firstOrNull(), "hero_$index")?.asThemeMediaSelection()
        }
    }
    val slideSources = remember(assetDirectories, assetReloadEpoch) {
        (1..5).associateWith { index ->
            findExistingImageFile(assetDirectories.firstOrNull(), "slide_$index")?.asThemeMediaSelection()
        }
    }

    // The internal display is on top unless the device mapping places it elsewhere.
    val internalOnTop =
        DeviceProfiles.screenLaunchLabelMapping?.internal == DeviceProfiles.ScreenPosition.TOP
    // Pairs each physical screen with a launch target. When no screen mapping exists,
    // `internalOnTop` is false, so the top screen maps to `External`.
    val (topScreenLaunchPreference, bottomScreenLaunchPreference) = if (internalOnTop) {
        AppLaunchPreference.Internal to AppLaunchPreference.External
    } else {
        AppLaunchPreference.External to AppLaunchPreference.Internal
    }

    // Normalizes the stored values. `OppositeDisplay` keeps a package only if it is non-blank;
    // otherwise it is stored as `None` with no package. `TurnOffOtherDisplay` and `None` always
    // store a null package.
    fun updateRomLinkedPreference(rom: RomItem, packageName: String?, behavior: LinkedAppBehavior) {
        when (behavior) {
            LinkedAppBehavior.OppositeDisplay -> {
                val packageToStore = packageName?.takeIf { it.isNotBlank() }
                if (packageToStore != null) {
                    callbacks.onUpdateRomLinkedPreference(
                        rom.id,
                        packageToStore,
                        LinkedAppBehavior.OppositeDisplay,
                    )
                } else {
                    callbacks.onUpdateRomLinkedPreference(rom.id, null, LinkedAppBehavior.None)
                }
            }
            LinkedAppBehavior.TurnOffOtherDisplay -> {
                callbacks.onUpdateRomLinkedPreference(
                    rom.id,
                    null,
                    LinkedAppBehavior.TurnOffOtherDisplay,
                )
            }
            LinkedAppBehavior.None -> {
                callbacks.onUpdateRomLinkedPreference(rom.id, null, LinkedAppBehavior.None)
            }
        }
    }

    return contextMenu {
        buildActiveTaskContextMenuItems(onOpenBackgroundTask = callbacks.onOpenBackgroundTask).forEach(::add)

        if (selectedRom != null) {
            // ROM shortcuts use the plain ROM id, unlike console shortcuts, which carry the "tab:"
            // prefix.
            val isPinnedHomePage = selectedRom.id in browserState.shortcutRomIds
            action(
                key = "toggle_home_shortcut",
                title = if (isPinnedHomePage) "Remove from home page" else "Add to home page",
                icon = Icons.Default.Home,
                actionHandler = toggleRomHomeShortcutAction(callbacks, selectedRom, isPinnedHomePage),
            )
        }
        // Always shown. The initial text is taken from the browser state and submits go through
        // the callbacks.
        textInput(
            key = "rom_search",
            title = "Search for a ROM",
            icon = Icons.Default.Search,
            initialText = buildRomSearchText(browserState),
            onSubmit = buildRomSearchSubmit(callbacks),
            placeholder = "Search for a ROM",
            allowFullscreenEditor = false,
        )

        if (selectedRom != null) {
            val romName = selectedRom.displayName
            // The word "Folder" or "ROM" feeds both the submenu title and the labels inside it.
            val itemType = if (isFolderItem) "Folder" else "ROM"
            subMenu(
                key = "rom_options",
                title = "${if (isFolderItem) "Folder Options" else "ROM Options"}: $romName",
                icon = Icons.Default.Settings,
            ) {
                buildRomOptionsMenu(
                    isConfigurableRomEntry = isConfigurableRomEntry,
                    rom = selectedRom,
                    romName = romName,
                    isFolderItem = isFolderItem,
                    isRealRom = isRealRom,
                    hasRetroAchievements = hasRetroAchievements,
                    browserState = browserState,
                    romPreferences = romPreferences,
                    consoleDefinitions = consoleDefinitions,
                    scrapers = scrapers,
                    hasDualDisplay = hasDualDisplay,
                    hasLinkedUnityApp = hasLinkedUnityApp,
                    appContext = context,
                    itemType = itemType,
                    titleSource = titleSource,
                    iconSource = iconSource,
                    heroSources = heroSources,
                    slideSources = slideSources,
                    callbacks = callbacks,
                    heroFiles = heroFiles,
                    slideFiles = slideFiles,
                    console = console,
                    linkedAppBehavior = linkedAppBehavior,
                    linkedAppPackage = linkedAppPackage,
                    launchPreference = launchPreference,
                    topScreenLaunchPreference = topScreenLaunchPreference,
                    bottomScreenLaunchPreference = bottomScreenLaunchPreference,
                    retroAchievementsUiState = retroAchievementsState,
                    retroAchievementHashesByRomId = retroHashesByRomId,
                )
            }
        }
        // Always targets the tab this browser belongs to, whether or not a ROM is selected.
        action(
            key = "refresh_metadata",
            title = "Refresh metadata of ${console.label}",
            icon = Icons.Default.Refresh,
            actionHandler = refreshMetadataAction(callbacks, console),
        )
        // One handler toggles both ways, and the title and icon mirror `isEditMode`.
        action(
            key = "edit_mode",
            title = if (isEditMode) "Disable Show/Hide ROMs mode" else "Enable Show/Hide ROMs mode",
            icon = if (isEditMode) Icons.Default.EditOff else Icons.Default.Edit,
            actionHandler = toggleEditModeAction(callbacks),
        )
        // Receives the sanitized list layout rather than `currentListLayout` as given.
        subMenu(key = "roms_layout_options", title = "ROMs Layout Options", icon = Icons.Default.ViewModule) {
            buildRomsLayoutOptionsMenu(
                browserState = browserState,
                tabId = console.id,
                mode = currentLayoutMode,
                systemListLayout = safeSystemListLayout,
                canEnableModeDrag = canEnableModeDrag,
                callbacks = callbacks,
            )
        }
    }
}

/**
 * Returns (zoom preference, alignment) for the tab. Missing entries default to false and `Center`.
 */
private fun BrowserUiState.resolveTabArtworkOptions(tabId: String): Pair<Boolean, RomArtworkAlignment> {
    val preferZoomedRomArtwork = tabPreferZoomedRomArtwork[tabId] ?: false
    val romArtworkAlignment = tabRomArtworkAlignment[tabId] ?: RomArtworkAlignment.Center
    return preferZoomedRomArtwork to romArtworkAlignment
}
