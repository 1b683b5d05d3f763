/*
 * Compose controls for the browser view: a bordered pill with two round buttons that switches
 * between grid and list modes, and a single tappable pill that steps through list layouts. Both
 * are stateless. They draw whatever value the caller passes in and report a tap through a
 * callback, so the caller must store the new value and recompose before the display changes. The
 * list control runs the given layout through sanitizedForFeatureFlags(), then uses the result for
 * its icon, its description and its next step. Private extensions map each list layout to an icon
 * and a string resource.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ViewList
import androidx.compose.material.icons.outlined.GridView
import androidx.compose.material.icons.outlined.Reorder
import androidx.compose.material.icons.outlined.ViewAgenda
import androidx.compose.material.icons.outlined.ViewCarousel
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.calnovik.R
import com.calnovik.launcher.state.BrowserLayoutMode
import com.calnovik.launcher.state.BrowserListLayout

/**
 * A button's highlight comes only from comparing layoutMode with that button's mode, so it moves
 * only after the caller feeds the chosen mode back in.
 */
@Composable
fun BrowserLayoutToggle(
    layoutMode: BrowserLayoutMode,
    onModeChange: (BrowserLayoutMode) -> Unit,
    modifier: Modifier = Modifier,
) {
    val shape = RoundedCornerShape(20.dp)
    val stroke = BorderStroke(2.dp, MaterialTheme.colorScheme.inverseOnSurface)
    Surface(
        modifier = modifier,
        shape = shape,
        color = MaterialTheme.colorScheme.secondary,
        contentColor = MaterialTheme.colorScheme.onSecondary,
        tonalElevation = 6.dp,
        shadowElevation = 2.dp,
        border = stroke,
    ) {
        // The 4.dp padding around the 36.dp buttons sets the pill's height at 44.dp.
        Row(
            modifier = Modifier.padding(horizontal = 4.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            LayoutModeButton(
                icon = Icons.Outlined.GridView,
                contentDescription = stringResource(id = R.string.browser_layout_mode_grid),
                selected = layoutMode == BrowserLayoutMode.Grid,
                onClick = { onModeChange(BrowserLayoutMode.Grid) },
            )
            LayoutModeButton(
                icon = Icons.AutoMirrored.Outlined.ViewList,
                contentDescription = stringResource(id = R.string.browser_layout_mode_list),
                selected = layoutMode == BrowserLayoutMode.List,
                onClick = { onModeChange(BrowserLayoutMode.List) },
            )
        }
    }
}

/**
 * The whole surface is one click target, and each tap asks for the layout after the current one
 * instead of opening a choice of layouts.
 */
@Composable
fun BrowserListLayoutToggle(
    layout: BrowserListLayout,
    onLayoutChange: (BrowserListLayout) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The icon, the description and next() all read this resolved value rather than the raw
    // parameter, so what is shown and what a tap selects agree.
    val resolvedLayout = layout.sanitizedForFeatureFlags()
    val shape = RoundedCornerShape(20.dp)
    val stroke = BorderStroke(2.dp, MaterialTheme.colorScheme.inverseOnSurface)
    Surface(
        onClick = { onLayoutChange(resolvedLayout.next()) },
        modifier = modifier,
        shape = shape,
        color = MaterialTheme.colorScheme.secondary,
        contentColor = MaterialTheme.colorScheme.onSecondary,
        tonalElevation = 6.dp,
        shadowElevation = 2.dp,
        border = stroke,
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = resolvedLayout.icon(),
                contentDescription = stringResource(resolvedLayout.descriptionRes),
            )
        }
    }
}

/**
 * This is a fixed 36.dp circle. When selected, it gets a 16%-alpha onPrimary tint; otherwise it is
 * transparent, so the parent's secondary color shows through.
 */
@Composable
private fun LayoutModeButton(
    icon: ImageVector,
    contentDescription: String,
    selected: Boolean,
    onClick: () -> Unit,
) {
    val containerColor = if (selected) {
        MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.16f)
    } else {
        Color.Transparent
    }
    Surface(
        onClick = onClick,
        modifier = Modifier.size(36.dp),
        shape = CircleShape,
        color = containerColor,
        contentColor = MaterialTheme.colorScheme.onPrimary,
    ) {
        Box(contentAlignment = Alignment.Center) {
            Icon(imageVector = icon, contentDescription = contentDescription)
        }
    }
}

/**
 * The when is exhaustive with no else branch, so a new BrowserListLayout value will not compile
 * until it has an icon.
 */
private fun BrowserListLayout.icon(): ImageVector = when (this) {
    BrowserListLayout.HorizontalCarousel -> Icons.Outlined.ViewCarousel
    BrowserListLayout.VerticalCarousel -> Icons.Outlined.ViewAgenda
    BrowserListLayout.CompactList -> Icons.Outlined.Reorder
}

/**
 * Every case resolves to the same string resource.
 */
private val BrowserListLayout.descriptionRes: Int
    get() = when (this) {
        BrowserListLayout.HorizontalCarousel -> R.string.browser_list_layout_toggle
        BrowserListLayout.VerticalCarousel -> R.string.browser_list_layout_toggle
        BrowserListLayout.CompactList -> R.string.browser_list_layout_toggle
    }

private val BrowserListLayout.labelRes: Int
    get() = when (this) {
        BrowserListLayout.HorizontalCarousel -> R.string.browser_list_layout_horizontal
        BrowserListLayout.VerticalCarousel -> R.string.browser_list_layout_vertical
        BrowserListLayout.CompactList -> R.string.browser_list_layout_compact
    }

/**
 * The layout after this one among those the feature flags leave available, wrapping to the first.
 */
private fun BrowserListLayout.next(): BrowserListLayout {
    val available = BrowserListLayout.availableValues()
    // If this layout is absent from the list, indexOf returns -1. The next line then gives (-1 +
    // 1).mod(size) = 0, which picks the first available layout.
    val index = available.indexOf(this)
    // mod keeps the index in range, so the last entry wraps around. For example, with three
    // available layouts and index 2, (2 + 1).mod(3) = 0, which is the first layout.
    return available[(index + 1).mod(available.size)]
}
