/*
 * Builds the context-menu item lists for the platform (console) category screen and for one
 * console's ROM browser, plus reusable builder fragments for trophy-icon and artwork-alignment
 * settings. Both composable entry points read per-tab and per-ROM settings from BrowserUiState,
 * filling in defaults where a map has no entry, and look up artwork files on disk for the focused
 * console or selected ROM. They pass those values into submenu builders and click-action objects,
 * which report the user's choices through PlatformContextMenuCallbacks. Radios, toggles and labels
 * compare against values captured when the menu is built, so they show new state only after the
 * menu is rebuilt from updated state. Private helpers search an asset directory for image files by
 * exact base name or by numbered prefix, using a fixed extension precedence.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.EmojiEvents
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuBuilder
import com.calnovik.settings.RomArtworkAlignment
import com.calnovik.settings.TrophyIconCorner
import android.net.Uri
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
import com.calnovik.launcher.ui.home.shared.LocalHomeXmbEnabled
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
import com.calnovik.settings.RomTitleSectionMode
import com.calnovik.system.DeviceProfiles
import java.io.File

/**
 * Returns a builder extension that adds a corner-position group, a show/hide toggle and an alpha
 * slider, all bound to the corner and alpha passed in. The slider's step buttons move alpha by
 * 0.05 and clamp it to 0..1. For example, 0.98 plus 0.05 gives 1.03, which is clamped to 1.0 and
 * shown as "100%". The percentage label truncates with toInt rather than rounding.
 */
fun trophySubMenu(
    currentTrophyCorner: TrophyIconCorner,
    callbacks: PlatformContextMenuCallbacks,
    tabId: String,
    currentTrophyAlpha: Float,
): ContextMenuBuilder.() -> Unit = {
    group(id = "trophy_position", title = "Trophy icon Position", icon = Icons.Default.EmojiEvents) {
        // Hidden is not one of these radios, so while the icon is hidden no radio is selected, and
        // only the toggle below can hide it.
        val corners = listOf(
            TrophyIconCorner.TopLeft to "Top Left",
            TrophyIconCorner.TopRight to "Top Right",
            TrophyIconCorner.BottomLeft to "Bottom Left",
            TrophyIconCorner.BottomRight to "Bottom Right",
        )
        // Item ids come from the lowercased enum name, for example TopLeft gives
        // "trophy_corner_topleft", so renaming an enum constant changes the item id.
        corners.forEach { (corner, label) ->
            radio(
                "trophy_corner_${corner.name.lowercase()}",
                label,
                isSelected = { currentTrophyCorner == corner },
            ) { callbacks.onSetTrophyIconCorner(tabId, corner) }
        }
    }
    toggle(
        "trophy_show",
        "Show Trophy icon",
        isChecked = { currentTrophyCorner != TrophyIconCorner.Hidden },
    ) {
        // Showing the icon again places it in the top-left corner
        val newCorner = if (currentTrophyCorner == TrophyIconCorner.Hidden) TrophyIconCorner.TopLeft else TrophyIconCorner.Hidden
        callbacks.onSetTrophyIconCorner(tabId, newCorner)
    }
    slider(
        id = "trophy_alpha",
        label = "Trophy icon alpha",
        value = { currentTrophyAlpha },
        onValueChange = { callbacks.onSetTrophyIconAlpha(tabId, it.coerceIn(0f, 1f)) },
        onDecrease = { callbacks.onSetTrophyIconAlpha(tabId, (currentTrophyAlpha - 0.05f).coerceIn(0f, 1f)) },
        onIncrease = { callbacks.onSetTrophyIconAlpha(tabId, (currentTrophyAlpha + 0.05f).coerceIn(0f, 1f)) },
        valueLabel = { "${(it * 100).toInt()}%" },
    )
}

/**
 * Returns a builder extension that adds three radios (Center, Top, Bottom) with ids such as
 * "alignment_top". Selection is judged against the alignment passed in, not against live state,
 * and picking one reports it for the given tab through the callbacks.
 */
fun alignmentGroup(
    currentAlignment: RomArtworkAlignment,
    callbacks: PlatformContextMenuCallbacks,
    tabId: String,
): ContextMenuBuilder.() -> Unit = {
    listOf(
        RomArtworkAlignment.Center to "Center",
        RomArtworkAlignment.Top to "Top",
        RomArtworkAlignment.Bottom to "Bottom",
    ).forEach { (align, label) ->
        radio(
            "alignment_${align.name.lowercase()}",
            label,
            isSelected = { currentAlignment == align },
        ) { callbacks.onSetArtworkAlignment(tabId, align) }
    }
}

/**
 * Builds the category-screen menu in this sequence: background-task items, Add Console, the
 * focused console's shortcut and settings, batch scraper and RetroAchievements submenus, reorder,
 * general layout and metadata refresh. Console-specific entries appear only when focusedConsole is
 * non-null. The batch submenus need a non-empty allConsolesRoms, which defaults to empty.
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
    // Read from the composition local and passed only to the general layout submenu.
    val xmbEnabled = LocalHomeXmbEnabled.current
    // Asset lookup runs only when a console is focused. A Platform filter supplies its platformId
    // as the fallback name, and any other filter falls back to the tab id.
    val platformAssets = focusedConsole?.let {
        rememberPlatformAssets(
            platformName = it.label,
            fallbackPlatformName = (it.filter as? LauncherTabFilter.Platform)?.platformId ?: it.id,
            withHeroBackgrounds = true,
        )
    }
    // Each selection stays null when the matching asset file is missing or no console is focused.
    val titleSource = platformAssets?.titleFile?.asThemeMediaSelection()
    val iconSource = platformAssets?.iconFile?.asThemeMediaSelection()
    // Only the first hero background file is offered as the console background selection.
    val heroSource = platformAssets?.heroBackgroundFiles?.firstOrNull()?.asThemeMediaSelection()

    return contextMenu {
        // Items for running background tasks come first and are added unchanged.
        buildActiveTaskContextMenuItems(onOpenBackgroundTask = callbacks.onOpenBackgroundTask).forEach(::add)

        // dismissOnClick = false keeps the menu open after Add Console is clicked.
        action(
            id = "add_console",
            label = "Add Console",
            icon = Icons.Default.Add,
            dismissOnClick = false,
            onClick = AddConsoleAction(callbacks),
        )

        if (focusedConsole != null) {
            // Console shortcuts share shortcutRomIds with ROM shortcuts and are told apart by the
            // "tab:" prefix. For example, a tab with id "snes" is stored as "tab:snes".
            val consoleShortcutId = "tab:${focusedConsole.id}"
            val isPinnedHomePage = consoleShortcutId in browserState.shortcutRomIds
            action(
                id = "toggle_home_shortcut",
                label = if (isPinnedHomePage) "Remove from home page" else "Add to home page",
                icon = Icons.Default.Home,
                onClick = ToggleRomShortcutAction(
                    callbacks = callbacks,
                    tabShortcutId = consoleShortcutId,
                    isShortcut = isPinnedHomePage,
                ),
            )

            // Entries whose URI scheme is "iisufolder" are excluded, so a console that lists only
            // folders, or has no entries at all, yields false.
            val hasRealRoms = roms.any { it.romUri.scheme != "iisufolder" }
            val tabId = focusedConsole.id
            // A tab with no stored artwork options gets false (no zoom) and Center alignment.
            val (preferZoomedRomArtwork, romArtworkAlignment) = browserState.resolveTabArtworkOptions(tabId)
            val iconSizeOptions = browserState.resolveTabRomIconSizeOptions(tabId)
            // Tabs without a stored title mode fall back to RomEmulatorAndCore.
            val titleSectionMode = browserState.tabRomTitleSectionMode[tabId]
                ?: RomTitleSectionMode.RomEmulatorAndCore
            // Missing per-tab trophy settings default to the top-left corner and full opacity
            // (1f).
            val trophyIconCorner = browserState.tabTrophyIconCorner[tabId] ?: TrophyIconCorner.TopLeft
            val trophyUnlockedIconAlpha = browserState.tabTrophyIconAlpha[tabId] ?: 1f

            // RetroAchievements options are enabled only when a session exists and the tab's
            // Platform filter has a retroAchievementsId. A tab whose filter is not Platform never
            // qualifies. playableRoms applies the same folder filter as hasRealRoms.
            subMenu(
                id = "console_options",
                label = "Console Settings: ${focusedConsole.label}",
                icon = Icons.Default.SportsEsports,
                builder = ConsoleSubMenu(
                    consoleLabel = focusedConsole.label,
                    scrapers = scrapers,
                    hasPlayableRoms = hasRealRoms,
                    supportsRetroAchievements = hasRetroAchievementsSession &&
                        (focusedConsole.filter as? LauncherTabFilter.Platform)?.retroAchievementsId != null,
                    callbacks = callbacks,
                    focusedConsole = focusedConsole,
                    consoleTitleSelection = titleSource,
                    consoleIconSelection = iconSource,
                    consoleBackgroundSelection = heroSource,
                    playableRoms = roms.filter { it.romUri.scheme != "iisufolder" },
                    iconSizeOptions = iconSizeOptions,
                    tabId = tabId,
                    currentTitleMode = titleSectionMode,
                    currentTrophyCorner = trophyIconCorner,
                    currentTrophyAlpha = trophyUnlockedIconAlpha,
                    preferZoomed = preferZoomedRomArtwork,
                    currentAlignment = romArtworkAlignment,
                ),
            )
        }

        // Batch scraping is offered only when at least one scraper exists and at least one
        // console's ROM list was supplied.
        if (scrapers.isNotEmpty() && allConsolesRoms.isNotEmpty()) {
            subMenu(
                id = "scraper_all_consoles",
                label = "Scraper all consoles",
                icon = Icons.Default.AllInclusive,
                builder = BatchScraperGroupsMenu(scrapers, callbacks, allConsolesRoms),
            )
        }

        // Needs both an active RetroAchievements session and a non-empty list of consoles with
        // their ROMs.
        if (hasRetroAchievementsSession && allConsolesRoms.isNotEmpty()) {
            subMenu(
                id = "retroachievements_all_consoles",
                label = "RetroAchievements all consoles",
                icon = Icons.Default.MilitaryTech,
                builder = RetroAchievementsMenu(callbacks, allConsolesRoms),
            )
        }

        // Reordering only makes sense with two or more tabs. The label reflects the isEditMode
        // value passed in.
        if (browserState.tabs.size > 1) {
            action(
                id = "reorder_consoles",
                label = if (isEditMode) "Stop reordering consoles" else "Reorder consoles",
                icon = Icons.Default.Reorder,
                onClick = ToggleEditModeAndDismiss(callbacks),
            )
        }

        // The general layout submenu is always present, whether or not a console is focused.
        subMenu(
            id = "general_layout_options",
            label = "General Layout Options",
            icon = Icons.Default.ViewModule,
            builder = CategoryLayoutSubMenu(browserState, categoryLayoutMode, callbacks, xmbEnabled),
        )

        // Added last so the refresh action sits at the end of the menu. It targets the focused
        // console only.
        if (focusedConsole != null) {
            action(
                id = "refresh_metadata",
                label = "Refresh metadata of ${focusedConsole.label}",
                icon = Icons.Default.Refresh,
                onClick = RefreshConsoleMetadataAndDismiss(callbacks, focusedConsole),
            )
        }
    }
}

/**
 * The order sets precedence when several files share a base name. "json" is matched alongside the
 * image formats.
 */
private val ROM_CONTEXT_MENU_IMAGE_EXTENSIONS =
    listOf("png", "jpg", "jpeg", "webp", "gif", "json")

/**
 * Returns the first regular file named baseName.ext, trying extensions in list order. For example,
 * if both title.png and title.jpg exist, title.png wins. Returns null for a null or non-directory
 * path, a blank baseName, or no match.
 */
private fun findExistingImageFile(directory: File?, baseName: String): File? {
    if (directory == null || !directory.isDirectory || baseName.isBlank()) return null
    return ROM_CONTEXT_MENU_IMAGE_EXTENSIONS.firstNotNullOfOrNull { ext ->
        File(directory, "$baseName.$ext").takeIf { it.isFile }
    }
}

/**
 * Picks the file named prefix_N.ext with the smallest numeric N, matching the name
 * case-insensitively. Ties are broken by lowercase name, so with hero_10.png and hero_2.jpg the
 * result is hero_2.jpg. Returns null for a null or non-directory path or a blank prefix.
 */
private fun findFirstIndexedImageFile(directory: File?, prefix: String): File? {
    if (directory == null || !directory.isDirectory || prefix.isBlank()) return null
    // Regex.escape makes the prefix match literally, so characters such as "." in it are not
    // treated as wildcards.
    val matchRegex = Regex(
        pattern = "^${Regex.escape(prefix)}_\\d+\\.(${ROM_CONTEXT_MENU_IMAGE_EXTENSIONS.joinToString("|")})$",
        option = RegexOption.IGNORE_CASE,
    )

    // listFiles returns null when the directory cannot be read, which makes indexedFile null and
    // falls through to the exact-name search.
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
    if (indexedFile != null) return indexedFile

    // The fallback tries prefix_1 with each extension in precedence order, checking each name
    // directly with isFile.
    return ROM_CONTEXT_MENU_IMAGE_EXTENSIONS
        .firstNotNullOfOrNull { ext ->
            File(directory, "${prefix}_1.$ext").takeIf { it.isFile }
        }
}

/**
 * Returns one (index, file) pair per numeric index in ascending order. When several files share an
 * index, the extension that comes first in the precedence list wins, compared ignoring case. For
 * example, hero_1.JPG and hero_1.png give hero_1.png. hero_01 and hero_1 both parse to index 1 and
 * are grouped together.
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
            // Digit runs too long for Int fail toIntOrNull, and such files are dropped.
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
            // Each group holds at least one file, so the firstOrNull fallback always yields a
            // pair.
            file?.let { resolvedFile -> index to resolvedFile }
        }
        ?.sortedBy { (index, _) -> index }
        .orEmpty()
}

/**
 * Builds the ROM-browser menu: background tasks, a shortcut toggle, search, ROM or folder options
 * for the selected entry, metadata refresh, the show/hide edit-mode toggle and ROM layout options.
 * Asset lookups are cached with remember and redone when the selected entry or the asset reload
 * epoch changes.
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
    // The application context is kept for asset resolution and re-taken only when the composition
    // context changes.
    val appContext = remember(context) { context.applicationContext }
    // Collecting the epoch as state recomposes this menu whenever AssetReloadSignal bumps it, and
    // it is a key of every asset remember below.
    val assetReloadEpoch by AssetReloadSignal.epoch.collectAsState()

    val isRomItem = selectedRom != null
    // URI schemes classify the entry: "iisufolder" marks a folder and "iisutab" a tab entry. A
    // folder stays configurable but is not a real ROM, while a tab entry is neither.
    val isFolderItem = selectedRom?.romUri?.scheme == "iisufolder"
    val isTabItem = selectedRom?.romUri?.scheme == "iisutab"
    val isConfigurableRomEntry = isRomItem && !isTabItem
    val isRealRom = isRomItem && !isFolderItem && !isTabItem
    // Requires both a RetroAchievements id on the tab's Platform filter and an active session.
    val hasRetroAchievements = (console.filter as? LauncherTabFilter.Platform)?.retroAchievementsId != null &&
        hasRetroAchievementsSession
    val romPreferences = selectedRom?.let { browserState.romPreferences[it.id] }
    // A linked app counts only when a behavior is stored and it is not None. A stored package with
    // behavior None does not count.
    val hasLinkedUnityApp = romPreferences?.linkedAppBehavior != null &&
        romPreferences.linkedAppBehavior != LinkedAppBehavior.None
    val launchPreference = romPreferences?.launchPreference ?: AppLaunchPreference.Ask
    val linkedAppPackage = romPreferences?.linkedAppPackage
    val linkedAppBehavior = romPreferences?.linkedAppBehavior ?: LinkedAppBehavior.None
    // Dual display is assumed whenever the device profile defines a screen label mapping.
    val hasDualDisplay = DeviceProfiles.screenLaunchLabelMapping != null
    // True only when VerticalCarousel is among the currently available list layouts.
    val canEnableModeDrag = BrowserListLayout.availableValues().contains(BrowserListLayout.VerticalCarousel)
    val safeSystemListLayout = currentListLayout.sanitizedForFeatureFlags()

    // Keyed on the ROM fields that feed directory resolution. The result is empty when nothing is
    // selected or the entry is a tab, and only paths that exist as directories are kept. Every
    // lookup below searches only the first directory.
    val assetDirectories = remember(
        selectedRom?.id, selectedRom?.tabId, selectedRom?.assetBaseName, selectedRom?.assetRelativePath,
        isConfigurableRomEntry, assetReloadEpoch,
    ) {
        if (!isConfigurableRomEntry || selectedRom == null) return@remember emptyList<File>()
        resolveRomAssetDirectories(appContext, selectedRom).newDirs.filter(File::isDirectory)
    }
    // title.* and icon.* are found by exact base name, using the shared extension precedence.
    val titleSource = remember(assetDirectories, assetReloadEpoch) {
        findExistingImageFile(assetDirectories.firstOrNull(), "title")?.asThemeMediaSelection()
    }
    val iconSource = remember(assetDirectories, assetReloadEpoch) {
        findExistingImageFile(assetDirectories.firstOrNull(), "icon")?.asThemeMediaSelection()
    }
    // Collects every numbered hero_N and slide_N file, with no upper limit on N.
    val heroFiles = remember(assetDirectories, assetReloadEpoch) {
        findIndexedImageFiles(assetDirectories.firstOrNull(), "hero")
    }
    val slideFiles = remember(assetDirectories, assetReloadEpoch) {
        findIndexedImageFiles(assetDirectories.firstOrNull(), "slide")
    }
    // Slots 1 through 5 always exist as keys, with null where hero_N is missing. A hero_7 file
    // appears in heroFiles but not here.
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
    // With no mapping, or with the internal display not at TOP, the top preference is External and
    // the bottom is Internal. Only a mapping whose internal position is TOP swaps them.
    val (topScreenLaunchPreference, bottomScreenLaunchPreference) = if (internalOnTop) {
        AppLaunchPreference.Internal to AppLaunchPreference.External
    } else {
        AppLaunchPreference.External to AppLaunchPreference.Internal
    }

    // OppositeDisplay is stored only with a non-blank package, otherwise the behavior is
    // downgraded to None. The other behaviors always store a null package.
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
            // ROM shortcuts use the plain ROM id, unlike the "tab:"-prefixed console shortcuts.
            val isPinnedHomePage = selectedRom.id in browserState.shortcutRomIds
            action(
                id = "toggle_home_shortcut",
                label = if (isPinnedHomePage) "Remove from home page" else "Add to home page",
                icon = Icons.Default.Home,
                onClick = ToggleRomShortcutAndDismiss(callbacks, selectedRom, isPinnedHomePage),
            )
        }
        // The search field appears even with no ROM selected. Its value is read through
        // SearchQueryGetter from browserState.
        textInput(
            id = "rom_search",
            label = "Search for a ROM",
            icon = Icons.Default.Search,
            value = SearchQueryGetter(browserState),
            onValueChange = ApplyRomSearch(callbacks),
            placeholder = "Search for a ROM",
        )

        if (selectedRom != null) {
            val romName = selectedRom.displayName
            // The media prefix and submenu title switch between Folder and ROM wording, so folders
            // reuse the same options builder.
            val itemType = if (isFolderItem) "Folder" else "ROM"
            subMenu(
                id = "rom_options",
                label = "${if (isFolderItem) "Folder Options" else "ROM Options"}: $romName",
                icon = Icons.Default.Settings,
                builder = RomBrowserSubMenuBuilder(
                    isConfigurableRomEntry = isConfigurableRomEntry,
                    selectedRom = selectedRom,
                    romTitleLabel = romName,
                    isRomFolder = isFolderItem,
                    isRealRom = isRealRom,
                    browserState = browserState,
                    currentPreferences = romPreferences,
                    consoleDefinitions = consoleDefinitions,
                    scrapers = scrapers,
                    hasMultipleDisplays = hasDualDisplay,
                    hasLinkedApp = hasLinkedUnityApp,
                    supportsRetroAchievements = hasRetroAchievements,
                    context = context,
                    mediaPrefix = itemType,
                    romTitleSelection = titleSource,
                    romIconSelection = iconSource,
                    romHeroSelections = heroSources,
                    romSlideSelections = slideSources,
                    callbacks = callbacks,
                    romHeroFiles = heroFiles,
                    romSlideFiles = slideFiles,
                    console = console,
                    currentLinkedBehavior = linkedAppBehavior,
                    currentLinkedPackage = linkedAppPackage,
                    currentPreference = launchPreference,
                    topPreference = topScreenLaunchPreference,
                    bottomPreference = bottomScreenLaunchPreference,
                    retroAchievementsState = retroAchievementsState,
                    retroHashesByRomId = retroHashesByRomId,
                ),
            )
        }
        // Unlike the category menu, this refresh action is always present and does not go through
        // the dismissing variant.
        action(
            id = "refresh_metadata",
            label = "Refresh metadata of ${console.label}",
            icon = Icons.Default.Refresh,
            onClick = RefreshConsoleMetadataAction(callbacks, console),
        )
        // Label and icon both reflect the isEditMode value at build time.
        action(
            id = "edit_mode",
            label = if (isEditMode) "Disable Show/Hide ROMs mode" else "Enable Show/Hide ROMs mode",
            icon = if (isEditMode) Icons.Default.EditOff else Icons.Default.Edit,
            onClick = ToggleEditModeAction(callbacks),
        )
        // This second RomBrowserSubMenuBuilder call passes only layout arguments. The list layout
        // is first sanitized for feature flags, and the vertical carousel is allowed only when
        // that layout is available.
        subMenu(
            id = "roms_layout_options",
            label = "ROMs Layout Options",
            icon = Icons.Default.ViewModule,
            builder = RomBrowserSubMenuBuilder(
                browserState = browserState,
                console = console,
                currentLayoutMode = currentLayoutMode,
                effectiveCurrentListLayout = safeSystemListLayout,
                allowVerticalCarouselLayout = canEnableModeDrag,
                callbacks = callbacks,
            ),
        )
    }
}

/**
 * Returns the tab's zoom flag and artwork alignment, defaulting to false and Center when a tab has
 * no stored entry.
 */
private fun BrowserUiState.resolveTabArtworkOptions(tabId: String): Pair<Boolean, RomArtworkAlignment> {
    val preferZoomedRomArtwork = tabPreferZoomedRomArtwork[tabId] ?: false
    val romArtworkAlignment = tabRomArtworkAlignment[tabId] ?: RomArtworkAlignment.Center
    return preferZoomedRomArtwork to romArtworkAlignment
}
