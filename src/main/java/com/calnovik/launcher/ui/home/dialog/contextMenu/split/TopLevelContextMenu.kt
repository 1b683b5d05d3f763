/*
 * Renders a context menu inside a dialog with an action sidebar and lets the user open nested
 * sub-menus. A stack of SubmenuState entries drives it. While the stack is empty, the root items
 * are shown and the caller owns focus through focusedIndex. Once entries are pushed, the deepest
 * sub-menu is resolved from the root items, and its focus and expanded groups live in the stack's
 * last entry. Both levels flatten their rows into string keys, build a key handler with
 * buildContextMenuContentKeyHandler, and route direct activations through an equivalent lambda,
 * writing optimistic toggle, radio and slider values under a per-level scope key. Every push or
 * pop of the stack bumps a pulse that locks input for two frames, and the sidebar lists the open
 * menu path before a fixed set of global actions whose icons are kept distinct.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.split

import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Input
import androidx.compose.material.icons.automirrored.filled.ViewList
import androidx.compose.material.icons.filled.AutoFixHigh
import androidx.compose.material.icons.filled.Bluetooth
import androidx.compose.material.icons.filled.BugReport
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.Category
import androidx.compose.material.icons.filled.Dashboard
import androidx.compose.material.icons.filled.Extension
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.FolderOpen
import androidx.compose.material.icons.filled.Forum
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.SportsEsports
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.Tune
import androidx.compose.material.icons.filled.Tv
import androidx.compose.material.icons.filled.ViewModule
import androidx.compose.material.icons.filled.Widgets
import androidx.compose.material.icons.filled.Wifi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.calnovik.R
import com.calnovik.launcher.ui.home.ContentKeyHandler
import com.calnovik.launcher.ui.home.DialogScaffoldWithActionSidebar
import com.calnovik.launcher.ui.home.SidebarAction
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuItem
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuOptimisticState
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuSectionContent
import com.calnovik.launcher.ui.home.dialog.contextMenu.buildContextMenuRadioGroupLookup
import com.calnovik.launcher.ui.home.dialog.contextMenu.estimateContextMenuSliderStep
import com.calnovik.launcher.ui.home.dialog.contextMenu.findContextMenuItem
import com.calnovik.launcher.ui.home.dialog.contextMenu.flattenContextMenuItems
import com.calnovik.launcher.ui.home.dialog.contextMenu.getDefaultExpandedGroups
import com.calnovik.system.DeviceProfiles

/**
 * Replaces sidebar icons that collide with an already used icon, picking the first
 * fallback icon whose name is still free. Names in [reservedIconNames] count as used.
 */
private fun ensureUniqueSidebarActionIcons(
    actions: List<SidebarAction>,
    reservedIconNames: Set<String>,
): List<SidebarAction> {
    // An empty input returns the same list. Otherwise actions are checked in order, so the
    // earliest action keeps a shared icon and the later ones are replaced.
    if (actions.isEmpty()) return actions
    // Candidates are tried in this order when an icon is taken. None of them is among the global
    // sidebar icons built in TopLevelContextMenu, though earlier path entries may take them first.
    val fallbackIcons = listOf(
        Icons.Default.Tv,
        Icons.Default.Tune,
        Icons.AutoMirrored.Filled.Input,
        Icons.Default.Dashboard,
        Icons.Default.Widgets,
        Icons.Default.ViewModule,
        Icons.AutoMirrored.Filled.ViewList,
        Icons.Default.Category,
        Icons.Default.Folder,
        Icons.Default.FolderOpen,
        Icons.Default.Extension,
        Icons.Default.Build,
        Icons.Default.AutoFixHigh,
        Icons.Default.BugReport,
        Icons.Default.Info,
        Icons.Default.Star,
    )
    // Copied so the caller's reserved set is never modified; the copy then grows with every icon
    // handed out.
    val usedIconNames = reservedIconNames.toMutableSet()
    // add returns false for a name already present, which is how a collision is detected. For
    // example, with Settings reserved, an action using Settings falls to the else branch.
    return actions.map { action ->
        if (usedIconNames.add(action.icon.name)) {
            action
        } else {
            // firstOrNull stops at the first fallback whose add succeeds, which also marks that
            // fallback as used. Example: the root and a sub-menu both use Tune and Tune isn't
            // reserved, so the root keeps it and the sub-menu gets Tv, the first free fallback.
            // When every fallback is already used, the action keeps its own icon.
            val replacement = fallbackIcons.firstOrNull { usedIconNames.add(it.name) } ?: action.icon
            action.copy(icon = replacement)
        }
    }
}

/**
 * Resolves the full submenu chain by navigating the [rootItems] through each
 * [SubmenuState.menuId] in the [submenuStack]. Returns the deepest resolved
 * [ContextMenuItem.SubMenu] and its items, or null if any level doesn't resolve.
 */
private fun resolveSubmenuChain(
    rootItems: List<ContextMenuItem>,
    submenuStack: List<SubmenuState>,
): ResolvedSubmenu? {
    // Starts at the root; each loop step descends one level, so after n steps it holds the items
    // of the n-th open sub-menu.
    var currentItems = rootItems
    var currentSubmenu: ContextMenuItem.SubMenu? = null

    for (state in submenuStack) {
        // Each menuId is searched only among the items of the level above it. If it is missing, or
        // is no longer a SubMenu, the whole chain is abandoned with null.
        val resolved = findContextMenuItem(currentItems, state.menuId) as? ContextMenuItem.SubMenu ?: return null
        currentSubmenu = resolved
        // buildItems runs for every level on each call, so the chain is recomputed from the root
        // each time.
        currentItems = resolved.buildItems()
    }

    // An empty stack leaves currentSubmenu null and so also yields null; the caller only resolves
    // the chain when the stack is non-empty.
    return currentSubmenu?.let { submenu ->
        ResolvedSubmenu(
            menu = submenu,
            items = currentItems,
        )
    }
}

/**
 * Context menu shown inside [DialogScaffoldWithActionSidebar].
 *
 * - The sidebar holds the menu path (root + open sub-menus) followed by the global iisu actions.
 * - Supports arbitrary depth sub-menus via a local [SubmenuState] stack.
 * - Expanded groups, flat item list, focus, and key handling are self-contained.
 */
@Composable
fun TopLevelContextMenu(
    title: String,
    menuIcon: ImageVector,
    contextItems: List<ContextMenuItem>,
    onShowIisuSettings: () -> Unit,
    onShowDiscord: () -> Unit,
    onShowThorSettings: () -> Unit,
    onDismiss: () -> Unit,
    focusKey: Any?,
    focusedIndex: Int,
    onFocusedIndexChange: (Int) -> Unit,
    modifier: Modifier = Modifier,
    onFocusRecovery: (() -> Unit)? = null,
    isSystemPickerOpen: Boolean = false,
    isTransitioning: Boolean = false,
) {
    // Captured for the wifi and bluetooth actions, which start settings activities from it.
    val context = LocalContext.current
    // Labels are read here because stringResource is composable and can't be called inside the
    // remember block or the click lambdas.
    val iisuSettingsLabel = stringResource(R.string.home_sidebar_iisu_settings)
    val discordLabel = stringResource(R.string.home_sidebar_discord)
    val thorSettingsLabel = stringResource(R.string.home_sidebar_thor_settings)
    val openWifiLabel = stringResource(R.string.context_menu_open_wifi)
    val openBluetoothLabel = stringResource(R.string.context_menu_open_bluetooth)

    // ---- Top-level state ----
    // Keyed on the items' ids, not the items: they are rebuilt with new lambdas on every
    // recomposition, and an open group must stay open when focus moves.
    val expandedGroups = remember(contextItems.map { it.id }) {
        // Initial expansion comes from getDefaultExpandedGroups; a change in the set of item ids
        // resets expansion to those defaults.
        mutableStateOf(getDefaultExpandedGroups(contextItems))
    }
    // Id of the text input being edited, or null. While it is set, navigation keys, direct
    // activations and the sidebar are held off.
    val activeTextInputId = remember { mutableStateOf<String?>(null) }
    // Typed values per input id; an entry is removed whenever its input is done, cancelled or
    // backed out of.
    val textInputValues = remember { mutableStateMapOf<String, String>() }

    // ---- Sidebar focus ----
    val sidebarFocusedIndex = remember { mutableIntStateOf(0) }
    // Updated by the scaffold through onContentFocusChanged and forwarded to the section content
    // at either level.
    val isContentFocused = remember { mutableStateOf(true) }

    // ---- Submenu stack — encapsulated navigation state ----
    val submenuStack = remember { mutableStateListOf<SubmenuState>() }

    // ---- Optimistic local state ----
    val optimisticState = remember { ContextMenuOptimisticState() }

    // A counter, not a flag: every increment is a new key for the effect below, so each transition
    // restarts the lock. It starts at zero, and zero never locks.
    val transitionLockPulse = remember { mutableIntStateOf(0) }
    val isSubmenuTransitioning = remember { mutableStateOf(false) }

    // Every pulse locks input for two frames while the sub-menu changes.
    LaunchedEffect(transitionLockPulse.intValue) {
        // Skips the first launch with the initial zero value, so opening the menu doesn't lock
        // input.
        if (transitionLockPulse.intValue <= 0) return@LaunchedEffect
        isSubmenuTransitioning.value = true
        // Waiting two frames gives the new level time to compose before keys are accepted. If
        // another pulse arrives meanwhile, this effect is cancelled and the new one sets the flag
        // again.
        withFrameNanos { }
        withFrameNanos { }
        isSubmenuTransitioning.value = false
    }

    // Guards the sidebar keys. The content guard omits the text input case because the content key
    // handler itself deals with keys while an input is active.
    val isInteractionLocked = activeTextInputId.value != null || isSystemPickerOpen ||
        isSubmenuTransitioning.value || isTransitioning

    // Called before every push or pop of submenuStack, so the lock covers the frames in which the
    // new level appears.
    val beginTransition: () -> Unit = {
        transitionLockPulse.intValue = transitionLockPulse.intValue + 1
    }

    // Focuses the first item of the innermost sub-menu, or of the root when no sub-menu is open.
    val resetFocusToFirstItem: () -> Unit = {
        if (submenuStack.isNotEmpty()) {
            // Assigning a copied entry is a write to the state list, which recomposes its readers;
            // changing a field in place would not be.
            submenuStack[submenuStack.lastIndex] =
                submenuStack.last().copy(focusedIndex = 0)
        } else {
            // At root level the caller owns focus, so the change is reported rather than stored.
            onFocusedIndexChange(0)
        }
    }

    // Pushes a new level whose groups start at their defaults, then focuses its first item. The
    // order matters because resetFocusToFirstItem writes to whatever is last on the stack.
    val navigateToSubmenu: (ContextMenuItem.SubMenu) -> Unit = { subMenuItem ->
        beginTransition()
        submenuStack.add(
            SubmenuState(
                menuId = subMenuItem.itemId,
                focusedIndex = 0,
                expandedGroups = getDefaultExpandedGroups(subMenuItem.buildItems()),
            ),
        )
        resetFocusToFirstItem()
    }

    // Back closes the active text input first
    BackHandler(enabled = activeTextInputId.value != null) {
        // Discards the typed value and leaves the input. This handler is only enabled while an
        // input is active; otherwise back is left to other handlers.
        activeTextInputId.value?.let { textInputValues.remove(it) }
        activeTextInputId.value = null
    }

    // A new title means a different menu: close open sub-menus and drop optimistic values.
    LaunchedEffect(title) {
        // Also runs on first composition, when the stack is empty, so only the optimistic values
        // are cleared.
        if (submenuStack.isNotEmpty()) {
            beginTransition()
            submenuStack.clear()
            onFocusedIndexChange(0)
        }
        // Drops every optimistic value of the previous menu, whatever its scope key.
        optimisticState.clear()
    }

    // Keyed only on the three callbacks; the labels and context come from the composition in which
    // the list was built.
    val iisuActions = remember(onShowIisuSettings, onShowDiscord, onShowThorSettings) {
        // These global actions always follow the menu path in the sidebar, and their icon names
        // are reserved so path entries don't reuse them.
        buildList {
            // iisu specific
            add(SidebarAction("settings", Icons.Default.Settings, iisuSettingsLabel, onShowIisuSettings))
            add(SidebarAction("discord", Icons.Default.Forum, discordLabel, onShowDiscord))

            // Device-specific
            if (DeviceProfiles.isAynThor()) {
                // Added only when DeviceProfiles reports the matching device, so there are four or
                // five global actions.
                add(
                    SidebarAction(
                        "thor_settings",
                        Icons.Default.SportsEsports,
                        thorSettingsLabel,
                        onShowThorSettings,
                    ),
                )
            }

            // Quick settings — wifi + bluetooth buttons
            add(
                SidebarAction("wifi", Icons.Default.Wifi, openWifiLabel) {
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is not an
                    // Activity.
                    val intent = Intent(android.provider.Settings.ACTION_WIFI_SETTINGS)
                        .apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
                    context.startActivity(intent)
                },
            )
            add(
                SidebarAction("bluetooth", Icons.Default.Bluetooth, openBluetoothLabel) {
                    val intent = Intent(android.provider.Settings.ACTION_BLUETOOTH_SETTINGS)
                        .apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
                    context.startActivity(intent)
                },
            )
        }
    }

    // ---- Top-level flat items and index handling ----
    val topFlatItems = remember(
        contextItems,
        expandedGroups.value,
    ) {
        // Keys of the visible rows only: collapsed groups hide their children, and focusedIndex
        // counts positions in this list. Group header keys carry a group_ prefix.
        flattenContextMenuItems(contextItems, expandedGroups.value)
    }
    val rootRadioGroupLookup = remember(contextItems, expandedGroups.value) {
        // Maps a radio item id to its group id, so selecting one item updates its group's
        // optimistic choice.
        buildContextMenuRadioGroupLookup(contextItems, expandedGroups.value)
    }
    // Scope key for optimistic values at root level. Sub-menus use their own keys, so the same
    // item id on two levels doesn't share a value.
    val topFlatItemsKey = remember(title) { "top_level_root:$title" }

    // Keep top-level focus in bounds
    androidx.compose.runtime.LaunchedEffect(topFlatItems, focusedIndex) {
        // Reports 0 for an empty list and otherwise clamps. Example: with 5 rows and focusedIndex
        // 7, this reports 4; the caller passes 4 back and the rerun changes nothing.
        if (topFlatItems.isEmpty()) {
            if (focusedIndex != 0) onFocusedIndexChange(0)
        } else {
            val safeIndex = focusedIndex.coerceIn(0, topFlatItems.lastIndex)
            if (safeIndex != focusedIndex) onFocusedIndexChange(safeIndex)
        }
    }

    // A plain copy of the state list. It serves as a remember key compared by content, and reading
    // it here makes this composition follow stack changes.
    val submenuStackSnapshot = submenuStack.toList()

    // Sidebar menu path: root entry followed by one entry per open sub-menu
    val (menuPathActions, topMenuId) = remember(contextItems, submenuStackSnapshot, title, menuIcon) {
        // Used for sub-menus that have no icon of their own.
        val fallbackIcon = Icons.Default.Menu
        val actions = buildList {
            add(
                SidebarAction("menu_root", menuIcon, title) {
                    if (submenuStack.isNotEmpty()) {
                        beginTransition()
                        submenuStack.clear()
                        onFocusedIndexChange(0)
                    }
                },
            )
            // Walks the stack the same way resolveSubmenuChain does, adding one entry per level
            // that resolves. A level that doesn't resolve is skipped, and the walk keeps the
            // previous level's items.
            var levelItems = contextItems
            submenuStackSnapshot.forEachIndexed { index, state ->
                val subMenu = findContextMenuItem(levelItems, state.menuId) as? ContextMenuItem.SubMenu
                if (subMenu != null) {
                    add(
                        SidebarAction(subMenu.itemId, subMenu.icon ?: fallbackIcon, subMenu.label) {
                            // Pops levels until this entry is the deepest. Example: with three
                            // levels open, the entry for index 0 pops two and leaves its own level
                            // open. Clicking the deepest entry pops nothing and only refocuses its
                            // first item.
                            if (submenuStack.size > index + 1) beginTransition()
                            while (submenuStack.size > index + 1) {
                                submenuStack.removeLast()
                            }
                            resetFocusToFirstItem()
                        },
                    )
                    levelItems = subMenu.buildItems()
                }
            }
        }
        // Pairs the actions with the id of the deepest open menu, or menu_root when none is open;
        // the scaffold receives it as lastMenuItemId.
        actions to (submenuStackSnapshot.lastOrNull()?.menuId ?: "menu_root")
    }

    // Icon names of the global actions, reserved so path entries are given different icons.
    val globalIconNames = remember(iisuActions) { iisuActions.map { it.icon.name }.toSet() }
    val menuActions = remember(menuPathActions, globalIconNames) {
        // Only path entries get replacement icons; the global actions keep theirs.
        ensureUniqueSidebarActionIcons(menuPathActions, globalIconNames)
    }
    // Path entries come first in sidebarActions, so this count marks where the global actions
    // begin.
    val menuActionCount = menuActions.size
    val sidebarActions = menuActions + iisuActions

    // Keyed on size only. When the path shrinks, for example after sub-menus close, a sidebar
    // focus past the last action is pulled back to it.
    androidx.compose.runtime.LaunchedEffect(sidebarActions.size) {
        if (sidebarActions.isEmpty()) {
            sidebarFocusedIndex.intValue = 0
        } else if (sidebarFocusedIndex.intValue > sidebarActions.lastIndex) {
            sidebarFocusedIndex.intValue = sidebarActions.lastIndex
        }
    }

    // ---- Top-level content key handler ----
    val contentKeyHandler = remember(
        topFlatItems,
        contextItems,
        focusedIndex,
        expandedGroups.value,
        activeTextInputId.value,
    ) {
        // Rebuilt whenever focus, groups or the active input change, because the handler captures
        // those values instead of reading state.
        buildContextMenuContentKeyHandler(
            flatItems = topFlatItems,
            contextItems = contextItems,
            focusedIndex = focusedIndex,
            expandedGroups = expandedGroups.value,
            onFocusedIndexChange = onFocusedIndexChange,
            onExpandedGroupsChange = { expandedGroups.value = it },
            onDismiss = onDismiss,
            onNavigateToSubmenu = navigateToSubmenu,
            activeTextInputId = activeTextInputId.value,
            onActivateTextInput = { activeTextInputId.value = it },
            onDeactivateTextInput = { inputId ->
                textInputValues.remove(inputId)
                activeTextInputId.value = null
            },
            radioGroupLookup = rootRadioGroupLookup,
            optimisticState = optimisticState,
            optimisticScopeKey = topFlatItemsKey,
        )
    }

    // Handles an item activated directly in the content. It first moves focus to that item, then
    // acts like the confirm key for the item's type.
    val onContentItemActivated: (String) -> Unit = { itemKey ->
        if (activeTextInputId.value != null) {
            // Ignore activations while a text field is active.
        } else {
            // indexOf gives -1 for a key that isn't visible, and focus is then left as it is.
            val safeIndex = topFlatItems.indexOf(itemKey)
            if (safeIndex >= 0 && safeIndex != focusedIndex) {
                onFocusedIndexChange(safeIndex)
            }

            // Strips the group_ prefix to get the group id, whose membership in expandedGroups is
            // flipped.
            if (itemKey.startsWith("group_")) {
                val groupId = itemKey.removePrefix("group_")
                expandedGroups.value =
                    if (groupId in expandedGroups.value) expandedGroups.value - groupId
                    else expandedGroups.value + groupId
            } else {
                // The key is resolved against contextItems to reach the item's callbacks;
                // unmatched keys and other item types do nothing.
                when (val item = findContextMenuItem(contextItems, itemKey)) {
                    is ContextMenuItem.Action -> {
                        if (item.enabled) {
                            item.onClick()
                            if (item.dismissOnClick) onDismiss()
                        }
                    }
                    is ContextMenuItem.Toggle -> {
                        // Reads the stored optimistic value, falling back to isChecked(), and
                        // stores its inverse before onToggle runs.
                        val resolvedToggle = optimisticState.resolveToggle(
                            topFlatItemsKey,
                            item.itemId,
                            item.isChecked(),
                        )
                        optimisticState.setToggle(
                            topFlatItemsKey,
                            item.itemId,
                            !resolvedToggle,
                        )
                        item.onToggle()
                        if (item.dismissOnClick) onDismiss()
                    }
                    is ContextMenuItem.Radio -> {
                        // A radio missing from the lookup is treated as a group of its own, named
                        // from its item id.
                        val resolvedRadio = rootRadioGroupLookup[item.itemId]
                            ?: "radio_item_${item.itemId}"
                        optimisticState.setRadio(
                            topFlatItemsKey,
                            resolvedRadio,
                            item.itemId,
                        )
                        item.onSelect()
                        if (item.dismissOnClick) onDismiss()
                    }
                    is ContextMenuItem.SubMenu -> navigateToSubmenu(item)
                    is ContextMenuItem.DialogAction -> item.dialogBuilder()
                    is ContextMenuItem.TextInput -> {
                        // Setting activeTextInputId locks navigation and activation until the
                        // input is done, cancelled or backed out of.
                        activeTextInputId.value = item.itemId
                        item.onActivate()
                        if (item.dismissOnClick) onDismiss()
                    }
                    is ContextMenuItem.MediaSlot -> {
                        // A disabled media slot takes the activation but does nothing.
                        if (item.enabled) item.onClick()
                    }
                    else -> Unit
                }
            }
        }
    }

    // Reading submenuStack here means any push or pop recomposes into the other branch.
    if (submenuStack.isNotEmpty()) {
        // ---- Resolve submenu chain when stack is non-empty ----
        val resolved = resolveSubmenuChain(contextItems, submenuStackSnapshot)

        // Validate submenu stack
        androidx.compose.runtime.LaunchedEffect(resolved) {
            // If the items change so that the open path no longer resolves, every sub-menu is
            // closed and root focus is reset; until then this branch draws nothing.
            if (submenuStack.isNotEmpty() && resolved == null) {
                beginTransition()
                submenuStack.clear()
                onFocusedIndexChange(0)
            }
        }

        if (resolved != null) {
            // The deepest entry holds this level's focus and expanded groups, and the callbacks
            // below write back copies of it.
            val currentSubmenu = submenuStack.last()
            // Items of the deepest open sub-menu, as resolved from the root.
            val parentItems = resolved.items
            val flatSubmenuItems = remember(parentItems, currentSubmenu.expandedGroups) {
                flattenContextMenuItems(parentItems, currentSubmenu.expandedGroups)
            }
            val radioGroupLookup = remember(parentItems, currentSubmenu.expandedGroups) {
                buildContextMenuRadioGroupLookup(parentItems, currentSubmenu.expandedGroups)
            }
            // Joins the title with the last colon-separated part of each open menu id. Example:
            // title Display with ids app:video then app:quality gives
            // top_level_submenu:Display:video>quality.
            val submenuScopeKey = remember(submenuStackSnapshot, title) {
                "top_level_submenu:$title:${
                    submenuStackSnapshot.joinToString(">") { pathPart ->
                        pathPart.menuId.substringAfterLast(':')
                    }
                }"
            }

            // Clamp sub-menu focus index.
            androidx.compose.runtime.LaunchedEffect(flatSubmenuItems, currentSubmenu.focusedIndex) {
                // The same clamp as at root level, but the result is written into the last stack
                // entry instead of being reported.
                if (flatSubmenuItems.isEmpty()) {
                    if (currentSubmenu.focusedIndex != 0) {
                        val idx = submenuStack.lastIndex
                        submenuStack[idx] = currentSubmenu.copy(focusedIndex = 0)
                    }
                } else {
                    val safeIndex = currentSubmenu.focusedIndex.coerceIn(0, flatSubmenuItems.lastIndex)
                    if (safeIndex != currentSubmenu.focusedIndex) {
                        val idx = submenuStack.lastIndex
                        submenuStack[idx] = currentSubmenu.copy(focusedIndex = safeIndex)
                    }
                }
            }

            // Same builder as at root level, but focus and group changes go into the last stack
            // entry, and dismiss pops one level instead of closing the menu.
            val submenuKeyHandler = remember(
                flatSubmenuItems,
                parentItems,
                currentSubmenu.focusedIndex,
                currentSubmenu.expandedGroups,
                activeTextInputId.value,
            ) {
                buildContextMenuContentKeyHandler(
                    flatItems = flatSubmenuItems,
                    contextItems = parentItems,
                    focusedIndex = currentSubmenu.focusedIndex,
                    expandedGroups = currentSubmenu.expandedGroups,
                    onFocusedIndexChange = { fi ->
                        val idx = submenuStack.lastIndex
                        submenuStack[idx] = currentSubmenu.copy(focusedIndex = fi)
                    },
                    onExpandedGroupsChange = { groups ->
                        val idx = submenuStack.lastIndex
                        submenuStack[idx] = currentSubmenu.copy(expandedGroups = groups)
                    },
                    onDismiss = {
                        beginTransition()
                        submenuStack.removeLast()
                        resetFocusToFirstItem()
                    },
                    onNavigateToSubmenu = navigateToSubmenu,
                    activeTextInputId = activeTextInputId.value,
                    onActivateTextInput = { activeTextInputId.value = it },
                    onDeactivateTextInput = { inputId ->
                        textInputValues.remove(inputId)
                        activeTextInputId.value = null
                    },
                    radioGroupLookup = radioGroupLookup,
                    optimisticState = optimisticState,
                    optimisticScopeKey = submenuScopeKey,
                )
            }

            // Direct activation inside a sub-menu. Items that dismiss pop only this level and
            // focus the first item of the level below, or of the root.
            val onSubmenuContentActivated: (String) -> Unit = { itemKey ->
                if (activeTextInputId.value != null) {
                    // Ignore activations while a text field is active.
                } else {
                    val safeIndex = flatSubmenuItems.indexOf(itemKey)
                    if (safeIndex >= 0 && safeIndex != currentSubmenu.focusedIndex) {
                        val idx = submenuStack.lastIndex
                        submenuStack[idx] = currentSubmenu.copy(focusedIndex = safeIndex)
                    }
                    if (itemKey.startsWith("group_")) {
                        val groupId = itemKey.removePrefix("group_")
                        val newExpanded = if (groupId in currentSubmenu.expandedGroups) {
                            currentSubmenu.expandedGroups - groupId
                        } else {
                            currentSubmenu.expandedGroups + groupId
                        }
                        val idx = submenuStack.lastIndex
                        // Copies submenuStack.last() rather than currentSubmenu, so the focus
                        // index written just above is kept.
                        submenuStack[idx] = submenuStack.last().copy(expandedGroups = newExpanded)
                    } else {
                    when (val item = findContextMenuItem(parentItems, itemKey)) {
                        is ContextMenuItem.Action -> {
                            if (item.enabled) {
                                item.onClick()
                                if (item.dismissOnClick) {
                                    beginTransition()
                                    // Removes only the deepest level, then sets focus to the first
                                    // item as resetFocusToFirstItem would.
                                    submenuStack.removeLast()
                                    if (submenuStack.isNotEmpty()) {
                                        val last = submenuStack.last()
                                        submenuStack[submenuStack.lastIndex] = last.copy(focusedIndex = 0)
                                    } else {
                                        onFocusedIndexChange(0)
                                    }
                                }
                            }
                        }
                        is ContextMenuItem.Toggle -> {
                            val resolvedToggle = optimisticState.resolveToggle(
                                submenuScopeKey,
                                item.itemId,
                                item.isChecked(),
                            )
                            optimisticState.setToggle(
                                submenuScopeKey,
                                item.itemId,
                                !resolvedToggle,
                            )
                            item.onToggle()
                            if (item.dismissOnClick) {
                                beginTransition()
                                submenuStack.removeLast()
                                if (submenuStack.isNotEmpty()) {
                                    val last = submenuStack.last()
                                    submenuStack[submenuStack.lastIndex] = last.copy(focusedIndex = 0)
                                } else {
                                    onFocusedIndexChange(0)
                                }
                            }
                        }
                        is ContextMenuItem.Radio -> {
                            // Uses this level's lookup and scope key, so selections here leave
                            // root-level values alone.
                            val resolvedRadio = radioGroupLookup[item.itemId]
                                ?: "radio_item_${item.itemId}"
                            optimisticState.setRadio(
                                submenuScopeKey,
                                resolvedRadio,
                                item.itemId,
                            )
                            item.onSelect()
                            if (item.dismissOnClick) { beginTransition(); submenuStack.removeLast(); if (submenuStack.isNotEmpty()) { val last = submenuStack.last(); submenuStack[submenuStack.lastIndex] = last.copy(focusedIndex = 0) } else onFocusedIndexChange(0) }
                        }
                        is ContextMenuItem.SubMenu -> navigateToSubmenu(item)
                        is ContextMenuItem.DialogAction -> item.dialogBuilder()
                        is ContextMenuItem.TextInput -> {
                            activeTextInputId.value = item.itemId
                            item.onActivate()
                            if (item.dismissOnClick) { beginTransition(); submenuStack.removeLast(); if (submenuStack.isNotEmpty()) { val last = submenuStack.last(); submenuStack[submenuStack.lastIndex] = last.copy(focusedIndex = 0) } else onFocusedIndexChange(0) }
                        }
                        is ContextMenuItem.MediaSlot -> {
                            if (item.enabled) item.onClick()
                        }
                        else -> Unit
                    }
                }
                }
            }

            val sidebarFocusValue = sidebarFocusedIndex.intValue
            // Back pops one level. The focus key includes the menu id, so each level gets its own
            // key, and the title is the sub-menu's label.
            DialogScaffoldWithActionSidebar(
                actions = sidebarActions,
                sidebarFocusedIndex = sidebarFocusValue,
                onSidebarFocusedIndexChange = { sidebarFocusedIndex.intValue = it },
                onBack = {
                    beginTransition()
                    submenuStack.removeLast()
                    resetFocusToFirstItem()
                },
                focusKey = "${focusKey}_submenu_${currentSubmenu.menuId}",
                title = resolved.menu.label,
                modifier = modifier,
                contentKeyHandler = submenuKeyHandler,
                lastMenuItemId = topMenuId,
                totalFocusableItems = menuActionCount,
                onContentFocusChanged = { isContentFocused.value = it },
                sidebarKeyGuard = { isInteractionLocked },
                contentKeyGuard = { isSystemPickerOpen || isSubmenuTransitioning.value || isTransitioning },
            ) {
                // Same content as the root, fed from the last stack entry and this level's scope
                // key so optimistic values match these items.
                ContextMenuSectionContent(
                    items = parentItems,
                    expandedGroups = currentSubmenu.expandedGroups,
                    focusedIndex = currentSubmenu.focusedIndex,
                    flatItems = flatSubmenuItems,
                    isContentFocused = isContentFocused.value,
                    activeTextInputId = activeTextInputId.value,
                    textInputValues = textInputValues,
                    onTextInputValueChange = { inputId, value -> textInputValues[inputId] = value },
                    onTextInputDone = { inputId ->
                        textInputValues.remove(inputId)
                        activeTextInputId.value = null
                    },
                    onTextInputCancel = { inputId ->
                        textInputValues.remove(inputId)
                        activeTextInputId.value = null
                    },
                    onNavigateToSubmenu = navigateToSubmenu,
                    onItemActivated = onSubmenuContentActivated,
                    optimisticState = optimisticState,
                    optimisticScopeKey = submenuScopeKey,
                )
            }
        }
    } else {
        // ---- Top-level sidebar ----
        DialogScaffoldWithActionSidebar(
            actions = sidebarActions,
            sidebarFocusedIndex = sidebarFocusedIndex.intValue,
            onSidebarFocusedIndexChange = { sidebarFocusedIndex.intValue = it },
            onBack = onDismiss,
            focusKey = focusKey,
            title = title,
            modifier = modifier,
            contentKeyHandler = contentKeyHandler,
            lastMenuItemId = topMenuId,
            totalFocusableItems = menuActionCount,
            onFocusRecovery = onFocusRecovery,
            onContentFocusChanged = { isContentFocused.value = it },
            sidebarKeyGuard = { isInteractionLocked },
            contentKeyGuard = { isSystemPickerOpen || isSubmenuTransitioning.value || isTransitioning },
        ) {
            // Root content: focus comes from the caller's focusedIndex and groups from
            // expandedGroups, and back on this scaffold dismisses the whole menu.
            ContextMenuSectionContent(
                items = contextItems,
                expandedGroups = expandedGroups.value,
                focusedIndex = focusedIndex,
                flatItems = topFlatItems,
                isContentFocused = isContentFocused.value,
                activeTextInputId = activeTextInputId.value,
                textInputValues = textInputValues,
                onTextInputValueChange = { inputId, value -> textInputValues[inputId] = value },
                onTextInputDone = { inputId ->
                    textInputValues.remove(inputId)
                    activeTextInputId.value = null
                },
                onTextInputCancel = { inputId ->
                    textInputValues.remove(inputId)
                    activeTextInputId.value = null
                },
                onNavigateToSubmenu = navigateToSubmenu,
                onItemActivated = onContentItemActivated,
                optimisticState = optimisticState,
                optimisticScopeKey = topFlatItemsKey,
            )
        }
    }
}

/**
 * Builds the D-pad handlers (up, down, left, right, confirm, back) for a flattened
 * context menu list. While a text input is active, navigation is swallowed and back
 * only deactivates the input.
 */
private fun buildContextMenuContentKeyHandler(
    flatItems: List<String>,
    contextItems: List<ContextMenuItem>,
    focusedIndex: Int,
    expandedGroups: Set<String>,
    onFocusedIndexChange: (Int) -> Unit,
    onExpandedGroupsChange: (Set<String>) -> Unit,
    onDismiss: () -> Unit,
    onNavigateToSubmenu: ((ContextMenuItem.SubMenu) -> Unit)? = null,
    activeTextInputId: String? = null,
    onActivateTextInput: (String) -> Unit = {},
    onDeactivateTextInput: (String) -> Unit = {},
    radioGroupLookup: Map<String, String> = emptyMap(),
    optimisticState: ContextMenuOptimisticState? = null,
    optimisticScopeKey: String = "context_menu",
): ContentKeyHandler {
    // Handlers are passed by position in the order up, down, left, right, confirm, back; each one
    // returns whether the key was consumed.
    return ContentKeyHandler(
        {
            // Up consumes the key even while an input is active or at the top. Example: from index
            // 0, the new index stays 0, so nothing is reported but true is still returned.
            if (activeTextInputId == null) {
                val newIndex = (focusedIndex - 1).coerceAtLeast(0)
                if (newIndex != focusedIndex) onFocusedIndexChange(newIndex)
            }
            true
        },
        {
            if (activeTextInputId == null) {
                // lastIndex is -1 for an empty list, and coercing it to 0 keeps the range valid,
                // so down on an empty list stays at 0.
                val maxIndex = flatItems.lastIndex.coerceAtLeast(0)
                val newIndex = (focusedIndex + 1).coerceAtMost(maxIndex)
                if (newIndex != focusedIndex) onFocusedIndexChange(newIndex)
            }
            true
        },
        left@{
            // Returning false leaves the key unconsumed: while an input is active, for an index
            // past the end, and for any item other than a slider.
            if (activeTextInputId != null) return@left false
            val itemKey = flatItems.getOrNull(focusedIndex) ?: return@left false
            when (val item = findContextMenuItem(contextItems, itemKey)) {
                is ContextMenuItem.Slider -> {
                    // Steps from the stored optimistic value when there is one, so repeated
                    // presses build on it rather than on item.value(). Example: 0.5 with a step of
                    // 0.1 in 0..1 gives 0.4, and 0.05 clamps to 0.
                    val currentValue = if (optimisticState != null) {
                        optimisticState.resolveSlider(optimisticScopeKey, item.itemId, item.value())
                    } else {
                        item.value()
                    }
                    val newValue = (currentValue - estimateContextMenuSliderStep(item))
                        .coerceIn(item.valueRange.start, item.valueRange.endInclusive)
                    optimisticState?.setSlider(optimisticScopeKey, item.itemId, newValue)
                    // The item only receives onDecrease; the computed value is kept just in the
                    // optimistic state.
                    item.onDecrease()
                    true
                }
                else -> false
            }
        },
        right@{
            if (activeTextInputId != null) return@right false
            val itemKey = flatItems.getOrNull(focusedIndex) ?: return@right false
            // Right mirrors left for sliders and also opens a focused sub-menu, returning true
            // even when no navigation callback was given.
            when (val item = findContextMenuItem(contextItems, itemKey)) {
                is ContextMenuItem.Slider -> {
                    val currentValue = if (optimisticState != null) {
                        optimisticState.resolveSlider(optimisticScopeKey, item.itemId, item.value())
                    } else {
                        item.value()
                    }
                    val newValue = (currentValue + estimateContextMenuSliderStep(item))
                        .coerceIn(item.valueRange.start, item.valueRange.endInclusive)
                    optimisticState?.setSlider(optimisticScopeKey, item.itemId, newValue)
                    item.onIncrease()
                    true
                }
                is ContextMenuItem.SubMenu -> {
                    onNavigateToSubmenu?.invoke(item)
                    true
                }
                else -> false
            }
        },
        confirm@{
            if (activeTextInputId != null) return@confirm false
            val itemKey = flatItems.getOrNull(focusedIndex) ?: return@confirm false
            // Group header rows toggle expansion before any lookup; Group items found by the
            // lookup toggle the same way through item.groupId.
            if (itemKey.startsWith("group_")) {
                val groupId = itemKey.removePrefix("group_")
                onExpandedGroupsChange(
                    if (groupId in expandedGroups) expandedGroups - groupId else expandedGroups + groupId,
                )
                return@confirm true
            }
            when (val item = findContextMenuItem(contextItems, itemKey)) {
                is ContextMenuItem.Action -> {
                    // A disabled action still consumes confirm.
                    if (item.enabled) {
                        item.onClick()
                        if (item.dismissOnClick) onDismiss()
                    }
                    true
                }
                is ContextMenuItem.Toggle -> {
                    // Same inversion as direct activation; without an optimistic state it reads
                    // isChecked() and stores nothing.
                    val currentChecked = if (optimisticState != null) {
                        optimisticState.resolveToggle(optimisticScopeKey, item.itemId, item.isChecked())
                    } else {
                        item.isChecked()
                    }
                    optimisticState?.setToggle(optimisticScopeKey, item.itemId, !currentChecked)
                    item.onToggle()
                    if (item.dismissOnClick) onDismiss()
                    true
                }
                is ContextMenuItem.Radio -> {
                    // Same fallback group id as direct activation, so both paths write the same
                    // optimistic key.
                    val radioGroupId = radioGroupLookup[item.itemId] ?: "radio_item_${item.itemId}"
                    optimisticState?.setRadio(optimisticScopeKey, radioGroupId, item.itemId)
                    item.onSelect()
                    if (item.dismissOnClick) onDismiss()
                    true
                }
                is ContextMenuItem.Group -> {
                    val groupId = item.groupId
                    onExpandedGroupsChange(
                        if (groupId in expandedGroups) expandedGroups - groupId else expandedGroups + groupId,
                    )
                    true
                }
                is ContextMenuItem.SubMenu -> {
                    onNavigateToSubmenu?.invoke(item)
                    true
                }
                is ContextMenuItem.DialogAction -> {
                    item.dialogBuilder()
                    true
                }
                is ContextMenuItem.TextInput -> {
                    // Goes through the caller, which sets activeTextInputId; the rebuilt handler
                    // then swallows navigation.
                    onActivateTextInput(item.itemId)
                    item.onActivate()
                    if (item.dismissOnClick) onDismiss()
                    true
                }
                is ContextMenuItem.MediaSlot -> {
                    if (item.enabled) item.onClick()
                    true
                }
                else -> false
            }
        },
        {
            // Back only acts while an input is active: it clears that input and consumes the key.
            // Otherwise it returns false and the key is not consumed.
            if (activeTextInputId != null) {
                onDeactivateTextInput(activeTextInputId)
                true
            } else {
                false
            }
        },
    )
}
