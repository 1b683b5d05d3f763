/*
 * Renders a context menu's tree of items as a Compose column whose item list scrolls, with an
 * optional title fixed above it. ContextMenuSectionContent owns the scroll state, the radio-group
 * lookup and the scroll-to-focus effect. It hands off to RenderContextMenuItems and
 * RenderContextMenuItem, which call each other to draw expanded groups one level deeper. A row is
 * focused when its id equals the entry of flatItems at focusedIndex. Toggle, radio and slider rows
 * show values that optional optimistic state can override under a scope key. Taps go to
 * onItemActivated through activationModifier, and a slider drag switches off scrolling through a
 * shared flag.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu

import android.view.MotionEvent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.calnovik.launcher.ui.home.dialog.theme.ThemeMediaSlot

/**
 * flatItems is the focus order as item ids, and focusedIndex indexes into it; neither is checked
 * against items, so an id missing from the tree simply focuses nothing.
 */
@Composable
fun ContextMenuSectionContent(
    items: List<ContextMenuItem>,
    expandedGroups: Set<String>,
    focusedIndex: Int,
    flatItems: List<String>,
    modifier: Modifier = Modifier,
    title: String? = null,
    isContentFocused: Boolean = true,
    activeTextInputId: String? = null,
    textInputValues: Map<String, String> = emptyMap(),
    onTextInputValueChange: (String, String) -> Unit = { _, _ -> },
    onTextInputDone: (String) -> Unit = {},
    onTextInputCancel: (String) -> Unit = {},
    onNavigateToSubmenu: ((ContextMenuItem.SubMenu) -> Unit)? = null,
    onItemActivated: ((String) -> Unit)? = null,
    optimisticState: ContextMenuOptimisticState? = null,
    optimisticScopeKey: String = "context_menu"
) {
    val scrollState = rememberScrollState()
    // Set by any slider row through onSliderDragChanged; while it is true the inner column's
    // verticalScroll is disabled, so dragging a slider does not also scroll the list.
    var isSliderDragging by remember { mutableStateOf(false) }
    val density = LocalDensity.current
    // Rebuilt only when items or expandedGroups change, and read by radio rows to find a group key
    // from their itemId.
    val radioGroupLookup = remember(items, expandedGroups) {
        buildContextMenuRadioGroupLookup(items, expandedGroups)
    }

    // Keep the focused row in view, assuming a fixed row height.
    LaunchedEffect(focusedIndex, flatItems.size) {
        // With no rows or a negative index there is nothing to scroll to, so the effect ends
        // without touching the scroll position.
        if (flatItems.isEmpty() || focusedIndex < 0) return@LaunchedEffect
        // The offset is an estimate of index times a fixed 52dp row; the title, spacing and real
        // row heights are not measured.
        val rowHeightPx = with(density) { 52.dp.toPx() }
        // Example: at density 2, 52dp is 104px, so focusedIndex 3 targets 312px; an index past the
        // end is clamped to lastIndex first, so a stale index scrolls to the last row.
        val targetY = (focusedIndex.coerceIn(0, flatItems.lastIndex) * rowHeightPx).toInt().coerceAtLeast(0)
        // runCatching drops any throwable from the animation, including the cancellation that
        // comes when a new focusedIndex restarts this effect.
        runCatching { scrollState.animateScrollTo(targetY) }
    }

    // The outer column holds the title, and the inner column takes the remaining height through
    // weight(1f), so only the items scroll.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        if (title != null) {
            Text(
                text = title,
                modifier = Modifier.padding(horizontal = 4.dp, vertical = 8.dp),
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold
            )
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(scrollState, enabled = !isSliderDragging),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // Depth 0 marks the top level, which gets no indent.
            RenderContextMenuItems(
                items = items,
                expandedGroups = expandedGroups,
                focusedIndex = focusedIndex,
                flatItems = flatItems,
                depth = 0,
                isContentFocused = isContentFocused,
                activeTextInputId = activeTextInputId,
                textInputValues = textInputValues,
                onTextInputValueChange = onTextInputValueChange,
                onTextInputDone = onTextInputDone,
                onTextInputCancel = onTextInputCancel,
                onNavigateToSubmenu = onNavigateToSubmenu,
                onItemActivated = onItemActivated,
                onSliderDragChanged = { isSliderDragging = it },
                radioGroupLookup = radioGroupLookup,
                optimisticState = optimisticState,
                optimisticScopeKey = optimisticScopeKey
            )
        }
    }
}

/**
 * Draws one level of items, each in its own full-width Box, and passes every callback and state
 * value down unchanged so nested levels behave like the top one.
 */
@Composable
private fun RenderContextMenuItems(
    items: List<ContextMenuItem>,
    expandedGroups: Set<String>,
    focusedIndex: Int,
    flatItems: List<String>,
    depth: Int,
    isContentFocused: Boolean = true,
    activeTextInputId: String? = null,
    textInputValues: Map<String, String> = emptyMap(),
    onTextInputValueChange: (String, String) -> Unit = { _, _ -> },
    onTextInputDone: (String) -> Unit = {},
    onTextInputCancel: (String) -> Unit = {},
    onNavigateToSubmenu: ((ContextMenuItem.SubMenu) -> Unit)? = null,
    onItemActivated: ((String) -> Unit)? = null,
    onSliderDragChanged: ((Boolean) -> Unit)? = null,
    radioGroupLookup: Map<String, String> = emptyMap(),
    optimisticState: ContextMenuOptimisticState? = null,
    optimisticScopeKey: String = "context_menu"
) {
    // Nested levels sit inside their parent's padded Box, so offsets add up: depth 1 is 12dp from
    // the edge, and depth 2 is 12 + 24 = 36dp.
    val indent = if (depth > 0) Modifier.padding(start = (depth * 12).dp) else Modifier

    // Focus is matched by id: nothing is focused when isContentFocused is false or focusedIndex is
    // out of range (getOrNull yields null), and duplicate ids would highlight every matching row.
    items.forEach { item ->
        val isFocused = isContentFocused && flatItems.getOrNull(focusedIndex) == item.id

        Box(
            modifier = indent.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            RenderContextMenuItem(
                item = item,
                isFocused = isFocused,
                expandedGroups = expandedGroups,
                focusedIndex = focusedIndex,
                flatItems = flatItems,
                depth = depth,
                isContentFocused = isContentFocused,
                activeTextInputId = activeTextInputId,
                textInputValues = textInputValues,
                onTextInputValueChange = onTextInputValueChange,
                onTextInputDone = onTextInputDone,
                onTextInputCancel = onTextInputCancel,
                onNavigateToSubmenu = onNavigateToSubmenu,
                onItemActivated = onItemActivated,
                onSliderDragChanged = onSliderDragChanged,
                radioGroupLookup = radioGroupLookup,
                optimisticState = optimisticState,
                optimisticScopeKey = optimisticScopeKey
            )
        }
    }
}

/**
 * Chooses a row composable by item subtype and maps the item's fields and the shared callbacks
 * onto it; the subtypes that read no optimistic state show the item's own values.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun RenderContextMenuItem(
    item: ContextMenuItem,
    isFocused: Boolean,
    expandedGroups: Set<String>,
    focusedIndex: Int,
    flatItems: List<String>,
    depth: Int,
    isContentFocused: Boolean = true,
    activeTextInputId: String? = null,
    textInputValues: Map<String, String> = emptyMap(),
    onTextInputValueChange: (String, String) -> Unit = { _, _ -> },
    onTextInputDone: (String) -> Unit = {},
    onTextInputCancel: (String) -> Unit = {},
    onNavigateToSubmenu: ((ContextMenuItem.SubMenu) -> Unit)? = null,
    onItemActivated: ((String) -> Unit)? = null,
    onSliderDragChanged: ((Boolean) -> Unit)? = null,
    radioGroupLookup: Map<String, String> = emptyMap(),
    optimisticState: ContextMenuOptimisticState? = null,
    optimisticScopeKey: String = "context_menu"
) {
    // Remembered per item id, so the same source survives recompositions of this row.
    val interactionSource = remember(item.id) { MutableInteractionSource() }
    when (item) {
        is ContextMenuItem.Action -> {
            // An Action row is clickable only when the item is enabled.
            ContextMenuActionItem(
                label = item.label,
                icon = item.icon,
                enabled = item.enabled,
                glyphLabel = item.glyphLabel,
                isFocused = isFocused,
                modifier = activationModifier(onItemActivated, interactionSource, item, item.enabled)
            )
            // The effect exists only while the row is focused and is keyed by itemId, so onFocused
            // runs once each time the row gains focus, not on every recomposition.
            if (isFocused) {
                LaunchedEffect(item.itemId) { item.onFocused?.invoke() }
            }
        }
        is ContextMenuItem.Group -> {
            // The header only reports activation; whether the group is open comes entirely from
            // the caller's expandedGroups set.
            val isExpanded = expandedGroups.contains(item.groupId)
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                ContextMenuGroupHeader(
                    title = item.title,
                    icon = item.icon,
                    isExpanded = isExpanded,
                    isFocused = isFocused,
                    modifier = activationModifier(onItemActivated, interactionSource, item)
                )
                // Children are composed only while the group is open, one level deeper, and
                // item.items() is read again on each composition.
                if (isExpanded) {
                    RenderContextMenuItems(
                        items = item.items(),
                        expandedGroups = expandedGroups,
                        focusedIndex = focusedIndex,
                        flatItems = flatItems,
                        depth = depth + 1,
                        isContentFocused = isContentFocused,
                        activeTextInputId = activeTextInputId,
                        textInputValues = textInputValues,
                        onTextInputValueChange = onTextInputValueChange,
                        onTextInputDone = onTextInputDone,
                        onTextInputCancel = onTextInputCancel,
                        onNavigateToSubmenu = onNavigateToSubmenu,
                        onItemActivated = onItemActivated,
                        onSliderDragChanged = onSliderDragChanged,
                        radioGroupLookup = radioGroupLookup,
                        optimisticState = optimisticState,
                        optimisticScopeKey = optimisticScopeKey
                    )
                }
            }
        }
        is ContextMenuItem.Toggle -> {
            // The item's own state is read on each composition; optimistic state may override it,
            // and a null result or absent optimistic state shows the item's value.
            val provisionalChecked = item.isChecked()
            val displayChecked = optimisticState?.resolveToggle(
                scopeKey = optimisticScopeKey,
                itemId = item.itemId,
                actualValue = provisionalChecked
            ) ?: provisionalChecked

            ContextMenuToggleItem(
                label = item.label,
                icon = item.icon,
                description = item.description,
                isChecked = displayChecked,
                isFocused = isFocused,
                modifier = activationModifier(onItemActivated, interactionSource, item)
            )
        }
        is ContextMenuItem.Radio -> {
            val provisionalSelected = item.isSelected()
            // An item missing from the lookup gets a key built from its own itemId, so it forms a
            // group of one.
            val groupKey = radioGroupLookup[item.itemId] ?: "radio_item_${item.itemId}"
            // The group key goes in with the item id so the optimistic state can resolve this
            // radio within its group; a null result falls back to the item's own selection.
            val displaySelected = optimisticState?.resolveRadio(
                scopeKey = optimisticScopeKey,
                groupKey = groupKey,
                itemId = item.itemId,
                actualSelected = provisionalSelected
            ) ?: provisionalSelected

            ContextMenuRadioItem(
                label = item.label,
                icon = item.icon,
                description = item.description,
                isSelected = displaySelected,
                isFocused = isFocused,
                modifier = activationModifier(onItemActivated, interactionSource, item)
            )
        }
        is ContextMenuItem.Slider -> {
            val provisionalValue = item.value()
            val displayValue = optimisticState?.resolveSlider(
                scopeKey = optimisticScopeKey,
                itemId = item.itemId,
                actualValue = provisionalValue
            ) ?: provisionalValue

            // On ACTION_DOWN the slider reports activation, and returning false leaves the event
            // unconsumed so the slider still receives the drag.
            val sliderKeyFilterModifier = Modifier.pointerInteropFilter { event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    onItemActivated?.invoke(item.id)
                }
                false
            }

            // Without its own onValueChange, a drag becomes at most one onDecrease or onIncrease
            // call, chosen by comparing to the currently shown value: from 0.5, a drag to 0.7
            // calls onIncrease once, and an equal value calls neither.
            val valueChangeHandler = item.onValueChange ?: { newValue: Float ->
                val current = optimisticState?.resolveSlider(
                    scopeKey = optimisticScopeKey,
                    itemId = item.itemId,
                    actualValue = item.value()
                ) ?: item.value()
                if (newValue < current) item.onDecrease() else if (newValue > current) item.onIncrease()
            }

            // In onValueChange the value is clamped and the handler runs before setSlider, so the
            // fallback handler compares against the previous shown value. The arrow callbacks step
            // from the shown value by estimateContextMenuSliderStep, clamp, record it
            // optimistically and then notify the item; for example, 0.05 minus a step of 0.1 in
            // range 0..1 records 0.
            ContextMenuSliderItem(
                label = item.label,
                icon = item.icon,
                value = displayValue,
                valueText = item.valueLabel(displayValue),
                valueRange = item.valueRange,
                steps = item.steps,
                onValueChange = { newValue ->
                    val clamped = newValue.coerceIn(item.valueRange.start, item.valueRange.endInclusive)
                    valueChangeHandler(clamped)
                    optimisticState?.setSlider(
                        scopeKey = optimisticScopeKey,
                        itemId = item.itemId,
                        nextValue = clamped
                    )
                },
                onDecrease = {
                    val current = optimisticState?.resolveSlider(
                        scopeKey = optimisticScopeKey,
                        itemId = item.itemId,
                        actualValue = item.value()
                    ) ?: item.value()
                    val step = estimateContextMenuSliderStep(item)
                    val updated = (current - step).coerceIn(item.valueRange.start, item.valueRange.endInclusive)
                    optimisticState?.setSlider(
                        scopeKey = optimisticScopeKey,
                        itemId = item.itemId,
                        nextValue = updated
                    )
                    item.onDecrease()
                },
                onIncrease = {
                    val current = optimisticState?.resolveSlider(
                        scopeKey = optimisticScopeKey,
                        itemId = item.itemId,
                        actualValue = item.value()
                    ) ?: item.value()
                    val step = estimateContextMenuSliderStep(item)
                    val updated = (current + step).coerceIn(item.valueRange.start, item.valueRange.endInclusive)
                    optimisticState?.setSlider(
                        scopeKey = optimisticScopeKey,
                        itemId = item.itemId,
                        nextValue = updated
                    )
                    item.onIncrease()
                },
                isFocused = isFocused,
                onDragStateChanged = onSliderDragChanged,
                keyEventModifier = sliderKeyFilterModifier
            )
        }
        is ContextMenuItem.SubMenu -> {
            // When onItemActivated is given it takes precedence and the submenu is only reported
            // by id; onNavigateToSubmenu is used only without it.
            ContextMenuSubMenuItem(
                label = item.label,
                icon = item.icon,
                isFocused = isFocused,
                onClick = {
                    if (onItemActivated != null) {
                        onItemActivated(item.id)
                    } else {
                        onNavigateToSubmenu?.invoke(item)
                    }
                }
            )
        }
        is ContextMenuItem.DialogAction -> {
            ContextMenuDialogActionItem(
                label = item.label,
                icon = item.icon,
                description = item.description,
                isFocused = isFocused,
                modifier = activationModifier(onItemActivated, interactionSource, item)
            )
        }
        is ContextMenuItem.TextInput -> {
            // A pending edit in textInputValues wins over the item's stored value; with no entry
            // the row shows item.value().
            val value = textInputValues[item.itemId] ?: item.value()
            // Done first writes the text to the item, then tells the caller editing ended, then
            // runs the item's own onDone. The row is editing only when its itemId is the active
            // one, and while any text input is active it takes no taps.
            ContextMenuTextInputItem(
                label = item.label,
                icon = item.icon,
                value = value,
                onValueChange = { onTextInputValueChange(item.itemId, it) },
                placeholder = item.placeholder,
                isFocused = isFocused,
                isEditing = activeTextInputId == item.itemId,
                onCancel = { onTextInputCancel(item.itemId) },
                onDone = { 
                    item.onValueChange(it)
                    onTextInputDone(item.itemId)
                    item.onDone()
                },
                modifier = activationModifier(onItemActivated, interactionSource, item, enabled = activeTextInputId == null)
            )
        }
        is ContextMenuItem.MediaSlot -> {
            // A disabled slot gets a null onClick, and an enabled one does nothing when
            // onItemActivated is null.
            ThemeMediaSlot(
                label = item.label,
                selection = item.selection,
                isRequired = item.isRequired,
                isFocused = isFocused,
                onClick = if (item.enabled) { { onItemActivated?.invoke(item.id) } } else null
            )
        }
        is ContextMenuItem.Divider -> {
            ContextMenuDivider()
        }
        is ContextMenuItem.Header -> {
            ContextMenuHeader(
                title = item.title,
                subtitle = item.subtitle
            )
        }
        is ContextMenuItem.Info -> {
            // Info rows read their value on each composition and get no activation modifier, so
            // they are never clickable.
            ContextMenuInfoItem(
                label = item.label,
                value = item.value(),
                isFocused = isFocused
            )
        }
    }
}

/**
 * Returns a plain Modifier when there is no handler or the row is disabled, so such rows ignore
 * taps entirely.
 */
private fun activationModifier(
    onItemActivated: ((String) -> Unit)?,
    interactionSource: MutableInteractionSource,
    item: ContextMenuItem,
    enabled: Boolean = true
): Modifier {
    return if (onItemActivated != null && enabled) {
        // indication = null draws no ripple, leaving the row's own focus styling as the only
        // feedback, while presses are still reported to the remembered interaction source.
        Modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = { onItemActivated(item.id) }
        )
    } else {
        Modifier
    }
}

/**
 * Context menu content shown on a rounded surface.
 */
@Composable
fun ContextMenuContentPanel(
    title: String,
    items: List<ContextMenuItem>,
    focusedIndex: Int,
    flatItems: List<String>,
    expandedGroups: Set<String>,
    isFocused: Boolean,
    modifier: Modifier = Modifier,
    activeTextInputId: String? = null,
    textInputValues: Map<String, String> = emptyMap(),
    onTextInputValueChange: (String, String) -> Unit = { _, _ -> },
    onTextInputDone: (String) -> Unit = {},
    onTextInputCancel: (String) -> Unit = {}
) {
    // The surface gives rounded 20dp corners and 8dp tonal elevation; with the 16dp passed below
    // and the 12dp inside the section, rows sit 28dp from the surface edge.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(20.dp),
        tonalElevation = 8.dp
    ) {
        // No activation, submenu or optimistic arguments are passed, so rows in this panel are not
        // clickable through activationModifier, submenu taps do nothing, and values are shown as
        // the items report them.
        ContextMenuSectionContent(
            items = items,
            expandedGroups = expandedGroups,
            focusedIndex = focusedIndex,
            flatItems = flatItems,
            modifier = Modifier.padding(16.dp),
            title = title,
            isContentFocused = isFocused,
            activeTextInputId = activeTextInputId,
            textInputValues = textInputValues,
            onTextInputValueChange = onTextInputValueChange,
            onTextInputDone = onTextInputDone,
            onTextInputCancel = onTextInputCancel
        )
    }
}
