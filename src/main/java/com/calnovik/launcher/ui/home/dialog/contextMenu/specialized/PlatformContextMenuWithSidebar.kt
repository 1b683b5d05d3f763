/*
 * Shows a D-pad driven context menu dialog with a sidebar of breadcrumb entries and global
 * actions, and descends into nested submenus kept on a stack. The main composable owns every piece
 * of state and renders one of two DialogScaffoldWithActionSidebar calls: one for the root list,
 * one for the deepest submenu. Each call gets a key handler from
 * buildPlatformContextMenuContentKeyHandler. Stack levels hold only ids, focus and expanded
 * groups, and buildSubmenuStack and resolveSubmenuChain rebuild their items from the root. Every
 * stack change first bumps a pulse that locks input for two frames, then reports the new id path.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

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
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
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
 * initialSubmenuPath is a list of SubMenu ids from the root. The stack is re-synced whenever it or
 * title changes, and each change is reported through onSubmenuPathChange. If the caller passes
 * back the path it was given, the sync effect finds it equal to the stack and leaves the stack
 * alone. With dismissDialogSystemOnSubmenuBack set, Back in a submenu closes the whole dialog
 * instead of popping one level.
 */
@Composable
fun PlatformContextMenuWithSidebar(
    title: String,
    menuIcon: ImageVector,
    items: List<ContextMenuItem>,
    onShowIisuSettings: () -> Unit,
    onShowDiscord: () -> Unit,
    onShowThorSettings: () -> Unit,
    onDismiss: () -> Unit,
    focusKey: Any?,
    modifier: Modifier = Modifier,
    onFocusRecovery: (() -> Unit)? = null,
    initialSubmenuPath: List<String> = emptyList(),
    onSubmenuPathChange: (List<String>) -> Unit = {},
    dismissDialogSystemOnSubmenuBack: Boolean = false,
    isSystemPickerOpen: Boolean = false,
    isTransitioning: Boolean = false
) {
    // Used only to start the system settings screens from the Wi-Fi and Bluetooth actions.
    val context = LocalContext.current
    
    // Index into the root list's flattened ids; submenu levels keep their own index inside
    // SubmenuState.
    val contentFocusedIndex = remember { mutableIntStateOf(0) }
    // Keyed on items, so a new item list resets the root's expanded groups to their defaults,
    // which in turn recomputes flatItems.
    val contentExpandedGroups = remember(items) { mutableStateOf(getDefaultExpandedGroups(items)) }
    // Id of the TextInput being edited, or null. Root and submenu levels share it. While it is
    // set, content keys are locked, item activation is ignored and Back cancels the edit.
    val contentActiveTextInputId = remember { mutableStateOf<String?>(null) }
    // Draft text per TextInput id; the entry is removed whenever editing ends through done,
    // cancel, B or Back.
    val contentTextInputValues = remember { mutableStateMapOf<String, String>() }
    // Stores toggle, radio and slider values recorded on activation, per scope key; lookups fall
    // back to the item's own value. It is cleared each time the path-sync effect runs.
    val optimisticState = remember { ContextMenuOptimisticState() }
    // Index into allSidebarActions; the effect on the action count keeps it in range.
    val sidebarFocusedIndex = remember { mutableIntStateOf(0) }
    // Set by the scaffold when focus moves between content and sidebar, and passed to
    // ContextMenuSectionContent.
    val isContentAreaFocused = remember { mutableStateOf(true) }
    
    // Each pulse locks input until two frames have passed.
    val transitionLockDelayPulse = remember { mutableIntStateOf(0) }
    // True only during the two-frame window after a pulse; both key guards read it.
    val isSubmenuTransitioning = remember { mutableStateOf(false) }

    // Keyed on the pulse value, so each increment cancels a running window and starts a fresh one;
    // the initial 0 does nothing.
    LaunchedEffect(transitionLockDelayPulse.intValue) {
        if (transitionLockDelayPulse.intValue > 0) {
            isSubmenuTransitioning.value = true
            // Each withFrameNanos suspends until the next frame, so the flag stays true across two
            // frames and keys arriving in that time are rejected by the guards.
            withFrameNanos { }
            withFrameNanos { }
            isSubmenuTransitioning.value = false
        }
    }


    // Content input is locked while a text field is active, a system picker is open or a transition is running.
    val isInputLocked = contentActiveTextInputId.value != null || isSystemPickerOpen || isSubmenuTransitioning.value || isTransitioning

    // Enabled only while a text field is active: it drops the draft and ends the edit. Otherwise
    // this handler is off and Back goes elsewhere.
    BackHandler(enabled = contentActiveTextInputId.value != null) {
        contentActiveTextInputId.value?.let { contentTextInputValues.remove(it) }
        // Clearing the id also lifts the content lock, unless another lock condition holds.
        contentActiveTextInputId.value = null
    }

    // Path from the root to the open submenu, one SubmenuState per level; an empty stack means the
    // root list is shown.
    val submenuStack = remember { mutableStateListOf<SubmenuState>() }
    // Read through updated state so callbacks captured by remembered actions and effects always
    // reach the newest listener.
    val latestOnSubmenuPathChange = rememberUpdatedState(onSubmenuPathChange)

    fun prepareSubmenuTransition() {
        // Triggers the two-frame input lock.
        transitionLockDelayPulse.intValue++
    }

    fun notifySubmenuPathChanged() {
        // Reports ids top-down, e.g. ["a", "b"] when submenu b inside a is open, and [] at the
        // root.
        latestOnSubmenuPathChange.value(submenuStack.map { it.menuId })
    }

    // Called after every stack change so the newly visible list starts at its first item. Popping
    // back therefore does not restore the parent's earlier position.
    fun resetFocusedItemForActiveMenu() {
        if (submenuStack.isEmpty()) {
            contentFocusedIndex.intValue = 0
        } else {
            // Levels are replaced with a copy rather than changed in place, so the snapshot list
            // registers the write and recomposes.
            submenuStack[submenuStack.lastIndex] = submenuStack.last().copy(focusedIndex = 0)
        }
    }

    // Back and dismiss handler for submenu levels; it is only wired into the submenu branch, where
    // the stack has at least one level.
    fun dismissActiveSubmenuOrMenu() {
        prepareSubmenuTransition()
        if (dismissDialogSystemOnSubmenuBack) {
            // The stack is left as it is here; only the dialog is dismissed.
            onDismiss()
            return
        }

        // Pops exactly one level, returning to the parent menu, or to the root list when the stack
        // had one level.
        submenuStack.removeLast()
        notifySubmenuPathChanged()
        resetFocusedItemForActiveMenu()
    }

    // Pushes a level for the given submenu. Its items are built here only to seed the default
    // expanded groups and are built again when the chain is resolved.
    val navigateToSubmenu: (ContextMenuItem.SubMenu) -> Unit = { submenu ->
        prepareSubmenuTransition()
        submenuStack += SubmenuState(
            menuId = submenu.itemId,
            focusedIndex = 0,
            expandedGroups = getDefaultExpandedGroups(submenu.buildItems())
        )
        notifySubmenuPathChanged()
        resetFocusedItemForActiveMenu()
    }

    // Syncs the stack to the caller's path on first composition and on any title or path change.
    // buildSubmenuStack stops at the first id that no longer names a SubMenu: path ["a", "gone"]
    // yields one level, and the reported path shrinks to ["a"].
    LaunchedEffect(title, initialSubmenuPath) {
        val currentPath = submenuStack.map { it.menuId }
        val targetPath = initialSubmenuPath
        if (targetPath != currentPath) {
            prepareSubmenuTransition()
            submenuStack.clear()
            if (targetPath.isNotEmpty()) {
                submenuStack += buildSubmenuStack(items, targetPath)
            }
            notifySubmenuPathChanged()
            resetFocusedItemForActiveMenu()
        }
        // Runs even when the path already matches, so optimistic values never outlive a title or
        // path change.
        optimisticState.clear()
    }

    // Visible ids in display order, recomputed when items or expanded groups change. The handlers
    // below treat ids prefixed with "group_" as group headers.
    val flatItems = remember(items, contentExpandedGroups.value) {
        flattenContextMenuItems(items, contentExpandedGroups.value)
    }
    // Maps item ids to their radio group key, so a selection can be recorded for the whole group
    // in the optimistic store.
    val radioGroupLookup = remember(items, contentExpandedGroups.value) {
        buildContextMenuRadioGroupLookup(items, contentExpandedGroups.value)
    }
    // Root scope for optimistic values. Submenus use scopes built from their full id path, so the
    // same item id at different levels never shares a stored value.
    val optimisticScopeKey = remember(title) { "platform_root:$title" }

    // Clamps root focus when the list shrinks or groups collapse, e.g. index 7 with 5 visible
    // items becomes 4; an empty list pins it to 0.
    LaunchedEffect(flatItems, contentFocusedIndex.intValue) {
        if (flatItems.isEmpty()) {
            if (contentFocusedIndex.intValue != 0) contentFocusedIndex.intValue = 0
            return@LaunchedEffect
        }
        val boundedIndex = contentFocusedIndex.intValue.coerceIn(0, flatItems.lastIndex)
        // Writes only when clamping changed the value, so the effect does not retrigger itself
        // endlessly.
        if (boundedIndex != contentFocusedIndex.intValue) contentFocusedIndex.intValue = boundedIndex
    }
    
    // Global sidebar actions, shown after the breadcrumb on every menu level
    val menuTitle = title
    val menuIconToUse = menuIcon
    // Global actions, rebuilt only when one of the three callbacks changes. The device-specific
    // entry is added only when the device profile check passes, so the list holds four or five
    // entries.
    val iisuSidebarActions = remember(
        onShowIisuSettings,
        onShowDiscord,
        onShowThorSettings,
    ) {
        buildList {
            add(SidebarAction(id = "settings", icon = Icons.Default.Settings, label = "iiSU Settings", onClick = onShowIisuSettings))
            add(SidebarAction(id = "discord", icon = Icons.Default.Forum, label = "Discord", onClick = onShowDiscord))

            if (DeviceProfiles.isAynThor()) {
                add(SidebarAction(id = "thor_settings", icon = Icons.Default.SportsEsports, label = "Thor Settings", onClick = onShowThorSettings))
            }

            // FLAG_ACTIVITY_NEW_TASK is needed by Android whenever startActivity is called from a
            // context that is not an activity.
            add(SidebarAction(id = "wifi", icon = Icons.Default.Wifi, label = "WiFi Settings", onClick = {
                val intent = Intent("android.settings.WIFI_SETTINGS").apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(intent)
            }))

            add(SidebarAction(id = "bluetooth", icon = Icons.Default.Bluetooth, label = "Bluetooth Settings", onClick = {
                val intent = Intent("android.settings.BLUETOOTH_SETTINGS").apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(intent)
            }))
        }
    }

    // Snapshot copy of the stack, used as a remember key so the breadcrumb is rebuilt whenever the
    // stack contents change.
    val submenuPath = submenuStack.toList()

    // Build breadcrumb for context menu
    val (contextSidebarActions, activeMenuId) = remember(items, menuTitle, menuIconToUse, submenuPath) {
        val actions = buildList {
            add(
                SidebarAction(
                    id = "menu_root",
                    icon = menuIconToUse,
                    label = menuTitle,
                    onClick = {
                        if (submenuStack.isNotEmpty()) {
                            prepareSubmenuTransition()
                            submenuStack.clear()
                            notifySubmenuPathChanged()
                            resetFocusedItemForActiveMenu()
                        }
                    }
                )
            )

            // Walks the stack from the root, looking each id up among the previous level's items.
            // An id that no longer resolves gets no entry, and the next id is then searched in the
            // same item list.
            var currentItems = items
            submenuPath.forEachIndexed { levelIndex, level ->
                val submenu = findContextMenuItem(currentItems, level.menuId) as? ContextMenuItem.SubMenu
                if (submenu != null) {
                    add(
                        SidebarAction(
                            id = submenu.itemId,
                            icon = submenu.icon ?: Icons.Default.Menu,
                            label = submenu.label,
                            onClick = {
                                if (submenuStack.size > levelIndex + 1) prepareSubmenuTransition()
                                while (submenuStack.size > levelIndex + 1) {
                                    // Pops every level above the clicked one. Clicking level 0
                                    // with three levels open pops two; clicking the deepest level
                                    // pops nothing and only resets its focus.
                                    submenuStack.removeLast()
                                }
                                notifySubmenuPathChanged()
                                resetFocusedItemForActiveMenu()
                            }
                        )
                    )
                    currentItems = submenu.buildItems()
                }
            }
        }
        
        // "menu_root" matches the root entry's id, so a current breadcrumb exists even when no
        // submenu is open.
        val currentActiveId = submenuPath.lastOrNull()?.menuId ?: "menu_root"
        actions to currentActiveId
    }

    // Icon names already taken by the global actions.
    val pageSharedIconNames = remember(iisuSidebarActions) {
        // Names of the global icons; any breadcrumb icon with one of these names gets a fallback.
        iisuSidebarActions.mapTo(mutableSetOf()) { it.icon.name }
    }
    val dedupedContextActions = remember(contextSidebarActions, pageSharedIconNames) {
        // Remembered so icon replacement reruns only when the breadcrumb or the reserved names
        // change.
        ensureUniqueSidebarActionIcons(contextSidebarActions, pageSharedIconNames)
    }
    // Passed as totalFocusableItems, so the count covers breadcrumb entries only, not the global
    // actions.
    val contextBreadcrumbCount = dedupedContextActions.size
    
    // Combine all actions: Context first, then iiSU Menu
    val allSidebarActions = remember(dedupedContextActions, iisuSidebarActions) {
        // Breadcrumb entries take sidebar indexes 0 until contextBreadcrumbCount, and the global
        // actions follow them.
        dedupedContextActions + iisuSidebarActions
    }

    // Keep the sidebar focus within the action list.
    LaunchedEffect(allSidebarActions.size) {
        // Keyed on size only. It pulls focus back onto the last action when the list shrinks, e.g.
        // index 6 with 6 actions becomes 5.
        if (allSidebarActions.isEmpty()) {
            sidebarFocusedIndex.intValue = 0
        } else {
            if (sidebarFocusedIndex.intValue > allSidebarActions.lastIndex) {
                sidebarFocusedIndex.intValue = allSidebarActions.lastIndex
            }
        }
    }
    
    // Activation callback from ContextMenuSectionContent for the root list. It follows the
    // A-button branch of the key handler, but it first moves focus to the activated item and is
    // ignored while a text input is active.
    val handleContentItemActivated: (String) -> Unit = activation@{ itemId ->
        if (contentActiveTextInputId.value != null) return@activation
        // indexOf gives -1 for an id that is not visible, which leaves focus unchanged.
        val index = flatItems.indexOf(itemId)
        if (index >= 0 && index != contentFocusedIndex.intValue) {
            contentFocusedIndex.intValue = index
        }

        // Header ids toggle their group in the expanded set, and flatItems is then recomputed from
        // the new set.
        if (itemId.startsWith("group_")) {
            val groupId = itemId.removePrefix("group_")
            contentExpandedGroups.value = if (groupId in contentExpandedGroups.value) {
                contentExpandedGroups.value - groupId
            } else {
                contentExpandedGroups.value + groupId
            }
            return@activation
        }

        // Looks the id up in the root items; an unknown id or an unhandled type falls through to
        // else and does nothing.
        when (val item = findContextMenuItem(items, itemId)) {
            is ContextMenuItem.Action -> {
                if (item.enabled) {
                    item.onClick()
                    if (item.dismissOnClick) onDismiss()
                }
            }
            is ContextMenuItem.Toggle -> {
                // Resolves the current value, with item.isChecked() as fallback, and stores its
                // inverse before the item's own handler runs.
                val currentValue = optimisticState.resolveToggle(optimisticScopeKey, item.itemId, item.isChecked())
                optimisticState.setToggle(optimisticScopeKey, item.itemId, !currentValue)
                item.onToggle()
                if (item.dismissOnClick) onDismiss()
            }
            is ContextMenuItem.Radio -> {
                // A radio missing from the lookup is treated as its own group, keyed by its id.
                val radioGroupKey = radioGroupLookup[item.itemId] ?: "radio_item_${item.itemId}"
                optimisticState.setRadio(optimisticScopeKey, radioGroupKey, item.itemId)
                item.onSelect()
                if (item.dismissOnClick) onDismiss()
            }
            is ContextMenuItem.SubMenu -> navigateToSubmenu(item)
            is ContextMenuItem.DialogAction -> item.dialogBuilder()
            is ContextMenuItem.TextInput -> {
                // Setting the shared id locks content keys and enables the Back handler above.
                contentActiveTextInputId.value = item.itemId
                item.onActivate()
                if (item.dismissOnClick) onDismiss()
            }
            is ContextMenuItem.MediaSlot -> {
                // Disabled media slots are ignored; dismissOnClick is not consulted here.
                if (item.enabled) item.onClick()
            }
            else -> Unit
        }
    }

    // Both branches share the sidebar state. This one shows the root list, and the other shows
    // only the deepest submenu.
    if (submenuStack.isEmpty()) {
        DialogScaffoldWithActionSidebar(
            actions = allSidebarActions,
            sidebarFocusedIndex = sidebarFocusedIndex.intValue,
            onSidebarFocusedIndexChange = { sidebarFocusedIndex.intValue = it },
            onBack = onDismiss,
            focusKey = focusKey,
            title = menuTitle,
            modifier = modifier,
            contentKeyHandler = buildPlatformContextMenuContentKeyHandler(
                flatItems = flatItems,
                contextItems = items,
                focusedIndex = contentFocusedIndex.intValue,
                expandedGroups = contentExpandedGroups.value,
                onFocusedIndexChange = { contentFocusedIndex.intValue = it },
                onExpandedGroupsChange = { contentExpandedGroups.value = it },
                onDismiss = onDismiss,
                onNavigateToSubmenu = navigateToSubmenu,
                activeTextInputId = contentActiveTextInputId.value,
                onActivateTextInput = { itemId -> contentActiveTextInputId.value = itemId },
                onDeactivateTextInput = { itemId ->
                    contentTextInputValues.remove(itemId)
                    contentActiveTextInputId.value = null
                },
                radioGroupLookup = radioGroupLookup,
                optimisticState = optimisticState,
                optimisticScopeKey = optimisticScopeKey
            ),
            lastMenuItemId = activeMenuId,
            totalFocusableItems = contextBreadcrumbCount,
            onFocusRecovery = onFocusRecovery,
            onContentFocusChanged = { focused -> isContentAreaFocused.value = focused },
            contentKeyGuard = { isInputLocked },
            sidebarKeyGuard = { isSystemPickerOpen || isSubmenuTransitioning.value || isTransitioning },
            content = {
                ContextMenuSectionContent(
                    items = items,
                    expandedGroups = contentExpandedGroups.value,
                    focusedIndex = contentFocusedIndex.intValue,
                    flatItems = flatItems,
                    isContentFocused = isContentAreaFocused.value,
                    activeTextInputId = contentActiveTextInputId.value,
                    textInputValues = contentTextInputValues,
                    onTextInputValueChange = { itemId: String, value: String -> contentTextInputValues[itemId] = value },
                    onTextInputDone = { itemId: String ->
                        contentTextInputValues.remove(itemId)
                        contentActiveTextInputId.value = null
                    },
                    onTextInputCancel = { itemId: String ->
                        contentTextInputValues.remove(itemId)
                        contentActiveTextInputId.value = null
                    },
                    optimisticState = optimisticState,
                    optimisticScopeKey = optimisticScopeKey,
                    onNavigateToSubmenu = navigateToSubmenu,
                    onItemActivated = handleContentItemActivated
                )
            }
        )
    } else {
        // Re-resolves every level from the root on each recomposition; the result is null if any
        // stack id no longer names a SubMenu.
        val activeSubmenu = resolveSubmenuChain(items, submenuPath)

        // When the chain breaks, for example because items changed, the whole stack is cleared and
        // the root list returns.
        LaunchedEffect(activeSubmenu) {
            if (submenuStack.isNotEmpty() && activeSubmenu == null) {
                prepareSubmenuTransition()
                submenuStack.clear()
                notifySubmenuPathChanged()
                resetFocusedItemForActiveMenu()
            }
        }

        // While the chain is null this branch draws nothing until the effect above has cleared the
        // stack.
        if (activeSubmenu != null) {
            // Everything below reads the top level. Each write replaces that level with a copy of
            // the state captured here.
            val submenuKey = submenuStack.last().menuId
            val submenuStateLevel = submenuStack.last()
            val submenuItems = activeSubmenu.items
            val submenuExpandedGroups = submenuStateLevel.expandedGroups
            val submenuFocusedIndex = submenuStateLevel.focusedIndex
            val submenuFlatItems = remember(submenuItems, submenuExpandedGroups) {
                flattenContextMenuItems(submenuItems, submenuExpandedGroups)
            }
            val submenuRadioLookup = remember(submenuItems, submenuExpandedGroups) {
                buildContextMenuRadioGroupLookup(submenuItems, submenuExpandedGroups)
            }
            // Scope includes the full path, e.g. "platform_submenu:T:a>b" for title T, so each
            // level's values stay apart from other levels and from the root.
            val submenuScopeKey = "platform_submenu:$title:${submenuStack.joinToString(">") { it.menuId }}"
            val submenuLabel = activeSubmenu.menu.label

            // Same clamping as for the root, but the bounded index is written back as a copy of
            // the top level.
            LaunchedEffect(submenuFlatItems, submenuFocusedIndex) {
                if (submenuFlatItems.isEmpty()) {
                    if (submenuFocusedIndex != 0) submenuStack[submenuStack.lastIndex] = submenuStateLevel.copy(focusedIndex = 0)
                    return@LaunchedEffect
                }
                val boundedIndex = submenuFocusedIndex.coerceIn(0, submenuFlatItems.lastIndex)
                if (boundedIndex != submenuFocusedIndex) submenuStack[submenuStack.lastIndex] = submenuStateLevel.copy(focusedIndex = boundedIndex)
            }

            // focusKey carries the submenu id, so each level gives the scaffold a distinct key.
            // Back pops a level through dismissActiveSubmenuOrMenu.
            DialogScaffoldWithActionSidebar(
                actions = allSidebarActions,
                sidebarFocusedIndex = sidebarFocusedIndex.intValue,
                onSidebarFocusedIndexChange = { sidebarFocusedIndex.intValue = it },
                onBack = { dismissActiveSubmenuOrMenu() },
                focusKey = "${focusKey}_submenu_$submenuKey",
                title = submenuLabel,
                modifier = modifier,
                contentKeyHandler = buildPlatformContextMenuContentKeyHandler(
                    flatItems = submenuFlatItems,
                    contextItems = submenuItems,
                    focusedIndex = submenuFocusedIndex,
                    expandedGroups = submenuExpandedGroups,
                    onFocusedIndexChange = { newIndex -> submenuStack[submenuStack.lastIndex] = submenuStateLevel.copy(focusedIndex = newIndex) },
                    onExpandedGroupsChange = { groups -> submenuStack[submenuStack.lastIndex] = submenuStateLevel.copy(expandedGroups = groups) },
                    onDismiss = { dismissActiveSubmenuOrMenu() },
                    onNavigateToSubmenu = navigateToSubmenu,
                    activeTextInputId = contentActiveTextInputId.value,
                    onActivateTextInput = { itemId -> contentActiveTextInputId.value = itemId },
                    onDeactivateTextInput = { itemId ->
                        contentTextInputValues.remove(itemId)
                        contentActiveTextInputId.value = null
                    },
                    radioGroupLookup = submenuRadioLookup,
                    optimisticState = optimisticState,
                    optimisticScopeKey = submenuScopeKey
                ),
                lastMenuItemId = activeMenuId,
                totalFocusableItems = contextBreadcrumbCount,
                onFocusRecovery = null,
                onContentFocusChanged = { focused -> isContentAreaFocused.value = focused },
                contentKeyGuard = { isInputLocked },
                sidebarKeyGuard = { isSystemPickerOpen || isSubmenuTransitioning.value || isTransitioning },
                content = {
                    ContextMenuSectionContent(
                        items = submenuItems,
                        expandedGroups = submenuExpandedGroups,
                        focusedIndex = submenuFocusedIndex,
                        flatItems = submenuFlatItems,
                        isContentFocused = isContentAreaFocused.value,
                        activeTextInputId = contentActiveTextInputId.value,
                        textInputValues = contentTextInputValues,
                        onTextInputValueChange = { itemId: String, value: String -> contentTextInputValues[itemId] = value },
                        onTextInputDone = { itemId: String ->
                            contentTextInputValues.remove(itemId)
                            contentActiveTextInputId.value = null
                        },
                        onTextInputCancel = { itemId: String ->
                            contentTextInputValues.remove(itemId)
                            contentActiveTextInputId.value = null
                        },
                        optimisticState = optimisticState,
                        optimisticScopeKey = submenuScopeKey,
                        onNavigateToSubmenu = navigateToSubmenu,
                        onItemActivated = { itemId ->
                            if (contentActiveTextInputId.value != null) return@ContextMenuSectionContent
                            val index = submenuFlatItems.indexOf(itemId)
                            if (index >= 0 && index != submenuFocusedIndex) {
                                submenuStack[submenuStack.lastIndex] = submenuStateLevel.copy(focusedIndex = index)
                            }

                            if (itemId.startsWith("group_")) {
                                val groupId = itemId.removePrefix("group_")
                                // Toggles the header's group in this level's set, e.g. {"x"} with
                                // header group_y becomes {"x", "y"}.
                                val nextGroups = if (groupId in submenuExpandedGroups) submenuExpandedGroups - groupId else submenuExpandedGroups + groupId
                                submenuStack[submenuStack.lastIndex] = submenuStateLevel.copy(expandedGroups = nextGroups)
                                return@ContextMenuSectionContent
                            }

                            when (val item = findContextMenuItem(submenuItems, itemId)) {
                                is ContextMenuItem.Action -> {
                                    if (item.enabled) {
                                        item.onClick()
                                        // In a submenu, dismissOnClick closes only the top level,
                                        // returning to the parent with its focus at 0, rather than
                                        // closing the dialog.
                                        if (item.dismissOnClick) {
                                            prepareSubmenuTransition()
                                            submenuStack.removeLast()
                                            notifySubmenuPathChanged()
                                            resetFocusedItemForActiveMenu()
                                        }
                                    }
                                }
                                is ContextMenuItem.Toggle -> {
                                    // Stored under this submenu's own scope, so the root and other
                                    // levels never see this value.
                                    val currentValue = optimisticState.resolveToggle(submenuScopeKey, item.itemId, item.isChecked())
                                    optimisticState.setToggle(submenuScopeKey, item.itemId, !currentValue)
                                    item.onToggle()
                                    if (item.dismissOnClick) {
                                        prepareSubmenuTransition()
                                        submenuStack.removeLast()
                                        notifySubmenuPathChanged()
                                        resetFocusedItemForActiveMenu()
                                    }
                                }
                                is ContextMenuItem.Radio -> {
                                    // Uses this level's radio lookup; a radio missing from it gets
                                    // a group keyed by its own id.
                                    val radioGroupKey = submenuRadioLookup[item.itemId] ?: "radio_item_${item.itemId}"
                                    optimisticState.setRadio(submenuScopeKey, radioGroupKey, item.itemId)
                                    item.onSelect()
                                    if (item.dismissOnClick) {
                                        prepareSubmenuTransition()
                                        submenuStack.removeLast()
                                        notifySubmenuPathChanged()
                                        resetFocusedItemForActiveMenu()
                                    }
                                }
                                is ContextMenuItem.SubMenu -> navigateToSubmenu(item)
                                is ContextMenuItem.DialogAction -> item.dialogBuilder()
                                is ContextMenuItem.TextInput -> {
                                    contentActiveTextInputId.value = item.itemId
                                    item.onActivate()
                                    if (item.dismissOnClick) {
                                        prepareSubmenuTransition()
                                        submenuStack.removeLast()
                                        notifySubmenuPathChanged()
                                        resetFocusedItemForActiveMenu()
                                    }
                                }
                                is ContextMenuItem.MediaSlot -> {
                                    // As at the root, disabled media slots are ignored and nothing
                                    // is popped.
                                    if (item.enabled) item.onClick()
                                }
                                else -> Unit
                            }
                        }
                    )
                }
            )
        }
    }

}

/**
 * Builds the D-pad and button callbacks for one list level from a snapshot of its state, so a new
 * handler is made on each recomposition. Each callback returns true when it consumed the key.
 * While a text input is active, up and down are swallowed, left, right and A are not consumed, and
 * B ends the edit.
 */
private fun buildPlatformContextMenuContentKeyHandler(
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
    optimisticScopeKey: String = "context_menu"
): ContentKeyHandler = ContentKeyHandler(
    onDpadUp = {
        if (activeTextInputId != null) {
            true
        } else {
            // Clamped: up at index 0 stays at 0 and still consumes the key.
            val newIndex = (focusedIndex - 1).coerceAtLeast(0)
            if (newIndex != focusedIndex) onFocusedIndexChange(newIndex); true
        }
    },
    onDpadDown = {
        if (activeTextInputId != null) {
            true
        } else {
            // coerceAtLeast keeps maxIndex at 0 for an empty list, so down never yields a negative
            // index.
            val maxIndex = flatItems.lastIndex.coerceAtLeast(0)
            val newIndex = (focusedIndex + 1).coerceAtMost(maxIndex)
            if (newIndex != focusedIndex) onFocusedIndexChange(newIndex); true
        }
    },
    onDpadLeft = {
        if (activeTextInputId != null) {
            false
        } else {
            // Left and right act only on a focused Slider; getOrNull covers an index past the end
            // of the list.
            val itemId = flatItems.getOrNull(focusedIndex)
            val slider = itemId?.let { findContextMenuItem(contextItems, it) as? ContextMenuItem.Slider }
            if (slider != null) {
                // Steps from the stored optimistic value if there is one. With value 0.5, step 0.1
                // and range 0..1 the result is 0.4. The result is clamped to the range, so at the
                // start the value stays put, yet onDecrease is still called.
                val currentValue = optimisticState?.resolveSlider(optimisticScopeKey, slider.itemId, slider.value()) ?: slider.value()
                val nextValue = (currentValue - estimateContextMenuSliderStep(slider)).coerceIn(slider.valueRange.start, slider.valueRange.endInclusive)
                optimisticState?.setSlider(optimisticScopeKey, slider.itemId, nextValue)
                slider.onDecrease(); true
            } else {
                false
            }
        }
    },
    onDpadRight = {
        if (activeTextInputId != null) {
            false
        } else {
            val itemId = flatItems.getOrNull(focusedIndex)
            val slider = itemId?.let { findContextMenuItem(contextItems, it) as? ContextMenuItem.Slider }
            if (slider != null) {
                // Mirror of the left branch: value 0.95 with step 0.1 in range 0..1 clamps to 1.0
                // before onIncrease is called.
                val currentValue = optimisticState?.resolveSlider(optimisticScopeKey, slider.itemId, slider.value()) ?: slider.value()
                val nextValue = (currentValue + estimateContextMenuSliderStep(slider)).coerceIn(slider.valueRange.start, slider.valueRange.endInclusive)
                optimisticState?.setSlider(optimisticScopeKey, slider.itemId, nextValue)
                slider.onIncrease(); true
            } else {
                // Right on a SubMenu opens it, the same as A does; on any other item the key is
                // not consumed.
                val submenu = itemId?.let { findContextMenuItem(contextItems, it) as? ContextMenuItem.SubMenu }
                if (submenu != null) {
                    onNavigateToSubmenu?.invoke(submenu); true
                } else {
                    false
                }
            }
        }
    },
    onButtonA = {
        if (activeTextInputId != null) {
            false
        } else {
            val itemId = flatItems.getOrNull(focusedIndex)
            if (itemId == null) {
                false
            } else if (itemId.startsWith("group_")) {
                val groupId = itemId.removePrefix("group_")
                val nextGroups = if (groupId in expandedGroups) expandedGroups - groupId else expandedGroups + groupId
                onExpandedGroupsChange(nextGroups)
                true
            }
            else {
                // Each branch calls the item the same way as the activation callbacks; else leaves
                // the key unconsumed.
                when (val item = findContextMenuItem(contextItems, itemId)) {
                    is ContextMenuItem.Action -> {
                        if (item.enabled) {
                            item.onClick()
                            if (item.dismissOnClick) onDismiss()
                        }
                        true
                    }
                    is ContextMenuItem.Toggle -> {
                        // Without an optimistic store, the item's own value is used and nothing is
                        // recorded.
                        val currentValue = optimisticState?.resolveToggle(optimisticScopeKey, item.itemId, item.isChecked()) ?: item.isChecked()
                        optimisticState?.setToggle(optimisticScopeKey, item.itemId, !currentValue)
                        item.onToggle()
                        if (item.dismissOnClick) onDismiss()
                        true
                    }
                    is ContextMenuItem.Radio -> {
                        val radioGroupKey = radioGroupLookup[item.itemId] ?: "radio_item_${item.itemId}"
                        optimisticState?.setRadio(optimisticScopeKey, radioGroupKey, item.itemId)
                        item.onSelect()
                        if (item.dismissOnClick) onDismiss()
                        true
                    }
                    is ContextMenuItem.Group -> {
                        val groupId = item.groupId
                        val nextGroups = if (groupId in expandedGroups) expandedGroups - groupId else expandedGroups + groupId
                        onExpandedGroupsChange(nextGroups)
                        true
                    }
                    is ContextMenuItem.SubMenu -> {
                        // onNavigateToSubmenu may be null, in which case A still consumes the key
                        // but does nothing.
                        onNavigateToSubmenu?.invoke(item)
                        true
                    }
                    is ContextMenuItem.DialogAction -> {
                        item.dialogBuilder()
                        true
                    }
                    is ContextMenuItem.TextInput -> {
                        // The active id is set through the callback before the item's own
                        // onActivate runs.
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
            }
        }
    },
    onButtonB = {
        if (activeTextInputId != null) {
            // B while editing drops the draft and ends the edit; otherwise it is not consumed.
            onDeactivateTextInput(activeTextInputId)
            true
        } else {
            false
        }
    }
)

// Replaces icons that are already in use with the first unused fallback icon.
private fun ensureUniqueSidebarActionIcons(
    actions: List<SidebarAction>,
    reservedIconNames: Set<String>
): List<SidebarAction> {
    // An empty list is returned as is.
    if (actions.isEmpty()) return actions

    // Tried in this order. Each fallback is handed out at most once, and only when its name is not
    // reserved or already in use.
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
        Icons.Default.Star
    )
    // Works on a copy, so the caller's set stays unchanged. Names are added as each action claims
    // its icon.
    val usedIconNames = reservedIconNames.toMutableSet()

    return actions.map { action ->
        if (usedIconNames.add(action.icon.name)) {
            action
        } else {
            // add returns false for a taken name, so firstOrNull picks the first free fallback and
            // claims it in the same step. With Settings reserved, a breadcrumb using Settings gets
            // Tv and a second one gets Tune. If every fallback is taken, the duplicate icon is
            // kept.
            val replacement = fallbackIcons.firstOrNull { usedIconNames.add(it.name) } ?: action.icon
            action.copy(icon = replacement)
        }
    }
}

/**
 * Turns an id path into stack levels with focus 0 and default groups. It stops at the first id
 * that does not resolve to a SubMenu among the previous level's items, so the result can be
 * shorter than the path; an empty path gives an empty stack.
 */
private fun buildSubmenuStack(
    rootItems: List<ContextMenuItem>,
    menuPath: List<String>
): List<SubmenuState> {
    val stack = mutableListOf<SubmenuState>()
    var currentItems = rootItems

    for (menuId in menuPath) {
        val submenu = findContextMenuItem(currentItems, menuId) as? ContextMenuItem.SubMenu ?: break
        // Built once, both to seed this level's groups and as the item list searched for the next
        // id.
        val submenuItems = submenu.buildItems()
        stack += SubmenuState(
            menuId = submenu.itemId,
            focusedIndex = 0,
            expandedGroups = getDefaultExpandedGroups(submenuItems)
        )
        currentItems = submenuItems
    }

    return stack
}

/**
 * Follows the stack from the root and returns the last SubMenu together with its freshly built
 * items. It returns null for an empty stack, or as soon as any level fails to resolve; the return
 * inside forEach leaves the whole function because forEach is inline.
 */
private fun resolveSubmenuChain(
    rootItems: List<ContextMenuItem>,
    stack: List<SubmenuState>
): ResolvedSubmenu? {
    var currentItems = rootItems
    var currentSubmenu: ContextMenuItem.SubMenu? = null

    stack.forEach { level ->
        val submenu = findContextMenuItem(currentItems, level.menuId) as? ContextMenuItem.SubMenu ?: return null
        currentSubmenu = submenu
        currentItems = submenu.buildItems()
    }

    return currentSubmenu?.let { ResolvedSubmenu(menu = it, items = currentItems) }
}
