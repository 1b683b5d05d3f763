/*
 * Decides, for each Compose key event on the Home screen, whether to consume it (return true) or
 * let it pass on (return false), and makes the matching state changes. Every key-down first
 * records the controller interaction, and a first-press direction key plays the navigation sound.
 * After that the handler acts only when no context menu, Home dialog menu, progress dialog or
 * Discord overlay is showing. The rules then run in a fixed priority order: text-entry dialogs,
 * the add-tab dialog, the command picker, the two RetroAchievements detail views, bumpers, Back
 * and Start. All UI state is shared through the Compose state holders passed to the constructor.
 * The handler reads and writes them only through the package's read and write helpers, so the
 * composable that owns those holders sees each change.
 */
package com.calnovik.launcher.ui.home

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import com.calnovik.launcher.input.LauncherInputKeys
import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.launcher.state.RomCategorySelection
import com.calnovik.launcher.ui.common.UiSoundController
import com.calnovik.launcher.ui.common.UiSoundEffect
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.shared.ContextMenuOrigin
import com.calnovik.launcher.ui.home.shared.HomeDialogMenuState
import com.calnovik.launcher.ui.home.shared.HomeInteractionMode
import com.calnovik.launcher.ui.home.shared.HomePrimarySection
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.launcher.ui.home.shared.HomeSharedState
import com.calnovik.launcher.ui.home.shared.RomCategoryLayoutMode
import com.calnovik.roms.RomItem

// Owns the top-level key event pipeline for the Home screen.
// The outer handler keeps the shortcut and modal routing logic in one place while
// helper functions mutate the specific Home state bundles it needs.
internal class HomeScreenKeyHandler(
    private val uiSoundController: UiSoundController,
    private val sharedState: HomeSharedState,
    private val isAddTabDialogVisible: Boolean,
    private val sharedCallbacks: HomeSharedCallbacks,
    private val homeDialogState: HomeDialogState,
    private val isRetroAchievementDetailDialogVisible: Boolean,
    private val isRetroGameDetailsDialogVisible: Boolean,
    private val allContextMenuActions: List<ContextMenuAction>,
    private val contextMenuDismissHandler: () -> Unit,
    private val xmbNavBarDefaultVisibleDurationMs: Long,
    private val exitRomBrowser: () -> Unit,
    private val exitAppBrowser: () -> Unit,
    private val defaultContextMenuTitle: String,
    private val interactionMode: MutableState<HomeInteractionMode>,
    private val showContextMenu: MutableState<Boolean>,
    private val homeDialogMenuState: MutableState<HomeDialogMenuState>,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val showAddTabNameDialog: MutableState<Boolean>,
    private val showRomSearchDialog: MutableState<Boolean>,
    private val showCommandPicker: MutableState<Boolean>,
    private val contextMenuFocusedIndex: MutableIntState,
    private val activeSection: MutableState<HomePrimarySection>,
    private val appTabs: List<BrowserTabState>,
    private val defaultAppCategoryId: String,
    private val quickAccessReturnKey: MutableState<String?>,
    private val focusedRomCategoryId: MutableState<String?>,
    private val lastSelectedRomCategoryId: MutableState<String?>,
    private val isSearchActive: MutableState<Boolean>,
    private val isEditing: MutableState<Boolean>,
    private val activeAppCategoryId: MutableState<String?>,
    private val lastSelectedAppCategoryId: MutableState<String?>,
    private val focusedAppCategoryId: MutableState<String?>,
    private val activeRomCategoryId: MutableState<String?>,
    private val focusedRomCategory: MutableState<RomCategorySelection?>,
    private val xmbReturnFromRomBrowser: MutableState<Boolean>,
    private val romXmbExitProgressTarget: MutableFloatState,
    private val romXmbExitInProgress: MutableState<Boolean>,
    private val xmbReturnFromAppBrowser: MutableState<Boolean>,
    private val appXmbExitProgressTarget: MutableFloatState,
    private val appXmbExitInProgress: MutableState<Boolean>,
    private val xmbNavBarVisibleDurationMs: MutableState<Long>,
    private val xmbNavBarShowSignal: MutableIntState,
    private val romBrowserCanNavigateUp: MutableState<Boolean>,
    private val dialogMenuOrigin: MutableState<ContextMenuOrigin>,
    private val newDialogFocusKey: MutableIntState,
    private val romCategoryLayoutMode: MutableState<RomCategoryLayoutMode>,
    private val appCategoryLayoutMode: MutableState<RomCategoryLayoutMode>,
    private val focusedRomBrowserRomId: MutableState<String?>,
    private val focusedAppBrowserPackageName: MutableState<String?>,
    private val quickAccessLastFocusedKey: MutableState<String?>,
    private val platformCategorySubmenuPath: MutableState<List<String>>,
    private val platformCategoryReturnState: MutableState<HomeDialogMenuState.PlatformCategory?>,
    private val platformCategoryReturnSubmenuPath: MutableState<List<String>?>,
    private val progressDialogFocusKey: MutableIntState,
    private val settingsReturnMenuState: MutableState<HomeDialogMenuState?>,
    private val settingsReturnPlatformSubmenuPath: MutableState<List<String>?>,
    private val settingsReturnProgressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val settingsReturnProgressDialogFocusKey: MutableIntState,
    private val romsByTab: Map<String, List<RomItem>>,
    private val romTabs: List<BrowserTabState>,
    private val context: Context,
    private val contextMenuTitle: MutableState<String>,
    private val contextMenuFocusKey: MutableState<Int>,
) : (KeyEvent) -> Boolean {
    // Checks the rules in order and returns at the first one that matches, so an earlier rule
    // hides every later one. For example, with the add-tab dialog visible, a bumper press returns
    // false at the add-tab check and never switches section. The Boolean constructor values
    // (isAddTabDialogVisible and the two RetroAchievements detail flags) are fixed for the life of
    // this instance. They reflect the state at the time the handler was built, not the current
    // state.
    override fun invoke(event: KeyEvent): Boolean {
        // The native Android event supplies the key code and repeatCount. The Compose wrapper
        // gives only the type, and repeatCount is what separates a first press (0) from
        // auto-repeat while a key is held.
        val keyEvent = event.nativeKeyEvent
        val keyCode = keyEvent.keyCode
        val isDirectionalKey = LauncherInputKeys.isDirectionalKey(keyCode)
        val isBackKey = LauncherInputKeys.isBackKey(keyCode)
        val isActivateKey = LauncherInputKeys.isActivateKey(keyCode)
        if (event.type == KeyEventType.KeyDown) {
            // This runs before any gate, so every key-down counts as controller interaction,
            // including repeats and keys the handler later leaves unconsumed.
            recordControllerInteraction(sharedCallbacks, interactionMode, isDirectionalKey)
        }
        // The sound plays only on the first key-down of a direction key, so holding a direction
        // does not replay it on each auto-repeat. It also plays while an overlay or menu is open,
        // because it comes before the gate.
        if (event.type == KeyEventType.KeyDown && keyEvent.repeatCount == 0 && isDirectionalKey) {
            uiSoundController.play(UiSoundEffect.Navigation)
        }
        // This gate surrounds all the handling below. If any of these four surfaces is up, the
        // method falls through to the final return false and the event is left for other handlers.
        if (
            !readShowContextMenu(showContextMenu) &&
            readHomeDialogMenuState(homeDialogMenuState) == HomeDialogMenuState.Hidden &&
            readProgressDialogState(progressDialogState) == null &&
            !sharedState.isDiscordOverlayVisible
        ) {
            // While a text-entry dialog is open, every key is left unconsumed so the dialog's own
            // inputs get it. This check comes before the debug log, so those keys are never
            // logged.
            if (readShowAddTabNameDialog(showAddTabNameDialog) || readShowRomSearchDialog(showRomSearchDialog)) {
                return false
            }
            // The tag only separates the logs by the sharedState.isThorMode flag. The log line is
            // written for every event that reaches this point, key-down and key-up alike.
            val logTag = if (sharedState.isThorMode) "HomeScreenKeyThor" else "HomeScreenKey"
            Log.d(
                logTag,
                "onPreviewKeyEvent code=${keyEvent.keyCode} action=${event.type} key=${event.key}" +
                    " source=${keyEvent.source} isThor=${sharedState.isThorMode}",
            )
            // With the add-tab dialog visible, the handler consumes only a first-press Back
            // key-down. Key-ups, repeats and all other keys return false so the dialog handles
            // them itself.
            if (isAddTabDialogVisible) {
                if (event.type != KeyEventType.KeyDown || keyEvent.repeatCount != 0 || !isBackKey) {
                    return false
                }
                // The error is cleared before the acknowledge callback runs, so the
                // acknowledgement does not happen with a stale error still set.
                sharedCallbacks.onAddTabClearError()
                sharedCallbacks.onAddTabAcknowledge()
                // The menu state is read again after both callbacks, so an AddEditConsole state
                // that they leave in place is hidden here. Any other menu state is left as it is.
                if (readHomeDialogMenuState(homeDialogMenuState) is HomeDialogMenuState.AddEditConsole) {
                    writeHomeDialogMenuState(homeDialogMenuState, HomeDialogMenuState.Hidden)
                }
                return true
            }
            // The command picker closes only on a first-press Back key-down. Any other event
            // passes through so the picker can handle it.
            if (readShowCommandPicker(showCommandPicker)) {
                if (event.type != KeyEventType.KeyDown || keyEvent.repeatCount != 0 || !isBackKey) {
                    return false
                }
                writeShowCommandPicker(showCommandPicker, false)
                // The editing targets are cleared together with closing the picker, so a later
                // picker does not act on targets left from this one.
                homeDialogState.clearEditingTargets()
                return true
            }
            // The achievement detail view is checked before the game detail view. If both flags
            // are set, the first Back closes only the achievement detail, and a second Back press
            // is needed for the game details.
            if (isRetroAchievementDetailDialogVisible) {
                if (event.type != KeyEventType.KeyDown || keyEvent.repeatCount != 0 || !isBackKey) {
                    return false
                }
                sharedCallbacks.onRetroAchievementsDismissAchievementDetails()
                return true
            }
            // This rule works the same way as the achievement detail rule above: a first-press
            // Back key-down dismisses the view, and anything else passes through.
            if (isRetroGameDetailsDialogVisible) {
                if (event.type != KeyEventType.KeyDown || keyEvent.repeatCount != 0 || !isBackKey) {
                    return false
                }
                sharedCallbacks.onRetroAchievementsDismissGameDetails()
                return true
            }
            if (readShowContextMenu(showContextMenu)) {
                if (event.type != KeyEventType.KeyDown) return true
                when {
                    LauncherInputKeys.isDpadUpKey(keyCode) -> {
                        if (allContextMenuActions.isNotEmpty()) {
                            writeContextMenuFocusedIndex(
                                contextMenuFocusedIndex,
                                if (readContextMenuFocusedIndex(contextMenuFocusedIndex) <= 0) {
                                    allContextMenuActions.lastIndex
                                } else {
                                    readContextMenuFocusedIndex(contextMenuFocusedIndex) - 1
                                },
                            )
                        }
                    }

                    LauncherInputKeys.isDpadDownKey(keyCode) -> {
                        if (allContextMenuActions.isNotEmpty()) {
                            writeContextMenuFocusedIndex(
                                contextMenuFocusedIndex,
                                if (readContextMenuFocusedIndex(contextMenuFocusedIndex) >= allContextMenuActions.lastIndex) {
                                    0
                                } else {
                                    readContextMenuFocusedIndex(contextMenuFocusedIndex) + 1
                                },
                            )
                        }
                    }

                    isActivateKey -> {
                        allContextMenuActions
                            .getOrNull(readContextMenuFocusedIndex(contextMenuFocusedIndex))
                            ?.takeIf { it.enabled }
                            ?.let { action ->
                                val dismissHandler = contextMenuDismissHandler
                                action.onClick()
                                if (action.dismissOnClick) {
                                    dismissHandler()
                                }
                            }
                    }

                    isBackKey -> {
                        contextMenuDismissHandler()
                    }
                }
                return true
            }
            // The Select key is never handled at this level and always returns false, whatever
            // section is active.
            if (LauncherInputKeys.isSelectKey(keyCode)) {
                return false
            }
            // Every bumper event is consumed, including key-ups and repeats, so nothing else
            // reacts to a bumper. Only the first key-down switches sections, so holding a bumper
            // moves exactly one section.
            if (LauncherInputKeys.isLeftBumperKey(keyCode) || LauncherInputKeys.isRightBumperKey(keyCode)) {
                if (event.type == KeyEventType.KeyDown && keyEvent.repeatCount == 0) {
                    // The left bumper gives delta -1 and the right bumper +1.
                    // selectAdjacentSection receives all the category, focus, search, editing and
                    // XMB exit-animation holders, so it can reset or restore them when the section
                    // changes.
                    selectAdjacentSection(
                        activeSection = activeSection,
                        uiSoundController = uiSoundController,
                        state = sharedState,
                        appTabs = appTabs,
                        callbacks = sharedCallbacks,
                        defaultAppCategoryId = defaultAppCategoryId,
                        quickAccessReturnKey = quickAccessReturnKey,
                        focusedRomCategoryId = focusedRomCategoryId,
                        lastSelectedRomCategoryId = lastSelectedRomCategoryId,
                        isSearchActive = isSearchActive,
                        isEditing = isEditing,
                        activeAppCategoryId = activeAppCategoryId,
                        lastSelectedAppCategoryId = lastSelectedAppCategoryId,
                        focusedAppCategoryId = focusedAppCategoryId,
                        activeRomCategoryId = activeRomCategoryId,
                        focusedRomCategory = focusedRomCategory,
                        xmbReturnFromRomBrowser = xmbReturnFromRomBrowser,
                        romXmbExitProgressTarget = romXmbExitProgressTarget,
                        romXmbExitInProgress = romXmbExitInProgress,
                        xmbReturnFromAppBrowser = xmbReturnFromAppBrowser,
                        appXmbExitProgressTarget = appXmbExitProgressTarget,
                        appXmbExitInProgress = appXmbExitInProgress,
                        delta = if (LauncherInputKeys.isLeftBumperKey(keyCode)) -1 else 1,
                    )
                    // The nav bar's visible duration is reset to the default on every section
                    // switch. This undoes any longer or shorter duration that was set elsewhere.
                    writeXmbNavBarVisibleDurationMs(
                        xmbNavBarVisibleDurationMs,
                        xmbNavBarDefaultVisibleDurationMs,
                    )
                    // The show signal is a counter that is raised by one on each switch (for
                    // example 4 to 5). Each press therefore writes a value different from the
                    // previous one, even when the duration written just above is the same.
                    writeXmbNavBarShowSignal(
                        xmbNavBarShowSignal,
                        readXmbNavBarShowSignal(xmbNavBarShowSignal) + 1,
                    )
                }
                return true
            }
            // From here on only key-downs are handled. Key-ups of Back, Start and every other key
            // are left unconsumed.
            if (event.type != KeyEventType.KeyDown) return false
            // Leaving edit mode takes priority over every other Back behaviour. It returns true
            // even on a repeat, so one Back press only ends editing and does not also leave the
            // browser.
            if (isBackKey) {
                if (readIsEditing(isEditing)) {
                    writeIsEditing(isEditing, false)
                    return true
                }
                // While a blocking Home dialog or a RetroAchievements details view is up, Back is
                // left unconsumed so that surface can close itself.
                if (
                    homeDialogState.hasBlockingDialog ||
                    sharedState.retroAchievementsState.isGameDetailsDialogVisible ||
                    sharedState.retroAchievementsState.isAchievementDetailsVisible ||
                    readShowCommandPicker(showCommandPicker) ||
                    readProgressDialogState(progressDialogState) != null ||
                    readHomeDialogMenuState(homeDialogMenuState) != HomeDialogMenuState.Hidden
                ) {
                    return false
                }

                // When the ROM browser reports that it can go up a level, Back is left for the
                // browser to handle, so it goes up one level instead of leaving the category.
                if (
                    readActiveSection(activeSection) == HomePrimarySection.Roms &&
                    readRomBrowserCanNavigateUp(romBrowserCanNavigateUp)
                ) {
                    return false
                }

                // Inside an open ROM category, only the first Back key-down calls exitRomBrowser.
                // Held-Back repeats are consumed without acting, so one long press cannot exit and
                // then go on to trigger other behaviour.
                if (
                    readActiveSection(activeSection) == HomePrimarySection.Roms &&
                    readActiveRomCategoryId(activeRomCategoryId) != null
                ) {
                    if (keyEvent.repeatCount == 0) {
                        exitRomBrowser()
                    }
                    return true
                }
                // The app browser follows the same rule: first press exits, and repeats are
                // swallowed.
                if (
                    readActiveSection(activeSection) == HomePrimarySection.Apps &&
                    readActiveAppCategoryId(activeAppCategoryId) != null
                ) {
                    if (keyEvent.repeatCount == 0) {
                        exitAppBrowser()
                    }
                    return true
                }
                // When none of the cases above apply (for example on the Home section, or on a
                // category list), Back is still consumed. At the top level it therefore does
                // nothing and is not passed on.
                return true
            }
            // Start opens a menu chosen by the active section and by whether a category is open.
            // Every path ends by consuming the event.
            if (LauncherInputKeys.isStartKey(keyCode)) {
                if (readShowContextMenu(showContextMenu)) return true
                if (readHomeDialogMenuState(homeDialogMenuState) != HomeDialogMenuState.Hidden) return true
                if (readProgressDialogState(progressDialogState) != null) return true
                // Auto-repeats of Start are consumed without opening anything, so holding Start
                // opens one menu and not a stack of them.
                if (keyEvent.repeatCount != 0) return true
                when {
                    readActiveSection(activeSection) == HomePrimarySection.Roms &&
                        readActiveRomCategoryId(activeRomCategoryId) != null -> {
                        // The origin is written before the tab lookup, so it is set even when no
                        // tab is found and no menu opens.
                        writeDialogMenuOrigin(dialogMenuOrigin, ContextMenuOrigin.RomBrowser)
                        // The ROM tab is resolved through a chain of fallbacks: the tab whose id
                        // matches the active category, then the selected ROM's tabId, then the
                        // focused category's id, then the first tab of any kind. For example, if
                        // the active id is stale and no ROM is selected but "snes" is focused, the
                        // "snes" tab is used.
                        val activeRomTab = sharedState.browserState.tabs.firstOrNull {
                            it.id == readActiveRomCategoryId(activeRomCategoryId)
                        } ?: sharedState.selectionState.selectedRom?.let { selectedRom ->
                            sharedState.browserState.tabs.firstOrNull { it.id == selectedRom.tabId }
                        } ?: readFocusedRomCategory(focusedRomCategory)?.let { selection ->
                            sharedState.browserState.tabs.firstOrNull { it.id == selection.id }
                        } ?: sharedState.browserState.tabs.firstOrNull()

                        // A null result means browserState has no tabs at all. In that case no
                        // menu state is written and the focus key is not raised, but Start is
                        // still consumed.
                        if (activeRomTab != null) {
                            writeHomeDialogMenuState(
                                homeDialogMenuState,
                                HomeDialogMenuState.RomBrowser(
                                    console = activeRomTab,
                                    selectedRom = sharedState.selectionState.selectedRom,
                                ),
                            )
                            // Raising newDialogFocusKey gives the dialog a new key value each time
                            // it opens. For example, going from 7 to 8 lets focus reset even when
                            // the same dialog opens twice in a row.
                            val nextKey = readNewDialogFocusKey(newDialogFocusKey) + 1
                            writeNewDialogFocusKey(newDialogFocusKey, nextKey)
                            // The session is persisted after the menu state and focus key are
                            // written, so the saved snapshot already records the open dialog.
                            // Calling it before those writes would save the state from before the
                            // menu opened.
                            HomeScreenRuntimeHost.persistUiSessionNow(
                                activeSection = activeSection,
                                romCategoryLayoutMode = romCategoryLayoutMode,
                                appCategoryLayoutMode = appCategoryLayoutMode,
                                activeRomCategoryId = activeRomCategoryId,
                                lastSelectedRomCategoryId = lastSelectedRomCategoryId,
                                focusedRomCategoryId = focusedRomCategoryId,
                                activeAppCategoryId = activeAppCategoryId,
                                lastSelectedAppCategoryId = lastSelectedAppCategoryId,
                                focusedAppCategoryId = focusedAppCategoryId,
                                focusedRomBrowserRomId = focusedRomBrowserRomId,
                                focusedAppBrowserPackageName = focusedAppBrowserPackageName,
                                isSearchActive = isSearchActive,
                                isEditing = isEditing,
                                quickAccessReturnKey = quickAccessReturnKey,
                                quickAccessLastFocusedKey = quickAccessLastFocusedKey,
                                homeDialogMenuState = homeDialogMenuState,
                                dialogMenuOrigin = dialogMenuOrigin,
                                newDialogFocusKey = newDialogFocusKey,
                                platformCategorySubmenuPath = platformCategorySubmenuPath,
                                platformCategoryReturnState = platformCategoryReturnState,
                                platformCategoryReturnSubmenuPath = platformCategoryReturnSubmenuPath,
                                progressDialogState = progressDialogState,
                                progressDialogFocusKey = progressDialogFocusKey,
                                settingsReturnMenuState = settingsReturnMenuState,
                                settingsReturnPlatformSubmenuPath = settingsReturnPlatformSubmenuPath,
                                settingsReturnProgressDialogState = settingsReturnProgressDialogState,
                                settingsReturnProgressDialogFocusKey = settingsReturnProgressDialogFocusKey,
                            )
                        }
                    }

                    readActiveSection(activeSection) == HomePrimarySection.Roms &&
                        readActiveRomCategoryId(activeRomCategoryId) == null -> {
                        // This branch covers the ROM category list, where no category is open yet.
                        writeDialogMenuOrigin(dialogMenuOrigin, ContextMenuOrigin.RomCategory)
                        val focusedCategory = readFocusedRomCategory(focusedRomCategory)
                        // focusedConsole is null when nothing is focused or when the focused id
                        // matches no tab. In that case roms becomes an empty list, because a null
                        // console gives no map lookup.
                        val focusedCategoryTab = focusedCategory?.let { selection ->
                            sharedState.browserState.tabs.firstOrNull { it.id == selection.id }
                        }
                        // The submenu path is reset to empty before the PlatformCategory state is
                        // written, so the dialog always opens at its root and not in a submenu
                        // left from an earlier visit.
                        writePlatformCategorySubmenuPath(platformCategorySubmenuPath, emptyList())
                        writeHomeDialogMenuState(
                            homeDialogMenuState,
                            HomeDialogMenuState.PlatformCategory(
                                focusedConsole = focusedCategoryTab,
                                roms = focusedCategoryTab?.let { romsByTab[it.id] }.orEmpty(),
                            ),
                        )
                        // This follows the same order as the ROM browser branch: raise the focus
                        // key, then persist, so the snapshot includes the new dialog.
                        val nextKey = readNewDialogFocusKey(newDialogFocusKey) + 1
                        writeNewDialogFocusKey(newDialogFocusKey, nextKey)
                        HomeScreenRuntimeHost.persistUiSessionNow(
                            activeSection = activeSection,
                            romCategoryLayoutMode = romCategoryLayoutMode,
                            appCategoryLayoutMode = appCategoryLayoutMode,
                            activeRomCategoryId = activeRomCategoryId,
                            lastSelectedRomCategoryId = lastSelectedRomCategoryId,
                            focusedRomCategoryId = focusedRomCategoryId,
                            activeAppCategoryId = activeAppCategoryId,
                            lastSelectedAppCategoryId = lastSelectedAppCategoryId,
                            focusedAppCategoryId = focusedAppCategoryId,
                            focusedRomBrowserRomId = focusedRomBrowserRomId,
                            focusedAppBrowserPackageName = focusedAppBrowserPackageName,
                            isSearchActive = isSearchActive,
                            isEditing = isEditing,
                            quickAccessReturnKey = quickAccessReturnKey,
                            quickAccessLastFocusedKey = quickAccessLastFocusedKey,
                            homeDialogMenuState = homeDialogMenuState,
                            dialogMenuOrigin = dialogMenuOrigin,
                            newDialogFocusKey = newDialogFocusKey,
                            platformCategorySubmenuPath = platformCategorySubmenuPath,
                            platformCategoryReturnState = platformCategoryReturnState,
                            platformCategoryReturnSubmenuPath = platformCategoryReturnSubmenuPath,
                            progressDialogState = progressDialogState,
                            progressDialogFocusKey = progressDialogFocusKey,
                            settingsReturnMenuState = settingsReturnMenuState,
                            settingsReturnPlatformSubmenuPath = settingsReturnPlatformSubmenuPath,
                            settingsReturnProgressDialogState = settingsReturnProgressDialogState,
                            settingsReturnProgressDialogFocusKey = settingsReturnProgressDialogFocusKey,
                        )
                    }

                    readActiveSection(activeSection) == HomePrimarySection.Apps &&
                        readActiveAppCategoryId(activeAppCategoryId) != null -> {
                        writeDialogMenuOrigin(dialogMenuOrigin, ContextMenuOrigin.AppBrowser)
                        // Unlike the ROM branch, this lookup has no fallback chain. If the active
                        // app category id matches no tab, the AppBrowser menu opens with a null
                        // category.
                        val activeAppTab = sharedState.browserState.tabs.firstOrNull {
                            it.id == readActiveAppCategoryId(activeAppCategoryId)
                        }
                        writeHomeDialogMenuState(
                            homeDialogMenuState,
                            HomeDialogMenuState.AppBrowser(
                                category = activeAppTab,
                                selectedApp = sharedState.selectionState.selectedApp,
                            ),
                        )
                        val nextKey = readNewDialogFocusKey(newDialogFocusKey) + 1
                        writeNewDialogFocusKey(newDialogFocusKey, nextKey)
                        HomeScreenRuntimeHost.persistUiSessionNow(
                            activeSection = activeSection,
                            romCategoryLayoutMode = romCategoryLayoutMode,
                            appCategoryLayoutMode = appCategoryLayoutMode,
                            activeRomCategoryId = activeRomCategoryId,
                            lastSelectedRomCategoryId = lastSelectedRomCategoryId,
                            focusedRomCategoryId = focusedRomCategoryId,
                            activeAppCategoryId = activeAppCategoryId,
                            lastSelectedAppCategoryId = lastSelectedAppCategoryId,
                            focusedAppCategoryId = focusedAppCategoryId,
                            focusedRomBrowserRomId = focusedRomBrowserRomId,
                            focusedAppBrowserPackageName = focusedAppBrowserPackageName,
                            isSearchActive = isSearchActive,
                            isEditing = isEditing,
                            quickAccessReturnKey = quickAccessReturnKey,
                            quickAccessLastFocusedKey = quickAccessLastFocusedKey,
                            homeDialogMenuState = homeDialogMenuState,
                            dialogMenuOrigin = dialogMenuOrigin,
                            newDialogFocusKey = newDialogFocusKey,
                            platformCategorySubmenuPath = platformCategorySubmenuPath,
                            platformCategoryReturnState = platformCategoryReturnState,
                            platformCategoryReturnSubmenuPath = platformCategoryReturnSubmenuPath,
                            progressDialogState = progressDialogState,
                            progressDialogFocusKey = progressDialogFocusKey,
                            settingsReturnMenuState = settingsReturnMenuState,
                            settingsReturnPlatformSubmenuPath = settingsReturnPlatformSubmenuPath,
                            settingsReturnProgressDialogState = settingsReturnProgressDialogState,
                            settingsReturnProgressDialogFocusKey = settingsReturnProgressDialogFocusKey,
                        )
                    }

                    else -> {
                        // This branch covers the remaining cases, such as Home, RetroAchievements,
                        // Friends, and Apps with no category open. Each maps to its own origin;
                        // for example, Apps with no category gives AppCategory.
                        writeDialogMenuOrigin(
                            dialogMenuOrigin,
                            when (readActiveSection(activeSection)) {
                                HomePrimarySection.Home -> ContextMenuOrigin.Home
                                HomePrimarySection.Roms -> if (readActiveRomCategoryId(activeRomCategoryId) != null) {
                                    ContextMenuOrigin.RomBrowser
                                } else {
                                    ContextMenuOrigin.RomCategory
                                }

                                HomePrimarySection.Apps -> if (readActiveAppCategoryId(activeAppCategoryId) != null) {
                                    ContextMenuOrigin.AppBrowser
                                } else {
                                    ContextMenuOrigin.AppCategory
                                }

                                HomePrimarySection.RetroAchievements -> ContextMenuOrigin.RetroAchievements
                                HomePrimarySection.Friends -> ContextMenuOrigin.Friends
                            },
                        )
                        // appContextTitle is asked for a title only on the Apps section. A null
                        // result, or any section without a title function, falls back to
                        // defaultContextMenuTitle, so the title is never null.
                        val defaultTitle = when (readActiveSection(activeSection)) {
                            HomePrimarySection.Roms -> romContextTitle(
                                tabs = romTabs,
                                browserState = sharedState,
                                context = context,
                                activeRomCategoryId = activeRomCategoryId,
                            )
                            HomePrimarySection.Apps -> appContextTitle(
                                browserState = sharedState,
                                context = context,
                                activeAppCategoryId = activeAppCategoryId,
                            )
                            else -> null
                        } ?: defaultContextMenuTitle
                        // The same title goes into both contextMenuTitle and the TopLevel state,
                        // so the menu header and the saved menu state agree.
                        writeContextMenuTitle(contextMenuTitle, defaultTitle)
                        // Focus is reset to the first action each time the menu opens, so a
                        // focused index left from a longer earlier menu cannot point past the end
                        // of the current action list.
                        writeContextMenuFocusedIndex(contextMenuFocusedIndex, 0)
                        // contextMenuFocusKey is raised by one on each open, the same way as
                        // newDialogFocusKey, so each open stores a new key value.
                        val nextKey = readContextMenuFocusKey(contextMenuFocusKey) + 1
                        writeContextMenuFocusKey(contextMenuFocusKey, nextKey)
                        // The TopLevel state records the section and both active category ids as
                        // they are at the moment Start is pressed.
                        writeHomeDialogMenuState(
                            homeDialogMenuState,
                            HomeDialogMenuState.TopLevel(
                                section = readActiveSection(activeSection),
                                activeRomCategoryId = readActiveRomCategoryId(activeRomCategoryId),
                                activeAppCategoryId = readActiveAppCategoryId(activeAppCategoryId),
                                contextTitle = defaultTitle,
                            ),
                        )
                        // Only this branch sets showContextMenu to true. The other Start branches
                        // open their menu through homeDialogMenuState alone. The flag is set after
                        // the title, focus and menu state are ready.
                        writeShowContextMenu(showContextMenu, true)
                        // The session is persisted last, after showContextMenu is set, so the
                        // snapshot records the open context menu with its title and focus keys.
                        HomeScreenRuntimeHost.persistUiSessionNow(
                            activeSection = activeSection,
                            romCategoryLayoutMode = romCategoryLayoutMode,
                            appCategoryLayoutMode = appCategoryLayoutMode,
                            activeRomCategoryId = activeRomCategoryId,
                            lastSelectedRomCategoryId = lastSelectedRomCategoryId,
                            focusedRomCategoryId = focusedRomCategoryId,
                            activeAppCategoryId = activeAppCategoryId,
                            lastSelectedAppCategoryId = lastSelectedAppCategoryId,
                            focusedAppCategoryId = focusedAppCategoryId,
                            focusedRomBrowserRomId = focusedRomBrowserRomId,
                            focusedAppBrowserPackageName = focusedAppBrowserPackageName,
                            isSearchActive = isSearchActive,
                            isEditing = isEditing,
                            quickAccessReturnKey = quickAccessReturnKey,
                            quickAccessLastFocusedKey = quickAccessLastFocusedKey,
                            homeDialogMenuState = homeDialogMenuState,
                            dialogMenuOrigin = dialogMenuOrigin,
                            newDialogFocusKey = newDialogFocusKey,
                            platformCategorySubmenuPath = platformCategorySubmenuPath,
                            platformCategoryReturnState = platformCategoryReturnState,
                            platformCategoryReturnSubmenuPath = platformCategoryReturnSubmenuPath,
                            progressDialogState = progressDialogState,
                            progressDialogFocusKey = progressDialogFocusKey,
                            settingsReturnMenuState = settingsReturnMenuState,
                            settingsReturnPlatformSubmenuPath = settingsReturnPlatformSubmenuPath,
                            settingsReturnProgressDialogState = settingsReturnProgressDialogState,
                            settingsReturnProgressDialogFocusKey = settingsReturnProgressDialogFocusKey,
                        )
                    }
                }
                // Start is consumed in every case that reaches this point, including the no-tab
                // ROM browser case where nothing opened.
                return true
            }
            // Other key-downs, such as directions and activate, are left unconsumed here so
            // focused components can handle them.
            return false
        }
        // This return is reached when the gate fails because a context menu, dialog menu, progress
        // dialog or Discord overlay is showing. The event is left for that surface to handle.
        return false
    }
}
