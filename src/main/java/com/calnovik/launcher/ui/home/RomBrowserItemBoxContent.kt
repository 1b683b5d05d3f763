/*
 * Draws one ROM browser tile as layers in a box that knows its own size. The caller's content goes
 * first. An achievement indicator may follow, then a visibility button in edit mode, so each later
 * layer paints above the earlier ones. The trophy corner setting places the indicator, and the
 * tile's smaller side sets its size. The current value of the shared hasFocus state is passed to
 * content as its focus flag.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.calnovik.launcher.ui.home.shared.toBoxAlignment
import com.calnovik.launcher.ui.home.shared.trophyIndicatorSizeForTile
import com.calnovik.settings.TrophyIconCorner

/**
 * Being an extension on BoxWithConstraintsScope gives access to align and to the measured maxWidth
 * and maxHeight.
 */
@Composable
internal fun BoxWithConstraintsScope.RomBrowserItemBoxContent(
    trophyCorner: TrophyIconCorner,
    content: @Composable (itemModifier: Modifier, hasItemFocus: Boolean) -> Unit,
    contentModifier: Modifier,
    retroAchievementStatus: RetroAchievementStatus,
    trophyAlpha: Float,
    trophyIsMastered: Boolean,
    isEditing: Boolean,
    hasFocus: MutableState<Boolean>,
    onToggleVisibility: () -> Unit,
    isHidden: Boolean,
    isFolder: Boolean
) {
    val boxAlignment = trophyCorner.toBoxAlignment()
    // Uses the smaller side as a plain dp Float, so a 120 by 160 dp tile passes 120f.
    val trophySize = trophyIndicatorSizeForTile(minOf(maxWidth, maxHeight).value)

    content(
        contentModifier,
        hasFocus.value
    )

    // Only the Available and Loading statuses show the indicator; any other status draws nothing
    // here.
    if (retroAchievementStatus == RetroAchievementStatus.Available ||
        retroAchievementStatus == RetroAchievementStatus.Loading
    ) {
        // When the corner setting maps to a null alignment, no indicator is drawn.
        boxAlignment?.let { alignment ->
            RetroAchievementIndicator(
                status = retroAchievementStatus,
                modifier = Modifier
                    .align(alignment)
                    .padding(6.dp),
                size = trophySize,
                alpha = trophyAlpha,
                isMastered = trophyIsMastered,
            )
        }
    }

    // In edit mode a circular button is pinned to the top-end corner, 6 dp in from the edges.
    if (isEditing) {
        val buttonContainer = MaterialTheme.colorScheme.surfaceColorAtElevation(3.dp)
        Surface(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(6.dp),
            shape = CircleShape,
            color = buttonContainer,
            tonalElevation = 3.dp,
            shadowElevation = 3.dp
        ) {
            IconButton(
                onClick = onToggleVisibility,
                modifier = Modifier.size(32.dp)
            ) {
                // The call returns a function, which the trailing parentheses invoke at once to
                // emit the icon.
                RomBrowserItemVisibilityIcon(
                    isHidden = isHidden,
                    isFolder = isFolder
                )()
            }
        }
    }
}
