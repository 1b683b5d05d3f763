/*
 * Renders Compose previews of the launcher home screen and its browser pieces, all at a fixed 640
 * by 360 dp landscape size. Each preview builds fixture state first, from shared preview helpers
 * or, for the ROM pane, from hand-made RomItem and tab data. It then wraps the target composable
 * in LairLauncherTheme and PreviewPlatformAssets. Callbacks are no-op lambdas, apart from the two
 * layout callbacks in the ROM pane helper, which write remembered state, and that helper's cover
 * image pool factory. Two private helpers hold the shared setup for the apps and ROM pane
 * previews, whose public wrappers differ only by layout mode and list layout.
 */
package com.calnovik.launcher.ui.home

import android.net.Uri
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.calnovik.emulators.EmulatorRouteType
import com.calnovik.launcher.state.BrowserLayoutMode
import com.calnovik.launcher.state.BrowserListLayout
import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.launcher.state.BrowserUiState
import com.calnovik.launcher.state.GameSelectionState
import com.calnovik.launcher.ui.home.shared.PreviewPlatformAssets
import com.calnovik.launcher.ui.home.shared.previewAppBrowserPaneState
import com.calnovik.launcher.ui.home.shared.previewBrowserUiState
import com.calnovik.launcher.ui.home.shared.previewDualDisplayState
import com.calnovik.launcher.ui.home.shared.previewFriendsUiState
import com.calnovik.launcher.ui.home.shared.previewRomBrowserUiState
import com.calnovik.launcher.ui.home.shared.previewSelectionState
import com.calnovik.launcher.ui.theme.LairLauncherTheme
import com.calnovik.retroachievements.previewRetroAchievementsLoginUiState
import com.calnovik.retroachievements.previewRetroAchievementsSummaryUiState
import com.calnovik.retroachievements.previewRetroAchievementsUiState
import com.calnovik.roms.RomItem
import com.calnovik.settings.LauncherTabFilter
import dev.chrisbanes.haze.HazeState

/**
 * Baseline home screen built from the default browser fixture. RetroAchievements, friends, menu
 * focus and preview state are all null, there is no active game window or package, and auxiliary
 * ROM media and the favorite browser are off. The other HomeScreen previews repeat this argument
 * set and swap in one or two fixtures, so a new HomeScreen parameter without a default value has
 * to be added to every one of them.
 */
@Preview(name = "HomeScreen", widthDp = 640, heightDp = 360, backgroundColor = 0xFF000000)
@Composable
fun HomeScreenPreview() {
    // Built first because previewSelectionState on the next line takes this browser state as its
    // input.
    val browserUiState = previewBrowserUiState()
    // Selection is derived from this same browser state object instead of being built separately,
    // so both come from one fixture.
    val gameSelectionState = previewSelectionState(browserUiState)
    // Dual display fixture, passed as HomeScreen's first argument.
    val dualDisplayState = previewDualDisplayState()
    // LairLauncherTheme sits outermost, so PreviewPlatformAssets and whatever it composes are both
    // inside the theme.
    LairLauncherTheme {
        // PreviewPlatformAssets wraps every previewed composable in this file; new previews keep
        // it inside the theme in the same order.
        PreviewPlatformAssets {
            // The underscore lambdas ignore their arguments, but their arity must still match the
            // parameter types: three for onSelectGame and two for onToggleEntryFavorite.
            HomeScreen(
                dualDisplayState = dualDisplayState,
                browserState = browserUiState,
                gameSelectionState = gameSelectionState,
                activeGameWindowId = null,
                activeGamePackage = null,
                isRomAuxiliaryMediaEnabled = false,
                retroAchievementsUiState = null,
                friendsState = null,
                menuFocusState = null,
                previewState = null,
                favoriteBrowserEnabled = false,
                onLauncherInventoryChanged = {},
                onLaunchGame = {},
                onOpenGameScanFolder = {},
                onSetGameAsStartup = {},
                onSetGameAsHome = {},
                onSetDeviceAsHome = {},
                onSelectGame = { _, _, _ -> },
                onToggleEntryFavorite = { _, _ -> },
            )
        }
    }
}

/**
 * Same arguments as the baseline except friendsState, which receives the friends fixture instead
 * of null.
 */
@Preview(name = "HomeScreen With Friends", widthDp = 640, heightDp = 360, backgroundColor = 0xFF000000)
@Composable
fun HomeScreenFriendsPreview() {
    val browserUiState = previewBrowserUiState()
    val gameSelectionState = previewSelectionState(browserUiState)
    val dualDisplayState = previewDualDisplayState()
    // Friends fixture, built alongside the other fixtures before the theme block so it is ready
    // when HomeScreen is called.
    val friendsUiState = previewFriendsUiState()
    LairLauncherTheme {
        PreviewPlatformAssets {
            HomeScreen(
                dualDisplayState = dualDisplayState,
                browserState = browserUiState,
                gameSelectionState = gameSelectionState,
                activeGameWindowId = null,
                activeGamePackage = null,
                isRomAuxiliaryMediaEnabled = false,
                retroAchievementsUiState = null,
                friendsState = friendsUiState,
                menuFocusState = null,
                previewState = null,
                favoriteBrowserEnabled = false,
                onLauncherInventoryChanged = {},
                onLaunchGame = {},
                onOpenGameScanFolder = {},
                onSetGameAsStartup = {},
                onSetGameAsHome = {},
                onSetDeviceAsHome = {},
                onSelectGame = { _, _, _ -> },
                onToggleEntryFavorite = { _, _ -> },
            )
        }
    }
}

/**
 * Swaps the default browser fixture for previewRomBrowserUiState, and the selection is then
 * derived from that ROM fixture rather than the default one.
 */
@Preview(name = "HomeScreen ROM Browser Grid", widthDp = 640, heightDp = 360, backgroundColor = 0xFF000000)
@Composable
fun HomeScreenRomBrowserSurfacePreview() {
    // ROM browser fixture; it must exist before previewSelectionState runs on the next line.
    val browserUiState = previewRomBrowserUiState()
    val gameSelectionState = previewSelectionState(browserUiState)
    val dualDisplayState = previewDualDisplayState()
    LairLauncherTheme {
        PreviewPlatformAssets {
            HomeScreen(
                dualDisplayState = dualDisplayState,
                browserState = browserUiState,
                gameSelectionState = gameSelectionState,
                activeGameWindowId = null,
                activeGamePackage = null,
                isRomAuxiliaryMediaEnabled = false,
                retroAchievementsUiState = null,
                friendsState = null,
                menuFocusState = null,
                previewState = null,
                favoriteBrowserEnabled = false,
                onLauncherInventoryChanged = {},
                onLaunchGame = {},
                onOpenGameScanFolder = {},
                onSetGameAsStartup = {},
                onSetGameAsHome = {},
                onSetDeviceAsHome = {},
                onSelectGame = { _, _, _ -> },
                onToggleEntryFavorite = { _, _ -> },
            )
        }
    }
}

/**
 * Uses the ROM browser fixture and the same HomeScreen arguments as the grid preview above.
 */
@Preview(name = "HomeScreen ROM Browser List", widthDp = 640, heightDp = 360, backgroundColor = 0xFF000000)
@Composable
fun HomeScreenRomBrowserSurfaceListPreview() {
    val browserUiState = previewRomBrowserUiState()
    val gameSelectionState = previewSelectionState(browserUiState)
    val dualDisplayState = previewDualDisplayState()
    LairLauncherTheme {
        PreviewPlatformAssets {
            HomeScreen(
                dualDisplayState = dualDisplayState,
                browserState = browserUiState,
                gameSelectionState = gameSelectionState,
                activeGameWindowId = null,
                activeGamePackage = null,
                isRomAuxiliaryMediaEnabled = false,
                retroAchievementsUiState = null,
                friendsState = null,
                menuFocusState = null,
                previewState = null,
                favoriteBrowserEnabled = false,
                onLauncherInventoryChanged = {},
                onLaunchGame = {},
                onOpenGameScanFolder = {},
                onSetGameAsStartup = {},
                onSetGameAsHome = {},
                onSetDeviceAsHome = {},
                onSelectGame = { _, _, _ -> },
                onToggleEntryFavorite = { _, _ -> },
            )
        }
    }
}

/**
 * The three RetroAchievements previews share one pattern: a selection with
 * showRetroAchievementsAccounts set, paired with the summary, games or login fixture.
 */
@Preview(name = "HomeScreen RetroAchievements Browser Surface", widthDp = 640, heightDp = 360, backgroundColor = 0xFF000000)
@Composable
fun HomeScreenRetroachievementsBrowserSurfacePreview() {
    val browserUiState = previewBrowserUiState()
    // copy keeps every other field of the derived selection and turns on
    // showRetroAchievementsAccounts. The fixture passed to retroAchievementsUiState is what
    // separates the three RetroAchievements previews.
    val gameSelectionState = previewSelectionState(browserUiState).copy(
        showRetroAchievementsAccounts = true,
    )
    val dualDisplayState = previewDualDisplayState()
    // Summary fixture; the games and login previews pass previewRetroAchievementsUiState and
    // previewRetroAchievementsLoginUiState here instead.
    val retroAchievementsUiState = previewRetroAchievementsSummaryUiState()
    LairLauncherTheme {
        PreviewPlatformAssets {
            HomeScreen(
                dualDisplayState = dualDisplayState,
                browserState = browserUiState,
                gameSelectionState = gameSelectionState,
                activeGameWindowId = null,
                activeGamePackage = null,
                isRomAuxiliaryMediaEnabled = false,
                retroAchievementsUiState = retroAchievementsUiState,
                friendsState = null,
                menuFocusState = null,
                previewState = null,
                favoriteBrowserEnabled = false,
                onLauncherInventoryChanged = {},
                onLaunchGame = {},
                onOpenGameScanFolder = {},
                onSetGameAsStartup = {},
                onSetGameAsHome = {},
                onSetDeviceAsHome = {},
                onSelectGame = { _, _, _ -> },
                onToggleEntryFavorite = { _, _ -> },
            )
        }
    }
}

/**
 * Games surface: the same flagged selection, with the general RetroAchievements fixture instead of
 * the summary one.
 */
@Preview(name = "HomeScreen RetroAchievements Games Surface", widthDp = 640, heightDp = 360, backgroundColor = 0xFF000000)
@Composable
fun HomeScreenRetroachievementsGameBrowserSurfacePreview() {
    val browserUiState = previewBrowserUiState()
    val gameSelectionState = previewSelectionState(browserUiState).copy(
        showRetroAchievementsAccounts = true,
    )
    val dualDisplayState = previewDualDisplayState()
    // General RetroAchievements fixture, the one difference from the browser surface preview
    // above.
    val retroAchievementsUiState = previewRetroAchievementsUiState()
    LairLauncherTheme {
        PreviewPlatformAssets {
            HomeScreen(
                dualDisplayState = dualDisplayState,
                browserState = browserUiState,
                gameSelectionState = gameSelectionState,
                activeGameWindowId = null,
                activeGamePackage = null,
                isRomAuxiliaryMediaEnabled = false,
                retroAchievementsUiState = retroAchievementsUiState,
                friendsState = null,
                menuFocusState = null,
                previewState = null,
                favoriteBrowserEnabled = false,
                onLauncherInventoryChanged = {},
                onLaunchGame = {},
                onOpenGameScanFolder = {},
                onSetGameAsStartup = {},
                onSetGameAsHome = {},
                onSetDeviceAsHome = {},
                onSelectGame = { _, _, _ -> },
                onToggleEntryFavorite = { _, _ -> },
            )
        }
    }
}

/**
 * Login surface: the same flagged selection, with the login fixture.
 */
@Preview(name = "HomeScreen RetroAchievements Login Surface", widthDp = 640, heightDp = 360, backgroundColor = 0xFF000000)
@Composable
fun HomeScreenRetroachievementsLoginSurfacePreview() {
    val browserUiState = previewBrowserUiState()
    val gameSelectionState = previewSelectionState(browserUiState).copy(
        showRetroAchievementsAccounts = true,
    )
    val dualDisplayState = previewDualDisplayState()
    // Login fixture, the one difference from the two RetroAchievements previews above.
    val retroAchievementsUiState = previewRetroAchievementsLoginUiState()
    LairLauncherTheme {
        PreviewPlatformAssets {
            HomeScreen(
                dualDisplayState = dualDisplayState,
                browserState = browserUiState,
                gameSelectionState = gameSelectionState,
                activeGameWindowId = null,
                activeGamePackage = null,
                isRomAuxiliaryMediaEnabled = false,
                retroAchievementsUiState = retroAchievementsUiState,
                friendsState = null,
                menuFocusState = null,
                previewState = null,
                favoriteBrowserEnabled = false,
                onLauncherInventoryChanged = {},
                onLaunchGame = {},
                onOpenGameScanFolder = {},
                onSetGameAsStartup = {},
                onSetGameAsHome = {},
                onSetDeviceAsHome = {},
                onSelectGame = { _, _, _ -> },
                onToggleEntryFavorite = { _, _ -> },
            )
        }
    }
}

/**
 * Default browser, selection and dual display fixtures, with every optional HomeScreen state left
 * null and both feature switches off.
 */
@Preview(name = "Force Old HomeScreen", widthDp = 640, heightDp = 360, backgroundColor = 0xFF000000)
@Composable
fun HomeScreenForceOldPreview() {
    val browserUiState = previewBrowserUiState()
    val gameSelectionState = previewSelectionState(browserUiState)
    val dualDisplayState = previewDualDisplayState()
    LairLauncherTheme {
        PreviewPlatformAssets {
            HomeScreen(
                dualDisplayState = dualDisplayState,
                browserState = browserUiState,
                gameSelectionState = gameSelectionState,
                activeGameWindowId = null,
                activeGamePackage = null,
                isRomAuxiliaryMediaEnabled = false,
                retroAchievementsUiState = null,
                friendsState = null,
                menuFocusState = null,
                previewState = null,
                favoriteBrowserEnabled = false,
                onLauncherInventoryChanged = {},
                onLaunchGame = {},
                onOpenGameScanFolder = {},
                onSetGameAsStartup = {},
                onSetGameAsHome = {},
                onSetDeviceAsHome = {},
                onSelectGame = { _, _, _ -> },
                onToggleEntryFavorite = { _, _ -> },
            )
        }
    }
}

/**
 * Default fixtures plus the friends fixture, which is the only non-null optional state here.
 */
@Preview(name = "Force Old HomeScreen With Friends", widthDp = 640, heightDp = 360, backgroundColor = 0xFF000000)
@Composable
fun HomeScreenFriendsForceOldPreview() {
    val browserUiState = previewBrowserUiState()
    val gameSelectionState = previewSelectionState(browserUiState)
    val dualDisplayState = previewDualDisplayState()
    val friendsUiState = previewFriendsUiState()
    LairLauncherTheme {
        PreviewPlatformAssets {
            HomeScreen(
                dualDisplayState = dualDisplayState,
                browserState = browserUiState,
                gameSelectionState = gameSelectionState,
                activeGameWindowId = null,
                activeGamePackage = null,
                isRomAuxiliaryMediaEnabled = false,
                retroAchievementsUiState = null,
                friendsState = friendsUiState,
                menuFocusState = null,
                previewState = null,
                favoriteBrowserEnabled = false,
                onLauncherInventoryChanged = {},
                onLaunchGame = {},
                onOpenGameScanFolder = {},
                onSetGameAsStartup = {},
                onSetGameAsHome = {},
                onSetDeviceAsHome = {},
                onSelectGame = { _, _, _ -> },
                onToggleEntryFavorite = { _, _ -> },
            )
        }
    }
}

/**
 * ROM browser fixture with the selection derived from it; every other argument matches the
 * baseline.
 */
@Preview(name = "Force Old HomeScreen ROM Browser Grid", widthDp = 640, heightDp = 360, backgroundColor = 0xFF000000)
@Composable
fun HomeScreenRomBrowserSurfaceForceOldPreview() {
    val browserUiState = previewRomBrowserUiState()
    val gameSelectionState = previewSelectionState(browserUiState)
    val dualDisplayState = previewDualDisplayState()
    LairLauncherTheme {
        PreviewPlatformAssets {
            HomeScreen(
                dualDisplayState = dualDisplayState,
                browserState = browserUiState,
                gameSelectionState = gameSelectionState,
                activeGameWindowId = null,
                activeGamePackage = null,
                isRomAuxiliaryMediaEnabled = false,
                retroAchievementsUiState = null,
                friendsState = null,
                menuFocusState = null,
                previewState = null,
                favoriteBrowserEnabled = false,
                onLauncherInventoryChanged = {},
                onLaunchGame = {},
                onOpenGameScanFolder = {},
                onSetGameAsStartup = {},
                onSetGameAsHome = {},
                onSetDeviceAsHome = {},
                onSelectGame = { _, _, _ -> },
                onToggleEntryFavorite = { _, _ -> },
            )
        }
    }
}

/**
 * ROM browser fixture with the selection derived from it, and the same HomeScreen arguments as the
 * grid variant above.
 */
@Preview(name = "Force Old HomeScreen ROM Browser List", widthDp = 640, heightDp = 360, backgroundColor = 0xFF000000)
@Composable
fun HomeScreenRomBrowserSurfaceListForceOldPreview() {
    val browserUiState = previewRomBrowserUiState()
    val gameSelectionState = previewSelectionState(browserUiState)
    val dualDisplayState = previewDualDisplayState()
    LairLauncherTheme {
        PreviewPlatformAssets {
            HomeScreen(
                dualDisplayState = dualDisplayState,
                browserState = browserUiState,
                gameSelectionState = gameSelectionState,
                activeGameWindowId = null,
                activeGamePackage = null,
                isRomAuxiliaryMediaEnabled = false,
                retroAchievementsUiState = null,
                friendsState = null,
                menuFocusState = null,
                previewState = null,
                favoriteBrowserEnabled = false,
                onLauncherInventoryChanged = {},
                onLaunchGame = {},
                onOpenGameScanFolder = {},
                onSetGameAsStartup = {},
                onSetGameAsHome = {},
                onSetDeviceAsHome = {},
                onSelectGame = { _, _, _ -> },
                onToggleEntryFavorite = { _, _ -> },
            )
        }
    }
}

/**
 * Multi-line annotation form; the name, size and background match the single-line previews.
 */
@Preview(
    name = "Force Old HomeScreen RetroAchievements Browser Surface",
    widthDp = 640,
    heightDp = 360,
    backgroundColor = 0xFF000000,
)
@Composable
fun HomeScreenRetroachievementsBrowserSurfaceForceOldPreview() {
    // Default browser fixture; the selection below is derived from it and then flagged for
    // RetroAchievements accounts.
    val browserUiState = previewBrowserUiState()
    val gameSelectionState = previewSelectionState(browserUiState).copy(
        showRetroAchievementsAccounts = true,
    )
    val dualDisplayState = previewDualDisplayState()
    val retroAchievementsUiState = previewRetroAchievementsSummaryUiState()
    LairLauncherTheme {
        PreviewPlatformAssets {
            HomeScreen(
                dualDisplayState = dualDisplayState,
                browserState = browserUiState,
                gameSelectionState = gameSelectionState,
                activeGameWindowId = null,
                activeGamePackage = null,
                isRomAuxiliaryMediaEnabled = false,
                retroAchievementsUiState = retroAchievementsUiState,
                friendsState = null,
                menuFocusState = null,
                previewState = null,
                favoriteBrowserEnabled = false,
                onLauncherInventoryChanged = {},
                onLaunchGame = {},
                onOpenGameScanFolder = {},
                onSetGameAsStartup = {},
                onSetGameAsHome = {},
                onSetDeviceAsHome = {},
                onSelectGame = { _, _, _ -> },
                onToggleEntryFavorite = { _, _ -> },
            )
        }
    }
}

/**
 * Games surface variant: flagged selection plus the general RetroAchievements fixture.
 */
@Preview(
    name = "Force Old HomeScreen RetroAchievements Games Surface",
    widthDp = 640,
    heightDp = 360,
    backgroundColor = 0xFF000000,
)
@Composable
fun HomeScreenRetroachievementsGameBrowserSurfaceForceOldPreview() {
    val browserUiState = previewBrowserUiState()
    val gameSelectionState = previewSelectionState(browserUiState).copy(
        showRetroAchievementsAccounts = true,
    )
    val dualDisplayState = previewDualDisplayState()
    val retroAchievementsUiState = previewRetroAchievementsUiState()
    LairLauncherTheme {
        PreviewPlatformAssets {
            HomeScreen(
                dualDisplayState = dualDisplayState,
                browserState = browserUiState,
                gameSelectionState = gameSelectionState,
                activeGameWindowId = null,
                activeGamePackage = null,
                isRomAuxiliaryMediaEnabled = false,
                retroAchievementsUiState = retroAchievementsUiState,
                friendsState = null,
                menuFocusState = null,
                previewState = null,
                favoriteBrowserEnabled = false,
                onLauncherInventoryChanged = {},
                onLaunchGame = {},
                onOpenGameScanFolder = {},
                onSetGameAsStartup = {},
                onSetGameAsHome = {},
                onSetDeviceAsHome = {},
                onSelectGame = { _, _, _ -> },
                onToggleEntryFavorite = { _, _ -> },
            )
        }
    }
}

/**
 * Login surface variant: flagged selection plus the login fixture.
 */
@Preview(
    name = "Force Old HomeScreen RetroAchievements Login Surface",
    widthDp = 640,
    heightDp = 360,
    backgroundColor = 0xFF000000,
)
@Composable
fun HomeScreenRetroachievementsLoginSurfaceForceOldPreview() {
    val browserUiState = previewBrowserUiState()
    val gameSelectionState = previewSelectionState(browserUiState).copy(
        showRetroAchievementsAccounts = true,
    )
    val dualDisplayState = previewDualDisplayState()
    val retroAchievementsUiState = previewRetroAchievementsLoginUiState()
    LairLauncherTheme {
        PreviewPlatformAssets {
            HomeScreen(
                dualDisplayState = dualDisplayState,
                browserState = browserUiState,
                gameSelectionState = gameSelectionState,
                activeGameWindowId = null,
                activeGamePackage = null,
                isRomAuxiliaryMediaEnabled = false,
                retroAchievementsUiState = retroAchievementsUiState,
                friendsState = null,
                menuFocusState = null,
                previewState = null,
                favoriteBrowserEnabled = false,
                onLauncherInventoryChanged = {},
                onLaunchGame = {},
                onOpenGameScanFolder = {},
                onSetGameAsStartup = {},
                onSetGameAsHome = {},
                onSetDeviceAsHome = {},
                onSelectGame = { _, _, _ -> },
                onToggleEntryFavorite = { _, _ -> },
            )
        }
    }
}

/**
 * Renders CategoryTabRow on its own, outside HomeScreen, from the app browser pane fixture. The
 * list preview below passes the same arguments to CategoryListRow.
 */
@Preview(name = "App Category Tabs Grid", widthDp = 640, heightDp = 360, backgroundColor = 0xFF000000)
@Composable
fun AppCategoryGridPreview() {
    val browserUiState = previewAppBrowserPaneState()
    val tabs = browserUiState.tabs
    // The first tab's id becomes the selected tab; with an empty tab list firstOrNull gives null,
    // which selectedTabId accepts.
    val initialCategoryId = tabs.firstOrNull()?.id
    // remember keeps one HazeState across recompositions. The same instance is passed as both
    // controllerHazeState and hazeSource, since this preview has no separate backdrop layer.
    val hazeState = remember { HazeState() }
    LairLauncherTheme {
        PreviewPlatformAssets {
            // useForceOldLauncherShell is pinned to false; every edit callback ignores its input,
            // so tab, visibility, exclusion and ordering actions change nothing here.
            CategoryTabRow(
                browserState = browserUiState,
                tabs = tabs,
                selectedTabId = initialCategoryId,
                useForceOldLauncherShell = false,
                controllerHazeState = hazeState,
                hazeSource = hazeState,
                onShowAllApps = { },
                onToggleCategoryHidden = { _, _ -> },
                onToggleCategoryExcluded = { _, _ -> },
                onToggleAppHidden = { _, _ -> },
                onToggleAppExcluded = { _, _ -> },
                onSelectTab = { },
                onHideAllApps = { },
                onArrangeCategories = { _, _ -> },
                onArrangeAppFavorite = { _, _ -> },
                onResetCategoryOrder = { },
                onResetApps = { },
            )
        }
    }
}

/**
 * Same fixture and arguments as the tab grid preview, rendered through CategoryListRow.
 */
@Preview(name = "App Category Tabs List", widthDp = 640, heightDp = 360, backgroundColor = 0xFF000000)
@Composable
fun AppCategoryListPreview() {
    val browserUiState = previewAppBrowserPaneState()
    val tabs = browserUiState.tabs
    val initialCategoryId = tabs.firstOrNull()?.id
    val hazeState = remember { HazeState() }
    LairLauncherTheme {
        PreviewPlatformAssets {
            // Parameter list mirrors CategoryTabRow, so the two previews stay comparable when
            // either signature changes.
            CategoryListRow(
                browserState = browserUiState,
                tabs = tabs,
                selectedTabId = initialCategoryId,
                useForceOldLauncherShell = false,
                controllerHazeState = hazeState,
                hazeSource = hazeState,
                onShowAllApps = { },
                onToggleCategoryHidden = { _, _ -> },
                onToggleCategoryExcluded = { _, _ -> },
                onToggleAppHidden = { _, _ -> },
                onToggleAppExcluded = { _, _ -> },
                onSelectTab = { },
                onHideAllApps = { },
                onArrangeCategories = { _, _ -> },
                onArrangeAppFavorite = { _, _ -> },
                onResetCategoryOrder = { },
                onResetApps = { },
            )
        }
    }
}

/**
 * Grid mode. listLayout is still a required argument, and HorizontalCarousel is passed for it.
 */
@Preview(name = "BrowserPane Apps Grid", widthDp = 640, heightDp = 360, backgroundColor = 0xFF000000)
@Composable
fun AppsBrowserPaneGridPreview() {
    AppsBrowserPanePreviewContent(
        mode = BrowserLayoutMode.Grid,
        layout = BrowserListLayout.HorizontalCarousel,
    )
}

/**
 * List mode with the horizontal carousel layout.
 */
@Preview(name = "BrowserPane Apps List Horizontal", widthDp = 640, heightDp = 360, backgroundColor = 0xFF000000)
@Composable
fun AppsBrowserPaneHorizontalCarouselPreview() {
    AppsBrowserPanePreviewContent(
        mode = BrowserLayoutMode.List,
        layout = BrowserListLayout.HorizontalCarousel,
    )
}

/**
 * List mode with the vertical carousel layout.
 */
@Preview(name = "BrowserPane Apps List Vertical", widthDp = 640, heightDp = 360, backgroundColor = 0xFF000000)
@Composable
fun AppsBrowserPaneVerticalCarouselPreview() {
    AppsBrowserPanePreviewContent(
        mode = BrowserLayoutMode.List,
        layout = BrowserListLayout.VerticalCarousel,
    )
}

/**
 * List mode with the compact list layout.
 */
@Preview(name = "BrowserPane Apps List Compact", widthDp = 640, heightDp = 360, backgroundColor = 0xFF000000)
@Composable
fun AppsBrowserPaneCompactListPreview() {
    AppsBrowserPanePreviewContent(
        mode = BrowserLayoutMode.List,
        layout = BrowserListLayout.CompactList,
    )
}

/**
 * Shared body of the four apps pane previews. It copies the app fixture with the requested mode
 * and layout and passes the same two values straight to AppsBrowserPane. The layout callbacks
 * write no state here, unlike the ROM helper, which remembers both values.
 */
@Composable
private fun AppsBrowserPanePreviewContent(
    mode: BrowserLayoutMode,
    layout: BrowserListLayout,
) {
    // The two values go into the state copy and also into the layoutMode and listLayout arguments
    // below, so the state and the arguments agree.
    val appsState = previewAppBrowserPaneState().copy(
        layoutMode = mode,
        listLayout = layout,
    )
    // Selection with only selectedApp set: the first fixture app, or null when the fixture has no
    // apps. Only its selectedApp is read below.
    val selection = GameSelectionState(selectedApp = appsState.apps.firstOrNull())
    // First tab, or null when the fixture has none.
    val selectedTab = appsState.tabs.firstOrNull()
    // One remembered HazeState, used as both the controller state and the source.
    val hazeState = remember { HazeState() }
    LairLauncherTheme {
        PreviewPlatformAssets {
            // onSelectApp ignores its two arguments and onLaunchApp ignores its one, so selecting
            // or launching has no effect in the preview.
            AppsBrowserPane(
                browserState = appsState,
                selectedApp = selection.selectedApp,
                selectedTab = selectedTab,
                useForceOldLauncherShell = false,
                controllerHazeState = hazeState,
                hazeSource = hazeState,
                layoutMode = mode,
                listLayout = layout,
                onLayoutModeChanged = {},
                onListLayoutChanged = {},
                onSelectTab = {},
                onToggleCategoryExcluded = { _, _ -> },
                onToggleCategoryHidden = { _, _ -> },
                onToggleAppExcluded = { _, _ -> },
                onToggleAppHidden = { _, _ -> },
                onLaunchApp = {},
                onSelectApp = { _, _ -> },
            )
        }
    }
}

/**
 * ROM pane in grid mode; listLayout is required and gets HorizontalCarousel.
 */
@Preview(name = "BrowserPane ROMs Grid", widthDp = 640, heightDp = 360, backgroundColor = 0xFF000000)
@Composable
fun RomsBrowserPaneGridPreview() {
    RomsBrowserPanePreviewContent(
        mode = BrowserLayoutMode.Grid,
        layout = BrowserListLayout.HorizontalCarousel,
    )
}

/**
 * ROM pane in list mode with the horizontal carousel.
 */
@Preview(name = "BrowserPane ROMs List Horizontal", widthDp = 640, heightDp = 360, backgroundColor = 0xFF000000)
@Composable
fun RomsBrowserPaneHorizontalCarouselPreview() {
    RomsBrowserPanePreviewContent(
        mode = BrowserLayoutMode.List,
        layout = BrowserListLayout.HorizontalCarousel,
    )
}

/**
 * ROM pane in list mode with the vertical carousel.
 */
@Preview(name = "BrowserPane ROMs List Vertical", widthDp = 640, heightDp = 360, backgroundColor = 0xFF000000)
@Composable
fun RomsBrowserPaneVerticalCarouselPreview() {
    RomsBrowserPanePreviewContent(
        mode = BrowserLayoutMode.List,
        layout = BrowserListLayout.VerticalCarousel,
    )
}

/**
 * ROM pane in list mode with the compact list.
 */
@Preview(name = "BrowserPane ROMs List Compact", widthDp = 640, heightDp = 360, backgroundColor = 0xFF000000)
@Composable
fun RomsBrowserPaneCompactListPreview() {
    RomsBrowserPanePreviewContent(
        mode = BrowserLayoutMode.List,
        layout = BrowserListLayout.CompactList,
    )
}

/**
 * Shared body of the four ROM pane previews. It builds four RomItems, a gba filter, two tabs and a
 * BrowserUiState by hand instead of using previewRomBrowserUiState. The requested mode and layout
 * seed remembered state, so the pane's layout switches work in interactive mode.
 */
@Composable
private fun RomsBrowserPanePreviewContent(
    mode: BrowserLayoutMode,
    layout: BrowserListLayout,
) {
    // Four items, index 0 to 3, with ids rom-0 to rom-3. The first Long is 16,000,000 plus
    // 1,000,000 per index, giving 16,000,000 to 19,000,000. The next value is the current time
    // minus 86,400,000 ms, one day, per index, so rom-3 is three days older than rom-0. Arguments
    // are positional in RomItem's constructor order, so reordering same-typed parameters there
    // would shift these strings without a compile error.
    val roms = List(4) { index ->
        RomItem(
            "rom-$index",
            "gba",
            "gba",
            "Metroid $index",
            "Metroid $index",
            "",
            "Metroid $index",
            "Metroid $index (USA)",
            Uri.parse("content://roms/gba/metroid_$index"),
            Uri.parse("content://roms/gba"),
            16_000_000L + (index * 1_000_000L),
            System.currentTimeMillis() - (index * 86_400_000L),
            "hash$index",
            "mGBA",
            "mGBA",
            "--fullscreen",
            EmulatorRouteType.URI,
            null,
        )
    }
    // Platform filter for gba. The same object serves the gba tab and activeRomFilter, and its
    // last argument matches the second Uri given to every RomItem.
    val gbaFilter = LauncherTabFilter.Platform(
        "gba",
        listOf(".gba"),
        "mGBA",
        "mGBA",
        "--fullscreen",
        "content://roms/gba",
    )
    // The gba tab count is roms.take(3).size, which is 3 and matches visibleRoms. The nds tab
    // count is a fixed 2 with no nds ROMs in the list. Its filter passes platformFolderHint by
    // name after four positional arguments, so the parameter it skips takes its default.
    val tabs = listOf(
        BrowserTabState(
            id = "gba",
            title = "Game Boy Advance",
            count = roms.take(3).size,
            filter = gbaFilter,
        ),
        BrowserTabState(
            id = "nds",
            title = "Nintendo DS",
            count = 2,
            filter = LauncherTabFilter.Platform(
                "nds",
                listOf(".nds"),
                "DraStic",
                "DraStic",
                platformFolderHint = "content://roms/nds",
            ),
        ),
    )
    // Worked values: totalRoms 4 and totalVisibleRoms 3; visibleRoms holds rom-0 to rom-2,
    // favoriteRoms holds only rom-3, and availableRoms maps all four by id. gridColumns 5 lies
    // inside gridColumnRange 3..7, and coverSizeDp 256 lies inside coverSizeRange 32..320.
    val browserState = BrowserUiState(
        isLoadingRoms = false,
        totalRoms = roms.size,
        totalVisibleRoms = roms.take(3).size,
        tabs = tabs,
        selectedTabId = "gba",
        gridColumns = 5,
        gridColumnRange = 3..7,
        coverSizeDp = 256,
        coverSizeRange = 32..320,
        visibleRoms = roms.take(3),
        favoriteRoms = roms.drop(3),
        activeRomFilter = gbaFilter,
        availableRoms = roms.associateBy { it.id },
    )
    // Selects rom-0. first() would throw on an empty list, but List(4) always yields four items.
    val selection = GameSelectionState(
        selectedRom = roms.first(),
    )
    // remember has no keys, so it keeps the first mode for the life of this composition.
    // onLayoutModeChanged assigns to it, which recomposes RomBrowserPane with the new mode.
    var layoutMode by remember { mutableStateOf(mode) }
    // Same pattern for the list layout, updated through onListLayoutChanged.
    var listLayout by remember { mutableStateOf(layout) }
    // One remembered HazeState, used as both the controller state and the source.
    val hazeState = remember { HazeState() }
    LairLauncherTheme {
        PreviewPlatformAssets {
            // coverRetryNonceByRomId is empty. coverImagePool is a lambda that calls
            // createCoverImagePool, so a pool is created whenever RomBrowserPane invokes it, not
            // here. Favorite, hide, launch, retry, select and refresh callbacks ignore their
            // arguments.
            RomBrowserPane(
                browserState = browserState,
                selection = selection,
                selectedTab = tabs.firstOrNull(),
                useForceOldLauncherShell = false,
                controllerHazeState = hazeState,
                hazeSource = hazeState,
                layoutMode = layoutMode,
                listLayout = listLayout,
                onLayoutModeChanged = { layoutMode = it },
                onListLayoutChanged = { listLayout = it },
                coverRetryNonceByRomId = emptyMap(),
                coverImagePool = { createCoverImagePool() },
                onSelectTab = {},
                onToggleCategoryExcluded = { _, _ -> },
                onToggleCategoryHidden = { _, _ -> },
                onToggleRomFavorite = { _, _ -> },
                onHideRom = {},
                onLaunchRom = {},
                onRetryCoverResolution = {},
                onSelectRom = { _, _ -> },
                onRefresh = {},
            )
        }
    }
}

/**
 * Renders a single RomCategoryListItem in its focused state at item index 0, from the ROM browser
 * fixture.
 */
@Preview(name = "RomCategoryListItem Focused", widthDp = 640, heightDp = 360, backgroundColor = 0xFF000000)
@Composable
fun RomCategoryListItemFocusedPreview() {
    val browserState = previewRomBrowserUiState()
    // Groups every available ROM by its tabId; for example, two ROMs with tabId gba become one
    // entry, gba, holding a list of two.
    val romsByTab = browserState.availableRoms.values.groupBy { it.tabId }
    // Picks the first tab with a Platform filter. If there is none, the composable returns before
    // composing anything and the preview stays blank.
    val tab = browserState.tabs.firstOrNull { it.filter is LauncherTabFilter.Platform } ?: return
    // The tab was chosen by the same type check, so this safe cast gives that filter rather than
    // null.
    val platformFilter = tab.filter as? LauncherTabFilter.Platform
    LairLauncherTheme {
        PreviewPlatformAssets {
            // displaySettings uses DisplaySettings' defaults, coverGeneration is 0, and the accent
            // is cyan with 16 dp rounded corners. All callbacks are no-ops, so focus, click,
            // visibility and cover resolution do nothing here.
            RomCategoryListItem(
                tab = tab,
                romsByTab = romsByTab,
                platformFilter = platformFilter,
                displaySettings = com.calnovik.settings.DisplaySettings(),
                accentColor = androidx.compose.ui.graphics.Color.Cyan,
                itemShape = RoundedCornerShape(16.dp),
                isFocused = true,
                itemIndex = 0,
                coverGeneration = 0,
                coverRetryNonceByRomId = emptyMap(),
                onFocus = {},
                onClick = {},
                onToggleCategoryHidden = {},
                onToggleCategoryExcluded = {},
                onResolveRomCover = {},
            )
        }
    }
}
