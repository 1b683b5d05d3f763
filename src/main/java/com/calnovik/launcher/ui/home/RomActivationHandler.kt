/*
 * Turns an activated ROM item into one of three outcomes: opening its tab in the ROM browser,
 * opening a folder there, or launching it on a display. The class is itself the (RomItem) -> Unit
 * callback, so each activation runs invoke. invoke writes shared Compose state through
 * HomeScreenRuntimeHost setters and passes tab, search and launch requests on to
 * HomeSharedCallbacks. The display is picked from the per-ROM launch preference, the active
 * platform tab's default and the display options, and the choice may be handed to a choose-screen
 * dialog whose buttons reuse the same launch lambdas.
 */
package com.calnovik.launcher.ui.home

import android.content.Context
import android.util.Log

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.calnovik.launcher.state.RomCategorySelection
import com.calnovik.launcher.ui.common.UiSoundController
import com.calnovik.launcher.ui.common.UiSoundEffect
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.shared.ContextMenuOrigin
import com.calnovik.launcher.ui.home.shared.HomePrimarySection
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.launcher.ui.home.shared.HomeSharedState
import com.calnovik.launcher.ui.home.shared.buildDisplayOptions
import com.calnovik.roms.RomItem
import com.calnovik.settings.AppLaunchPreference
import com.calnovik.settings.LauncherTabFilter

/**
 * Handles activation of a ROM entry: tab shortcuts and folders open in the ROM browser,
 * anything else is launched on the display chosen by the launch preference.
 */
internal class RomActivationHandler(
    private val homeState: HomeSharedState,
    private val handleRomFocused: (RomItem) -> Unit,
    private val uiSoundController: UiSoundController,
    private val callbacks: HomeSharedCallbacks,
    private val resolvedLaunchDisplayId: Int?,
    private val hasExternalDisplay: Boolean,
    private val context: Context,
    private val activeSection: MutableState<HomePrimarySection>,
    private val quickAccessReturnKey: MutableState<String?>,
    private val lastSelectedRomCategoryId: MutableState<String>,
    private val activeRomCategoryId: MutableState<String?>,
    private val focusedRomCategory: MutableState<RomCategorySelection?>,
    private val isSearchActive: MutableState<Boolean>,
    private val romBrowserFocusSignal: MutableIntState,
    private val pendingFolderNavigation: MutableState<FolderNavigationRequest?>,
    private val isEditing: MutableState<Boolean>,
    private val isDualPanel: Boolean,
    private val clearSelectionAction: () -> Unit,
    private val activeAppCategoryId: MutableState<String?>,
    private val dialogMenuOrigin: MutableState<ContextMenuOrigin?>,
    private val launchInternalLabel: String,
    private val launchExternalLabel: String,
    private val alwaysInternalLabel: String,
    private val alwaysExternalLabel: String,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val progressDialogFocusKey: MutableIntState,
) : (RomItem) -> Unit {

    override fun invoke(rom: RomItem) {
        Log.d(
            "HomeScreenActivate",
            "Rom activate request id=${rom.id} tab=${rom.tabId} isThorMode=${homeState.isThorMode}"
        )
        // The item is reported as focused before any branch is taken, so even an activation that
        // launches nothing (such as while editing) still moves focus to it.
        handleRomFocused(rom)
        // The section is read before either branch switches it to Roms, so this reflects where the
        // activation came from. Only from Home is a return key kept, e.g. id 42 gives "rom-42";
        // from any other section the key is cleared to null.
        val isHomeContext = HomeScreenRuntimeHost.readActiveSection(activeSection) == HomePrimarySection.Home
        // Items whose URI scheme is "iisutab" are tab shortcuts rather than playable ROMs, and
        // they only switch the browser to rom.tabId.
        if (rom.romUri.scheme == "iisutab") {
            HomeScreenRuntimeHost.setQuickAccessReturnKey(quickAccessReturnKey, if (isHomeContext) "rom-${rom.id}" else null)
            uiSoundController.play(UiSoundEffect.EnterConsolesApps)
            HomeScreenRuntimeHost.setActiveSection(activeSection, HomePrimarySection.Roms)
            HomeScreenRuntimeHost.setLastSelectedRomCategoryId(lastSelectedRomCategoryId, rom.tabId)
            HomeScreenRuntimeHost.setActiveRomCategoryId(activeRomCategoryId, rom.tabId)
            // Clearing the focused category, the search flag and the query lets the tab open
            // without a leftover filter from an earlier search.
            HomeScreenRuntimeHost.setFocusedRomCategory(focusedRomCategory, null)
            HomeScreenRuntimeHost.setIsSearchActive(isSearchActive, false)
            callbacks.onSearchQueryChange("")
            callbacks.onTabSelected(rom.tabId)
            // The counter is bumped instead of set, so every activation yields a new value even
            // when the section and tab were already the same.
            HomeScreenRuntimeHost.setRomBrowserFocusSignal(romBrowserFocusSignal, HomeScreenRuntimeHost.readRomBrowserFocusSignal(romBrowserFocusSignal) + 1)
        } else {
            // A non-null request follows the same steps as a tab shortcut, but it uses the Open
            // sound and stores the request in pendingFolderNavigation before the section switch.
            val folderNavigation = HomeScreenRuntimeHost.buildFolderNavigationRequest(rom)
            if (folderNavigation != null) {
                HomeScreenRuntimeHost.setQuickAccessReturnKey(quickAccessReturnKey, if (isHomeContext) "rom-${rom.id}" else null)
                uiSoundController.play(UiSoundEffect.Open)
                HomeScreenRuntimeHost.setPendingFolderNavigation(pendingFolderNavigation, folderNavigation)
                HomeScreenRuntimeHost.setActiveSection(activeSection, HomePrimarySection.Roms)
                HomeScreenRuntimeHost.setLastSelectedRomCategoryId(lastSelectedRomCategoryId, rom.tabId)
                HomeScreenRuntimeHost.setActiveRomCategoryId(activeRomCategoryId, rom.tabId)
                HomeScreenRuntimeHost.setFocusedRomCategory(focusedRomCategory, null)
                HomeScreenRuntimeHost.setIsSearchActive(isSearchActive, false)
                callbacks.onSearchQueryChange("")
                callbacks.onTabSelected(rom.tabId)
                HomeScreenRuntimeHost.setRomBrowserFocusSignal(romBrowserFocusSignal, HomeScreenRuntimeHost.readRomBrowserFocusSignal(romBrowserFocusSignal) + 1)
            } else if (!HomeScreenRuntimeHost.readIsEditing(isEditing)) {
                // This branch runs only outside edit mode; while editing, an ordinary ROM is
                // focused but never launched.
                val displayOptions = buildDisplayOptions(homeState.dualDisplayState, resolvedLaunchDisplayId)
                // The default target is the first non-external option, falling back to
                // resolvedLaunchDisplayId when there is none. secondaryDisplayId stays null when
                // no external option exists.
                val defaultTargetId = displayOptions.firstOrNull { !it.isExternal }?.id ?: resolvedLaunchDisplayId
                val secondaryDisplayId = displayOptions.firstOrNull { it.isExternal }?.id
                // Example: options internal 0 and external 2, with display selection allowed and
                // an external display present, give true. With a single option, or no external
                // one, it is false.
                val supportsScreenSelection = homeState.allowDisplaySelection && hasExternalDisplay && displayOptions.size > 1 && secondaryDisplayId != null

                val launchPreference = homeState.browserState.romPreferences[rom.id]?.launchPreference
                val activeCategory = homeState.browserState.tabs
                    .firstOrNull { it.id == homeState.browserState.activeTabId }?.filter as? LauncherTabFilter.Platform
                val fallbackPreference = activeCategory?.defaultLaunchPreference ?: AppLaunchPreference.Ask
                // A stored Ask counts as unset and defers to the tab default. E.g. Ask on a
                // platform tab defaulting to External resolves to External; a tab that is not a
                // Platform filter yields Ask.
                val resolvedPreference = launchPreference?.takeIf { it != AppLaunchPreference.Ask } ?: fallbackPreference

                // Both lambdas play the same sound and differ only in target display; the external
                // one falls back to resolvedLaunchDisplayId when no external option exists.
                // Outside dual-panel mode the selection is cleared after launching.
                val launchInternal = {
                    uiSoundController.play(UiSoundEffect.OpenAppRom)
                    callbacks.onLaunchRom(rom, defaultTargetId)
                    if (!isDualPanel) clearSelectionAction()
                }
                val launchExternal = {
                    uiSoundController.play(UiSoundEffect.OpenAppRom)
                    callbacks.onLaunchRom(rom, secondaryDisplayId ?: resolvedLaunchDisplayId)
                    if (!isDualPanel) clearSelectionAction()
                }

                when (resolvedPreference) {
                    AppLaunchPreference.Internal -> launchInternal()
                    AppLaunchPreference.External -> launchExternal()
                    AppLaunchPreference.Ask -> {
                        // Without a usable second screen, Ask launches on the default display and
                        // no dialog appears.
                        if (!supportsScreenSelection) {
                            launchInternal()
                        } else {
                            // The title uses the first non-blank of displayName, originalName and
                            // baseName. The two "always" callbacks only store a preference for
                            // this ROM and launch nothing themselves.
                            HomeScreenRuntimeHost.showChooseScreenProgressDialog(
                                activeSection = activeSection,
                                activeRomCategoryId = activeRomCategoryId,
                                activeAppCategoryId = activeAppCategoryId,
                                dialogMenuOrigin = dialogMenuOrigin,
                                launchInternalLabel = launchInternalLabel,
                                launchExternalLabel = launchExternalLabel,
                                alwaysInternalLabel = alwaysInternalLabel,
                                alwaysExternalLabel = alwaysExternalLabel,
                                progressDialogState = progressDialogState,
                                progressDialogFocusKey = progressDialogFocusKey,
                                title = context.getString(com.calnovik.R.string.context_menu_choose_screen_title, rom.displayName.ifBlank { rom.originalName.ifBlank { rom.baseName } }),
                                defaultAvailable = defaultTargetId != null,
                                secondaryAvailable = secondaryDisplayId != null,
                                onLaunchInternal = launchInternal,
                                onLaunchExternal = launchExternal,
                                onAlwaysInternal = {
                                    callbacks.onUpdateRomLaunchPreference(rom.id, AppLaunchPreference.Internal)
                                },
                                onAlwaysExternal = {
                                    if (secondaryDisplayId != null) {
                                        // External is stored only when an external display option
                                        // was found at activation time.
                                        callbacks.onUpdateRomLaunchPreference(rom.id, AppLaunchPreference.External)
                                    }
                                },
                            )
                        }
                    }
                    else -> Unit
                }
            }
        }
    }
}
