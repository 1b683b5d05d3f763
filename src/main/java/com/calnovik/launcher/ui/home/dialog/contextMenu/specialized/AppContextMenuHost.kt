/*
 * Builds the context menus for the app browser: one for a focused app inside a category and one
 * for the app category row itself. buildAppBrowserContextMenu reads browser state, per-app
 * preferences and image files found on disk, then uses the contextMenu builder to produce items
 * that AppContextMenuHost passes to PlatformContextMenuWithSidebar along with the sidebar and
 * dismiss callbacks. The disk lookups sit inside remember blocks keyed on the AssetReloadSignal
 * epoch, so a new epoch forces the asset directories to be scanned again. The private file helpers
 * look for images either by a fixed base name or by a numbered prefix, and they prefer extensions
 * in a fixed order.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import android.net.Uri
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Apps
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.EditOff
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.SportsEsports
import androidx.compose.material.icons.filled.ViewModule
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.calnovik.apps.InstalledApp
import com.calnovik.apps.toScraperRomItem
import com.calnovik.launcher.state.BrowserLayoutMode
import com.calnovik.launcher.state.BrowserListLayout
import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.launcher.state.BrowserUiState
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuItem
import com.calnovik.launcher.ui.home.dialog.contextMenu.contextMenu
import com.calnovik.launcher.ui.home.shared.LocalHomeXmbEnabled
import com.calnovik.launcher.ui.home.shared.RomCategoryLayoutMode
import com.calnovik.launcher.ui.home.shared.ThemeMediaSelection
import com.calnovik.launcher.ui.home.shared.rememberPlatformAssets
import com.calnovik.media.AssetReloadSignal
import com.calnovik.media.resolveAppAssetDirectories
import com.calnovik.scrapers.ScraperDefinition
import com.calnovik.scrapers.ScraperJobState
import com.calnovik.scrapers.ScraperSelectionPrompt
import com.calnovik.scrapers.ScraperUiState
import com.calnovik.settings.AppLaunchPreference
import com.calnovik.settings.BrowserViewportConfig
import com.calnovik.settings.LinkedAppBehavior
import com.calnovik.system.DeviceProfiles

/**
 * Renders the app browser menu in two steps: it builds the item list from the current state, then
 * hands that list to the sidebar menu. The title uses the tab label, or "Apps" when there is no
 * tab state. The submenu path passes through unchanged, which lets the caller reopen the menu at
 * the same submenu it last reported.
 */
@Composable
fun AppContextMenuHost(
    state: BrowserTabState?,
    app: InstalledApp?,
    browserState: BrowserUiState,
    scraperState: ScraperUiState,
    scrapers: List<ScraperDefinition>,
    callbacks: AppMenuHostCallbacks,
    focusKey: Any? = null,
    isSystemPickerOpen: Boolean = false,
    isTransitioning: Boolean = false,
    currentLayoutMode: BrowserLayoutMode = BrowserLayoutMode.Grid,
    currentListLayout: BrowserListLayout = BrowserListLayout.CompactList,
    currentBrowserViewport: BrowserViewportConfig? = null,
    isEditMode: Boolean = false,
    initialSubmenuPath: List<String> = emptyList(),
    onSubmenuPathChange: (List<String>) -> Unit = {},
    dismissDialogSystemOnSubmenuBack: Boolean = false
) {
    // The builder is a composable with its own remember calls, so it must run on every composition
    // at this same call site and can't be cached in a plain variable.
    val items = buildAppBrowserContextMenu(
        state = state,
        app = app,
        browserState = browserState,
        scraperState = scraperState,
        scrapers = scrapers,
        callbacks = callbacks,
        currentLayoutMode = currentLayoutMode,
        currentListLayout = currentListLayout,
        currentBrowserViewport = currentBrowserViewport,
        isEditMode = isEditMode
    )

    PlatformContextMenuWithSidebar(
        title = "APP Browser: ${state?.label ?: "Apps"}",
        menuIcon = Icons.Default.Apps,
        items = items,
        onShowIisuSettings = callbacks.onShowIisuSettings,
        onShowDiscord = callbacks.onShowDiscord,
        onShowThorSettings = callbacks.onShowThorSettings,
        onDismiss = callbacks.onDismiss,
        focusKey = focusKey,
        onFocusRecovery = callbacks.onFocusRecovery,
        initialSubmenuPath = initialSubmenuPath,
        onSubmenuPathChange = onSubmenuPathChange,
        dismissDialogSystemOnSubmenuBack = dismissDialogSystemOnSubmenuBack,
        isSystemPickerOpen = isSystemPickerOpen,
        isTransitioning = isTransitioning
    )
}

/**
 * Composable because it reads a composition local, collects the reload epoch and remembers file
 * selections. Items come out in this order: background tasks, then console settings (only when a
 * category is focused), then layout options, then refresh.
 */
@Composable
fun buildAppCategoryContextMenu(
    state: BrowserTabState?,
    browserState: BrowserUiState,
    scraperState: ScraperUiState,
    appCategoryLayoutMode: RomCategoryLayoutMode,
    onIncreaseCategoryGridDensity: () -> Unit,
    onDecreaseCategoryGridDensity: () -> Unit,
    onSetCategoryGridRows: (Int) -> Unit,
    onSetCategoryGridColumns: (Int) -> Unit,
    onSetCategoryListRows: (Int) -> Unit,
    onSetCategoryXmbIconSizeLevel: (Int) -> Unit,
    onCategoryLayoutModeChange: (RomCategoryLayoutMode) -> Unit,
    onRefreshCategoryMetadata: () -> Unit,
    onManageCategoryMedia: (BrowserTabState, ManagedMediaSlot) -> Unit = { _, _ -> },
    onDeleteCategoryAppsMedia: (BrowserTabState, ManagedMediaSlot) -> Unit = { _, _ -> },
    onShowScraperSelectionMenu: (ScraperSelectionPrompt, Boolean) -> Unit,
    onShowScraperProgressMenu: (ScraperJobState) -> Unit,
    setScraperContextMenuPinned: (Boolean) -> Unit,
    onOpenBackgroundTask: (String) -> Unit,
    onDismiss: () -> Unit
): List<ContextMenuItem> {
    val homeXmbEnabled = LocalHomeXmbEnabled.current
    val assetReloadEpoch = AssetReloadSignal.epoch.collectAsState()
    // A missing or blank label both fall back to "Apps"; for example, a label of "  " produces
    // "Console Settings: Apps".
    val categoryLabel = state?.label?.takeIf(String::isNotBlank) ?: "Apps"
    // Assets are only resolved when a category exists. Without one, categoryAssets is null and all
    // three selections below are null as well.
    val categoryAssets = state?.let {
        rememberPlatformAssets(
            platformName = it.label,
            withHeroBackgrounds = true
        )
    }
    // The epoch is part of the key, so a reload signal rebuilds the selection even when the file
    // path hasn't changed.
    val categoryTitleSelection = remember(categoryAssets?.titleFile, assetReloadEpoch.value) {
        categoryAssets?.titleFile?.asThemeMediaSelection()
    }
    val categoryIconSelection = remember(categoryAssets?.iconFile, assetReloadEpoch.value) {
        categoryAssets?.iconFile?.asThemeMediaSelection()
    }
    // Only the first hero background is offered for the category; any further hero files are
    // ignored here.
    val categoryBackgroundSelection = remember(categoryAssets?.heroBackgroundFiles, assetReloadEpoch.value) {
        categoryAssets?.heroBackgroundFiles?.firstOrNull()?.asThemeMediaSelection()
    }
    // Rows, columns, list rows and icon size are all read from the normalized copy, not from the
    // raw stored viewport.
    val appCategoryViewport = browserState.appCategoryViewport.normalized()
    val appCategoryGridRows = appCategoryViewport.grid.rows
    val appCategoryGridColumns = appCategoryViewport.grid.columns
    val appCategoryListRows = appCategoryViewport.listRows
    val appCategoryXmbIconSizeLevel = appCategoryViewport.xmbIconSizeLevel

    return contextMenu {
        // Background task entries are added first, so they always appear at the top of the menu.
        buildActiveTaskContextMenuItems(onOpenBackgroundTask).forEach(::add)

        if (state != null) {
            subMenu(
                id = "console_options",
                label = "Console Settings: $categoryLabel",
                icon = Icons.Default.SportsEsports,
                builder = CategoryManageMediaMenu(
                    categoryLabel = categoryLabel,
                    categoryTitleSelection = categoryTitleSelection,
                    categoryIconSelection = categoryIconSelection,
                    categoryBackgroundSelection = categoryBackgroundSelection,
                    onManageCategoryMedia = onManageCategoryMedia,
                    focusedCategory = state,
                    onDeleteCategoryAppsMedia = onDeleteCategoryAppsMedia
                )
            )
        }

        subMenu(
            id = "general_layout_options",
            label = "General Layout Options",
            icon = Icons.Default.ViewModule,
            builder = AppCategoryContextMenu(
                appCategoryLayoutMode = appCategoryLayoutMode,
                gridRows = appCategoryGridRows,
                onSetCategoryGridRows = onSetCategoryGridRows,
                gridColumns = appCategoryGridColumns,
                onSetCategoryGridColumns = onSetCategoryGridColumns,
                listRows = appCategoryListRows,
                onSetCategoryListRows = onSetCategoryListRows,
                xmbIconSizeLevel = appCategoryXmbIconSizeLevel,
                onSetCategoryXmbIconSizeLevel = onSetCategoryXmbIconSizeLevel,
                allowXmb = homeXmbEnabled,
                onCategoryLayoutModeChange = onCategoryLayoutModeChange
            )
        )

        action(
            id = "refresh_metadata",
            label = "Refresh metadata of $categoryLabel",
            icon = Icons.Default.Refresh,
            onClick = RefreshAndDismiss(
                onRefreshCategoryMetadata = onRefreshCategoryMetadata,
                onDismiss = onDismiss
            )
        )
    }
}

/**
 * Gathers everything the app menu needs before building it: shortcut and hidden flags, launch and
 * linked-app preferences, and the media files present in the app's asset directory. With a null
 * app, only search, refresh, edit mode and layout options are produced.
 */
@Composable
fun buildAppBrowserContextMenu(
    state: BrowserTabState?,
    app: InstalledApp?,
    browserState: BrowserUiState,
    scraperState: ScraperUiState,
    scrapers: List<ScraperDefinition>,
    callbacks: AppMenuHostCallbacks,
    currentLayoutMode: BrowserLayoutMode,
    currentListLayout: BrowserListLayout,
    currentBrowserViewport: BrowserViewportConfig? = null,
    isEditMode: Boolean
): List<ContextMenuItem> {
    val context = LocalContext.current
    // The application context is remembered per context value and is the only context used for
    // asset directory lookup.
    val appContext = remember(context) { context.applicationContext }
    val assetReloadEpoch = AssetReloadSignal.epoch.collectAsState()
    val platformLabel = state?.label ?: "Apps"
    // When there is no tab, the platform id falls back to "apps"; it is then used to convert the
    // app into a scraper ROM item.
    val platformId = state?.id ?: "apps"
    val selectedAppScraperRom = app?.toScraperRomItem(platformId)
    // Shortcut membership, hidden state and preferences are all matched by package name.
    val isShortcut = app != null && browserState.shortcutAppIds.contains(app.packageName)
    val selectedAppPreferences = app?.let { browserState.appPreferences[it.packageName] }
    // True only when an app is selected and it has a stored linked behavior other than None. A
    // missing preference entry yields false.
    val hasLinkedAppPreference = app != null &&
        selectedAppPreferences?.linkedAppBehavior?.let { 
            it != LinkedAppBehavior.None 
        } ?: false
    // Without stored preferences, launching defaults to Ask and the linked behavior defaults to
    // None.
    val appLaunchPreference = selectedAppPreferences?.launchPreference ?: AppLaunchPreference.Ask
    val linkedAppPackage = selectedAppPreferences?.linkedAppPackage
    val linkedAppBehavior = selectedAppPreferences?.linkedAppBehavior ?: LinkedAppBehavior.None

    // Multi-display support is inferred solely from whether the device profile provides a screen
    // label mapping.
    val supportsMultipleDisplays = DeviceProfiles.screenLaunchLabelMapping != null
    // This is a Boolean, not a list: it is true only when VerticalCarousel is among the available
    // list layouts.
    val appListLayoutOptions = BrowserListLayout
        .availableValues()
        .contains(BrowserListLayout.VerticalCarousel)
    val sanitizedCurrentListLayout = currentListLayout.sanitizedForFeatureFlags()
    val isHidden = app != null && browserState.hiddenApps.any { it.packageName == app.packageName }
    
    // Uses the first of the resolved new directories that actually exists as a directory. It is
    // null when there is no app or no such directory, which makes every lookup below return null
    // or an empty result.
    val appDirs = remember(app?.packageName, app?.label, assetReloadEpoch.value) {
        app?.let { resolveAppAssetDirectories(appContext, it.packageName).newDirs.firstOrNull { dir -> dir.isDirectory } }
    }

    // Title and icon are found by exact base name; the first extension in the probe order wins.
    val existingAppTitleSelection = remember(appDirs, assetReloadEpoch.value) { findExistingImageFile(appDirs, "title")?.asThemeMediaSelection() }
    val existingAppIconSelection = remember(appDirs, assetReloadEpoch.value) { findExistingImageFile(appDirs, "icon")?.asThemeMediaSelection() }
    
    // These lists hold every numbered hero or slide file, sorted by index, with no upper limit on
    // the index.
    val existingHeroFiles = remember(appDirs, assetReloadEpoch.value) { findIndexedImageFiles(appDirs, "hero") }
    val existingSlideFiles = remember(appDirs, assetReloadEpoch.value) { findIndexedImageFiles(appDirs, "slide") }
    
    // Only slots 1 to 5 get a selection, and a slot with no file maps to null. For example,
    // hero_7.png appears in existingHeroFiles but has no entry here.
    val existingHeroSelections = remember(appDirs, assetReloadEpoch.value) {
        (1..5).associateWith { slot -> findExistingImageFile(appDirs, "hero_$slot")?.asThemeMediaSelection() }
    }
    val existingSlideSelections = remember(appDirs, assetReloadEpoch.value) {
        (1..5).associateWith { slot -> findExistingImageFile(appDirs, "slide_$slot")?.asThemeMediaSelection() }
    }

    // Top/bottom launch targets depend on which screen the internal display sits on.
    val screenLaunchLabelMapping = DeviceProfiles.screenLaunchLabelMapping
    // A null mapping counts as not top: internalIsTop is false, so the top target becomes External
    // and the bottom target becomes Internal.
    val internalIsTop = screenLaunchLabelMapping?.internal == DeviceProfiles.ScreenPosition.TOP
    val topLaunchPreference = if (internalIsTop) AppLaunchPreference.Internal else AppLaunchPreference.External
    val bottomLaunchPreference = if (internalIsTop) AppLaunchPreference.External else AppLaunchPreference.Internal

    return contextMenu {
        // Active background tasks lead this menu too, matching the category menu.
        buildActiveTaskContextMenuItems(callbacks.onOpenBackgroundTask).forEach(::add)

        // Adding or removing a home shortcut needs a concrete app; the label and the action both
        // depend on the current shortcut state.
        if (app != null) {
            action(
                id = "toggle_home_shortcut",
                label = if (isShortcut) "Remove from home page" else "Add to home page",
                icon = Icons.Default.Home,
                onClick = ToggleAppShortcutAction(callbacks, app, isShortcut)
            )
        }

        textInput(
            "app_search",
            "Search for an APP",
            Icons.Default.Search,
            SearchQueryProvider(browserState),
            ApplySearchAction(callbacks),
            "Search for an APP",
            false
        )

        // The per-app submenu receives every precomputed value, so it does no file or preference
        // lookups of its own.
        if (app != null) {
            subMenu(
                id = "app_options",
                label = "APP Options",
                icon = Icons.Default.Apps,
                builder = AppBrowserMenuContent(
                    selectedApp = app,
                    scrapers = scrapers,
                    selectedAppScraperRom = selectedAppScraperRom,
                    hasMultipleDisplays = supportsMultipleDisplays,
                    hasLinkedApp = hasLinkedAppPreference,
                    appTitleSelection = existingAppTitleSelection,
                    appIconSelection = existingAppIconSelection,
                    appHeroSelections = existingHeroSelections,
                    appSlideSelections = existingSlideSelections,
                    callbacks = callbacks,
                    appHeroFiles = existingHeroFiles,
                    appSlideFiles = existingSlideFiles,
                    categoryLabel = platformLabel,
                    currentLinkedBehavior = linkedAppBehavior,
                    browserState = browserState,
                    currentLinkedPackage = linkedAppPackage,
                    currentPreference = appLaunchPreference,
                    topPreference = topLaunchPreference,
                    bottomPreference = bottomLaunchPreference
                )
            )

            // The checked state and the toggle both capture isHidden as it was when the menu was
            // built.
            toggle(
                id = "app_hide",
                label = "Hide APP",
                icon = Icons.Default.VisibilityOff,
                isChecked = AppBrowserIsHidden(isHidden),
                onToggle = ToggleAppVisibility(callbacks, app, isHidden)
            )
        }

        action(
            id = "refresh_metadata",
            label = "Refresh metadata of $platformLabel",
            icon = Icons.Default.Refresh,
            onClick = RefreshCategoryMetadata(callbacks)
        )

        // The label and icon flip together with isEditMode, so the menu always offers the opposite
        // of the current mode.
        action(
            id = "edit_mode",
            label = if (isEditMode) "Disable Show/Hide APPs mode" else "Enable Show/Hide APPs mode",
            icon = if (isEditMode) Icons.Default.EditOff else Icons.Default.Edit,
            onClick = ToggleEditMode(callbacks)
        )

        // The list layout has already been sanitized against feature flags, so the submenu never
        // sees a layout that is switched off.
        subMenu(
            id = "apps_layout_options",
            label = "Apps Layout Options",
            icon = Icons.Default.ViewModule,
            builder = AppBrowserContextMenuSection(
                currentBrowserViewport = currentBrowserViewport,
                browserState = browserState,
                currentLayoutMode = currentLayoutMode,
                effectiveCurrentListLayout = sanitizedCurrentListLayout,
                allowVerticalCarouselLayout = appListLayoutOptions,
                callbacks = callbacks
            )
        )
    }
}

/**
 * Translates a chosen linked behavior into one preference update for the app, and only
 * OppositeDisplay keeps a linked package.
 */
private fun updateLinkedPreference(callbacks: AppMenuHostCallbacks, app: InstalledApp, linkedAppPackage: String?, behavior: LinkedAppBehavior) {
    when (behavior) {
        LinkedAppBehavior.TurnOffOtherDisplay -> {
            // Turning off the other display needs no partner app, so the stored package is
            // cleared.
            callbacks.onUpdateAppLinkedPreference(app.packageName, null, LinkedAppBehavior.TurnOffOtherDisplay)
        }
        LinkedAppBehavior.OppositeDisplay -> {
            // OppositeDisplay without a usable package can't work. A null or blank package is
            // stored as behavior None instead; for example, ("", OppositeDisplay) is saved as
            // (null, None).
            if (!linkedAppPackage.isNullOrBlank()) {
                callbacks.onUpdateAppLinkedPreference(app.packageName, linkedAppPackage, LinkedAppBehavior.OppositeDisplay)
            } else {
                callbacks.onUpdateAppLinkedPreference(app.packageName, null, LinkedAppBehavior.None)
            }
        }
        LinkedAppBehavior.None -> {
            callbacks.onUpdateAppLinkedPreference(app.packageName, null, LinkedAppBehavior.None)
        }
        else -> Unit
    }
}

/**
 * Wraps a local file as a theme media selection using its file URI and its name as the display
 * label.
 */
internal fun java.io.File.asThemeMediaSelection(): ThemeMediaSelection {
    return ThemeMediaSelection(Uri.fromFile(this), false, this.name)
}

/**
 * Returns null when there is no directory, the path isn't a directory, or the base name is blank.
 */
private fun findExistingImageFile(dir: java.io.File?, baseName: String): java.io.File? {
    if (dir == null || !dir.isDirectory || baseName.isBlank()) return null
    val extensions = listOf("png", "jpg", "jpeg", "webp", "gif", "json")
    // Candidates are probed in list order, and only lowercase extensions are tried. For example,
    // if both icon.png and icon.webp exist, icon.png is returned.
    return extensions.map { ext -> java.io.File(dir, "$baseName.$ext") }.firstOrNull { it.isFile }
}

/**
 * Picks the numbered file with the lowest index, breaking ties by extension rank. For example,
 * given hero_3.jpg, hero_2.webp and hero_2.png, it returns hero_2.png.
 */
private fun findFirstIndexedImageFile(dir: java.io.File?, prefix: String): java.io.File? {
    if (dir == null || !dir.isDirectory || prefix.isBlank()) return null
    val extensions = listOf("png", "jpg", "jpeg", "webp", "gif", "json")
    // The name match ignores case, and the number may have any number of digits.
    val pattern = Regex("^${Regex.escape(prefix)}_\\d+\\.(png|jpg|jpeg|webp|gif|json)$", RegexOption.IGNORE_CASE)
    val numberedFile = dir.listFiles()
        ?.asSequence()
        ?.filter { it.isFile && pattern.matches(it.name) }
        ?.sortedWith(compareBy<java.io.File> { file ->
            Regex("^${Regex.escape(prefix)}_(\\d+)\\.").find(file.name)?.groupValues?.getOrNull(1)?.toIntOrNull() ?: Int.MAX_VALUE
        }.thenBy { file -> extensions.indexOf(file.extension.lowercase()).takeIf { it >= 0 } ?: Int.MAX_VALUE })
        ?.firstOrNull()
    if (numberedFile != null) return numberedFile

    return extensions.map { ext -> java.io.File(dir, "${prefix}_1.$ext") }.firstOrNull { it.isFile }
}

/**
 * Returns one file per numeric index, as (index, file) pairs in ascending index order. Returns an
 * empty list for a missing directory or a blank prefix.
 */
private fun findIndexedImageFiles(dir: java.io.File?, prefix: String): List<Pair<Int, java.io.File>> {
    if (dir == null || !dir.isDirectory || prefix.isBlank()) return emptyList()
    val extensions = listOf("png", "jpg", "jpeg", "webp", "gif", "json")
    // The capture group holds the index. The match ignores case, so HERO_2.PNG counts as index 2
    // for the prefix "hero".
    val pattern = Regex("^${Regex.escape(prefix)}_(\\d+)\\.(png|jpg|jpeg|webp|gif|json)$", RegexOption.IGNORE_CASE)
    val results = mutableListOf<Pair<Int, java.io.File>>()
    val allFilesByIndex = mutableMapOf<Int, MutableList<java.io.File>>()

    dir.listFiles()?.forEach { file ->
        if (file.isFile) {
            pattern.matchEntire(file.name)?.let { matchResult ->
                val index = matchResult.groupValues.getOrNull(1)?.toIntOrNull()
                if (index != null) {
                    allFilesByIndex.getOrPut(index) { mutableListOf() }.add(file)
                }
            }
        }
    }

    // When an index has several files, the earliest extension in the preference list wins. For
    // example, for index 1, png beats jpg.
    allFilesByIndex.forEach { (index, files) ->
        val bestFile = extensions.firstNotNullOfOrNull { ext ->
            files.firstOrNull { it.extension.equals(ext, ignoreCase = true) }
        } ?: files.firstOrNull()
        if (bestFile != null) {
            results.add(index to bestFile)
        }
    }

    // Sorting is needed because the map keeps the order in which files were seen, and listFiles
    // gives no guaranteed order.
    return results.sortedBy { it.first }
}
