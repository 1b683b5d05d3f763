/*
 * Draws a centered, pill-shaped glass navigation bar for the wide home layout, with one icon
 * button per primary navigation item. The bar's width is capped at 420dp, and the padding, gap and
 * button size are all derived from that capped width, so narrower screens get tighter spacing and
 * smaller buttons. The caller owns activeSection and must pass back the section reported through
 * onSectionSelected for the highlight to move.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.unit.dp
import com.calnovik.launcher.ui.home.shared.HomePrimarySection
import com.calnovik.launcher.ui.home.shared.NavigationIconButton
import com.calnovik.launcher.ui.home.shared.PrimaryNavItem
import com.calnovik.launcher.ui.home.shared.homeGlassShapeEffect
import com.calnovik.launcher.ui.home.shared.primaryNavItems
import dev.chrisbanes.haze.HazeState

@Composable
fun PrimaryNavigationBar(
    activeSection: HomePrimarySection,
    onSectionSelected: (HomePrimarySection) -> Unit,
    hazeState: HazeState,
    modifier: Modifier = Modifier,
) {
    val items: List<PrimaryNavItem> = primaryNavItems()

    BoxWithConstraints(modifier = modifier.fillMaxWidth()) {
        // Capping the incoming constraint width stops the bar from stretching across very wide
        // screens. All the sizes below use this value rather than maxWidth.
        val rowWidth = maxWidth.coerceAtMost(420.dp)
        // Spacing grows in steps: under 360dp, under 420dp, and exactly 420dp once capped.
        val horizontalPadding = when {
            rowWidth < 360.dp -> 12.dp
            rowWidth < 420.dp -> 16.dp
            else -> 20.dp
        }
        val gap = when {
            rowWidth < 360.dp -> 8.dp
            rowWidth < 420.dp -> 12.dp
            else -> 16.dp
        }
        // For example, a 300dp row with six items gives 300 - 24 - 40 = 236dp. The result is
        // floored at zero so that crowded rows never produce a negative width.
        val availableWidth = (rowWidth - (horizontalPadding * 2) - (gap * (items.size - 1))).coerceAtLeast(0.dp)
        // The empty-list branch avoids dividing by zero. Continuing the example, 236 / 6 ≈ 39.3dp
        // is clamped up to 40dp.
        val itemSize = (if (items.size > 0) availableWidth / items.size else 56.dp).coerceIn(40.dp, 56.dp)
        // Surfaces with a luminance below one half count as dark, which tells the glass effect
        // which background style to use.
        val isDarkRow = MaterialTheme.colorScheme.surface.luminance() < 0.5f
        // The shape is remembered so the same instance survives recomposition. The value 50 is a
        // percentage, which makes the ends fully round.
        val rowShape = remember { RoundedCornerShape(50) }

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
        ) {
            Box(
                modifier = Modifier
                    .width(rowWidth)
                    .heightIn(min = 72.dp)
                    .homeGlassShapeEffect(
                        useDarkBackground = isDarkRow,
                        shape = rowShape,
                        hazeState = hazeState
                    ),
                contentAlignment = Alignment.TopStart,
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = horizontalPadding, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(gap),
                ) {
                    // A button shows as selected when its item's section equals activeSection.
                    items.forEach { item ->
                        NavigationIconButton(
                            iconRes = item.iconRes,
                            selectedIconRes = item.selectedIconRes,
                            label = item.label,
                            selected = activeSection == item.section,
                            onClick = {
                                val canonicalSection = item.section
                                // Selecting Friends from this bar does nothing
                                if (canonicalSection != HomePrimarySection.Friends) {
                                    onSectionSelected(canonicalSection)
                                }
                            },
                            size = itemSize,
                        )
                    }
                }
            }
        }
    }
}
