/*
 * Renders the wide home screen as one composable object that receives scaffold padding. It first
 * works out the hero title and the RetroAchievements indicator for the jump-back target. It then
 * draws a themed background as the haze source and shows exactly one primary section, picked by
 * activeSection. A status header sits on top, and a bottom bar holds button hints and a section
 * switcher that can be toggled. Almost all state belongs to the caller and arrives as MutableState
 * or MutableIntState holders; the lambdas here write into those holders (showContextMenu, category
 * and focus ids, search and edit flags), and no local state is kept. Focus signals are integer
 * counters: raising one asks the matching section to take focus again.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import coil.compose.rememberAsyncImagePainter

import com.calnovik.R
import com.calnovik.discord.DiscordConnectionState
import com.calnovik.launcher.state.BrowserLayoutMode
import com.calnovik.launcher.state.BrowserListLayout
import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.launcher.state.JumpBackTarget
import com.calnovik.launcher.state.RomCategorySelection
import com.calnovik.launcher.ui.common.BackgroundMedia
import com.calnovik.launcher.ui.common.BackgroundVideo
import com.calnovik.launcher.ui.home.ContextMenuAction
import com.calnovik.launcher.ui.home.FolderNavigationRequest
import com.calnovik.launcher.ui.home.HomeDialogState
import com.calnovik.launcher.ui.home.RetroAchievementStatus
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.sections.HomeSectionApps
import com.calnovik.launcher.ui.home.sections.HomeSectionFriends
import com.calnovik.launcher.ui.home.sections.HomeSectionHome
import com.calnovik.launcher.ui.home.sections.HomeSectionRetroAchievements
import com.calnovik.launcher.ui.home.sections.HomeSectionRoms
import com.calnovik.launcher.ui.home.shared.ContextMenuOrigin
import com.calnovik.launcher.ui.home.shared.HomeDialogMenuState
import com.calnovik.launcher.ui.home.shared.HomeLayoutSpec
import com.calnovik.launcher.ui.home.shared.HomePrimarySection
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.launcher.ui.home.shared.HomeSharedState
import com.calnovik.launcher.ui.home.shared.RomCategoryLayoutMode
import com.calnovik.launcher.ui.home.shared.RomRenderOptions
import com.calnovik.launcher.ui.home.shared.rememberHomeBackgroundMedia
import com.calnovik.launcher.ui.home.shared.rememberShortcutApps
import com.calnovik.launcher.ui.home.shared.rememberShortcutRoms
import com.calnovik.retroachievements.rememberRetroAchievementUserAvatarPainter
import com.calnovik.roms.RomItem

import dev.chrisbanes.haze.haze

private class HomeScreenWideContent(
    private val homeState: HomeSharedState,
    private val tabLabelById: Map<String, String>,
    private val tabPlatformIdById: Map<String, String?>,
    private val retroConsoleIdByTab: Map<String, Int>,
    private val romsWithoutAchievements: Set<String>,
    private val blurVisible: Boolean,
    private val activeShortcutLabel: MutableState<String?>,
    private val activeSection: MutableState<HomePrimarySection>,
    private val isAddTabDialogVisible: Boolean,
    private val callbacks: HomeSharedCallbacks,
    private val homeDialogState: HomeDialogState,
    private val romsByTab: Map<String, List<RomItem>>,
    private val defaultContextMenuTitle: String,
    private val showContextMenu: MutableState<Boolean>,
    private val homeDialogMenuState: MutableState<HomeDialogMenuState?>,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val showCommandPicker: MutableState<Boolean>,
    private val showAddTabNameDialog: MutableState<Boolean>,
    private val showRomSearchDialog: MutableState<Boolean>,
    private val platformCategorySubmenuPath: MutableState<List<String>?>,
    private val platformCategoryReturnState: MutableState<HomeDialogMenuState.PlatformCategory?>,
    private val platformCategoryReturnSubmenuPath: MutableState<List<String>?>,
    private val settingsReturnMenuState: MutableState<HomeDialogMenuState?>,
    private val settingsReturnPlatformSubmenuPath: MutableState<List<String>?>,
    private val settingsReturnProgressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val settingsReturnProgressDialogFocusKey: MutableIntState,
    private val dialogMenuOrigin: MutableState<ContextMenuOrigin?>,
    private val forceBlurDismiss: MutableState<Boolean>,
    private val romCategoryLayoutMode: MutableState<RomCategoryLayoutMode>,
    private val appCategoryLayoutMode: MutableState<RomCategoryLayoutMode>,
    private val activeRomCategoryId: MutableState<String?>,
    private val lastSelectedRomCategoryId: MutableState<String?>,
    private val focusedRomCategoryId: MutableState<String?>,
    private val activeAppCategoryId: MutableState<String?>,
    private val lastSelectedAppCategoryId: MutableState<String?>,
    private val focusedRomBrowserRomId: MutableState<String?>,
    private val focusedAppBrowserPackageName: MutableState<String?>,
    private val isSearchActive: MutableState<Boolean>,
    private val isEditing: MutableState<Boolean>,
    private val quickAccessReturnKey: MutableState<String?>,
    private val quickAccessLastFocusedKey: MutableState<String?>,
    private val newDialogFocusKey: MutableIntState,
    private val progressDialogFocusKey: MutableIntState,
    private val focusedRomCategory: MutableState<RomCategorySelection?>,
    private val shouldNudgeProfile: MutableState<Boolean>,
    private val romTabs: List<BrowserTabState>,
    private val context: android.content.Context,
    private val contextMenuTitle: MutableState<String>,
    private val contextMenuContextualOverride: MutableState<List<ContextMenuAction>?>,
    private val previousContextMenuState: MutableState<com.calnovik.launcher.ui.home.dialog.contextMenu.legacy.ContextMenuSnapshot?>,
    private val showSystemContextMenuActions: MutableState<Boolean>,
    private val contextMenuFocusedIndex: MutableIntState,
    private val contextMenuFocusKey: MutableState<Int?>,
    private val homeHazeState: dev.chrisbanes.haze.HazeState,
    private val allowEditing: Boolean,
    private val quickAccessRestoreFocusKey: MutableState<String?>,
    private val handleAppFocused: (com.calnovik.apps.InstalledApp) -> Unit,
    private val handleAppActivated: (com.calnovik.apps.InstalledApp) -> Unit,
    private val handleRomFocused: (RomItem) -> Unit,
    private val handleRomActivated: (RomItem) -> Unit,
    private val handleRetroAchievementsRegisterHashes: (Int, Map<String, com.calnovik.retroachievements.RetroAchievementRomHash>) -> Unit,
    private val overlayActive: Boolean,
    private val appTabs: List<BrowserTabState>,
    private val handleAppCategoryFocused: (RomCategorySelection?) -> Unit,
    private val appBrowserLayoutMode: BrowserLayoutMode,
    private val appBrowserListLayout: BrowserListLayout,
    private val exitAppBrowser: () -> Unit,
    private val retroAchievementGameIdsForRoms: Map<String, Long>?,
    private val handleCategoryFocused: (RomCategorySelection) -> Unit,
    private val romBrowserLayoutMode: BrowserLayoutMode,
    private val romBrowserListLayout: BrowserListLayout,
    private val exitRomBrowser: () -> Unit,
    private val quickAccessFocusSignal: MutableIntState,
    private val appsCategoryFocusSignal: MutableIntState,
    private val appsBrowserFocusSignal: MutableIntState,
    private val showAppsTitleSection: MutableState<Boolean>,
    private val uiSoundController: com.calnovik.launcher.ui.common.UiSoundController,
    private val romCategoryFocusSignal: MutableIntState,
    private val romBrowserFocusSignal: MutableIntState,
    private val showRomsTitleSection: MutableState<Boolean>,
    private val pendingFolderNavigation: MutableState<FolderNavigationRequest?>,
    private val retroHashRefreshKey: MutableState<Long>,
    private val forceTabMigrationKey: MutableState<Any?>,
    private val romBrowserCanNavigateUp: MutableState<Boolean>,
    private val tabMigrationTaskKey: MutableState<String?>,
    private val tabMigrationTaskLabel: MutableState<String?>,
    private val closeNewDialogs: () -> Unit,
    private val tabMigrationMenuActive: MutableState<Boolean>,
    private val retroFocusSignal: MutableIntState,
    private val friendsFocusSignal: MutableIntState,
    private val isPrimaryNavVisible: MutableState<Boolean>,
) : @Composable (androidx.compose.foundation.layout.PaddingValues) -> Unit {
    // Builds the screen in layers inside one root Box: background media, then the active section,
    // then the header, then the bottom bar. Later children are drawn above earlier ones. Derived
    // values are computed first because the header and the Home section both use them.
    @Composable
    override fun invoke(
        innerPadding: androidx.compose.foundation.layout.PaddingValues,
    ) {
        // Holds the jump-back target, which is a JumpBackTarget.App, a JumpBackTarget.Rom or null.
        // It feeds both labels below and both RetroAchievements remember blocks.
        val shortcutPackages = homeState.browserState.jumpBackTarget
        val shortcutApps = rememberShortcutApps(homeState.browserState)
        // The ROM shortcut list also needs the tab label and platform maps, while the app list
        // needs only browser state.
        val shortcutRoms = rememberShortcutRoms(homeState.browserState, tabLabelById, tabPlatformIdById)
        // At most one of the two jump-back labels is non-null. An App target gives its app label
        // here and null for the ROM label, and a null target gives null for both.
        val jumpBackAppLabel = when (shortcutPackages) {
            is JumpBackTarget.App -> shortcutPackages.app.label
            is JumpBackTarget.Rom -> null
            null -> null
        }
        val jumpBackRomLabel = when (shortcutPackages) {
            is JumpBackTarget.App -> null
            is JumpBackTarget.Rom -> shortcutPackages.rom.displayName
            null -> null
        }
        // The next three values serve only as remember keys. The status block reads the same
        // fields again through homeState, so these keys must change whenever those fields change,
        // or the cached status goes stale.
        val currentRetroState = homeState.retroAchievementsState.activeRomState
        val retroRomStates = homeState.retroAchievementsState.romGameIds
        val hasRetroCredentials = homeState.retroAchievementsState.hasCredentials
        // The first matching rule wins. Example: the target ROM's tab has a console id,
        // credentials exist, the URI scheme is ordinary, the ROM is not excluded, and it is the
        // active ROM with isLoading true; the result is Loading. If isLoading is false and
        // supportsAchievements is true, the result is Available.
        val retroIndicatorStatus = remember(
            currentRetroState,
            shortcutPackages,
            retroRomStates,
            hasRetroCredentials,
            retroConsoleIdByTab,
            romsWithoutAchievements,
        ) {
            // When the target is an app or there is no target, the status is null. That null goes
            // to HomeSectionHome unchanged.
            val targetRom = (shortcutPackages as? JumpBackTarget.Rom)?.rom ?: return@remember null
            when {
                // A ROM whose tab has no entry in retroConsoleIdByTab is Unavailable before
                // credentials are even checked.
                retroConsoleIdByTab[targetRom.tabId] == null -> RetroAchievementStatus.Unavailable
                !homeState.retroAchievementsState.hasCredentials -> RetroAchievementStatus.Unavailable
                // A ROM whose URI scheme is "iisufolder" is always Unavailable, whatever the
                // cached game ids say.
                targetRom.romUri.scheme == "iisufolder" -> RetroAchievementStatus.Unavailable
                // ROMs listed in romsWithoutAchievements are Unavailable even when a game id is
                // cached for them.
                romsWithoutAchievements.contains(targetRom.id) -> RetroAchievementStatus.Unavailable
                // Only the ROM that matches activeRomState.romId uses the live flags. A loading
                // state takes priority over supportsAchievements.
                homeState.retroAchievementsState.activeRomState.romId == targetRom.id ->
                    when {
                        homeState.retroAchievementsState.activeRomState.isLoading -> RetroAchievementStatus.Loading
                        homeState.retroAchievementsState.activeRomState.supportsAchievements -> RetroAchievementStatus.Available
                        else -> RetroAchievementStatus.Unavailable
                    }
                // For any other ROM, a cached entry in romGameIds is enough to count as Available,
                // with no load in progress.
                homeState.retroAchievementsState.romGameIds.containsKey(targetRom.id) -> RetroAchievementStatus.Available
                else -> RetroAchievementStatus.Unavailable
            }
        }
        // The game id honours only the exclusion set. It ignores credentials, console id and URI
        // scheme, so it can be non-null while the status is Unavailable. Example: no credentials
        // but a cached id for the ROM gives status Unavailable with the id still set.
        val retroIndicatorGameId = remember(
            retroRomStates,
            shortcutPackages,
            romsWithoutAchievements,
        ) {
            val targetRom = (shortcutPackages as? JumpBackTarget.Rom)?.rom ?: return@remember null
            val gameId = homeState.retroAchievementsState.romGameIds[targetRom.id]
            gameId?.takeUnless { romsWithoutAchievements.contains(targetRom.id) }
        }
        // Resolved outside remember because stringResource is composable and cannot run inside
        // remember's calculation. Keying on the result also recomputes the title when the resolved
        // string changes.
        val heroFallback = stringResource(R.string.home_dashboard_jump_back)

        // Priority order: active shortcut label, jump-back ROM name, jump-back app label, first
        // shortcut app label, first shortcut ROM name, then the fallback string. Example: no
        // active label, an App target labelled "Notes" and shortcut apps present gives "Notes".
        val heroPrimaryTitle = remember(
            activeShortcutLabel.value,
            jumpBackRomLabel,
            jumpBackAppLabel,
            shortcutApps,
            shortcutRoms,
            heroFallback,
        ) {
            activeShortcutLabel.value ?: run {
                jumpBackRomLabel ?: jumpBackAppLabel ?: run {
                    shortcutApps.firstOrNull()?.label ?: run {
                        shortcutRoms.firstOrNull()?.displayName ?: heroFallback
                    }
                }
            }
        }

        // Read once per composition. The header title and the section branch below both use this
        // value, so they always agree.
        val showingHierarchy = activeSection.value
        // Only Home uses the full fallback chain. The other sections show the active shortcut
        // label if one is set, otherwise their own localized tab name.
        val heroPrimaryTitleState = when (showingHierarchy) {
            HomePrimarySection.Home -> heroPrimaryTitle
            HomePrimarySection.Roms -> activeShortcutLabel.value ?: stringResource(R.string.home_tab_roms)
            HomePrimarySection.RetroAchievements -> activeShortcutLabel.value ?: stringResource(R.string.home_tab_retroachievements)
            HomePrimarySection.Friends -> activeShortcutLabel.value ?: stringResource(R.string.home_tab_friends)
            HomePrimarySection.Apps -> activeShortcutLabel.value ?: stringResource(R.string.home_tab_apps)
        }
        // Used only by HomeSectionHome.
        val thorModeActive = homeState.isThorMode

        // Background media is chosen from the theme mode, the custom theme name and the video
        // opt-out. A result that is neither Video nor Image draws nothing behind the sections.
        val backgroundMedia = rememberHomeBackgroundMedia(
            themeMode = homeState.currentThemeMode,
            customThemeName = homeState.customThemeName,
            disableThemeVideos = homeState.disableThemeVideos,
        )
        // pointerInput is keyed on blurVisible, so the handler coroutine restarts whenever it
        // changes. The loop reads the blurVisible value captured when it started, which is why the
        // key is needed.
        Box(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
                .pointerInput(blurVisible) {
                    // The handler runs in the Initial pass, which goes from parent to child.
                    // Consuming here means descendants see these changes as already consumed while
                    // the blur is shown.
                    awaitPointerEventScope {
                        while (true) {
                            // With no blur the loop still awaits each event without consuming it,
                            // so the coroutine stays alive and children handle input normally.
                            if (!blurVisible) {
                                awaitPointerEvent(PointerEventPass.Initial)
                                continue
                            }
                            val downEvent = awaitPointerEvent(PointerEventPass.Initial)
                            // An event with no changes is skipped and the loop waits again for a
                            // gesture start.
                            val down = downEvent.changes.firstOrNull() ?: continue
                            // Only the first change of the opening event is consumed. After that,
                            // every change is consumed until an event arrives in which no pointer
                            // is still pressed.
                            down.consume()
                            // The do-while reads active, which is declared in its own body; Kotlin
                            // allows this. The loop ends only on the event where all pointers are
                            // up.
                            do {
                                val moveEvent = awaitPointerEvent(PointerEventPass.Initial)
                                moveEvent.changes.forEach { it.consume() }
                                val active = moveEvent.changes.any { it.pressed }
                            } while (active)
                        }
                    }
                }
                .run {
                    // Blur is applied only while blurVisible is true, with an 18 dp radius. The
                    // run block returns the chain unchanged otherwise, so the modifier order stays
                    // the same.
                    if (blurVisible) {
                        blur(radius = 18.dp)
                    } else {
                        this
                    }
                },
        ) {
            // Marks the background as the haze source, so composables that share homeHazeState,
            // such as the sections and the header, can draw a blurred copy of it behind
            // themselves.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .haze(state = homeHazeState),
            ) {
                when (val currentMedia = backgroundMedia) {
                    is BackgroundMedia.Video -> key(currentMedia.uri to homeState.currentThemeMode) {
                        BackgroundVideo(
                            uri = currentMedia.uri,
                            modifier = Modifier.fillMaxSize(),
                        )
                    }

                    is BackgroundMedia.Image -> {
                        // Crop scales the image until it covers the whole box, keeps its aspect
                        // ratio and trims the overflow around the centre.
                        Image(
                            painter = currentMedia.painter,
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                            alignment = Alignment.Center,
                            contentScale = ContentScale.Crop,
                        )
                    }

                    else -> Unit
                }
            }
            // Only the branch for the current section is composed. Switching sections disposes the
            // previous section and all of its remembered state; only the state held in the fields
            // here survives.
            when (showingHierarchy) {
                // In Home, a ROM menu request first sets activeRomCategoryId to the ROM's tab,
                // then opens the context menu. Select callbacks call the focus handler before the
                // activate handler, so the focused item is set first. Focus restore is one-shot:
                // the section reports consumption, and the key is cleared.
                HomePrimarySection.Home -> HomeSectionHome(
                    browserState = homeState.browserState,
                    retroAchievementsState = homeState.retroAchievementsState,
                    retroConsoleIdByTab = retroConsoleIdByTab,
                    tabLabelById = tabLabelById,
                    tabPlatformIdById = tabPlatformIdById,
                    homeHazeState = homeHazeState,
                    thorModeActive = thorModeActive,
                    isEditing = isEditing.value,
                    allowEditing = allowEditing,
                    onUpdateQuickAccessShortcutOrder = callbacks.onUpdateQuickAccessShortcutOrder,
                    restoreFocusKey = quickAccessRestoreFocusKey.value,
                    onConsumeFocusRestoreKey = { quickAccessRestoreFocusKey.value = null },
                    onFocusKeyChanged = { key -> quickAccessLastFocusedKey.value = key },
                    resolveRomRenderOptions = { rom -> RomRenderOptions.forRom(homeState.browserState, rom) },
                    onRomMenuRequested = { rom, _ ->
                        activeRomCategoryId.value = rom.tabId
                        showContextMenu.value = true
                    },
                    onAppMenuRequested = { _ ->
                        showContextMenu.value = true
                    },
                    onAppSelected = { app ->
                        handleAppFocused(app)
                        handleAppActivated(app)
                    },
                    onRomSelected = { rom ->
                        handleRomFocused(rom)
                        handleRomActivated(rom)
                    },
                    onAppFocused = handleAppFocused,
                    onRomFocused = handleRomFocused,
                    onAppLongPress = { app ->
                        handleAppFocused(app)
                        if (allowEditing) {
                            // Long press always moves focus, but it opens the menu only when
                            // editing is allowed. The title and focused index are reset first, so
                            // the menu opens on its first entry with the default title instead of
                            // leftover values.
                            contextMenuTitle.value = defaultContextMenuTitle
                            contextMenuFocusedIndex.intValue = 0
                            showContextMenu.value = true
                        }
                    },
                    onRomLongPress = { rom ->
                        handleRomFocused(rom)
                        if (allowEditing) {
                            // Same reset and opening sequence as the app long press, applied to a
                            // ROM.
                            contextMenuTitle.value = defaultContextMenuTitle
                            contextMenuFocusedIndex.intValue = 0
                            showContextMenu.value = true
                        }
                    },
                    onRetroAchievementsShowDetails = callbacks.onRetroAchievementsShowDetails,
                    onRetroAchievementsRegisterHashes = handleRetroAchievementsRegisterHashes,
                    onToggleAppShortcut = callbacks.onToggleAppShortcut,
                    onToggleRomShortcut = callbacks.onToggleRomShortcut,
                    focusSignal = quickAccessFocusSignal.intValue,
                    allowFocusRequests = true,
                    windowHasFocus = homeState.windowHasFocus,
                    retroAchievementStatus = retroIndicatorStatus,
                    retroAchievementGameId = retroIndicatorGameId,
                    layoutSpec = HomeLayoutSpec.Wide,
                    modifier = Modifier.fillMaxSize(),
                )

                // For the category highlight, the focused category is used first, then the last
                // selected one, then the literal "add-category". A layout mode change also raises
                // romCategoryFocusSignal, so the rail asks for focus again under the new layout.
                // Focus requests are blocked while an overlay is active.
                HomePrimarySection.Roms -> HomeSectionRoms(
                    browserState = homeState.browserState,
                    selectionState = homeState.selectionState,
                    romTabs = romTabs,
                    romsByTab = romsByTab,
                    homeHazeState = homeHazeState,
                    retroAchievementsGameIds = retroAchievementGameIdsForRoms,
                    activeCategoryId = activeRomCategoryId.value,
                    activeRomId = focusedRomBrowserRomId.value,
                    layoutMode = romCategoryLayoutMode.value,
                    lastSelectedCategoryId = focusedRomCategoryId.value ?: lastSelectedRomCategoryId.value ?: "add-category",
                    onAddTab = callbacks.onAddTab,
                    onTabSelected = { tab ->
                        isSearchActive.value = false
                        lastSelectedRomCategoryId.value = tab.id
                        activeRomCategoryId.value = tab.id
                    },
                    onCategoryFocused = handleCategoryFocused,
                    onTabMenuRequested = { tab ->
                        focusedRomCategoryId.value = tab.id
                        showContextMenu.value = true
                    },
                    onLayoutModeChange = { mode ->
                        romCategoryLayoutMode.value = mode
                        romCategoryFocusSignal.intValue += 1
                    },
                    onReorderTabs = callbacks.onUpdatePlatformTabOrder,
                    categoryFocusSignal = romCategoryFocusSignal.intValue,
                    requestCategoryFocus = false,
                    browserFocusSignal = romBrowserFocusSignal.intValue,
                    requestBrowserFocus = false,
                    showCategoryRail = true,
                    showFolderNavigation = true,
                    allowFocusRequests = !overlayActive,
                    isSearchActive = isSearchActive.value,
                    onSearchActiveChange = { active -> isSearchActive.value = active },
                    isEditing = isEditing.value,
                    browserLayoutMode = romBrowserLayoutMode,
                    onBrowserLayoutModeChange = callbacks.onUpdateRomBrowserLayoutMode,
                    browserListLayout = romBrowserListLayout,
                    onBrowserListLayoutChange = callbacks.onUpdateRomBrowserListLayout,
                    showCenteredTitle = showRomsTitleSection.value,
                    onRefresh = callbacks.onRefreshApps,
                    onExitBrowser = exitRomBrowser,
                    onSearchQueryChange = callbacks.onSearchQueryChange,
                    onDecreaseDensity = callbacks.onDecreaseDensity,
                    onIncreaseDensity = callbacks.onIncreaseDensity,
                    onToggleRomVisibility = callbacks.onToggleRomVisibility,
                    onRomFocused = handleRomFocused,
                    onRomActivated = handleRomActivated,
                    onRomMenuRequested = { rom ->
                        handleRomFocused(rom)
                        if (allowEditing) {
                            // A ROM menu request opens the menu only when editing is allowed. ROM
                            // options, by contrast, always open it with system actions hidden and
                            // the category set to the ROM's tab.
                            showContextMenu.value = true
                        }
                    },
                    onRetroAchievementsRegisterHashes = handleRetroAchievementsRegisterHashes,
                    onRetroAchievementsShowDetails = callbacks.onRetroAchievementsShowDetails,
                    onRomOptionsRequested = { rom ->
                        activeRomCategoryId.value = rom.tabId
                        showSystemContextMenuActions.value = false
                        showContextMenu.value = true
                    },
                    retroAchievementsState = homeState.retroAchievementsState,
                    onCanNavigateUpChanged = { canNavigateUp -> romBrowserCanNavigateUp.value = canNavigateUp },
                    folderNavigationRequest = pendingFolderNavigation.value?.takeIf { request ->
                        activeSection.value == HomePrimarySection.Roms &&
                            activeRomCategoryId.value == request.tabId
                    },
                    onFolderNavigationConsumed = { pendingFolderNavigation.value = null },
                    retroHashRefreshKey = retroHashRefreshKey.value,
                    forceTabMigrationKey = forceTabMigrationKey.value,
                    onForceTabMigrationConsumed = { forceTabMigrationKey.value = null },
                    onTabMigrationProgress = { taskLabel, _, _ ->
                        tabMigrationTaskLabel.value = taskLabel
                        progressDialogFocusKey.intValue += 1
                    },
                    onTabMigrationFinished = { _ ->
                        closeNewDialogs()
                        tabMigrationTaskKey.value = null
                        tabMigrationTaskLabel.value = null
                        tabMigrationMenuActive.value = false
                        progressDialogState.value = null
                    },
                    layoutSpec = HomeLayoutSpec.Wide,
                    modifier = Modifier.fillMaxSize(),
                )

                // isActive is always true here, because this branch is composed only when
                // showingHierarchy is RetroAchievements. This section asks for initial focus,
                // while Friends does not.
                HomePrimarySection.RetroAchievements -> HomeSectionRetroAchievements(
                    state = homeState.retroAchievementsState,
                    isActive = showingHierarchy == HomePrimarySection.RetroAchievements,
                    homeHazeState = homeHazeState,
                    onLogin = callbacks.onRetroAchievementsLogin,
                    onLogout = callbacks.onRetroAchievementsLogout,
                    onRefresh = callbacks.onRetroAchievementsRefresh,
                    onGameFocused = callbacks.onRetroAchievementsGameFocused,
                    onGameActivated = callbacks.onRetroAchievementsGameActivated,
                    onAchievementFocused = callbacks.onRetroAchievementsAchievementFocused,
                    onDismissGameDetails = callbacks.onRetroAchievementsDismissGameDetails,
                    onRetryGameDetails = callbacks.onRetroAchievementsRetryGameDetails,
                    focusSignal = retroFocusSignal.intValue,
                    requestInitialFocus = true,
                    allowFocusRequests = true,
                    layoutSpec = HomeLayoutSpec.Wide,
                    modifier = Modifier.fillMaxSize(),
                )

                // Friends receives only its state, two selection callbacks and its own focus
                // counter. It never asks for initial focus.
                HomePrimarySection.Friends -> HomeSectionFriends(
                    state = homeState.friendsState,
                    isActive = showingHierarchy == HomePrimarySection.Friends,
                    onGameSelected = callbacks.onFriendGameSelected,
                    onPostSelected = callbacks.onFriendPostSelected,
                    focusSignal = friendsFocusSignal.intValue,
                    requestInitialFocus = false,
                    allowFocusRequests = true,
                    layoutSpec = HomeLayoutSpec.Wide,
                    modifier = Modifier.fillMaxSize(),
                )

                // Mirrors the Roms branch for apps, with some differences. A layout change does
                // not raise a focus signal, lastSelectedCategoryId has no "add-category" default,
                // and there is no folder navigation or tab migration handling.
                HomePrimarySection.Apps -> HomeSectionApps(
                    browserState = homeState.browserState,
                    selectionState = homeState.selectionState,
                    appTabs = appTabs,
                    homeHazeState = homeHazeState,
                    activeCategoryId = activeAppCategoryId.value,
                    activePackageName = focusedAppBrowserPackageName.value,
                    layoutMode = appCategoryLayoutMode.value,
                    lastSelectedCategoryId = lastSelectedAppCategoryId.value,
                    onTabSelected = { tab ->
                        isSearchActive.value = false
                        lastSelectedAppCategoryId.value = tab.id
                        activeAppCategoryId.value = tab.id
                    },
                    onCategoryFocused = handleAppCategoryFocused,
                    onTabMenuRequested = { tab ->
                        lastSelectedAppCategoryId.value = tab.id
                        showContextMenu.value = true
                    },
                    onLayoutModeChange = { mode -> appCategoryLayoutMode.value = mode },
                    categoryFocusSignal = appsCategoryFocusSignal.intValue,
                    requestCategoryFocus = false,
                    browserFocusSignal = appsBrowserFocusSignal.intValue,
                    requestBrowserFocus = false,
                    showCategoryRail = true,
                    allowFocusRequests = !overlayActive,
                    isSearchActive = isSearchActive.value,
                    onSearchActiveChange = { active -> isSearchActive.value = active },
                    isEditing = isEditing.value,
                    browserLayoutMode = appBrowserLayoutMode,
                    onBrowserLayoutModeChange = callbacks.onUpdateAppBrowserLayoutMode,
                    browserListLayout = appBrowserListLayout,
                    onBrowserListLayoutChange = callbacks.onUpdateAppBrowserListLayout,
                    showCenteredTitle = showAppsTitleSection.value,
                    onExitBrowser = exitAppBrowser,
                    onSearchQueryChange = callbacks.onSearchQueryChange,
                    onRefresh = callbacks.onRefreshApps,
                    onDecreaseDensity = callbacks.onDecreaseDensity,
                    onIncreaseDensity = callbacks.onIncreaseDensity,
                    onToggleAppVisibility = callbacks.onToggleAppVisibility,
                    onAppMenuRequested = { app ->
                        handleAppFocused(app)
                        if (allowEditing) {
                            // As with ROMs, a menu request opens the menu only when editing is
                            // allowed. An options request always opens it with system actions
                            // hidden.
                            showContextMenu.value = true
                        }
                    },
                    onAppOptionsRequested = { _ ->
                        showSystemContextMenuActions.value = false
                        showContextMenu.value = true
                    },
                    onAppFocused = handleAppFocused,
                    onAppActivated = handleAppActivated,
                    layoutSpec = HomeLayoutSpec.Wide,
                    modifier = Modifier.fillMaxSize(),
                )
            }
            // Uses the profile's username if it is non-blank, otherwise the stored username if
            // non-blank, otherwise null.
            val retroUsername = homeState.retroAchievementsState.profile?.username?.takeIf { it.isNotBlank() }
                ?: homeState.retroAchievementsState.username.takeIf { it.isNotBlank() }
            // A Discord avatar is used only when the integration opts into the Discord profile
            // picture and the connection state is Connected. A blank URL counts as none.
            val discordAvatarUrl = if (homeState.discordIntegration.useDiscordProfilePicture && homeState.discordUiState.connectionState == DiscordConnectionState.Connected) {
                homeState.discordUiState.currentUser?.avatarUrl?.takeIf { it.isNotBlank() }
            } else null
            // The Coil painter is remembered only while a Discord URL exists. When the URL
            // disappears, this call leaves the composition.
            val discordPainter = discordAvatarUrl?.let { avatarUrl -> rememberAsyncImagePainter(avatarUrl) }
            // Avatar order: Discord painter, then the RetroAchievements avatar when credentials
            // exist, otherwise null.
            val profileAvatarPainter = discordPainter
                ?: if (homeState.retroAchievementsState.hasCredentials) {
                    rememberRetroAchievementUserAvatarPainter(
                        username = retroUsername,
                        avatarUrl = homeState.retroAchievementsState.profile?.avatarUrl,
                    )
                } else null
            // The header is drawn above the section, pinned top centre, and its title follows the
            // active section. Account clicks do nothing while the add-tab dialog is visible.
            ConsoleStatusHeader(
                primaryTitle = heroPrimaryTitleState,
                hazeState = homeHazeState,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = 8.dp),
                onAccountClick = {
                    if (!isAddTabDialogVisible) {
                        // The nudge is cleared when the account is opened, so the header stops
                        // prompting after the first use.
                        shouldNudgeProfile.value = false
                        showContextMenu.value = true
                    }
                },
                shouldNudgeAccount = shouldNudgeProfile.value,
                profileAvatarPainter = profileAvatarPainter,
            )
            // The bottom bar splits its width 1:3:1 into left hints, centre navigation and right
            // hints. navigationBarsPadding keeps it clear of the system navigation bar.
            Row(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .navigationBarsPadding()
                    .padding(horizontal = 32.dp)
                    .padding(bottom = 8.dp),
                verticalAlignment = Alignment.Bottom,
            ) {
                // Left side: button hints for editing shortcuts and for details. Each hint pairs a
                // button name with a localized string.
                Box(modifier = Modifier.weight(1f).padding(end = 16.dp), contentAlignment = Alignment.BottomStart) {
                    Row(horizontalArrangement = Arrangement.spacedBy(20.dp), verticalAlignment = Alignment.CenterVertically) {
                        ActionHintRow("Y", stringResource(R.string.home_dashboard_edit_shortcuts))
                        ActionHintRow("-", stringResource(R.string.dual_detail_action_details))
                    }
                }
                // Centre column: a handle that toggles the section switcher, stacked above the
                // switcher with 16 dp between them.
                Box(modifier = Modifier.weight(3f).padding(horizontal = 16.dp), contentAlignment = Alignment.BottomCenter) {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // A 220×10 dp pill. RoundedCornerShape(50) means 50 percent, so both ends
                        // are fully round. Tapping it flips isPrimaryNavVisible.
                        Box(
                            modifier = Modifier
                                .width(220.dp)
                                .height(10.dp)
                                .clip(RoundedCornerShape(50))
                                .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.65f))
                                .clickable { isPrimaryNavVisible.value = !isPrimaryNavVisible.value },
                        )
                        // The switcher fades in and out over 200 ms each way. While hidden it is
                        // removed from layout.
                        AnimatedVisibility(
                            visible = isPrimaryNavVisible.value,
                            enter = fadeIn(animationSpec = tween(durationMillis = 200)),
                            exit = fadeOut(animationSpec = tween(durationMillis = 200)),
                        ) {
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(16.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // Lists every HomePrimarySection value in declaration order. The
                                // labels are raw enum names, not localized strings. The active
                                // section is drawn in the primary colour and the others in
                                // onSurfaceVariant.
                                HomePrimarySection.values().forEach { section ->
                                    Text(
                                        text = section.name,
                                        style = MaterialTheme.typography.labelLarge,
                                        color = if (section == activeSection.value) {
                                            MaterialTheme.colorScheme.primary
                                        } else {
                                            MaterialTheme.colorScheme.onSurfaceVariant
                                        },
                                        modifier = Modifier.clickable {
                                            // Search and edit mode are cleared before the section
                                            // changes, so neither carries over into the new
                                            // section. Tapping the section that is already active
                                            // also clears them.
                                            isSearchActive.value = false
                                            isEditing.value = false
                                            activeSection.value = section
                                        },
                                    )
                                }
                            }
                        }
                    }
                }
                // Right side: button hints for select and menu, aligned to the bottom end.
                Box(modifier = Modifier.weight(1f).padding(start = 16.dp), contentAlignment = Alignment.BottomEnd) {
                    Row(horizontalArrangement = Arrangement.spacedBy(20.dp), verticalAlignment = Alignment.CenterVertically) {
                        ActionHintRow("A", stringResource(R.string.dual_detail_action_select))
                        ActionHintRow("+", stringResource(R.string.dual_detail_action_menu))
                    }
                }
            }
        }
    }
}
