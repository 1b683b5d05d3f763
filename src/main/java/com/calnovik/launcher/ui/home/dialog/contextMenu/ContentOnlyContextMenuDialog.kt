/*
 * Shows a context menu panel inside a DialogOverlay and handles its highlight, group expansion and
 * text-input editing from both keys and taps. The caller owns focusedIndex and expandedGroups and
 * receives changes through callbacks, while activeTextInputId and textInputValues are local state.
 * Each D-pad key is routed through a ContentKeyHandler that buildContentOnlyKeyHandler rebuilds
 * whenever its inputs change, and tapping a row runs the same actions as Enter. While no text
 * field is open, focus is repeatedly pulled onto the panel, and it is cleared from the root view
 * when the panel leaves composition.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import com.calnovik.launcher.ui.home.ContentKeyHandler
import com.calnovik.launcher.ui.home.DialogOverlay
import com.calnovik.launcher.ui.home.LocalSwapAbXy
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceAtMost

/**
 * Context menu rendered as content only inside a [DialogOverlay]: the menu [items] in a focusable
 * panel that handles D-pad keys itself and keeps focus on the panel while no text input is open.
 */
@Composable
fun ContentOnlyContextMenuDialog(
    title: String,
    items: List<ContextMenuItem>,
    focusedIndex: Int,
    onFocusedIndexChange: (Int) -> Unit,
    flatItems: List<String>,
    expandedGroups: Set<String>,
    onExpandedGroupsChange: (Set<String>) -> Unit,
    onDismiss: () -> Unit,
    focusKey: Any?,
    modifier: Modifier = Modifier,
    onNavigateToSubmenu: ((ContextMenuItem.SubMenu) -> Unit)? = null,
    headerContent: (@Composable () -> Unit)? = null,
) {
    // Supplies the screen size in dp that the width and height limits below are derived from.
    val configuration = LocalConfiguration.current
    LocalSwapAbXy.current // read but unused
    // Keyed on focusKey, so a new key gives a fresh requester and resets contentHasFocus to false,
    // which restarts the focus effect below.
    val contentFocusRequester = remember(focusKey) { FocusRequester() }
    val contentRootView = LocalView.current
    // Set by onFocusChanged on the Surface and read by the effects below to decide whether to keep
    // requesting focus.
    val contentHasFocus = remember(focusKey) { mutableStateOf(false) }
    // Id of the TextInput currently being edited, or null.
    val activeTextInputId = remember { mutableStateOf<String?>(null) }
    // Displayed text value per item while the view stays composed.
    val textInputValues = remember { mutableStateMapOf<String, String>() }

    // Back closes an open text input and discards its value.
    BackHandler(enabled = activeTextInputId.value != null) {
        // The id is read before it is cleared so that its stored text can be dropped; clearing it
        // also restarts the focus effect, because the id is one of that effect's keys.
        val openId = activeTextInputId.value
        if (openId != null) textInputValues.remove(openId)
        activeTextInputId.value = null
    }

    // Pull focus onto the panel while no text input is open, retrying for up to 20 frames until
    // the panel reports focus.
    LaunchedEffect(focusKey, activeTextInputId.value) {
        // Leaves focus with the open text field; when the id returns to null the effect restarts
        // and reclaims focus.
        if (activeTextInputId.value != null) return@LaunchedEffect
        // Waits one frame first, so the Surface's focusRequester modifier has had a frame to
        // attach before focus is requested.
        withFrameNanos { }
        // runCatching swallows any exception from requestFocus, such as FocusRequester's error
        // when it is not yet attached. The root view is asked first, then the panel.
        runCatching { contentRootView.requestFocus() }
        runCatching { contentFocusRequester.requestFocus() }
        if (contentHasFocus.value) return@LaunchedEffect
        // This allows up to 21 attempts, one before the loop and twenty in it. Each iteration
        // checks the flag before waiting another frame.
        repeat(20) {
            if (contentHasFocus.value) return@LaunchedEffect
            withFrameNanos { }
            runCatching { contentRootView.requestFocus() }
            runCatching { contentFocusRequester.requestFocus() }
        }
    }
    // Also request focus synchronously on each composition while unfocused and no text input
    // is open.
    if (!contentHasFocus.value && activeTextInputId.value == null) {
        // Runs after every composition that takes this branch; once onFocusChanged reports focus,
        // the branch is skipped.
        SideEffect {
            runCatching { contentRootView.requestFocus() }
            runCatching { contentFocusRequester.requestFocus() }
        }
    }
    // The Unit key means this is set up once, and focus is cleared from the root view only when
    // the dialog leaves composition.
    DisposableEffect(Unit) {
        onDispose { contentRootView.clearFocus() }
    }

    // For example, a 400 dp screen gives 340 dp, while a 360 dp screen gives 306 dp, which is
    // raised to 320 dp to match the widthIn minimum.
    val contentMaxWidth = remember(configuration.screenWidthDp) {
        (configuration.screenWidthDp * 0.85f).dp.coerceAtLeast(320.dp)
    }
    // For example, a 320 dp tall screen gives 272 dp, which is raised to 300 dp; heightIn
    // separately enforces a 280 dp minimum.
    val menuMaxHeight = remember(configuration.screenHeightDp) {
        (configuration.screenHeightDp * 0.85f).dp.coerceAtLeast(300.dp)
    }
    // The handler's lambdas capture these values as they are now, so it must be rebuilt whenever
    // any of them changes. Otherwise Up/Down would step from an outdated focusedIndex, or typing
    // mode would not be seen.
    val contentKeyHandler = remember(
        flatItems, items, focusedIndex, expandedGroups, activeTextInputId.value,
    ) {
        buildContentOnlyKeyHandler(
            flatItems = flatItems,
            contextItems = items,
            focusedIndex = focusedIndex,
            expandedGroups = expandedGroups,
            onFocusedIndexChange = onFocusedIndexChange,
            onExpandedGroupsChange = onExpandedGroupsChange,
            onDismiss = onDismiss,
            onNavigateToSubmenu = onNavigateToSubmenu,
            activeTextInputId = activeTextInputId.value,
            onActivateTextInput = { id -> activeTextInputId.value = id },
            onDeactivateTextInput = { id ->
                textInputValues.remove(id)
                activeTextInputId.value = null
            },
        )
    }
    // Row tap activation: moves the highlight to the tapped item and runs the same action as
    // Enter. Ignored while a text input is open.
    val onItemActivated: (String) -> Unit = onActivated@{ id ->
        if (activeTextInputId.value != null) return@onActivated
        // indexOf returns -1 for an id that is not in flatItems, and in that case the highlight
        // stays where it is.
        val idx = flatItems.indexOf(id)
        if (idx >= 0 && idx != focusedIndex) onFocusedIndexChange(idx)
        // Group header rows appear in flatItems as "group_" plus the group id. For example,
        // "group_display" with expandedGroups {"display"} becomes {}, and with {} it becomes
        // {"display"}.
        if (id.startsWith("group_")) {
            val groupId = id.removePrefix("group_")
            onExpandedGroupsChange(
                if (groupId in expandedGroups) expandedGroups - groupId else expandedGroups + groupId
            )
        } else {
            // Unlike the Enter path, this has no Group branch; item types that are not listed, or
            // ids with no match, do nothing.
            when (val ci = findContextMenuItem(items, id)) {
                is ContextMenuItem.Action -> if (ci.enabled) {
                    ci.onClick()
                    if (ci.dismissOnClick) onDismiss()
                }
                is ContextMenuItem.Toggle -> {
                    ci.onToggle()
                    if (ci.dismissOnClick) onDismiss()
                }
                is ContextMenuItem.Radio -> {
                    ci.onSelect()
                    if (ci.dismissOnClick) onDismiss()
                }
                is ContextMenuItem.SubMenu -> onNavigateToSubmenu?.invoke(ci)
                is ContextMenuItem.DialogAction -> ci.dialogBuilder()
                is ContextMenuItem.TextInput -> {
                    // Sets the id directly instead of going through onActivateTextInput, which has
                    // the same effect. If dismissOnClick is set, the dialog then closes straight
                    // away.
                    activeTextInputId.value = ci.itemId
                    ci.onActivate()
                    if (ci.dismissOnClick) onDismiss()
                }
                else -> {}
            }
        }
    }
    // remember with no keys keeps a single lambda that reads the state each time it is called, so
    // it always reflects the current id.
    val blockBackDismissContentOnly = remember { { activeTextInputId.value != null } }

    // isBackDismissBlocked stops the overlay's own back dismissal while a text field is open, so
    // Back only closes the field.
    DialogOverlay(
        onDismissRequest = onDismiss,
        modifier = modifier,
        isBackDismissBlocked = blockBackDismissContentOnly,
    ) {
        val contentShape = RoundedCornerShape(20.dp)
        // focusRequester comes before focusable so that the requester targets this focus node, and
        // onFocusChanged, which comes after it, reports that node's state.
        Surface(
            onClick = {},
            modifier = Modifier
                .widthIn(min = 320.dp, max = contentMaxWidth)
                .heightIn(min = 280.dp, max = menuMaxHeight)
                .focusRequester(contentFocusRequester)
                .focusable()
                .onFocusChanged { contentHasFocus.value = it.isFocused }
                .onPreviewKeyEvent(
                    remember(contentKeyHandler, onDismiss) {
                        { event: KeyEvent ->
                            if (event.type != KeyEventType.KeyDown) {
                                // Only KeyDown is handled; KeyUp and other event types return
                                // false, so they are not consumed.
                                false
                            } else when (event.key) {
                                Key.DirectionUp -> contentKeyHandler.onDpadUp()
                                Key.DirectionDown -> contentKeyHandler.onDpadDown()
                                Key.DirectionLeft -> contentKeyHandler.onDpadLeft()
                                Key.DirectionRight -> contentKeyHandler.onDpadRight()
                                // Enter and the D-pad center button both activate the highlighted
                                // row.
                                Key.Enter, Key.DirectionCenter -> contentKeyHandler.onButtonA()
                                // Back is handled here rather than through onButtonB and is always
                                // consumed. With a field open it discards that field's text, as
                                // the BackHandler does; otherwise it dismisses the menu.
                                Key.Back -> {
                                    val openId = activeTextInputId.value
                                    if (openId != null) {
                                        textInputValues.remove(openId)
                                        activeTextInputId.value = null
                                    } else {
                                        onDismiss()
                                    }
                                    true
                                }
                                else -> false
                            }
                        }
                    }
                )
                .onKeyEvent { false },
            shape = contentShape,
            tonalElevation = 8.dp,
        ) {
            // The state holder itself is passed for activeTextInputId so the content can read and
            // change which field is being edited.
            ContentOnlyContextMenuContent(
                title = title,
                items = items,
                expandedGroups = expandedGroups,
                focusedIndex = focusedIndex,
                flatItems = flatItems,
                textInputValues = textInputValues,
                onNavigateToSubmenu = onNavigateToSubmenu,
                headerContent = headerContent,
                onItemActivated = onItemActivated,
                activeTextInputId = activeTextInputId,
            )
        }
    }
}

/**
 * Builds the key handler for the menu panel.
 *
 * Up/Down move the highlight; Left/Right adjust a highlighted slider, and Right also opens a
 * highlighted submenu; Enter activates the highlighted row.
 *
 * While [activeTextInputId] is set, Up/Down are consumed without moving the highlight,
 * Left/Right/Enter are left unconsumed, and Escape closes the text input.
 */
private fun buildContentOnlyKeyHandler(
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
): ContentKeyHandler = ContentKeyHandler(
    onDpadUp = {
        // While typing, consume Up without moving the highlight.
        if (activeTextInputId != null) return@ContentKeyHandler true
        val newIndex = (focusedIndex - 1).coerceAtLeast(0)
        if (newIndex != focusedIndex) onFocusedIndexChange(newIndex)
        true
    },
    onDpadDown = {
        if (activeTextInputId != null) return@ContentKeyHandler true
        val newIndex = (focusedIndex + 1).coerceAtMost(flatItems.lastIndex.coerceAtLeast(0))
        if (newIndex != focusedIndex) onFocusedIndexChange(newIndex)
        true
    },
    onDpadLeft = {
        // Leave Left/Right to the text field while typing.
        if (activeTextInputId != null) return@ContentKeyHandler false
        val id = flatItems.getOrNull(focusedIndex) ?: return@ContentKeyHandler false
        val item = findContextMenuItem(contextItems, id)
        when (item) {
            is ContextMenuItem.Slider -> {
                // Left acts only on a Slider; any other item returns false, so the key passes on
                // unconsumed.
                item.onDecrease()
                true
            }
            else -> false
        }
    },
    onDpadRight = {
        if (activeTextInputId != null) return@ContentKeyHandler false
        val id = flatItems.getOrNull(focusedIndex) ?: return@ContentKeyHandler false
        when (val item = findContextMenuItem(contextItems, id)) {
            is ContextMenuItem.Slider -> {
                // Right increases a Slider by the same one-step callback contract that Left uses
                // for decreasing.
                item.onIncrease()
                true
            }
            is ContextMenuItem.SubMenu -> {
                // Right on a SubMenu row opens it.
                onNavigateToSubmenu?.invoke(item)
                // Returns true even when onNavigateToSubmenu is null, so Right is still consumed
                // on a SubMenu row.
                true
            }
            else -> false
        }
    },
    onButtonA = {
        // While typing, leave Enter unconsumed and fire nothing.
        if (activeTextInputId != null) return@ContentKeyHandler false
        val id = flatItems.getOrNull(focusedIndex) ?: return@ContentKeyHandler false
        if (id.startsWith("group_")) {
            // This group toggle works the same way as the one for a tapped group header row.
            val groupId = id.removePrefix("group_")
            onExpandedGroupsChange(
                if (groupId in expandedGroups) expandedGroups - groupId else expandedGroups + groupId
            )
            // Returns before the item lookup, so a "group_" id never reaches findContextMenuItem.
            return@ContentKeyHandler true
        }
        when (val item = findContextMenuItem(contextItems, id)) {
            is ContextMenuItem.Action -> {
                // A disabled Action fires nothing but still consumes Enter.
                if (item.enabled) {
                    item.onClick()
                    if (item.dismissOnClick) onDismiss()
                }
                true
            }
            is ContextMenuItem.Toggle -> {
                item.onToggle()
                if (item.dismissOnClick) onDismiss()
                true
            }
            is ContextMenuItem.Radio -> {
                item.onSelect()
                if (item.dismissOnClick) onDismiss()
                true
            }
            is ContextMenuItem.Group -> {
                // A Group item found by the lookup toggles its groupId the same way a "group_" row
                // does.
                val groupId = item.groupId
                onExpandedGroupsChange(
                    if (groupId in expandedGroups) expandedGroups - groupId
                    else expandedGroups + groupId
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
                // Enter opens the field.
                onActivateTextInput(item.itemId)
                // The id is set first, which rebuilds the handler in typing mode on recomposition,
                // and then the item's own activation runs. If dismissOnClick is set, the dialog
                // closes at once.
                item.onActivate()
                if (item.dismissOnClick) onDismiss()
                true
            }
            else -> false
        }
    },
    // Escape closes an open text input; otherwise it is left unconsumed.
    onButtonB = {
        if (activeTextInputId != null) {
            // The deactivate callback removes the field's stored text and clears the active id.
            onDeactivateTextInput(activeTextInputId)
            true
        } else {
            false
        }
    },
)
