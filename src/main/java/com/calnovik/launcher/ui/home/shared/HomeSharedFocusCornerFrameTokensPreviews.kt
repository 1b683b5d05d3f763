/*
 * Renders design-time previews of focus corner frame styles. One preview column lists the
 * HomeSharedFocusCornerFrameTokens sets, including two tile helpers that are each called at two
 * sizes. The dark previews render five named FocusCornerFrameStyle values through PreviewTokenRow,
 * which pairs a PreviewFrameBox sample with the style's stroke and corner numbers. PreviewFrameBox
 * draws a tinted box with the label's first letter and puts a FocusCornerFrame on top of it. When
 * the style is meant to sit outside the box, it pads the box first. Nothing here keeps state; each
 * preview only reads the styles and tokens.
 */
package com.calnovik.launcher.ui.home.shared

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.calnovik.launcher.ui.home.FocusCornerFrame
import com.calnovik.launcher.ui.home.FocusFrameColor
import com.calnovik.launcher.ui.theme.LairLauncherTheme

/**
 * Stacks one labelled row per token set, 18 dp apart and aligned to the left edge. The grid tile
 * rows pass one value both to appBrowserGridTile and as size: 120 dp, then 180 dp. The two ROM
 * browser rows keep size at 120 dp and vary only the argument to romBrowserTile: 32 dp, then 18
 * dp.
 */
@Composable
private fun HomeSharedFocusCornerFrameTokensPreviewColumn() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(18.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        PreviewTokenRow(
            label = "Context menu action",
            tokens = HomeSharedFocusCornerFrameTokens.contextMenuActionFocused,
            isSquare = false,
            size = 84.dp,
        )
        PreviewTokenRow(
            label = "App grid tile (120dp)",
            tokens = HomeSharedFocusCornerFrameTokens.appBrowserGridTile(120.dp),
            isSquare = true,
            size = 120.dp,
        )
        PreviewTokenRow(
            label = "App grid tile (180dp)",
            tokens = HomeSharedFocusCornerFrameTokens.appBrowserGridTile(180.dp),
            isSquare = true,
            size = 180.dp,
        )
        PreviewTokenRow(
            label = "App list selected",
            tokens = HomeSharedFocusCornerFrameTokens.appBrowserListSelected,
            isSquare = false,
            size = 96.dp,
        )
        PreviewTokenRow(
            label = "App list focused",
            tokens = HomeSharedFocusCornerFrameTokens.appBrowserListFocused,
            isSquare = false,
            size = 96.dp,
        )
        PreviewTokenRow(
            label = "ROM browser tile (32dp)",
            tokens = HomeSharedFocusCornerFrameTokens.romBrowserTile(32.dp),
            isSquare = true,
            size = 120.dp,
        )
        PreviewTokenRow(
            label = "ROM browser tile (18dp)",
            tokens = HomeSharedFocusCornerFrameTokens.romBrowserTile(18.dp),
            isSquare = true,
            size = 120.dp,
        )
        PreviewTokenRow(
            label = "ROM category grid",
            tokens = HomeSharedFocusCornerFrameTokens.romCategoryGridFocused,
            isSquare = false,
            size = 120.dp,
        )
        PreviewTokenRow(
            label = "Quick access tile",
            tokens = HomeSharedFocusCornerFrameTokens.quickAccessTileFocused,
            isSquare = true,
            size = 120.dp,
        )
        PreviewTokenRow(
            label = "Jump back card",
            tokens = HomeSharedFocusCornerFrameTokens.jumpBackCardFocused,
            isSquare = false,
            size = 120.dp,
        )
        PreviewTokenRow(
            label = "RA progress",
            tokens = HomeSharedFocusCornerFrameTokens.retroAchievementsProgressFocused,
            isSquare = false,
            size = 96.dp,
        )
        PreviewTokenRow(
            label = "RA badge",
            tokens = HomeSharedFocusCornerFrameTokens.retroAchievementsBadgeFocused,
            isSquare = false,
            size = 120.dp,
        )
    }
}

/**
 * Light preview: wraps the token column in a Surface of the current MaterialTheme surface colour,
 * without applying LairLauncherTheme.
 */
@Preview
@Composable
private fun HomeSharedFocusCornerFrameTokensPreview() {
    Surface(color = MaterialTheme.colorScheme.surface) {
        HomeSharedFocusCornerFrameTokensPreviewColumn()
    }
}

/**
 * Two previews of the same content, both with the dark theme on a dark background. The second
 * renders at font scale 1.5, which enlarges the label and value text while the 72 dp boxes keep
 * their size.
 */
@Preview(name = "Focus Frame Tokens Dark", showBackground = true, backgroundColor = 0xFF070D16)
@Preview(
    name = "Focus Frame Tokens Dark (font 1.5)",
    showBackground = true,
    backgroundColor = 0xFF070D16,
    fontScale = 1.5f,
)
@Composable
private fun FocusCornerFrameTokensPreview() {
    LairLauncherTheme(darkTheme = true) {
        Column(
            modifier = Modifier.fillMaxSize().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
        ) {
            // The KEYPAD and EXPANDED styles are drawn with useOutsetFrame true, which pads each
            // box by twice its stroke width. The two LIST_SMALL styles get no padding, so their
            // boxes sit directly at the row's start.
            PreviewTokenRow(
                label = "KEYPAD_DEFAULT",
                style = KEYPAD_DEFAULT,
                useOutsetFrame = true,
                boxSize = 72.dp,
            )
            PreviewTokenRow(
                label = "KEYPAD_COMPACT",
                style = KEYPAD_COMPACT,
                useOutsetFrame = true,
                boxSize = 72.dp,
            )
            PreviewTokenRow(
                label = "EXPANDED_VERTICAL",
                style = EXPANDED_VERTICAL,
                useOutsetFrame = true,
                boxSize = 72.dp,
            )
            PreviewTokenRow(
                label = "LIST_SMALL_DEFAULT",
                style = LIST_SMALL_DEFAULT,
                useOutsetFrame = false,
                boxSize = 72.dp,
            )
            PreviewTokenRow(
                label = "LIST_SMALL_COMPACT",
                style = LIST_SMALL_COMPACT,
                useOutsetFrame = false,
                boxSize = 72.dp,
            )
        }
    }
}

/**
 * Lays out a sample box and, to its right, the label above a line with the style's strokeWidth and
 * cornerLength, all centred vertically against the box.
 */
@Composable
private fun PreviewTokenRow(
    label: String,
    style: FocusCornerFrameStyle,
    useOutsetFrame: Boolean,
    boxSize: androidx.compose.ui.unit.Dp,
) {
    Row(
        modifier = Modifier.padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        PreviewFrameBox(
            label = label,
            style = style,
            useOutsetFrame = useOutsetFrame,
            boxSize = boxSize,
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = label,
                style = MaterialTheme.typography.titleMedium,
            )
            // The Dp values are printed with Dp's own text form, so a 3 dp stroke appears as
            // 3.0.dp.
            Text(
                text =
                    "strokeWidth=${style.strokeWidth}, cornerLength=${style.cornerLength}",
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}

/**
 * Draws one sample: an outer padded Box around a fixed-size box tinted at 35% alpha, with corners
 * rounded by the style's cornerLength. The inner box holds the label's first letter and the corner
 * frame.
 */
@Composable
private fun PreviewFrameBox(
    label: String,
    style: FocusCornerFrameStyle,
    useOutsetFrame: Boolean,
    boxSize: androidx.compose.ui.unit.Dp,
) {
    // Leave room around the box so an outset frame is not clipped.
    val inset =
        if (useOutsetFrame) {
            // Worked example: a strokeWidth of 3 dp gives 6 dp on every side, so a 72 dp box takes
            // 84 dp in the row. The flag changes only this padding; the frame below is always
            // drawn at the box's own size.
            style.strokeWidth * 2
        } else {
            0.dp
        }
    Box(modifier = Modifier.padding(inset)) {
        Box(
            modifier =
                Modifier
                    .size(boxSize)
                    .background(
                        color =
                            MaterialTheme.colorScheme.surfaceVariant
                                .copy(alpha = 0.35f),
                        shape = RoundedCornerShape(style.cornerLength),
                    ),
            contentAlignment = Alignment.Center,
        ) {
            // take(1) shows only the first character, such as K for KEYPAD_DEFAULT; an empty label
            // shows nothing.
            Text(
                text = label.take(1),
                style = MaterialTheme.typography.headlineMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            // Declared after the letter, so within the Box it is drawn on top of it. fillMaxSize
            // makes the frame span the whole boxSize square.
            FocusCornerFrame(
                color = FocusFrameColor,
                strokeWidth = style.strokeWidth,
                cornerLength = style.cornerLength,
                modifier = Modifier.fillMaxSize(),
            )
        }
    }
}
