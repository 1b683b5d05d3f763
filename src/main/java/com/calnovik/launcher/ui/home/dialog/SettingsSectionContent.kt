/*
 * Draws a list of settings items in Compose and builds the key handler that moves focus through
 * them. SettingsSectionContent and AboutSettingsContent lay the items out in a scrolling column
 * and pass each one to RenderSettingsItem, which picks a row composable by the item's subtype and
 * recurses into expanded groups. Focus is not stored here: callers pass a flat list of item ids
 * and a focused index, and an item shows focus when its id sits at that index. A click calls
 * onItemRequestFocus and then onItemActivated with the item id, while text edits pass through
 * caller-held maps until they are committed. createSettingsKeyHandler turns the focused index and
 * the max index into up, down, left, right and activate handlers.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package com.calnovik.launcher.ui.home.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Gamepad
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.calnovik.R
import com.calnovik.launcher.ui.home.ContentKeyHandler

/**
 * Reusable content composable for rendering settings items.
 */
@Composable
fun SettingsSectionContent(
    items: List<SettingsItem>,
    expandedGroups: Set<String>,
    focusedItemIndex: Int,
    flatItems: List<String>,
    showFocusIndicators: Boolean = true,
    activeTextInputId: String? = null,
    textInputValues: Map<String, String> = emptyMap(),
    onTextInputValueChange: (String, String) -> Unit = { _, _ -> },
    onTextInputDone: (String) -> Unit = {},
    onTextInputCancel: (String) -> Unit = {},
    onItemRequestFocus: (String) -> Unit = {},
    onItemActivated: (String) -> Unit = {}
) {
    // Track if any slider is being dragged to disable scroll
    var isSliderDragging by remember { mutableStateOf(false) }

    // Scrolling is disabled while any slider reports a drag, so a drag on a slider thumb moves
    // only the slider and not the column. The flag is shared by every item, including group
    // children, because the same onSliderDragChanged lambda is passed down through the recursion.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState(), enabled = !isSliderDragging)
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Top-level items render in list order; children of expanded groups are drawn inside their
        // group's row by RenderSettingsItem.
        items.forEach { item ->
            RenderSettingsItem(
                item = item,
                expandedGroups = expandedGroups,
                focusedItemIndex = focusedItemIndex,
                flatItems = flatItems,
                showFocusIndicators = showFocusIndicators,
                activeTextInputId = activeTextInputId,
                textInputValues = textInputValues,
                onTextInputValueChange = onTextInputValueChange,
                onTextInputDone = onTextInputDone,
                onTextInputCancel = onTextInputCancel,
                onItemRequestFocus = onItemRequestFocus,
                onItemActivated = onItemActivated,
                onSliderDragChanged = { isSliderDragging = it }
            )
        }
    }
}

/**
 * Renders a single settings item based on its type.
 */
@Composable
fun RenderSettingsItem(
    item: SettingsItem,
    expandedGroups: Set<String>,
    focusedItemIndex: Int,
    flatItems: List<String>,
    showFocusIndicators: Boolean = true,
    activeTextInputId: String? = null,
    textInputValues: Map<String, String> = emptyMap(),
    onTextInputValueChange: (String, String) -> Unit = { _, _ -> },
    onTextInputDone: (String) -> Unit = {},
    onTextInputCancel: (String) -> Unit = {},
    onItemRequestFocus: (String) -> Unit = {},
    onItemActivated: (String) -> Unit = {},
    onSliderDragChanged: ((Boolean) -> Unit)? = null
) {
    // getOrNull makes an out-of-range index such as -1 match nothing instead of throwing. With
    // flatItems ["a", "b"] and index 1, only the item whose id is "b" is focused. If two items
    // share an id, both show focus. When showFocusIndicators is false, no item is focused.
    val isFocused = showFocusIndicators && flatItems.getOrNull(focusedItemIndex) == item.id
    // Each item position keeps its own requester across recompositions, so the effect below always
    // targets this row's Box.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }

    // Auto-scroll to focused item
    LaunchedEffect(isFocused) {
        // The effect is keyed on isFocused and restarts whenever it changes, but it scrolls only
        // when the item gains focus. Any exception thrown by bringIntoView is caught and dropped.
        if (isFocused) {
            runCatching { bringIntoViewRequester.bringIntoView() }
        }
    }

    // Divider and MarkdownBox get a no-op. The other items get a lambda remembered on the item and
    // both callbacks, so a new lambda is made only when one of those three changes.
    val onClick: () -> Unit = when (item) {
        is SettingsItem.Divider, is SettingsItem.MarkdownBox -> { -> }
        else -> remember(item, onItemRequestFocus, onItemActivated) {
            {
                // The caller receives the focus request before the activation, so its focused
                // index already points at this item when it handles the activation.
                onItemRequestFocus(item.id)
                onItemActivated(item.id)
            }
        }
    }

    // The requester sits on the Box around the whole row. For a group, that Box also holds its
    // expanded children, so bringing the group into view targets the entire block.
    Box(modifier = Modifier.bringIntoViewRequester(bringIntoViewRequester)) {
        // Info and MarkdownBox rows receive no onClick, so clicking them has no effect here.
        when (item) {
            is SettingsItem.Divider -> SettingsDividerItem()

            is SettingsItem.Toggle -> SettingsToggleItem(
                title = item.label,
                description = item.description,
                icon = item.icon,
                isChecked = item.isChecked(),
                isFocused = isFocused,
                onClick = onClick
            )

            is SettingsItem.Radio -> SettingsRadioItem(
                title = item.label,
                description = item.description,
                icon = item.icon,
                isSelected = item.isSelected(),
                isFocused = isFocused,
                onClick = onClick
            )

            is SettingsItem.Action -> SettingsActionItem(
                title = item.label,
                icon = item.icon,
                isFocused = isFocused,
                onClick = onClick
            )

            is SettingsItem.SubPage -> SettingsSubPageItem(
                title = item.label,
                description = item.description,
                icon = item.icon,
                isFocused = isFocused,
                onClick = onClick
            )

            is SettingsItem.Link -> SettingsLinkItem(
                title = item.label,
                url = item.description,
                icon = item.icon,
                isFocused = isFocused,
                onClick = onClick
            )

            is SettingsItem.Info -> SettingsInfoItem(
                title = item.label,
                icon = item.icon,
                value = item.value(),
                valueColor = item.valueColor(),
                isFocused = isFocused
            )

            is SettingsItem.ThemeCard -> SettingsThemeCardItem(
                displayName = item.displayName,
                isSelected = item.isSelected,
                previewFile = item.previewFile,
                isDefault = item.isDefault,
                isFocused = isFocused,
                onClick = onClick
            )

            is SettingsItem.TextInput -> {
                // Use activeTextInputId based on item's id for isActive check
                val itemId = item.itemId
                // A pending edit in textInputValues takes priority over the stored value. For
                // example, if the stored value is "abc" and the map holds "ab" for this itemId,
                // the row shows "ab". With no map entry, item.value() is shown.
                val displayValue = textInputValues[itemId] ?: item.value()

                // Each change goes only to the caller, keyed by itemId. The item's own
                // onValueChange is not called until the edit is finished.
                val handleValueChange = remember(item, onTextInputValueChange) {
                    { newVal: String -> onTextInputValueChange(itemId, newVal) }
                }
                // On done, the final value is first committed through item.onValueChange, and only
                // then does the caller learn the edit is over.
                val handleDone = remember(item, onTextInputDone) {
                    { finalValue: String ->
                        item.onValueChange(finalValue)
                        onTextInputDone(itemId)
                    }
                }
                // Cancel only notifies the caller. item.onValueChange is never called, so the
                // stored value stays as it was.
                val handleCancel = remember(item, onTextInputCancel) {
                    { onTextInputCancel(itemId) }
                }

                // Text state and the active check are keyed by item.itemId, while focus and click
                // callbacks use item.id. isActive is true only when activeTextInputId equals
                // itemId.
                SettingsTextInputItem(
                    label = item.label,
                    icon = item.icon,
                    value = displayValue,
                    onValueChange = handleValueChange,
                    placeholder = item.placeholder,
                    isPassword = item.isPassword,
                    isFocused = isFocused,
                    isActive = activeTextInputId == itemId,
                    onDone = handleDone,
                    onCancel = handleCancel,
                    onClick = onClick
                )
            }

            is SettingsItem.MarkdownBox -> SettingsMarkdownBoxItem(
                title = item.label,
                markdown = item.markdown(),
                icon = item.icon,
                isFocused = isFocused
            )

            is SettingsItem.Slider -> SettingsSliderItem(
                title = item.label,
                description = item.description,
                icon = item.icon,
                value = item.value().toFloat(),
                valueLabel = item.valueLabel(item.value()),
                isFocused = isFocused,
                onValueChange = item.onValueChange,
                onDecrease = item.onDecrease,
                onIncrease = item.onIncrease,
                showButtons = item.showStepButtons,
                hint = item.hint,
                onDragChanged = onSliderDragChanged
            )

            is SettingsItem.Group -> {
                // Expansion is looked up by groupId, not by the item's id, so the caller's
                // expandedGroups must hold groupId values.
                val isExpanded = expandedGroups.contains(item.groupId)
                // The group header gets the same onClick as other items. Whether a click toggles
                // expansion is left to the caller's onItemActivated.
                SettingsGroupSection(
                    title = item.title,
                    icon = item.icon,
                    isExpanded = isExpanded,
                    isFocused = isFocused,
                    onClick = onClick
                ) {
                    // A collapsed group composes no children, so none of them can scroll into
                    // view. Children receive the same flatItems and focus index, so each child is
                    // matched by its own id in the flat list.
                    if (isExpanded) {
                        // items() is called again on every recomposition of the group, so the
                        // child list reflects the current state.
                        item.items().forEach { subItem ->
                            RenderSettingsItem(
                                item = subItem,
                                expandedGroups = expandedGroups,
                                focusedItemIndex = focusedItemIndex,
                                flatItems = flatItems,
                                showFocusIndicators = showFocusIndicators,
                                activeTextInputId = activeTextInputId,
                                textInputValues = textInputValues,
                                onTextInputValueChange = onTextInputValueChange,
                                onTextInputDone = onTextInputDone,
                                onTextInputCancel = onTextInputCancel,
                                onItemRequestFocus = onItemRequestFocus,
                                onItemActivated = onItemActivated,
                                onSliderDragChanged = onSliderDragChanged
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Content composable for the About section with app logo and version info.
 */
@Composable
fun AboutSettingsContent(
    items: List<SettingsItem>,
    expandedGroups: Set<String>,
    focusedItemIndex: Int,
    flatItems: List<String>,
    appVersion: String,
    showFocusIndicators: Boolean = true,
    onItemRequestFocus: (String) -> Unit = {},
    onItemActivated: (String) -> Unit = {}
) {
    // Nothing here tracks slider drags, so scrolling stays enabled at all times. Items are
    // rendered without text-input arguments, so any TextInput item here is never active and shows
    // only its stored value.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // App logo and version card
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(16.dp),
            color = MaterialTheme.colorScheme.surfaceColorAtElevation(2.dp)
        ) {
            // Centred header card showing a logo, title and version above the About items.
            Column(
                modifier = Modifier.padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null contentDescription marks the icon as decorative for accessibility.
                Icon(
                    imageVector = Icons.Default.Gamepad,
                    contentDescription = null,
                    modifier = Modifier.size(72.dp),
                    tint = MaterialTheme.colorScheme.primary
                )
                Text(
                    text = stringResource(R.string.settings_about_title),
                    style = MaterialTheme.typography.headlineSmall,
                    fontWeight = FontWeight.Bold
                )
                // appVersion is supplied as the format argument of the settings_about_version
                // string resource.
                Text(
                    text = stringResource(R.string.settings_about_version, appVersion),
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        }

        // Render the about items
        items.forEach { item ->
            RenderSettingsItem(
                item = item,
                expandedGroups = expandedGroups,
                focusedItemIndex = focusedItemIndex,
                flatItems = flatItems,
                showFocusIndicators = showFocusIndicators,
                onItemRequestFocus = onItemRequestFocus,
                onItemActivated = onItemActivated
            )
        }
    }
}

/**
 * Shared key handler for settings content navigation.
 */
fun createSettingsKeyHandler(
    focusedIndex: Int,
    maxIndex: Int,
    onIndexChange: (Int) -> Unit,
    onActivate: (Int) -> Boolean = { false },
    onLeft: (Int) -> Boolean = { false },
    onRight: (Int) -> Boolean = { false },
    allowLeftExit: Boolean = true
) = ContentKeyHandler(
    {
        // UP clamps at 0. From index 3 it reports 2, but at index 0 the new index equals the old
        // one, so onIndexChange is not called.
        val newIndex = (focusedIndex - 1).coerceAtLeast(0)
        if (newIndex != focusedIndex) onIndexChange(newIndex)
        // UP is always consumed
        true
    },
    {
        // DOWN clamps at maxIndex. With maxIndex 4, index 2 reports 3, while index 4 stays at 4
        // with no callback. If focusedIndex is already past maxIndex, for example 6 with maxIndex
        // 4, the handler reports 4.
        val newIndex = (focusedIndex + 1).coerceAtMost(maxIndex)
        if (newIndex != focusedIndex) onIndexChange(newIndex)
        // DOWN is always consumed, even at the bottom
        true
    },
    // An unhandled LEFT is only passed on when leaving the content is allowed
    { onLeft(focusedIndex) || !allowLeftExit },
    { onRight(focusedIndex) },
    { onActivate(focusedIndex) }
)
