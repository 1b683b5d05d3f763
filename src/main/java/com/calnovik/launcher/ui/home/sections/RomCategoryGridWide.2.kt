/*
 * Supports a wide grid of ROM categories: small accessors over Compose state holders, tab-order
 * merging, swapping and persistence, virtual focus handling, and an indicator composable. The tab
 * order lives in a MutableState list that mergeTabOrder reconciles and swapTabOrderByKey edits,
 * and persistOrderIfDirty saves it only while a separate dirty flag is set. For virtual focus,
 * resolveVirtualFocusKey picks a key, updateVirtualSelection records it in the focused and pressed
 * states and reports a selection built by buildSelectionForTab, and activateVirtualSelection acts
 * on the key.
 */
package com.calnovik.launcher.ui.home.sections

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.calnovik.R
import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.launcher.state.RomCategorySelection
import com.calnovik.roms.RomItem
import com.calnovik.settings.LauncherTabFilter
import kotlinx.coroutines.Job

private fun MutableState<Boolean>.readVisibleFlag(): Boolean = value

private fun MutableState<Boolean>.setVisibleFlag(value: Boolean) { this.value = value }

private fun MutableState<Offset>.setOffset(value: Offset) { this.value = value }

private fun MutableState<Offset>.readOffset(): Offset = value

private fun MutableState<Float?>.readArrowCenter(): Float? = value

private fun MutableState<String?>.readPressedKey(): String? = value

private fun MutableState<String?>.readFocusedKey(): String? = value

private fun MutableState<String?>.readAnchorKey(): String? = value

private fun MutableState<Boolean>.readDirtyFlag(): Boolean = value

private fun MutableState<Boolean>.setDirtyFlag(value: Boolean) { this.value = value }

private fun MutableState<List<String>>.readTabOrder(): List<String> = value

private fun MutableState<Job?>.readPersistJob(): Job? = value

private fun MutableIntState.readCarouselIndex(): Int = intValue

private fun MutableState<Boolean>.readAutoScroll(): Boolean = value

private fun MutableState<Boolean>.setAutoScroll(value: Boolean) { this.value = value }

// Keeps the current order for keys that still exist and appends keys that are new.
private fun mergeTabOrder(
    current: List<String>,
    incoming: List<String>,
): List<String> = when {
    // An empty incoming list yields an empty order whatever the current order holds.
    incoming.isEmpty() -> emptyList()
    current.isEmpty() -> incoming
    else -> {
        val incomingKeys = incoming.toSet()
        // Example: current [a, b, c] and incoming [c, d, a] keep [a, c] here, then append [d] to
        // give [a, c, d].
        val preservedExisting = current.filter { key -> key in incomingKeys }
        // When no current key survives, the incoming order is taken as it stands.
        if (preservedExisting.isEmpty()) {
            incoming
        } else {
            val existingKeys = preservedExisting.toSet()
            val appendedIncoming = incoming.filter { key -> key !in existingKeys }
            if (appendedIncoming.isEmpty()) preservedExisting else preservedExisting + appendedIncoming
        }
    }
}

private fun persistOrderIfDirty(
    onPersist: (List<String>) -> Unit,
    dirtyState: MutableState<Boolean>,
    tabOrderState: MutableState<List<String>>,
) {
    // The flag is cleared before onPersist runs, so a repeated call saves nothing until the flag
    // is set again, and it stays cleared even if onPersist throws.
    if (!dirtyState.readDirtyFlag()) return
    dirtyState.setDirtyFlag(false)
    onPersist(tabOrderState.readTabOrder())
}

/**
 * Returns false and leaves the order untouched when both keys are equal or either key is absent.
 * Example: [a, b, c] with a and c becomes [c, b, a].
 */
private fun swapTabOrderByKey(
    state: MutableState<List<String>>,
    key: String,
    otherKey: String,
): Boolean = key != otherKey && state.readTabOrder().indexOf(key).let { idx ->
    val otherIdx = state.readTabOrder().indexOf(otherKey)
    if (idx >= 0 && otherIdx >= 0) {
        // The swap is done on a copy, so the state receives a new list rather than a mutated one.
        val list = state.readTabOrder().toMutableList()
        list[idx] = otherKey
        list[otherIdx] = key
        state.setTabOrder(list)
        true
    } else false
}

/**
 * A tab whose filter is not a Platform uses its own id as platformId and has no emulatorName. The
 * preview holds at most three items and is empty when the tab id has no entry in tabItems.
 */
private fun buildSelectionForTab(
    tabItems: Map<String, List<RomItem>>,
    tab: BrowserTabState,
): RomCategorySelection = (tab.filter as? LauncherTabFilter.Platform).let { platform ->
    RomCategorySelection(
        romCollectionId = tab.id,
        label = tab.label,
        badgeCount = tab.badgeCount,
        platformId = platform?.platformId ?: tab.id,
        emulatorName = platform?.emulatorName,
        previewItems = tabItems[tab.id].orEmpty().take(3),
    )
}

// Prefers the focused key, then the pressed key, then the selected key, as long as it is visible.
private fun resolveVirtualFocusKey(
    visibleKeys: Set<String>,
    selectedState: State<String?>,
    pressedState: MutableState<String?>,
    focusedState: MutableState<String?>,
    fallbackKey: String,
): String {
    val preferred = focusedState.readFocusedKey()
        ?: pressedState.readPressedKey()
        ?: selectedState.readSelectedKey()
        ?: fallbackKey
    // Only the first non-null candidate is checked: if the focused key is hidden, fallbackKey is
    // returned even when the pressed key is visible.
    return preferred.takeIf { it in visibleKeys } ?: fallbackKey
}

private fun activateVirtualSelection(
    key: String,
    tabs: Map<String, BrowserTabState>,
    onAddCategory: () -> Unit,
    onTabSelected: (BrowserTabState) -> Unit,
) {
    // The "add-category" key stands for the add tile rather than a tab. Any other key not found in
    // tabs is ignored.
    if (key == "add-category") {
        onAddCategory()
    } else {
        tabs[key]?.let(onTabSelected)
    }
}

private fun updateVirtualSelection(
    key: String,
    visibleKeys: Set<String>,
    tabs: Map<String, BrowserTabState>,
    tabItems: Map<String, List<RomItem>>,
    selection: RomCategorySelection?,
    onSelectionChanged: (RomCategorySelection) -> Unit,
    focusedState: MutableState<String?>,
    pressedState: MutableState<String?>,
) {
    // Blank or invisible keys change nothing, so neither state is updated and no selection is
    // reported.
    if (key.isNotBlank() && key in visibleKeys) {
        focusedState.setFocusedKey(key)
        pressedState.setPressedKey(key)
        if (key == "add-category") {
            // The add tile has no tab of its own, so it re-reports the current selection, if there
            // is one.
            selection?.let(onSelectionChanged)
        } else {
            tabs[key]?.let { tab ->
                onSelectionChanged(buildSelectionForTab(tabItems, tab))
            }
        }
    }
}

@Composable
private fun RomCategoryCarouselIndicator(
    arrowCenterPx: Float? = null,
    modifier: Modifier = Modifier,
) {
    val density = LocalDensity.current
    val arrowSize = 56.dp
    // Converts the arrow's centre in pixels to a top offset in dp. Example: a centre of 200px at
    // density 2 minus half of 56dp, which is 56px, gives 144px, or 72dp.
    val arrowOffset = remember(arrowCenterPx) {
        derivedStateOf {
            arrowCenterPx?.let { centerPx ->
                val topPx = centerPx - density.run { (arrowSize / 2).toPx() }
                density.run { topPx.toDp() }
            }
        }
    }
    Box(
        modifier = modifier
            .width(160.dp)
            .fillMaxHeight(),
        contentAlignment = Alignment.TopStart,
    ) {
        Image(
            painter = painterResource(R.drawable.no_console_icon),
            contentDescription = null,
            modifier = Modifier
                .size(92.dp)
                .align(Alignment.CenterStart)
                .offset(x = 24.dp),
            contentScale = ContentScale.FillBounds,
        )
        // The arrow is drawn only when a centre was supplied.
        val resolvedArrowOffset = arrowOffset.readArrowOffset()
        if (resolvedArrowOffset != null) {
            // The x offset places the arrow just right of the 92dp image, which is itself inset by
            // 24dp. The y offset is clamped to zero so the arrow never starts above the top of the
            // box.
            Icon(
                imageVector = Icons.AutoMirrored.Outlined.ArrowForward,
                contentDescription = null,
                modifier = Modifier
                    .size(arrowSize)
                    .align(Alignment.TopStart)
                    .offset(
                        x = 92.dp + 24.dp,
                        y = resolvedArrowOffset.coerceAtLeast(0.dp),
                    ),
                tint = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}
