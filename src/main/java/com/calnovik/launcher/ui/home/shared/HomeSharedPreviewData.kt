/*
 * Builds fixed sample launcher state for previews: app and ROM browser states, their category
 * tabs, a selection and a single-display setup. The two fuller browser states take their data from
 * previewInstalledApps and previewRomItems, and previewSelectionState builds its own ROM state
 * instead of reading the one it is given. Names, ids and counts are fixed, but timestamps are
 * offsets from System.currentTimeMillis, so they differ on each call. Nothing is shared between
 * calls; each function builds new lists.
 */
package com.calnovik.launcher.ui.home.shared

import android.net.Uri
import com.calnovik.apps.InstalledApp
import com.calnovik.dualdisplay.DisplayDescriptor
import com.calnovik.dualdisplay.DualDisplayState
import com.calnovik.emulators.EmulatorRouteType
import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.launcher.state.BrowserUiState
import com.calnovik.launcher.state.GameSelectionState
import com.calnovik.roms.RomItem
import com.calnovik.settings.AppLaunchPreference
import com.calnovik.settings.AppPreferences
import com.calnovik.settings.LauncherTabFilter

internal fun previewAppBrowserPaneState(): BrowserUiState {
    // Builds nine apps: favorites are indexes 0, 3 and 6, and even indexes are pinned. Install
    // times step back two days per index and last-used times one hour per index, counted from a
    // clock read that happens separately for each app.
    val previewApps = (0 until 9).map { index ->
        InstalledApp(
            packageName = "com.example.app$index",
            activityName = "MainActivity",
            label = "App $index",
            isFavorite = index % 3 == 0,
            isPinned = index % 2 == 0,
            versionName = "1.$index",
            versionCode = index.toLong(),
            firstInstallTime = System.currentTimeMillis() - ((index + 1) * 172_800_000L),
            lastUsedAt = System.currentTimeMillis() - ((index + 2) * 3_600_000L)
        )
    }
    // The last app (index 8) becomes the only pinned app, so the list holds eight apps while
    // appsCount reports all nine.
    val filteredApps = previewApps.dropLast(1)
    val pinnedApps = listOf(previewApps.last())
    // The apps tab count follows the filtered list (8); the games and emulators counts are fixed
    // numbers with no items behind them.
    val categoryTabs = previewAppCategoryTabs(
        appsCount = filteredApps.size,
        gamesCount = 5,
        emulatorsCount = 3
    )

    // Both selectedTabId and selectedTab come from the first tab, so the id and the filter always
    // point at the same tab.
    return BrowserUiState(
        isLoading = false,
        pinnedApps = pinnedApps,
        apps = filteredApps,
        appsCount = previewApps.size,
        filteredAppsCount = filteredApps.size,
        categoryTabs = categoryTabs,
        selectedTabId = categoryTabs.first().id,
        gridColumns = 6,
        gridColumnsRange = 3..12,
        tileSizeDp = 224,
        tileSizeRange = 32..320,
        selectedTab = categoryTabs.first().filter,
        allApps = previewApps
    )
}

/**
 * Returns the tabs in the order apps, games, emulators; callers that take first() get the apps
 * tab.
 */
internal fun previewAppCategoryTabs(
    appsCount: Int,
    gamesCount: Int,
    emulatorsCount: Int
): List<BrowserTabState> {
    return listOf(
        BrowserTabState(
            id = "apps",
            label = "APPS",
            itemCount = appsCount,
            filter = LauncherTabFilter.Apps
        ),
        BrowserTabState(
            id = "games",
            label = "GAMES",
            itemCount = gamesCount,
            filter = LauncherTabFilter.Games
        ),
        BrowserTabState(
            id = "emulators",
            label = "EMULATORS",
            itemCount = emulatorsCount,
            filter = LauncherTabFilter.Emulators
        )
    )
}

internal fun previewBrowserUiState(): BrowserUiState {
    // Six apps; the last one (index 5) is pinned and the other five fill the grid and the apps tab
    // count.
    val apps = previewInstalledApps()
    val pinned = listOf(apps.last())
    val rest = apps.dropLast(1)
    // Eight ROMs: the first six are listed and counted on the SNES tab, the last two (rom-6,
    // rom-7) are the visible ones, and romsById holds all eight so either group can be found by
    // id.
    val roms = previewRomItems()
    // Only platformId and emulatorPackage are set; the other Platform fields keep their defaults.
    val platformTab = LauncherTabFilter.Platform(
        platformId = "snes",
        emulatorPackage = "SNEStation"
    )
    return BrowserUiState(
        isRefreshing = false,
        isLoading = false,
        searchQuery = "",
        isReady = true,
        pinnedApps = pinned,
        apps = rest,
        appsCount = apps.size,
        filteredAppsCount = rest.size,
        categoryTabs = listOf(
            BrowserTabState("apps", "APPS", rest.size, LauncherTabFilter.Apps),
            BrowserTabState("snes", "SNES", roms.dropLast(2).size, platformTab)
        ),
        selectedTabId = "apps",
        gridColumns = 6,
        gridColumnsRange = 3..12,
        tileSizeDp = 224,
        tileSizeRange = 32..320,
        appPreferences = apps.associate { it.packageName to AppPreferences(AppLaunchPreference.Internal) },
        allApps = apps,
        selectedTab = LauncherTabFilter.Apps,
        romsById = roms.associateBy { it.id },
        roms = roms.dropLast(2),
        visibleRoms = roms.takeLast(2)
    )
}

internal fun previewRomBrowserUiState(): BrowserUiState {
    val apps = previewInstalledApps()
    val roms = previewRomItems()
    // Listed and recent ROMs do not overlap: six listed (rom-0 to rom-5) and two recent (rom-6,
    // rom-7).
    val listedRoms = roms.dropLast(2)
    val recentRoms = roms.takeLast(2)
    val snesTab = LauncherTabFilter.Platform(
        platformId = "snes",
        emulatorPackage = "SNEStation",
        launchAction = "Launch",
        launchArgs = "--run",
        romsRootUri = "content://roms/snes",
        routeType = EmulatorRouteType.URI
    )
    val gbaTab = LauncherTabFilter.Platform(
        platformId = "gba",
        emulatorPackage = "mGBA",
        launchAction = "mGBA",
        launchArgs = "--run",
        romsRootUri = "content://roms/gba",
        routeType = EmulatorRouteType.URI
    )
    val psxTab = LauncherTabFilter.Platform(
        platformId = "psx",
        emulatorPackage = "DuckStation",
        launchAction = "DuckStation",
        launchArgs = "--boot",
        romsRootUri = "content://roms/psx",
        routeType = EmulatorRouteType.URI
    )
    val ndsTab = LauncherTabFilter.Platform(
        platformId = "nds",
        emulatorPackage = "DraStic",
        launchAction = "DraStic",
        launchArgs = "--launch",
        romsRootUri = "content://roms/nds",
        routeType = EmulatorRouteType.URI
    )
    // Only the SNES count follows real data (6); the other three counts have no ROMs behind them,
    // since every preview ROM is an SNES item.
    val platformTabs = listOf(
        BrowserTabState("snes", "SNES", listedRoms.size, snesTab),
        BrowserTabState("gba", "Game Boy Advance", 8, gbaTab),
        BrowserTabState("psx", "PlayStation", 12, psxTab),
        BrowserTabState("nds", "Nintendo DS", 6, ndsTab)
    )
    return BrowserUiState(
        isRefreshing = false,
        isLoading = false,
        searchQuery = "",
        isReady = true,
        pinnedApps = listOf(apps.last()),
        apps = apps.dropLast(1),
        // In the ROM view the counts describe the ROM list.
        appsCount = roms.size,
        filteredAppsCount = listedRoms.size,
        categoryTabs = listOf(
            BrowserTabState("apps", "APPS", apps.size - 1, LauncherTabFilter.Apps)
        ) + platformTabs,
        selectedTabId = "snes",
        gridColumns = 5,
        gridColumnsRange = 3..12,
        tileSizeDp = 256,
        tileSizeRange = 32..320,
        appPreferences = apps.associate { it.packageName to AppPreferences(AppLaunchPreference.Internal) },
        allApps = apps,
        selectedTab = snesTab,
        romsById = roms.associateBy { it.id },
        roms = listedRoms,
        visibleRoms = recentRoms
    )
}

/**
 * The selected app is the first app of the given state, or null if that list is empty. The
 * selected ROM comes from a newly built ROM state (rom-0), so the ROMs in browserState are not
 * used.
 */
internal fun previewSelectionState(browserState: BrowserUiState): GameSelectionState {
    val romState = previewRomBrowserUiState()
    return GameSelectionState(
        selectedApp = browserState.apps.firstOrNull(),
        selectedRom = romState.roms.firstOrNull()
    )
}

/**
 * One primary display and no top display, so no home-capable ids and a home target of display 0.
 */
internal fun previewDualDisplayState(): DualDisplayState {
    val primary = DisplayDescriptor(
        id = 0,
        name = "Principal",
        isPrimary = true,
        isStable = false,
        width = 1920,
        height = 1080,
        densityDpi = 440,
        maxRefreshRate = 60f
    )
    return DualDisplayState(
        displays = listOf(primary),
        primaryDisplay = primary,
        topDisplay = null,
        availableHomeCapableDisplayIds = emptySet(),
        targetHomeDisplayId = primary.id,
        topDisplayHomeCapability = null
    )
}

internal fun previewInstalledApps(): List<InstalledApp> {
    // The clock is read once, so every timestamp in one call is offset from the same base.
    val base = System.currentTimeMillis()
    // Six apps: favorites at indexes 0 and 3, odd indexes pinned. versionCode starts at 1,
    // installs step back one day per index and last use one hour per index.
    return (0 until 6).map { index ->
        InstalledApp(
            packageName = "com.example.app$index",
            activityName = "MainActivity",
            label = "Juego $index",
            isFavorite = index % 3 == 0,
            isPinned = index % 2 == 1,
            versionName = "1.$index",
            versionCode = (index + 1).toLong(),
            firstInstallTime = base - ((index + 1) * 86_400_000L),
            lastUsedAt = base - ((index + 2) * 3_600_000L)
        )
    }
}

internal fun previewRomItems(): List<RomItem> {
    val base = System.currentTimeMillis()
    // Eight SNES ROMs. Sizes grow by 512 KiB per index, from 524,288 bytes at index 0 to 4 MiB at
    // index 7. modifiedAt is the base time at index 0 and two days earlier for each further index.
    // Region is empty and there is no cover.
    return (0 until 8).map { index ->
        RomItem(
            id = "rom-$index",
            platformId = "snes",
            platformSlug = "snes",
            title = "Super Juego $index",
            sortTitle = "super_juego_$index",
            region = "",
            displayName = "Super Juego $index",
            fileName = "SuperJuego$index.smc",
            contentUri = Uri.parse("content://roms/$index"),
            sourceRootUri = Uri.parse("content://roms"),
            sizeBytes = (index + 1) * 512L * 1024L,
            modifiedAt = base - (index * 172_800_000L),
            checksumHint = "hash$index",
            emulatorPackage = "SNEStation",
            launchAction = "Launch",
            launchArgs = "--run rom$index",
            routeType = EmulatorRouteType.URI,
            coverUri = null
        )
    }
}
