package com.calnovik.launcher.ui.home.shared

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * One row is drawn per token set, with isSquare matching the shape of the element each set is
 * built for.
 */
@Composable
private fun HomeSharedFocusCornerFrameTokensPreviewColumn() {
    // Spacing of 18dp between rows keeps each frame's corners apart from its neighbours, so a
    // change to one token is easy to see.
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
        // The app grid tile is shown at 120dp and 180dp with matching sizes, so the rows compare
        // the tokens appBrowserGridTile gives at two tile sizes.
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
        // The tile argument and the preview size differ here: 32dp and 18dp go to romBrowserTile,
        // while both frames are drawn at 120dp, so the rows show how that argument changes the
        // frame on a box of one size.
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
 * Only this wrapper is annotated; the column it draws stays private and takes no parameters, so
 * every token set is seen together in one preview.
 */
@Preview
@Composable
private fun HomeSharedFocusCornerFrameTokensPreview() {
    // The surface colour comes from the theme, so the frames are seen against the background they
    // will sit on.
    Surface(color = MaterialTheme.colorScheme.surface) {
        HomeSharedFocusCornerFrameTokensPreviewColumn()
    }
}
