/*
 * Shows a context menu dialog. Its sidebar starts with one root entry for the menu, followed by
 * global shortcuts, and its content area lists the menu items below an optional header. The
 * composable owns all dialog state: expanded groups, the focused item and sidebar indices, the
 * text input being edited with its draft values, and an optimistic-state store scoped by the
 * title. Items are flattened into a list of ids. Both the click path (onItemActivated) and the key
 * handler from buildProgressDialogContentKeyHandler look items up by id, record optimistic values
 * and then call the item's callbacks. The key handler captures state by value, so it is rebuilt
 * whenever that state changes.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu

import android.content.Intent
import android.provider.Settings
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.calnovik.R
import com.calnovik.launcher.ui.home.ContentKeyHandler
import com.calnovik.launcher.ui.home.DialogScaffoldWithActionSidebar
import com.calnovik.launcher.ui.home.SidebarAction
import com.calnovik.system.DeviceProfiles

/**
 * Context menu dialog with an action sidebar.
 *
 * The sidebar holds a menu root entry using [menuIcon] and [title], followed by
 * the global actions (settings, Discord, Thor settings, Wi-Fi, Bluetooth).
 * The content area shows the optional [headerContent] above the [items] menu.
 */
@Composable
fun ContextMenuProgressDialogWithSidebar(
    title: String,
    menuIcon: ImageVector,
    items: List<ContextMenuItem>,
    onShowIisuSettings: () -> Unit,
    onShowDiscord: () -> Unit,
    onShowThorSettings: () -> Unit,
    onDismissRequest: () -> Unit,
    focusKey: Any?,
    modifier: Modifier = Modifier,
    headerContent: (@Composable () -> Unit)? = null,
    /** Passed through to the scaffold for focus recovery. */
    onFocusRecovery: (() -> Unit)? = null,
    /** While true, content input is reported as active to the scaffold. */
    isTransitioning: Boolean = false,
) {
    // Keyed on items, so a new items list resets expansion to the defaults computed from that list
    // and drops any groups the user opened or closed.
    var expandedGroups by remember(items) { mutableStateOf(getDefaultExpandedGroups(items)) }
    // Id of the text input being edited, or null when none is. While it is non-null, clicks are
    // ignored, the key handler blocks navigation and the scaffold's content key guard is on.
    var activeTextInputId by remember { mutableStateOf<String?>(null) }
    // Draft text per text-input item id, kept in a snapshot map so edits recompose. Done, cancel,
    // back and the B button all remove the entry, so drafts never outlive an editing session.
    val textInputValues = remember { mutableStateMapOf<String, String>() }
    // Index into flatItems, not into items. Group rows and expanded children each take one slot.
    var focusedIndex by remember { mutableIntStateOf(0) }
    var sidebarFocusedIndex by remember { mutableIntStateOf(0) }
    // Tracks whether the content area (rather than the sidebar) has focus.
    var isContentAreaFocused by remember { mutableStateOf(true) }
    // Remembered without keys, so optimistic values survive recomposition for the life of this
    // composable. Entries are separated by optimisticScopeKey rather than by instance.
    val optimisticState = remember { ContextMenuOptimisticState() }
    val context = LocalContext.current
    val sidebarSettingsLabel = stringResource(R.string.home_sidebar_iisu_settings)
    val sidebarDiscordLabel = stringResource(R.string.home_sidebar_discord)
    val sidebarThorLabel = stringResource(R.string.home_sidebar_thor_settings)
    val sidebarWifiLabel = stringResource(R.string.context_menu_open_wifi)
    val sidebarBluetoothLabel = stringResource(R.string.context_menu_open_bluetooth)
    // Maps a radio item id to its group key. It is recomputed with expandedGroups because it is
    // built from the same inputs as the visible list.
    val radioGroupByItemId = remember(items, expandedGroups) {
        buildContextMenuRadioGroupLookup(items, expandedGroups)
    }
    // Scope for optimistic values. For example, a title of "Storage" gives
    // "progress_dialog:Storage", so two dialogs with the same title share the same entries.
    val optimisticScopeKey = remember(title) { "progress_dialog:$title" }

    // Registered only while a text input is active, so system back first closes the input and
    // discards its draft. When no input is active, back is not intercepted here.
    BackHandler(enabled = activeTextInputId != null) {
        activeTextInputId?.let { textInputValues.remove(it) }
        activeTextInputId = null
    }

    // Ordered ids of the visible rows. Its position is what focusedIndex refers to.
    val flatItems = remember(items, expandedGroups) {
        flattenContextMenuItems(items, expandedGroups)
    }

    // Keeps focus inside the list after items or expansion change. For example, if collapsing a
    // group shrinks the list from 6 to 3 ids while focus is 5, focus becomes 2. An empty list pins
    // focus to 0. The write is guarded so it happens only when the value actually differs.
    LaunchedEffect(flatItems, focusedIndex) {
        if (flatItems.isEmpty()) {
            if (focusedIndex != 0) {
                focusedIndex = 0
            }
        } else {
            val clampedIndex = focusedIndex.coerceIn(0, flatItems.lastIndex)
            if (clampedIndex != focusedIndex) {
                focusedIndex = clampedIndex
            }
        }
    }

    // Global shortcuts, remembered only on the three callbacks. Labels and context are read from
    // the composition that first builds the list.
    val sidebarActions = remember(
        onShowIisuSettings,
        onShowDiscord,
        onShowThorSettings,
    ) {
        buildList {
            add(SidebarAction("settings", Icons.Default.Settings, sidebarSettingsLabel, onClick = onShowIisuSettings))
            add(SidebarAction("discord", Icons.Default.Forum, sidebarDiscordLabel, onClick = onShowDiscord))
            // The Thor entry is added only when DeviceProfiles.isAynThor() is true, so this list
            // has either four or five entries.
            if (DeviceProfiles.isAynThor()) {
                add(SidebarAction("thor_settings", Icons.Default.SportsEsports, sidebarThorLabel, onClick = onShowThorSettings))
            }
            add(
                SidebarAction(
                    "wifi",
                    Icons.Default.Wifi,
                    sidebarWifiLabel,
                    onClick = {
                        context.startActivity(
                            Intent(Settings.ACTION_WIFI_SETTINGS).apply {
                                // NEW_TASK lets startActivity work even when LocalContext is not
                                // an Activity context.
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            },
                        )
                    },
                ),
            )
            add(
                SidebarAction(
                    "bluetooth",
                    Icons.Default.Bluetooth,
                    sidebarBluetoothLabel,
                    onClick = {
                        context.startActivity(
                            Intent(Settings.ACTION_BLUETOOTH_SETTINGS).apply {
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            },
                        )
                    },
                ),
            )
        }
    }
    // The root entry's onClick does nothing.
    val navSidebarActions = remember(title, menuIcon) {
        // The id "menu_root_progress" must match lastMenuItemId passed to the scaffold below.
        listOf(SidebarAction("menu_root_progress", menuIcon, title, onClick = {}))
    }
    // Icon names already taken by the global shortcuts. The root entry is steered away from these
    // so no two sidebar rows share an icon.
    val reservedIconNames = remember(sidebarActions) {
        sidebarActions.map { it.icon.name }.toSet()
    }
    // For example, if menuIcon is Icons.Default.Settings, it clashes with the settings shortcut,
    // so the root entry is shown with Icons.Default.Tv instead.
    val uniqueNavSidebarActions = remember(navSidebarActions, reservedIconNames) {
        ensureUniqueSidebarActionIcons(navSidebarActions, reservedIconNames)
    }
    // Always 1 here, since the nav list has one entry and the uniqueness pass keeps the list size.
    // It is passed to the scaffold as totalFocusableItems.
    val menuRootActionCount = uniqueNavSidebarActions.size
    // The root entry comes first, so sidebar index 0 is the menu root and the global shortcuts
    // follow from index 1.
    val sidebarItems = uniqueNavSidebarActions + sidebarActions

    // Clamps the sidebar focus when the number of entries changes. For example, with a focus of 4,
    // dropping to four entries moves it to 3.
    LaunchedEffect(sidebarItems.size) {
        if (sidebarItems.isEmpty()) {
            sidebarFocusedIndex = 0
        } else if (sidebarFocusedIndex > sidebarItems.lastIndex) {
            sidebarFocusedIndex = sidebarItems.lastIndex
        }
    }

    // Click path used by ContextMenuSectionContent. It mirrors onButtonA in the key handler, but
    // it first moves focus to the clicked row and handles groups only by the "group_" id prefix.
    // Slider items and unknown ids fall through to no action.
    fun onItemActivated(itemId: String) {
        // Clicks are ignored entirely while a text input is being edited.
        if (activeTextInputId != null) return
        val clickedIndex = flatItems.indexOf(itemId)
        if (clickedIndex >= 0 && clickedIndex != focusedIndex) {
            focusedIndex = clickedIndex
        }
        // Group header rows carry the id "group_" plus the group id, so "group_net" toggles "net"
        // in or out of expandedGroups. This changes flatItems and can trigger the focus clamp
        // above.
        if (itemId.startsWith("group_")) {
            val groupId = itemId.removePrefix("group_")
            expandedGroups = if (groupId in expandedGroups) {
                expandedGroups - groupId
            } else {
                expandedGroups + groupId
            }
            return
        }

        when (val item = findContextMenuItem(items, itemId)) {
            is ContextMenuItem.Action -> {
                // A disabled action is ignored and the dialog stays open.
                if (item.enabled) {
                    item.onClick()
                    if (item.dismissOnClick) {
                        onDismissRequest()
                    }
                }
            }
            is ContextMenuItem.Toggle -> {
                // The value shown to the user (the optimistic override if present, else isChecked)
                // is flipped and stored before onToggle runs. The displayed state therefore
                // changes even before the item's own value updates.
                val itemId = item.itemId
                val value = optimisticState.resolveToggle(
                    scopeKey = optimisticScopeKey,
                    itemId = itemId,
                    actualValue = item.isChecked(),
                )
                optimisticState.setToggle(
                    scopeKey = optimisticScopeKey,
                    itemId = itemId,
                    nextValue = !value,
                )
                item.onToggle()
                if (item.dismissOnClick) {
                    onDismissRequest()
                }
            }
            is ContextMenuItem.Radio -> {
                val itemId = item.itemId
                // Radio items missing from the lookup get a group of their own, so item "x"
                // becomes group "radio_item_x" and selecting it clears no siblings.
                val groupKey = radioGroupByItemId[itemId] ?: "radio_item_$itemId"
                optimisticState.setRadio(
                    scopeKey = optimisticScopeKey,
                    groupKey = groupKey,
                    selectedItemId = itemId,
                )
                item.onSelect()
                if (item.dismissOnClick) {
                    onDismissRequest()
                }
            }
            is ContextMenuItem.DialogAction -> {
                // Dialog actions never dismiss this dialog, unlike the other item kinds.
                item.dialogBuilder()
            }
            is ContextMenuItem.TextInput -> {
                // The active id is set before onActivate runs, so input is already guarded if the
                // callback triggers recomposition.
                activeTextInputId = item.itemId
                item.onActivate()
                if (item.dismissOnClick) {
                    onDismissRequest()
                }
            }
            else -> Unit
        }
    }

    // The handler captures these values when it is built. Listing them as keys rebuilds it
    // whenever they change, so key presses always see the current focus, expansion and text-input
    // state.
    val keyHandler = remember(
        flatItems,
        items,
        focusedIndex,
        expandedGroups,
        activeTextInputId,
    ) {
        buildProgressDialogContentKeyHandler(
            flatItems = flatItems,
            contextItems = items,
            focusedIndex = focusedIndex,
            expandedGroups = expandedGroups,
            onFocusedIndexChange = { focusedIndex = it },
            onExpandedGroupsChange = { expandedGroups = it },
            onDismiss = onDismissRequest,
            activeTextInputId = activeTextInputId,
            onActivateTextInput = { activeTextInputId = it },
            onDeactivateTextInput = { itemId ->
                textInputValues.remove(itemId)
                activeTextInputId = null
            },
            radioGroupLookup = radioGroupByItemId,
            optimisticState = optimisticState,
            optimisticScopeKey = optimisticScopeKey,
        )
    }

    // The content key guard blocks content keys while a text input is open or while the caller
    // reports a transition.
    DialogScaffoldWithActionSidebar(
        actions = sidebarItems,
        sidebarFocusedIndex = sidebarFocusedIndex,
        onSidebarFocusedIndexChange = { sidebarFocusedIndex = it },
        onBack = onDismissRequest,
        focusKey = focusKey,
        title = title,
        modifier = modifier,
        contentKeyHandler = keyHandler,
        lastMenuItemId = "menu_root_progress",
        totalFocusableItems = menuRootActionCount,
        onFocusRecovery = onFocusRecovery,
        onContentFocusChanged = { focused -> isContentAreaFocused = focused },
        contentKeyGuard = { activeTextInputId != null || isTransitioning },
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Optional header above the menu, followed by a small gap.
            headerContent?.let { header ->
                header()
                // The gap is added only when a header is present, so a dialog without one starts
                // directly with the menu.
                Spacer(Modifier.height(8.dp))
            }
            // focusKey is owned by the host scaffold, not ContextMenuSectionContent.
            ContextMenuSectionContent(
                items = items,
                expandedGroups = expandedGroups,
                focusedIndex = focusedIndex,
                flatItems = flatItems,
                isContentFocused = isContentAreaFocused,
                activeTextInputId = activeTextInputId,
                textInputValues = textInputValues,
                onTextInputValueChange = remember {
                    { itemId: String, value: String -> textInputValues[itemId] = value }
                },
                onTextInputDone = remember {
                    { itemId: String ->
                        textInputValues.remove(itemId)
                        // Done and cancel behave the same here: both drop the draft and end
                        // editing. These lambdas are remembered without keys, which works because
                        // they only write to remembered state holders.
                        activeTextInputId = null
                    }
                },
                onTextInputCancel = remember {
                    { itemId: String ->
                        textInputValues.remove(itemId)
                        // Same as done, so cancelling also discards the typed text.
                        activeTextInputId = null
                    }
                },
                onItemActivated = ::onItemActivated,
                optimisticState = optimisticState,
                optimisticScopeKey = optimisticScopeKey,
            )
        }
    }
}

/**
 * Gives each action an icon not already used by [reservedIconNames] or an earlier
 * action, falling back to the first unused icon from a fixed list.
 */
private fun ensureUniqueSidebarActionIcons(
    actions: List<SidebarAction>,
    reservedIconNames: Set<String>,
): List<SidebarAction> {
    // An empty list is returned unchanged without building the fallback list.
    if (actions.isEmpty()) return actions

    // Candidates tried in this order when an action's icon is already taken.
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

    // The reserved set is copied so the caller's set is not mutated. add returns false for a name
    // already present, which is how a clash is detected while also claiming the name for later
    // actions.
    val usedIconNames = reservedIconNames.toMutableSet()
    return actions.map { action ->
        if (usedIconNames.add(action.icon.name)) {
            action
        } else {
            // The predicate both tests and claims a name: add skips icons already used and claims
            // the first free one in the same step. If all sixteen are taken, the action keeps its
            // clashing icon.
            val fallbackIcon = fallbackIcons.firstOrNull { icon ->
                usedIconNames.add(icon.name)
            } ?: action.icon
            // Only the icon changes; the id, label and onClick stay the same.
            action.copy(icon = fallbackIcon)
        }
    }
}

/**
 * Builds the content-area key handler: up/down move the focused item, left/right
 * adjust sliders, select activates the focused item and escape closes an active
 * text input.
 */
private fun buildProgressDialogContentKeyHandler(
    flatItems: List<String>,
    contextItems: List<ContextMenuItem>,
    focusedIndex: Int,
    expandedGroups: Set<String>,
    onFocusedIndexChange: (Int) -> Unit,
    onExpandedGroupsChange: (Set<String>) -> Unit,
    onDismiss: () -> Unit,
    activeTextInputId: String? = null,
    onActivateTextInput: (String) -> Unit = {},
    onDeactivateTextInput: (String) -> Unit = {},
    radioGroupLookup: Map<String, String> = emptyMap(),
    optimisticState: ContextMenuOptimisticState? = null,
    optimisticScopeKey: String = "context_menu",
): ContentKeyHandler = ContentKeyHandler(
    onDpadUp = {
        if (activeTextInputId != null) return@ContentKeyHandler true
        val next = (focusedIndex - 1).coerceAtLeast(0)
        if (next != focusedIndex) onFocusedIndexChange(next)
        true
    },
    onDpadDown = {
        if (activeTextInputId != null) return@ContentKeyHandler true
        val next = (focusedIndex + 1).coerceAtMost(flatItems.lastIndex.coerceAtLeast(0))
        if (next != focusedIndex) onFocusedIndexChange(next)
        true
    },
    onDpadLeft = {
        if (activeTextInputId != null) {
            // During text input, horizontal keys are reported as not handled, whereas up and down
            // are consumed without moving focus.
            false
        } else {
            // getOrNull covers an empty list or a stale index; the key is reported as not handled.
            val itemId = flatItems.getOrNull(focusedIndex)
            if (itemId == null) {
                false
            } else {
                when (val item = findContextMenuItem(contextItems, itemId)) {
                    is ContextMenuItem.Slider -> {
                        // Steps from the displayed value, not the committed one, so repeated
                        // presses accumulate before the item catches up.
                        val base = optimisticState?.resolveSlider(
                            scopeKey = optimisticScopeKey,
                            itemId = item.itemId,
                            actualValue = item.value().toFloat(),
                        ) ?: item.value().toFloat()
                        // For example, base 50 with step 10 in range 0..100 gives 40, while base 5
                        // gives -5, which is clamped to 0. The clamped value is recorded even when
                        // onDecrease is still called at the bound.
                        val step = estimateContextMenuSliderStep(item)
                        val next = (base - step)
                            .coerceIn(
                                item.valueRange.start.toFloat(),
                                item.valueRange.endInclusive.toFloat(),
                            )
                        // The optimistic value is stored before onDecrease so the next press
                        // starts from it.
                        optimisticState?.setSlider(
                            scopeKey = optimisticScopeKey,
                            itemId = item.itemId,
                            nextValue = next,
                        )
                        item.onDecrease()
                        true
                    }
                    else -> false
                }
            }
        }
    },
    onDpadRight = {
        if (activeTextInputId != null) {
            // Same rule as left: not handled while a text input is active.
            false
        } else {
            val itemId = flatItems.getOrNull(focusedIndex)
            if (itemId == null) {
                false
            } else {
                when (val item = findContextMenuItem(contextItems, itemId)) {
                    is ContextMenuItem.Slider -> {
                        // Mirror of the left handler. For example, base 95 with step 10 in range
                        // 0..100 gives 105, which is clamped to 100.
                        val base = optimisticState?.resolveSlider(
                            scopeKey = optimisticScopeKey,
                            itemId = item.itemId,
                            actualValue = item.value().toFloat(),
                        ) ?: item.value().toFloat()
                        val step = estimateContextMenuSliderStep(item)
                        val next = (base + step)
                            .coerceIn(
                                item.valueRange.start.toFloat(),
                                item.valueRange.endInclusive.toFloat(),
                            )
                        // Recorded before onIncrease, matching the left handler.
                        optimisticState?.setSlider(
                            scopeKey = optimisticScopeKey,
                            itemId = item.itemId,
                            nextValue = next,
                        )
                        item.onIncrease()
                        true
                    }
                    else -> false
                }
            }
        }
    },
    onButtonA = {
        if (activeTextInputId != null) {
            // Select is reported as not handled during text input, so the focused item is not
            // activated.
            false
        } else {
            val itemId = flatItems.getOrNull(focusedIndex)
            if (itemId == null) {
                false
            } else {
                when {
                    // A "group_" row toggles its group just as a click does.
                    itemId.startsWith("group_") -> {
                        val groupId = itemId.removePrefix("group_")
                        onExpandedGroupsChange(
                            if (groupId in expandedGroups) expandedGroups - groupId
                            else expandedGroups + groupId,
                        )
                        true
                    }
                    else -> {
                        // Unlike the click path, this also handles a Group item whose id lacks the
                        // prefix, and it returns false for unknown ids or unhandled kinds such as
                        // Slider.
                        when (val item = findContextMenuItem(contextItems, itemId)) {
                            is ContextMenuItem.Action -> {
                                // Consumed even when the action is disabled, so the key does
                                // nothing else.
                                if (item.enabled) {
                                    item.onClick()
                                    if (item.dismissOnClick) {
                                        onDismiss()
                                    }
                                }
                                true
                            }
                            is ContextMenuItem.Toggle -> {
                                // When no optimistic store is passed, the toggle falls back to
                                // isChecked and flips that.
                                val value = optimisticState?.resolveToggle(
                                    scopeKey = optimisticScopeKey,
                                    itemId = item.itemId,
                                    actualValue = item.isChecked(),
                                ) ?: item.isChecked()
                                optimisticState?.setToggle(
                                    scopeKey = optimisticScopeKey,
                                    itemId = item.itemId,
                                    nextValue = !value,
                                )
                                item.onToggle()
                                if (item.dismissOnClick) {
                                    onDismiss()
                                }
                                true
                            }
                            is ContextMenuItem.Radio -> {
                                // Same fallback group key as the click path, so both paths store
                                // radio selections under identical keys.
                                val groupKey = radioGroupLookup[item.itemId] ?: "radio_item_${item.itemId}"
                                optimisticState?.setRadio(
                                    scopeKey = optimisticScopeKey,
                                    groupKey = groupKey,
                                    selectedItemId = item.itemId,
                                )
                                item.onSelect()
                                if (item.dismissOnClick) {
                                    onDismiss()
                                }
                                true
                            }
                            is ContextMenuItem.Group -> {
                                // Toggles by the item's groupId rather than by its id.
                                val groupId = item.groupId
                                onExpandedGroupsChange(
                                    if (groupId in expandedGroups) expandedGroups - groupId
                                    else expandedGroups + groupId,
                                )
                                true
                            }
                            is ContextMenuItem.DialogAction -> {
                                item.dialogBuilder()
                                true
                            }
                            is ContextMenuItem.TextInput -> {
                                // Marks the input active before its own onActivate, matching the
                                // click path.
                                onActivateTextInput(item.itemId)
                                item.onActivate()
                                if (item.dismissOnClick) {
                                    onDismiss()
                                }
                                true
                            }
                            else -> false
                        }
                    }
                }
            }
        }
    },
    onButtonB = {
        val inputId = activeTextInputId
        if (inputId != null) {
            // B closes the active input and discards its draft. With no input active, it reports
            // the key as not handled.
            onDeactivateTextInput(inputId)
            true
        } else {
            false
        }
    },
)
