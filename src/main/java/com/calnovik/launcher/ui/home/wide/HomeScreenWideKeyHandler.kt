/*
 * Routes key events on the wide home screen. Every key-down reports user interaction, and the
 * first press of a directional key plays a navigation sound. The event is then either left alone
 * for open dialogs and overlays or handled here. Handled keys move through and activate the open
 * context menu, cycle the primary sections on the bumpers, and back out of editing or a ROM or app
 * browser. Start opens a menu chosen from the active section and category. All state lives in
 * Compose state holders passed in and read and written through property delegates, so changes made
 * here reach every other holder of the same objects.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.persistUiSessionNow
import com.calnovik.launcher.ui.home.appContextTitle
import com.calnovik.launcher.ui.home.romContextTitle
import android.content.Context

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type

import com.calnovik.launcher.input.LauncherInputKeys
import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.launcher.state.RomCategorySelection
import com.calnovik.launcher.ui.common.UiSoundController
import com.calnovik.launcher.ui.common.UiSoundEffect
import com.calnovik.launcher.ui.home.ContextMenuAction
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.shared.ContextMenuOrigin
import com.calnovik.launcher.ui.home.shared.HomeDialogMenuState
import com.calnovik.launcher.ui.home.shared.HomePrimarySection
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.launcher.ui.home.shared.HomeSharedState
import com.calnovik.launcher.ui.home.shared.RomCategoryLayoutMode
import com.calnovik.roms.RomItem

/**
 * Implements the function type (KeyEvent) -> Boolean, so an instance can be passed wherever a key
 * callback is expected; a true result claims the event and false leaves it for other handlers.
 * Constructor parameters without val only back the delegated properties below. The state holders
 * kept as fields are also passed whole to focusSection, persistUiSessionNow and the title helpers.
 */
internal class HomeScreenWideKeyHandler(
    private val sharedCallbacks: HomeSharedCallbacks,
    private val uiSoundController: UiSoundController,
    private val sharedState: HomeSharedState,
    private val allContextMenuActions: List<ContextMenuAction>,
    private val contextMenuDismissHandler: () -> Unit,
    private val exitRomBrowser: () -> Unit,
    private val exitAppBrowser: () -> Unit,
    private val defaultContextMenuTitle: String,
    showAddTabNameDialogState: MutableState<Boolean>,
    showRomSearchDialogState: MutableState<Boolean>,
    private val homeDialogMenuStateState: MutableState<HomeDialogMenuState>,
    private val progressDialogStateState: MutableState<ContextMenuProgressDialogState?>,
    showContextMenuState: MutableState<Boolean>,
    private val activeSectionState: MutableState<HomePrimarySection>,
    contextMenuFocusedIndexState: MutableIntState,
    private val appTabs: List<BrowserTabState>,
    private val quickAccessReturnKeyState: MutableState<String?>,
    private val isSearchActiveState: MutableState<Boolean>,
    private val isEditingState: MutableState<Boolean>,
    private val activeAppCategoryIdState: MutableState<String?>,
    private val activeRomCategoryIdState: MutableState<String?>,
    private val focusedRomCategoryState: MutableState<RomCategorySelection?>,
    showCommandPickerState: MutableState<Boolean>,
    romBrowserCanNavigateUpState: MutableState<Boolean>,
    private val dialogMenuOriginState: MutableState<ContextMenuOrigin>,
    private val newDialogFocusKeyState: MutableIntState,
    private val romCategoryLayoutModeState: MutableState<RomCategoryLayoutMode>,
    private val appCategoryLayoutModeState: MutableState<RomCategoryLayoutMode>,
    private val lastSelectedRomCategoryIdState: MutableState<String?>,
    private val focusedRomCategoryIdState: MutableState<String?>,
    private val lastSelectedAppCategoryIdState: MutableState<String?>,
    private val focusedRomBrowserRomIdState: MutableState<String?>,
    private val focusedAppBrowserPackageNameState: MutableState<String?>,
    private val quickAccessLastFocusedKeyState: MutableState<String?>,
    private val platformCategorySubmenuPathState: MutableState<List<String>>,
    private val platformCategoryReturnStateState: MutableState<HomeDialogMenuState.PlatformCategory?>,
    private val platformCategoryReturnSubmenuPathState: MutableState<List<String>>,
    private val progressDialogFocusKeyState: MutableIntState,
    private val settingsReturnMenuStateState: MutableState<HomeDialogMenuState?>,
    private val settingsReturnPlatformSubmenuPathState: MutableState<List<String>>,
    private val settingsReturnProgressDialogStateState: MutableState<ContextMenuProgressDialogState?>,
    private val settingsReturnProgressDialogFocusKeyState: MutableIntState,
    private val romsByTab: Map<String, List<RomItem>>,
    contextMenuContextualOverrideState: MutableState<List<ContextMenuAction>?>,
    showSystemContextMenuActionsState: MutableState<Boolean>,
    private val romTabs: List<BrowserTabState>,
    private val context: Context,
    contextMenuTitleState: MutableState<String>,
    contextMenuFocusKeyState: MutableState<Int>,
) : (KeyEvent) -> Boolean {
    // Read-only delegates: each read fetches the current value of the MutableState, so the checks
    // in invoke see changes made elsewhere since the last event.
    private val showAddTabNameDialog by showAddTabNameDialogState
    private val showRomSearchDialog by showRomSearchDialogState
    // Writable delegate: assigning here writes the shared MutableState, which is the same object
    // later handed to persistUiSessionNow as homeDialogMenuStateState.
    private var homeDialogMenuState by homeDialogMenuStateState
    private val progressDialogState by progressDialogStateState
    private var showContextMenu by showContextMenuState
    private val activeSection by activeSectionState
    // Index into allContextMenuActions for the open context menu. Up and Down wrap it within the
    // list bounds, and it is reset to 0 when the top-level menu is opened from Start.
    private var contextMenuFocusedIndex by contextMenuFocusedIndexState
    private var isEditing by isEditingState
    private val activeAppCategoryId by activeAppCategoryIdState
    private val activeRomCategoryId by activeRomCategoryIdState
    private val focusedRomCategory by focusedRomCategoryState
    private val showCommandPicker by showCommandPickerState
    private val romBrowserCanNavigateUp by romBrowserCanNavigateUpState
    private var dialogMenuOrigin by dialogMenuOriginState
    // Counter incremented here whenever a dialog menu opens from Start, so its value changes even
    // when the same menu is opened twice in a row.
    private var newDialogFocusKey by newDialogFocusKeyState
    private var platformCategorySubmenuPath by platformCategorySubmenuPathState
    private var contextMenuContextualOverride by contextMenuContextualOverrideState
    private var showSystemContextMenuActions by showSystemContextMenuActionsState
    private var contextMenuTitle by contextMenuTitleState
    // Incremented together with the reset of contextMenuFocusedIndex when the top-level menu
    // opens, giving a fresh value on every opening.
    private var contextMenuFocusKey by contextMenuFocusKeyState

    // Returns true when the event is consumed here and false to let it continue. The order of
    // checks matters. Effects meant for every key (the interaction callback and the navigation
    // sound) run before the gate that defers to open dialogs. The context menu is handled before
    // bumpers and Back, so those keys cannot leak past it.
    override fun invoke(event: KeyEvent): Boolean {
        if (event.type == KeyEventType.KeyDown) {
            // Runs on every key-down, including auto-repeats while a key is held. It comes before
            // any dialog check, so interaction is reported even when the key is then left to a
            // dialog.
            sharedCallbacks.onUserInteraction()
        }
        // The checks below classify the platform key code from the native event through the
        // LauncherInputKeys predicates, rather than the Compose key.
        val keyCode = event.nativeKeyEvent.keyCode
        // repeatCount == 0 limits the sound to the first down event of a press; holding a
        // direction produces repeats with higher counts, and these stay silent. The sound plays
        // even if the key then goes to a dialog.
        if (event.type == KeyEventType.KeyDown &&
            event.nativeKeyEvent.repeatCount == 0 &&
            LauncherInputKeys.isDirectionalKey(keyCode)
        ) {
            uiSoundController.play(UiSoundEffect.Navigation)
        }
        // Open dialogs and overlays handle their own keys.
        if (showAddTabNameDialog ||
            showRomSearchDialog ||
            homeDialogMenuState != HomeDialogMenuState.Hidden ||
            progressDialogState != null ||
            sharedState.isDiscordOverlayVisible ||
            showContextMenu && activeSection == HomePrimarySection.Roms
        ) {
            // Returning false leaves the key unhandled here. An open context menu in the Roms
            // section is also deferred, so the context-menu handling below only runs for the other
            // sections.
            return false
        }
        if (showContextMenu) {
            // Key-up and other non-down events are claimed while the menu is open, so they never
            // reach the section or browser logic below.
            if (event.type != KeyEventType.KeyDown) return true
            when {
                // Up moves to the previous action and wraps. With four actions, index 0 goes to 3
                // and index 2 goes to 1, and an index below zero also jumps to the last action. An
                // empty list leaves the index untouched, and the key is claimed either way.
                LauncherInputKeys.isDpadUpKey(keyCode) -> {
                    if (allContextMenuActions.isNotEmpty()) {
                        contextMenuFocusedIndex = if (contextMenuFocusedIndex <= 0) {
                            allContextMenuActions.lastIndex
                        } else {
                            contextMenuFocusedIndex - 1
                        }
                    }
                    return true
                }

                LauncherInputKeys.isDpadDownKey(keyCode) -> {
                    if (allContextMenuActions.isNotEmpty()) {
                        // Down wraps the other way. With four actions, index 3 (lastIndex) or
                        // anything above it goes to 0, and index 1 goes to 2.
                        contextMenuFocusedIndex = if (contextMenuFocusedIndex >= allContextMenuActions.lastIndex) {
                            0
                        } else {
                            contextMenuFocusedIndex + 1
                        }
                    }
                    return true
                }

                LauncherInputKeys.isActivateKey(keyCode) -> {
                    // getOrNull gives null for an index outside the list, and takeIf drops
                    // disabled actions. In either case nothing runs, but the key is still claimed.
                    allContextMenuActions.getOrNull(contextMenuFocusedIndex)
                        ?.takeIf { it.enabled }
                        ?.let { action ->
                            action.onClick()
                            // The action runs first, and the menu is dismissed afterwards only for
                            // actions flagged dismissOnClick; other actions leave the menu open
                            // for further choices.
                            if (action.dismissOnClick) {
                                contextMenuDismissHandler()
                            }
                        }
                    return true
                }

                // Back closes the menu through the supplied dismiss handler. Every other key, such
                // as Left, Right or Start, falls to the else branch and is claimed without effect
                // while the menu is open.
                LauncherInputKeys.isBackKey(keyCode) -> {
                    contextMenuDismissHandler()
                    return true
                }

                else -> return true
            }
        }
        // The Select key is never handled here, on down or up, whatever the section.
        if (LauncherInputKeys.isSelectKey(keyCode)) return false
        // Bumpers are claimed on both down and up, but only the first down event of a press
        // switches section, so holding a bumper moves exactly one section.
        if (LauncherInputKeys.isLeftBumperKey(keyCode) || LauncherInputKeys.isRightBumperKey(keyCode)) {
            if (event.type == KeyEventType.KeyDown && event.nativeKeyEvent.repeatCount == 0) {
                focusSection(
                    activeSection = activeSectionState,
                    uiSoundController = uiSoundController,
                    sharedState = sharedState,
                    appTabs = appTabs,
                    sharedCallbacks = sharedCallbacks,
                    quickAccessReturnKey = quickAccessReturnKeyState,
                    isSearchActive = isSearchActiveState,
                    isEditing = isEditingState,
                    activeAppCategoryId = activeAppCategoryIdState,
                    activeRomCategoryId = activeRomCategoryIdState,
                    focusedRomCategory = focusedRomCategoryState,
                    section = HomePrimarySection.entries.let { sections ->
                        val direction = if (LauncherInputKeys.isLeftBumperKey(keyCode)) -1 else 1
                        // Cycles through the HomePrimarySection entries in declaration order.
                        // Adding size before the modulo keeps a step left from ordinal 0
                        // non-negative. With the five sections, left from 0 gives (0 - 1 + 5) % 5
                        // = 4, and right from 4 gives (4 + 1 + 5) % 5 = 0.
                        sections[(activeSection.ordinal + direction + sections.size) % sections.size]
                    },
                )
            }
            return true
        }
        // From here on only key-down events are acted on; key-up events for the remaining keys are
        // left unhandled.
        if (event.type != KeyEventType.KeyDown) return false
        when {
            LauncherInputKeys.isBackKey(keyCode) -> {
                when {
                    // Back first leaves edit mode. This branch falls out of the inner when and
                    // reaches the return true below, so nothing else happens on the same press.
                    isEditing -> isEditing = false

                    // While the command picker is showing, this condition fails and the else
                    // branch returns false, leaving Back to another handler.
                    !showCommandPicker &&
                        homeDialogMenuState == HomeDialogMenuState.Hidden &&
                        progressDialogState == null -> {
                        // While romBrowserCanNavigateUp is true, Back is left unhandled here; the
                        // ROM browser is exited only once it is false.
                        if (activeSection == HomePrimarySection.Roms && romBrowserCanNavigateUp) return false

                        if (activeSection == HomePrimarySection.Roms && activeRomCategoryId != null) {
                            // Auto-repeats of a held Back are claimed but ignored, so
                            // exitRomBrowser runs once per press.
                            if (event.nativeKeyEvent.repeatCount == 0) {
                                exitRomBrowser()
                            }
                            return true
                        }

                        // The app browser follows the same rule: an active app category makes Back
                        // call exitAppBrowser once per press.
                        if (activeSection == HomePrimarySection.Apps && activeAppCategoryId != null) {
                            if (event.nativeKeyEvent.repeatCount == 0) {
                                exitAppBrowser()
                            }
                            return true
                        }

                        // At the top level of a section, with no editing and no browser open, Back
                        // is not handled here.
                        return false
                    }

                    else -> return false
                }
                // Reached only from the isEditing branch, since every other branch returns on its
                // own.
                return true
            }

            // Start opens one of four menus depending on the section and whether a category is
            // active: a ROM browser menu, a platform category menu, an app browser menu, or the
            // top-level context menu for everything else.
            LauncherInputKeys.isStartKey(keyCode) -> {
                if (showContextMenu ||
                    homeDialogMenuState != HomeDialogMenuState.Hidden ||
                    progressDialogState != null
                ) {
                    // Start is claimed without effect while a menu or progress dialog is already
                    // up.
                    return true
                }
                // Only the first down event of a Start press opens a menu. Repeats fall through to
                // the return true at the end and are claimed silently.
                if (event.nativeKeyEvent.repeatCount == 0) {
                    when {
                        activeSection == HomePrimarySection.Roms && activeRomCategoryId != null -> {
                            dialogMenuOrigin = ContextMenuOrigin.RomBrowser
                            // Picks the console tab by falling back in order: the tab matching the
                            // active ROM category, then the tab of the selected ROM, then the
                            // focused ROM category's tab, then the first tab. For example, if the
                            // active id matches no tab and no ROM is selected, the focused
                            // category decides. The result is null only when the tab list is
                            // empty.
                            val browserTab = sharedState.browserState.tabs.firstOrNull { it.id == activeRomCategoryId }
                                ?: sharedState.selectionState.selectedRom?.let { selectedRom ->
                                    sharedState.browserState.tabs.firstOrNull { it.id == selectedRom.tabId }
                                }
                                ?: focusedRomCategory?.let { tab ->
                                    sharedState.browserState.tabs.firstOrNull { it.id == tab.id }
                                }
                                ?: sharedState.browserState.tabs.firstOrNull()
                            // With no tab at all, no menu opens and persistUiSessionNow is not
                            // called, yet the key is still claimed, and dialogMenuOrigin has
                            // already been set to RomBrowser.
                            browserTab?.let {
                                homeDialogMenuState = HomeDialogMenuState.RomBrowser(
                                    console = it,
                                    selectedRom = sharedState.selectionState.selectedRom,
                                )
                                // Bumped after the menu state is set, so both changes are in place
                                // before persistUiSessionNow reads the holders.
                                newDialogFocusKey += 1
                                // Called after the menu state, the origin and the focus counter
                                // are written, so it receives the holders with the newly opened
                                // menu already in them.
                                persistUiSessionNow(
                                    activeSection = activeSectionState,
                                    romCategoryLayoutMode = romCategoryLayoutModeState,
                                    appCategoryLayoutMode = appCategoryLayoutModeState,
                                    activeRomCategoryId = activeRomCategoryIdState,
                                    lastSelectedRomCategoryId = lastSelectedRomCategoryIdState,
                                    focusedRomCategoryId = focusedRomCategoryIdState,
                                    activeAppCategoryId = activeAppCategoryIdState,
                                    lastSelectedAppCategoryId = lastSelectedAppCategoryIdState,
                                    focusedRomBrowserRomId = focusedRomBrowserRomIdState,
                                    focusedAppBrowserPackageName = focusedAppBrowserPackageNameState,
                                    isSearchActive = isSearchActiveState,
                                    isEditing = isEditingState,
                                    quickAccessReturnKey = quickAccessReturnKeyState,
                                    quickAccessLastFocusedKey = quickAccessLastFocusedKeyState,
                                    homeDialogMenuState = homeDialogMenuStateState,
                                    dialogMenuOrigin = dialogMenuOriginState,
                                    newDialogFocusKey = newDialogFocusKeyState,
                                    platformCategorySubmenuPath = platformCategorySubmenuPathState,
                                    platformCategoryReturnState = platformCategoryReturnStateState,
                                    platformCategoryReturnSubmenuPath = platformCategoryReturnSubmenuPathState,
                                    progressDialogState = progressDialogStateState,
                                    progressDialogFocusKey = progressDialogFocusKeyState,
                                    settingsReturnMenuState = settingsReturnMenuStateState,
                                    settingsReturnPlatformSubmenuPath = settingsReturnPlatformSubmenuPathState,
                                    settingsReturnProgressDialogState = settingsReturnProgressDialogStateState,
                                    settingsReturnProgressDialogFocusKey = settingsReturnProgressDialogFocusKeyState,
                                )
                            }
                            return true
                        }

                        // On the ROM category list, Start opens the platform category menu for the
                        // focused category.
                        activeSection == HomePrimarySection.Roms && activeRomCategoryId == null -> {
                            dialogMenuOrigin = ContextMenuOrigin.RomCategory
                            // Clears any submenu path left from an earlier platform category menu,
                            // so no path from a previous opening carries over.
                            platformCategorySubmenuPath = emptyList()
                            // category is null when nothing is focused or when the focused id
                            // matches no tab. The menu then opens with no console and an empty ROM
                            // list.
                            val category = focusedRomCategory?.let { tab ->
                                sharedState.browserState.tabs.firstOrNull { it.id == tab.id }
                            }
                            // roms is looked up in romsByTab by the tab id; a tab with no entry in
                            // the map also gives an empty list through orEmpty.
                            homeDialogMenuState = HomeDialogMenuState.PlatformCategory(
                                focusedConsole = category,
                                roms = category?.let { tab -> romsByTab[tab.id] }.orEmpty(),
                            )
                            // The counter bump and the persistUiSessionNow call follow the same
                            // order as in the ROM browser branch.
                            newDialogFocusKey += 1
                            persistUiSessionNow(
                                activeSection = activeSectionState,
                                romCategoryLayoutMode = romCategoryLayoutModeState,
                                appCategoryLayoutMode = appCategoryLayoutModeState,
                                activeRomCategoryId = activeRomCategoryIdState,
                                lastSelectedRomCategoryId = lastSelectedRomCategoryIdState,
                                focusedRomCategoryId = focusedRomCategoryIdState,
                                activeAppCategoryId = activeAppCategoryIdState,
                                lastSelectedAppCategoryId = lastSelectedAppCategoryIdState,
                                focusedRomBrowserRomId = focusedRomBrowserRomIdState,
                                focusedAppBrowserPackageName = focusedAppBrowserPackageNameState,
                                isSearchActive = isSearchActiveState,
                                isEditing = isEditingState,
                                quickAccessReturnKey = quickAccessReturnKeyState,
                                quickAccessLastFocusedKey = quickAccessLastFocusedKeyState,
                                homeDialogMenuState = homeDialogMenuStateState,
                                dialogMenuOrigin = dialogMenuOriginState,
                                newDialogFocusKey = newDialogFocusKeyState,
                                platformCategorySubmenuPath = platformCategorySubmenuPathState,
                                platformCategoryReturnState = platformCategoryReturnStateState,
                                platformCategoryReturnSubmenuPath = platformCategoryReturnSubmenuPathState,
                                progressDialogState = progressDialogStateState,
                                progressDialogFocusKey = progressDialogFocusKeyState,
                                settingsReturnMenuState = settingsReturnMenuStateState,
                                settingsReturnPlatformSubmenuPath = settingsReturnPlatformSubmenuPathState,
                                settingsReturnProgressDialogState = settingsReturnProgressDialogStateState,
                                settingsReturnProgressDialogFocusKey = settingsReturnProgressDialogFocusKeyState,
                            )
                            return true
                        }

                        // Inside an app category, Start opens the app browser menu for that
                        // category and the currently selected app.
                        activeSection == HomePrimarySection.Apps && activeAppCategoryId != null -> {
                            dialogMenuOrigin = ContextMenuOrigin.AppBrowser
                            // tab is null when no tab has the active app category id; the menu
                            // still opens, with a null category.
                            val tab = sharedState.browserState.tabs.firstOrNull { it.id == activeAppCategoryId }
                            homeDialogMenuState = HomeDialogMenuState.AppBrowser(
                                category = tab,
                                selectedApp = sharedState.selectionState.selectedApp,
                            )
                            newDialogFocusKey += 1
                            persistUiSessionNow(
                                activeSection = activeSectionState,
                                romCategoryLayoutMode = romCategoryLayoutModeState,
                                appCategoryLayoutMode = appCategoryLayoutModeState,
                                activeRomCategoryId = activeRomCategoryIdState,
                                lastSelectedRomCategoryId = lastSelectedRomCategoryIdState,
                                focusedRomCategoryId = focusedRomCategoryIdState,
                                activeAppCategoryId = activeAppCategoryIdState,
                                lastSelectedAppCategoryId = lastSelectedAppCategoryIdState,
                                focusedRomBrowserRomId = focusedRomBrowserRomIdState,
                                focusedAppBrowserPackageName = focusedAppBrowserPackageNameState,
                                isSearchActive = isSearchActiveState,
                                isEditing = isEditingState,
                                quickAccessReturnKey = quickAccessReturnKeyState,
                                quickAccessLastFocusedKey = quickAccessLastFocusedKeyState,
                                homeDialogMenuState = homeDialogMenuStateState,
                                dialogMenuOrigin = dialogMenuOriginState,
                                newDialogFocusKey = newDialogFocusKeyState,
                                platformCategorySubmenuPath = platformCategorySubmenuPathState,
                                platformCategoryReturnState = platformCategoryReturnStateState,
                                platformCategoryReturnSubmenuPath = platformCategoryReturnSubmenuPathState,
                                progressDialogState = progressDialogStateState,
                                progressDialogFocusKey = progressDialogFocusKeyState,
                                settingsReturnMenuState = settingsReturnMenuStateState,
                                settingsReturnPlatformSubmenuPath = settingsReturnPlatformSubmenuPathState,
                                settingsReturnProgressDialogState = settingsReturnProgressDialogStateState,
                                settingsReturnProgressDialogFocusKey = settingsReturnProgressDialogFocusKeyState,
                            )
                            return true
                        }

                        else -> {
                            // Reached for the Home, RetroAchievements and Friends sections, and
                            // for the Apps section with no active category. It clears any
                            // contextual action override and turns on the system actions before
                            // the menu is shown.
                            contextMenuContextualOverride = null
                            showSystemContextMenuActions = true
                            // Maps the section, and for Roms and Apps whether a category is
                            // active, to the origin recorded for the menu. The when has no else,
                            // so it must cover every section.
                            dialogMenuOrigin = when (activeSection) {
                                HomePrimarySection.Home -> ContextMenuOrigin.Home
                                HomePrimarySection.Roms -> {
                                    if (activeRomCategoryId == null) ContextMenuOrigin.RomCategory else ContextMenuOrigin.RomBrowser
                                }

                                HomePrimarySection.Apps -> {
                                    if (activeAppCategoryId == null) ContextMenuOrigin.AppCategory else ContextMenuOrigin.AppBrowser
                                }

                                HomePrimarySection.RetroAchievements -> ContextMenuOrigin.RetroAchievements
                                HomePrimarySection.Friends -> ContextMenuOrigin.Friends
                            }
                            // Sections other than Roms and Apps give null here, and any null
                            // result falls back to defaultContextMenuTitle. For example, the Home
                            // section always gets defaultContextMenuTitle.
                            contextMenuTitle = when (activeSection) {
                                HomePrimarySection.Roms -> romContextTitle(
                                    tabs = romTabs,
                                    browserState = sharedState,
                                    context = context,
                                    activeRomCategoryId = activeRomCategoryIdState,
                                )

                                HomePrimarySection.Apps -> appContextTitle(
                                    browserState = sharedState,
                                    context = context,
                                    activeAppCategoryId = activeAppCategoryIdState,
                                )

                                else -> null
                            } ?: defaultContextMenuTitle
                            // Focus starts on the first action, and the focus key changes on every
                            // opening, even if the menu was last closed on another index.
                            contextMenuFocusedIndex = 0
                            contextMenuFocusKey += 1
                            // The top-level menu state carries the section, both category ids and
                            // the title computed just above, so the title is fixed at the moment
                            // the menu opens.
                            homeDialogMenuState = HomeDialogMenuState.TopLevel(
                                section = activeSection,
                                activeRomCategoryId = activeRomCategoryId,
                                activeAppCategoryId = activeAppCategoryId,
                                contextTitle = contextMenuTitle,
                            )
                            // The context menu is shown only after its title, focus and menu state
                            // are set.
                            showContextMenu = true
                            // This is the same persistUiSessionNow call as in the other branches.
                            // It comes last, so it sees the top-level menu state and the origin
                            // set above.
                            persistUiSessionNow(
                                activeSection = activeSectionState,
                                romCategoryLayoutMode = romCategoryLayoutModeState,
                                appCategoryLayoutMode = appCategoryLayoutModeState,
                                activeRomCategoryId = activeRomCategoryIdState,
                                lastSelectedRomCategoryId = lastSelectedRomCategoryIdState,
                                focusedRomCategoryId = focusedRomCategoryIdState,
                                activeAppCategoryId = activeAppCategoryIdState,
                                lastSelectedAppCategoryId = lastSelectedAppCategoryIdState,
                                focusedRomBrowserRomId = focusedRomBrowserRomIdState,
                                focusedAppBrowserPackageName = focusedAppBrowserPackageNameState,
                                isSearchActive = isSearchActiveState,
                                isEditing = isEditingState,
                                quickAccessReturnKey = quickAccessReturnKeyState,
                                quickAccessLastFocusedKey = quickAccessLastFocusedKeyState,
                                homeDialogMenuState = homeDialogMenuStateState,
                                dialogMenuOrigin = dialogMenuOriginState,
                                newDialogFocusKey = newDialogFocusKeyState,
                                platformCategorySubmenuPath = platformCategorySubmenuPathState,
                                platformCategoryReturnState = platformCategoryReturnStateState,
                                platformCategoryReturnSubmenuPath = platformCategoryReturnSubmenuPathState,
                                progressDialogState = progressDialogStateState,
                                progressDialogFocusKey = progressDialogFocusKeyState,
                                settingsReturnMenuState = settingsReturnMenuStateState,
                                settingsReturnPlatformSubmenuPath = settingsReturnPlatformSubmenuPathState,
                                settingsReturnProgressDialogState = settingsReturnProgressDialogStateState,
                                settingsReturnProgressDialogFocusKey = settingsReturnProgressDialogFocusKeyState,
                            )
                            return true
                        }
                    }
                }
                // Reached only by repeated Start down events, which are claimed without opening
                // anything.
                return true
            }
        }
        // Any other key-down, such as a direction or activate key with no context menu open, is
        // left for other handlers.
        return false
    }
}
